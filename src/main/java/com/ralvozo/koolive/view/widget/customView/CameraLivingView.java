package com.ralvozo.koolive.view.widget.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.watermark.WatermarkView;

import java.util.ArrayList;
import java.util.List;

import stream.push.sdk.camera.CameraHolder;
import stream.push.sdk.camera.CameraOpenListener;
import stream.push.sdk.configuration.AudioConfiguration;
import stream.push.sdk.configuration.CameraConfiguration;
import stream.push.sdk.configuration.VideoConfiguration;
import stream.push.sdk.stream.packer.rtmp.RtmpPacker;
import stream.push.sdk.stream.sender.rtmp.RtmpSender;
import stream.push.sdk.video.effect.BackgroundEffect;
import stream.push.sdk.video.effect.BeautyEffect;
import streaming.encoder.audio.AudioEncoder;
import streaming.encoder.video.VideoEncoder;

/**
 * The live page's camera preview. Once initialised, it opens the camera when its surface is
 * created and shows the preview; given a packer and its senders, it encodes the camera (through
 * the effects, with the watermark drawn over it) and the microphone into the packer, which every
 * sender pushes to its RTMP address. The pushing is started again at each camera open, so a
 * reconfigured camera streams at its new size.
 */
public final class CameraLivingView extends SurfaceView implements WatermarkView {
    private CameraOpenListener listener;
    private CameraConfiguration cameraConfiguration;
    private VideoConfiguration videoConfiguration;
    private AudioConfiguration audioConfiguration;
    private BeautyEffect beautyEffect;
    private BackgroundEffect backgroundEffect;
    private RtmpPacker packer;
    /**
     * This list is never null: setPackerAndSenders replaces it with a copy and release replaces it
     * with an empty list.
     */
    private List<RtmpSender> senders = new ArrayList<>();
    private VideoEncoder videoEncoder;
    private AudioEncoder audioEncoder;
    /**
     * The field is volatile because setWatermark writes it off the main thread and startPushing
     * reads it.
     */
    private volatile Bitmap watermark;
    /** The bit rate set while live, in kbps; 0 keeps the video configuration's. */
    private int videoBps;
    /**
     * Together with surfaceReady, this opens the camera at whichever comes second, init or
     * surfaceCreated.
     */
    private boolean initialized;
    private boolean surfaceReady;
    private Orientation orientation = Orientation.PORTRAIT;

    public CameraLivingView(Context context) {
        this(context, null);
    }

    public CameraLivingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                // The surface can come after init; in that case the camera opens here rather than
                // in init.
                if (initialized) {
                    openCamera();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                // Only the preview stops here; the camera is closed by release.
                CameraHolder.getInstance().stopPreview();
            }
        });
    }

    /** Binding adapter: square is laid out as wide as high; null counts as portrait. */
    public static void setOrientation(CameraLivingView view, Orientation orientation) {
        view.orientation = orientation != null ? orientation : Orientation.PORTRAIT;
        view.requestLayout();
    }

    static CameraOpenListener getListener(CameraLivingView view) {
        return view.listener;
    }

    /** The camera opened: pushing starts (again) if the live has its senders. */
    static void onCameraOpened(CameraLivingView view) {
        // This is reached from the camera open callback and from setPackerAndSenders when the
        // camera is already open.
        if (view.initialized && view.packer != null && !view.senders.isEmpty()) {
            view.startPushing();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (orientation == Orientation.SQUARE) {
            // For square, the height follows the measured width and overrides the height the
            // parent allowed.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    /** Makes the view ready to open the camera; the configurations follow. */
    public void init() {
        // The camera holder is a single shared instance, so only the view initialised most
        // recently gets its open events.
        CameraHolder.getInstance().setOpenListener(new CameraLivingForwarder(this));
        initialized = true;
        if (surfaceReady) {
            // Posted, so that the configurations set right after init are in place.
            post(() -> {
                // This is checked again because release may run before the posted open does.
                if (initialized) {
                    openCamera();
                }
            });
        }
    }

    private void openCamera() {
        CameraHolder cameraHolder = CameraHolder.getInstance();
        // A null configuration keeps the holder's current one.
        if (cameraConfiguration != null) {
            cameraHolder.setConfiguration(cameraConfiguration);
        }
        cameraHolder.openCamera(new CameraHolder.OpenCallback() {
            @Override
            public void onOpened(Camera camera) {
                cameraHolder.startPreview();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public void setEffects(BeautyEffect beautyEffect, BackgroundEffect backgroundEffect) {
        this.beautyEffect = beautyEffect;
        this.backgroundEffect = backgroundEffect;
    }

    public void setCameraConfiguration(CameraConfiguration configuration) {
        cameraConfiguration = configuration;
        CameraHolder.getInstance().setConfiguration(configuration);
    }

    /** A new configuration brings its own bit rate. */
    public void setVideoConfiguration(VideoConfiguration configuration) {
        videoConfiguration = configuration;
        videoBps = 0;
    }

    public void setAudioConfiguration(AudioConfiguration configuration) {
        audioConfiguration = configuration;
    }

    public void setCameraOpenListener(CameraOpenListener listener) {
        this.listener = listener;
    }

    public void addSurfaceCallback(SurfaceHolder.Callback callback) {
        getHolder().addCallback(callback);
    }

    /** The senders of the live; they push once the camera is open (at once if it is). */
    public void setPackerAndSenders(RtmpPacker packer, List<RtmpSender> senders) {
        this.packer = packer;
        // The list is copied, so later changes to the caller's list do not change which senders
        // push.
        this.senders = new ArrayList<>(senders);
        if (CameraHolder.getInstance().isOpened()) {
            onCameraOpened(this);
        }
    }

    private void startPushing() {
        // Any earlier encoders and the packer are stopped first, so a reopen never leaves two
        // encoder pairs feeding one packer.
        stopEncoders();
        videoEncoder = new VideoEncoder(videoConfiguration);
        videoEncoder.setEffects(beautyEffect, backgroundEffect);
        videoEncoder.setWatermark(watermark);
        // A bit rate set while live carries over to the encoder made at a reopen.
        if (videoBps > 0) {
            videoEncoder.setBps(videoBps);
        }
        audioEncoder = new AudioEncoder(audioConfiguration);
        // The start order is encoders, then packer, then senders; stopEncoders stops the packer
        // but leaves the senders running.
        videoEncoder.start(packer);
        audioEncoder.start(packer);
        packer.start();
        for (RtmpSender sender : senders) {
            sender.start();
        }
    }

    private void stopEncoders() {
        if (videoEncoder != null) {
            videoEncoder.stop();
            videoEncoder = null;
        }
        if (audioEncoder != null) {
            audioEncoder.stop();
            audioEncoder = null;
        }
        if (packer != null) {
            // The packer is stopped but kept, and startPushing starts this same packer again.
            packer.stop();
        }
    }

    /** Stops pushing; the preview and the senders stay. */
    public void stop() {
        stopEncoders();
        // The senders are stopped but kept, so the next camera open starts pushing with them
        // again.
        for (RtmpSender sender : senders) {
            sender.stop();
        }
    }

    /** Closes the camera and forgets the live's senders; init opens it again. */
    public void release() {
        stop();
        // With the packer cleared, a later camera open does not start pushing.
        packer = null;
        senders = new ArrayList<>();
        initialized = false;
        CameraHolder cameraHolder = CameraHolder.getInstance();
        cameraHolder.setOpenListener(null);
        cameraHolder.releaseCamera();
    }

    /** The bit rate of the running video, in kbps. */
    public void setVideoBps(int bps) {
        videoBps = bps;
        if (videoEncoder != null) {
            // With no encoder yet, the value is kept and applied when pushing starts.
            videoEncoder.setBps(bps);
        }
    }

    /** A sender lost its server: once none is connected, encoding stops until the camera reopens. */
    public void handleDisconnect() {
        for (RtmpSender sender : senders) {
            // One connected sender is enough to keep encoding.
            if (sender.isConnected()) {
                return;
            }
        }
        // The senders stay as they are, and the next camera open restarts encoding with all of
        // them.
        stopEncoders();
    }

    public void switchCamera() {
        CameraHolder.getInstance().switchCamera();
    }

    /** Called off the main thread, under ReadWriteLocks' write lock. */
    @Override
    public void setWatermark(Bitmap image) {
        // The image is also stored, so encoders made at the next start pick it up.
        watermark = image;
        // The field is read once into a local because another thread may start or stop pushing
        // between the null check and the call.
        VideoEncoder encoder = videoEncoder;
        if (encoder != null) {
            encoder.setWatermark(image);
        }
    }
}
