package stream.push.sdk.stream.sender.rtmp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the streaming SDK's RTMP sender (the SDK can't be had here, nor the RTMP servers):
 * connect() records the address it connects to and reports connecting then connected through the
 * listener; sending is kept as state. The network's and the server's side is played by
 * reportNetwork and dropConnection. Every callback comes on the main thread.
 * Each sender made is listed in getSenders() until clearSenders().
 */
public class RtmpSender {
    public interface OnSenderListener {
        void onConnecting();

        void onConnected();

        void onDisConnected();

        void onPublishFail();

        void onNetGood();

        void onNetBad();
    }

    private static final List<RtmpSender> SENDERS = new ArrayList<>();

    private String address;
    private int videoWidth;
    private int videoHeight;
    private int sampleRate;
    private int sampleSize;
    private boolean stereo;
    private OnSenderListener listener;
    private volatile boolean connected;
    private volatile boolean sending;
    private volatile String connectedAddress;

    public RtmpSender() {
        synchronized (SENDERS) {
            SENDERS.add(this);
        }
    }

    public static List<RtmpSender> getSenders() {
        synchronized (SENDERS) {
            return new ArrayList<>(SENDERS);
        }
    }

    /** Addresses of the senders that are connected now. */
    public static List<String> getConnectedAddresses() {
        List<String> addresses = new ArrayList<>();
        for (RtmpSender sender : getSenders()) {
            if (sender.connected) {
                addresses.add(sender.connectedAddress);
            }
        }
        return addresses;
    }

    public static void clearSenders() {
        synchronized (SENDERS) {
            SENDERS.clear();
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setVideoParams(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setAudioParams(int sampleRate, int sampleSize, boolean stereo) {
        this.sampleRate = sampleRate;
        this.sampleSize = sampleSize;
        this.stereo = stereo;
    }

    public void setSenderListener(OnSenderListener listener) {
        this.listener = listener;
    }

    public void connect() {
        final String target = address;
        connected = false;
        // Nothing goes over the network here: every connect() ends in onConnected with the address
        // as set, even a null or unreachable one, and onPublishFail is never called. A real RTMP
        // connection cannot succeed against an unreachable server.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConnecting();
                }
                connectedAddress = target;
                connected = true;
                if (listener != null) {
                    listener.onConnected();
                }
            }
        });
    }

    /** Sends the packer's data while connected. */
    public void start() {
        sending = true;
    }

    public void stop() {
        sending = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isSending() {
        return sending;
    }

    /** The network's report: onNetGood or onNetBad. */
    public void reportNetwork(final boolean good) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (good) {
                    listener.onNetGood();
                } else {
                    listener.onNetBad();
                }
            }
        });
    }

    /** The server closes the connection: onDisConnected. */
    public void dropConnection() {
        connected = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDisConnected();
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
