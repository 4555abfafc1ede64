package stream.push.sdk.stream.packer.rtmp;

/**
 * Stand-in for the streaming SDK's RTMP (FLV) packer (the SDK can't be had here): packs nothing,
 * keeps its audio parameters and whether it runs.
 */
public final class RtmpPacker {
    private int sampleRate;
    private int sampleSize;
    private boolean stereo;
    private volatile boolean running;

    public void initAudioParams(int sampleRate, int sampleSize, boolean stereo) {
        this.sampleRate = sampleRate;
        this.sampleSize = sampleSize;
        this.stereo = stereo;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
