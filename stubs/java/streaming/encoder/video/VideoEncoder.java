package streaming.encoder.video;

import android.graphics.Bitmap;

import stream.push.sdk.configuration.VideoConfiguration;
import stream.push.sdk.stream.packer.rtmp.RtmpPacker;
import stream.push.sdk.video.effect.BackgroundEffect;
import stream.push.sdk.video.effect.BeautyEffect;
import streaming.encoder.video.sync.ReadWriteLocks;

/**
 * Stand-in for the streaming SDK's video encoder (the SDK can't be had here; no camera frames,
 * no codec): keeps its configuration, effects, watermark and bit rate, and whether it runs.
 * getLatest() is the last one made.
 */
public final class VideoEncoder {
    private final VideoConfiguration configuration;
    private volatile int bps;
    private BeautyEffect beautyEffect;
    private BackgroundEffect backgroundEffect;
    private Bitmap watermark;
    private volatile RtmpPacker packer;

    private static volatile VideoEncoder latest;

    public VideoEncoder(VideoConfiguration configuration) {
        this.configuration = configuration;
        bps = configuration.maxBps;
        latest = this;
    }

    public static VideoEncoder getLatest() {
        return latest;
    }

    /** Frames pass through these before they are encoded. */
    public void setEffects(BeautyEffect beautyEffect, BackgroundEffect backgroundEffect) {
        this.beautyEffect = beautyEffect;
        this.backgroundEffect = backgroundEffect;
    }

    /** Drawn over every frame; read under ReadWriteLocks' read lock. */
    public void setWatermark(Bitmap watermark) {
        this.watermark = watermark;
    }

    public Bitmap getWatermark() {
        ReadWriteLocks.lock.readLock().lock();
        try {
            return watermark;
        } finally {
            ReadWriteLocks.lock.readLock().unlock();
        }
    }

    /** Bit rate in kbps, applied to the running codec. */
    public void setBps(int bps) {
        this.bps = bps;
    }

    public int getBps() {
        return bps;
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
