/*
 * Copies what a layout view draws into a WatermarkView, roughly every 50 ms. onResult restarts a
 * background HandlerThread and starts a loop that reposts itself. Each pass has the UI thread draw
 * the layout view into a reused bitmap, waits briefly, and scales the result to the video size for
 * the orientation and quality. It then draws the frame into a back buffer and, under a shared
 * write lock, swaps the two buffers and hands the fresh one to the printer. Both targets are held
 * weakly. onDismiss sets the shared stop flag and quits the worker.
 */
package com.ralvozo.koolive.watermark

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.View
import com.ralvozo.koolive.live.control.Orientation
import com.ralvozo.koolive.live.control.Resolution
import streaming.encoder.video.sync.ReadWriteLocks
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

internal class WatermarkRenderer(
    waterMarkPrinter: WatermarkView,
    marketingLayout: View,
) : ViewListener {
    private val printerRef: WeakReference<WatermarkView> = WeakReference(waterMarkPrinter)
    private val layoutRef: WeakReference<View> = WeakReference(marketingLayout)

    private var pendingTask: Runnable = NoOpRunnable
    private var workerThread = HandlerThread("<init>")
        .apply {
            start()
        }
    private var workerHandler = Handler(workerThread.looper)

    var quality: Resolution = Resolution.HIGH
    /**
     * Reuses the bitmap cached on the view under BITMAP_TAG and rebuilds it only when it is
     * missing, recycled or a different size from the view. It runs on the UI thread through the
     * loop's FutureTask, as view drawing requires.
     */
    private fun captureView(view: View): Bitmap? {
        var bitmap = view.getTag(BITMAP_TAG) as Bitmap?

        if (bitmap == null ||
            bitmap.width != view.width ||
            bitmap.height != view.height ||
            bitmap.isRecycled
        ) {
            bitmap?.run {
                if (!isRecycled) {
                    recycle()
                }
            }
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.setTag(BITMAP_TAG, bitmap)
        }

        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
        }
        return bitmap
    }

    /**
     * Drops queued passes, lets the old thread quit after its current message, and starts a fresh
     * numbered thread. Clearing stopFlag here undoes an earlier onDismiss.
     */
    private fun restartWorker() {
        workerHandler.removeCallbacksAndMessages(null)
        workerThread.quitSafely()
        workerThread =
            HandlerThread("<init>" + threadCounter++).apply {
                start()
            }
        workerHandler = Handler(workerThread.looper)
        stopFlag = false
    }

    /**
     * Draws the source centred, then scales about the centre. Example: 360x640 to 720x1280 gives
     * scale 2 with pivot (360,640). The source is drawn at (180,320), and scaling maps 180..540 to
     * 0..720 and 320..960 to 0..1280.
     */
    private fun scaleBitmap(
        bitmap: Bitmap,
        xToWidth: Int,
        yToHeight: Int,
    ): Bitmap {
        val newBitmap = Bitmap.createBitmap(xToWidth, yToHeight, Bitmap.Config.ARGB_8888)

        val scaleX: Float = xToWidth.toFloat() / bitmap.width.toFloat()
        val scaleY: Float = yToHeight.toFloat() / bitmap.height.toFloat()

        val pX: Float = xToWidth.toFloat() / 2f
        val pY: Float = yToHeight.toFloat() / 2f

        val scaledBitmapMatrix = Matrix().apply {
            setScale(scaleX, scaleY, pX, pY)
        }

        Canvas(newBitmap).apply {
            setMatrix(scaledBitmapMatrix)
            drawBitmap(
                bitmap,
                pX - (bitmap.width / 2),
                pY - (bitmap.height / 2),
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
        }

        return newBitmap
    }

    // Starts the capture cycle that runs once per frame
    override fun onResult(orientation: Orientation) {
        restartWorker()
        // The loop posts itself to the handler it started on, so a loop left running on a replaced
        // worker ends there.
        val handler = workerHandler
        // quality is read once per call, so onStatusChanged takes effect only at the next
        // onResult. Landscape swaps the width and height.
        val videoSize = orientation.sizeFor(quality).let { if (orientation == Orientation.LANDSCAPE) Size(it.height, it.width) else it }
        // The two buffers are allocated on the first pass, on the worker thread, at this call's
        // video size.
        val frameBuffers = mutableListOf<Bitmap>()
        pendingTask = Runnable {
            val getImageFromViewTimer = System.currentTimeMillis()
            // First launch, initialize the bitmap
            if (frameBuffers.isEmpty()) {
                repeat(2) {
                    frameBuffers.add(
                        Bitmap.createBitmap(
                            videoSize.width,
                            videoSize.height,
                            Bitmap.Config.ARGB_8888
                        )
                    )
                }
            }
            // Any failure in this block is swallowed, and the pass still swaps and reschedules.
            // This covers the 50 ms timeout while the UI thread is busy, a capture error, and a
            // collected layout view making the cast fail.
            try {
                // Capture the bitmap on MainThread
                val getBitmapFromViewFutureTask: FutureTask<Bitmap?> =
                    FutureTask(Callable<Bitmap?> {
                        val view = layoutRef.get()
                        view?.run {
                            captureView(this)
                        }
                    })
                val context = layoutRef.get()?.context as Activity
                context.runOnUiThread(getBitmapFromViewFutureTask)
                var screen: Bitmap? = getBitmapFromViewFutureTask[50, TimeUnit.MILLISECONDS]

                screen?.run {
                    if (width != videoSize.width || height != videoSize.height) {
                        // Non-square orientations are scaled to the video size, e.g. 720x1280,
                        // or 1280x720 in landscape.
                        screen =
                            if (orientation == Orientation.SQUARE) {
                                scaleBitmap(
                                    screen!!,
                                    videoSize.width,
                                    videoSize.width
                                )
                            } else {
                                scaleBitmap(
                                    screen!!,
                                    videoSize.width,
                                    videoSize.height
                                )
                            }
                    }
                }

                val canvas = Canvas(frameBuffers[0]) // Initialize with transparency
                // MULTIPLY with fully transparent black multiplies every channel and alpha by
                // zero. This clears the frame left in the back buffer from two passes ago.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
                screen?.run {
                    canvas.drawBitmap(screen!!, 0f, 0f, null)
                }
            } catch (e: java.lang.Exception) {
            }

            // Holders of the read lock never see a half-swapped pair. Afterwards, index 1 holds
            // the new frame and index 0 the buffer to redraw next.
            ReadWriteLocks.lock.writeLock().lock()
            try {
                val temp = frameBuffers[0]
                frameBuffers[0] = frameBuffers[1]
                frameBuffers[1] = temp
                printerRef.get()?.apply {
                    setWatermark(frameBuffers[1])
                }
            } finally {
                ReadWriteLocks.lock.writeLock().unlock()
            }

            // Keeps a 50 ms period: a pass taking 12 ms waits 38 ms, and one taking 70 ms reposts
            // at once.
            val delayToAchieve = (EXPECT_FPS_FRAME_TIME -
                    (System.currentTimeMillis() - getImageFromViewTimer)).coerceAtLeast(0L)
            if (!isStopped) {
                handler.postDelayed(pendingTask, delayToAchieve)
            }
        }
        workerHandler.post(pendingTask)
    }

    override fun onStatusChanged(resolution: Resolution) {
        quality = resolution
    }

    // Stop listening
    override fun onDismiss() {
        // stopFlag lives in the companion, so every renderer instance shares it until some
        // onResult clears it.
        stopFlag = true
        workerHandler.removeCallbacksAndMessages(null)
        workerThread.quitSafely()
    }

    private object NoOpRunnable : Runnable {
        override fun run() {
            // no-op
        }
    }

    companion object {
        private const val EXPECT_FPS_FRAME_TIME = 50L

        // View tag key under which the reusable snapshot bitmap is cached
        private const val BITMAP_TAG = 94416770
        private var threadCounter = 0
        private var stopFlag = false
        private val isStopped: Boolean
            @Synchronized get() = stopFlag
    }
}
