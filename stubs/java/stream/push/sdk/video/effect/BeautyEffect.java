package stream.push.sdk.video.effect;

import android.content.Context;

/**
 * Stand-in for the streaming SDK's beauty effect (the SDK can't be had here): renders nothing,
 * keeps the levels set on it. getLatest() is the last one made.
 */
public final class BeautyEffect {
    private static volatile BeautyEffect latest;

    private volatile boolean enabled = true;
    private volatile float beauty;
    private volatile float brightness;
    private volatile float temperature;

    public BeautyEffect(Context context) {
        latest = this;
    }

    public static BeautyEffect getLatest() {
        return latest;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setBeauty(float beauty) {
        this.beauty = beauty;
    }

    public float getBeauty() {
        return beauty;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getTemperature() {
        return temperature;
    }
}
