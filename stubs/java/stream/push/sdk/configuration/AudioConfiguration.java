package stream.push.sdk.configuration;

/**
 * Stand-in for the streaming SDK's audio encoder configuration (the SDK can't be had here): the
 * values the app sets through the builder, kept as they are. Bit rates are in kbps.
 */
public final class AudioConfiguration {
    public final int minBps;
    public final int maxBps;
    public final int frequency;
    public final int encoding;
    public final int channelCount;
    public final int adts;
    public final int aacProfile;
    public final String mime;
    public final boolean aec;

    private AudioConfiguration(Builder builder) {
        minBps = builder.minBps;
        maxBps = builder.maxBps;
        frequency = builder.frequency;
        encoding = builder.encoding;
        channelCount = builder.channelCount;
        adts = builder.adts;
        aacProfile = builder.aacProfile;
        mime = builder.mime;
        aec = builder.aec;
    }

    public static final class Builder {
        private int minBps = 32;
        private int maxBps = 64;
        private int frequency = 44100;
        private int encoding = 2;
        private int channelCount = 1;
        private int adts = 0;
        private int aacProfile = 2;
        private String mime = "audio/mp4a-latm";
        private boolean aec = false;

        public Builder setBps(int minBps, int maxBps) {
            this.minBps = minBps;
            this.maxBps = maxBps;
            return this;
        }

        public Builder setFrequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder setEncoding(int encoding) {
            this.encoding = encoding;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public Builder setAdts(int adts) {
            this.adts = adts;
            return this;
        }

        public Builder setAacProfile(int aacProfile) {
            this.aacProfile = aacProfile;
            return this;
        }

        public Builder setMime(String mime) {
            this.mime = mime;
            return this;
        }

        public Builder setAec(boolean aec) {
            this.aec = aec;
            return this;
        }

        public AudioConfiguration build() {
            return new AudioConfiguration(this);
        }
    }
}
