package stream.push.sdk.configuration;

/**
 * Stand-in for the streaming SDK's video encoder configuration (the SDK can't be had here): the
 * values the app sets through the builder, kept as they are. Bit rates are in kbps, ifi in seconds.
 */
public final class VideoConfiguration {
    public final int width;
    public final int height;
    public final int minBps;
    public final int maxBps;
    public final int fps;
    public final int ifi;
    public final String mime;

    private VideoConfiguration(Builder builder) {
        width = builder.width;
        height = builder.height;
        minBps = builder.minBps;
        maxBps = builder.maxBps;
        fps = builder.fps;
        ifi = builder.ifi;
        mime = builder.mime;
    }

    public static final class Builder {
        private int width = 720;
        private int height = 1280;
        private int minBps = 400;
        private int maxBps = 1300;
        private int fps = 15;
        private int ifi = 2;
        private String mime = "video/avc";

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBps(int minBps, int maxBps) {
            this.minBps = minBps;
            this.maxBps = maxBps;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder setIfi(int ifi) {
            this.ifi = ifi;
            return this;
        }

        public Builder setMime(String mime) {
            this.mime = mime;
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration(this);
        }
    }
}
