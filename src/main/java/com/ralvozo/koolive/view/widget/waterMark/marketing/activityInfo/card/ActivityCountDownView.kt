/*
 * Shows a once-per-second countdown in a text view for a Schedule. startCountDown sizes the text
 * from the card style, then schedules a CountDownTask on the shared timer field unless one is
 * already scheduled or repeatCount is not positive. Each tick lowers the task's own second count
 * and posts the text and colour update through MainScope. clear swaps in a fresh timer and empties
 * the text.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_SP
import androidx.appcompat.widget.AppCompatTextView
import com.ralvozo.koolive.KooLive
import com.ralvozo.koolive.R
import com.ralvozo.koolive.live.activity.InfoCard.InfoCardSize
import com.ralvozo.koolive.live.activity.InfoCardSettings
import com.ralvozo.koolive.live.activity.Schedule
import com.ralvozo.koolive.util.TimeUtils
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoTimer
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ActivityCountDownView(
    context: Context,
    set: AttributeSet?,
) : AppCompatTextView(context, set) {

    /**
     * Replaced, never reused, by resetTimer. CountDownTask reads this field when it cancels, so it
     * stops whichever timer is current at that moment.
     */
    private var timer = ActivityInfoTimer()

    private fun textSizeFor(size: InfoCardSize) = when (size) {
        InfoCardSize.SMALL -> 60f
        InfoCardSize.NORMAL -> 70f
    }

    private fun resetTimer() {
        timer.cancel()
        timer = ActivityInfoTimer()
    }

    fun startCountDown(countDownAble: Schedule, style: InfoCardSettings) {
        setTextSize(COMPLEX_UNIT_SP, textSizeFor(style.infoCardSize))
        // The text size is set even when this returns early, so a style change still applies while
        // a countdown is running.
        if (timer.isScheduled || countDownAble.repeatCount <= 0) return

        // Zero delay and a 1000 ms period, so the first tick runs at once.
        timer.schedule(CountDownTask(countDownAble), 0, 1000)
        visibility = VISIBLE
    }

    fun clear() {
        resetTimer()
        text = ""
    }

    private inner class CountDownTask(countDownAble: Schedule) : TimerTask() {

        /**
         * Worked example: repeatCount 2 and endTime - startTime of 30 give 120 + 1 - 30 = 91. The
         * immediate first tick drops this to 90, so the extra 1 makes the first value shown the
         * full amount.
         */
        private var remainingSeconds: Int = countDownAble.computeTotalSeconds()

        @SuppressLint("SetTextI18n")
        override fun run() {
            // The decrement happens on the timer's thread. The launched block reads the value
            // later, on the main dispatcher.
            remainingSeconds--
            MainScope().launch {
                when {
                    // At zero or below the timer is cancelled and the text stays at "0".
                    remainingSeconds <= 0 -> {
                        timer.cancel()
                        text = "0"
                    }

                    remainingSeconds <= 10 -> text = remainingSeconds.toString()
                    else -> text = TimeUtils.formatDuration(remainingSeconds)
                }
                // The last ten seconds use R.color.white_90. Earlier seconds use R.color.white_60.
                setTextColor(
                    KooLive.appContext.getColor(
                        if (remainingSeconds <= 10) R.color.white_90 else R.color.white_60
                    )
                )
            }.start()
        }

        private fun Schedule.computeTotalSeconds() = repeatCount * 60 + 1 - (endTime - startTime).toInt()
    }
}
