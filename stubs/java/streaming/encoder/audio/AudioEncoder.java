package streaming.encoder.audio;

import stream.push.sdk.configuration.AudioConfiguration;
import stream.push.sdk.stream.packer.rtmp.RtmpPacker;

/**
 * Stand-in for the streaming SDK's microphone encoder (the SDK can't be had here; no microphone,
 * no codec): keeps its configuration and whether it runs.
 */
public final class AudioEncoder {
    private final AudioConfiguration configuration;
    private volatile RtmpPacker packer;

    public AudioEncoder(AudioConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Encodes into the packer until stop(). */
    public void start(RtmpPacker packer) {
        this.packer = packer;
    }

    public void stop() {
        packer = null;
    }

    public boolean isRunning() {
        return packer != null;
    }
}
