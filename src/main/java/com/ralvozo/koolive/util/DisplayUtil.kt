package com.ralvozo.koolive.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.SystemClock
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Toast
import com.ralvozo.koolive.KooLive

/**
 * Screen helpers: system bars, network state, toasts, tap throttling, preview sizes and drawable
 * conversion. Reached as `DisplayUtil.x` from Kotlin and as `DisplayUtil.instance` or
 * `DisplayUtil.Companion` from Java.
 */
object DisplayUtil {
    @JvmField
    val instance: DisplayUtil = this

    @JvmField
    val Companion: DisplayUtil = this

    /**
     * A value of 0 means this has never returned true, so the first call to isIntervalElapsed
     * always passes.
     */
    private var lastElapsedAt = 0L

    /** Immersive hides the status and navigation bars until the user swipes them back. */
    @Suppress("DEPRECATION")
    fun setImmersiveMode(window: Window?, immersive: Boolean) {
        val decorView = window?.decorView ?: return
        decorView.systemUiVisibility = if (immersive) {
            // Sticky immersive: a swipe shows the bars for a moment, then they hide again.
            // LAYOUT_STABLE stops the content from jumping as the bars come and go.
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            // Leaving only LAYOUT_STABLE brings both bars back and drops the other flags.
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val manager = KooLive.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network, as in airplane mode, counts as not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmOverloads
    fun showToast(context: Context, message: String, gravity: Int = Gravity.BOTTOM, duration: Int = Toast.LENGTH_SHORT) {
        val toast = Toast.makeText(context, message, duration)
        // Bottom is the toast's default position, so gravity is set only when another one is asked
        // for, with zero offsets.
        if (gravity != Gravity.BOTTOM) {
            toast.setGravity(gravity, 0, 0)
        }
        toast.show()
    }

    /** True when at least [interval] ms passed since the last time this returned true. */
    fun isIntervalElapsed(interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        // One timestamp is shared by every caller. With interval 500: true at 1000 ms, false at
        // 1300, true at 1500.
        if (lastElapsedAt != 0L && now - lastElapsedAt < interval) {
            return false
        }
        lastElapsedAt = now
        return true
    }

    /** 16:9 camera preview sizes, largest first. */
    fun getCommonPreviewSizes(): List<Size> =
        listOf(Size(1920, 1080), Size(1280, 720), Size(960, 540), Size(640, 360))

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // The drawable's own bitmap is returned as is, not a copy.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        // Drawables with no intrinsic size, such as colours, report -1 and are drawn at 1x1.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
