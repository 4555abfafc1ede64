package stream.push.sdk.configuration;

/**
 * Stand-in for the streaming SDK's camera configuration (the SDK can't be had here): the values
 * the app sets through the builder, kept as they are.
 */
public final class CameraConfiguration {
    public enum Facing {
        FRONT,
        BACK
    }

    public enum Orientation {
        PORTRAIT,
        LANDSCAPE
    }

    public enum FocusMode {
        AUTO
    }

    public final int height;
    public final int width;
    public final int fps;
    public final Facing facing;
    public final Orientation orientation;
    public final FocusMode focusMode;

    private CameraConfiguration(Builder builder) {
        height = builder.height;
        width = builder.width;
        fps = builder.fps;
        facing = builder.facing;
        orientation = builder.orientation;
        focusMode = builder.focusMode;
    }

    public static final class Builder {
        private int height = 1280;
        private int width = 720;
        private int fps = 15;
        private Facing facing = Facing.BACK;
        private Orientation orientation = Orientation.PORTRAIT;
        private FocusMode focusMode = FocusMode.AUTO;

        public Builder setPreview(int height, int width) {
            this.height = height;
            this.width = width;
            return this;
        }

        public Builder setFacing(Facing facing) {
            this.facing = facing;
            return this;
        }

        public Builder setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder setFocusMode(FocusMode focusMode) {
            this.focusMode = focusMode;
            return this;
        }

        public CameraConfiguration build() {
            return new CameraConfiguration(this);
        }
    }
}
