package stream.push.sdk.video.effect;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the streaming SDK's background replacement effect (the SDK can't be had here):
 * renders nothing, keeps its size and the background picture set on it (null: none).
 * getLatest() is the last one made.
 */
public final class BackgroundEffect {
    private static volatile BackgroundEffect latest;

    private volatile int width;
    private volatile int height;
    private volatile Bitmap background;

    public BackgroundEffect(Context context) {
        latest = this;
    }

    public static BackgroundEffect getLatest() {
        return latest;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public Bitmap getBackground() {
        return background;
    }
}
