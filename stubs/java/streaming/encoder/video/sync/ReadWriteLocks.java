package streaming.encoder.video.sync;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stand-in for the streaming SDK's watermark lock (the SDK can't be had here): whoever swaps the
 * watermark picture holds the write lock; the video encoder reads it under the read lock.
 */
public final class ReadWriteLocks {
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private ReadWriteLocks() {
    }
}
