package com.ralvozo.koolive.view.widget.customView

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvozo.koolive.KooLive
import com.ralvozo.koolive.R
import com.ralvozo.koolive.config.AppConfig
import com.ralvozo.koolive.live.activity.ColorSet
import com.ralvozo.koolive.prefs.PrefStore

class TickerView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val TAG: String = javaClass.simpleName
    private val defaultTickerText: String = context.getString(R.string.activityconsoles_activity_ticker_koolive)
    private var activityTickerText: String = ""
    private var customTickerText: String = ""
    /**
     * Starts true so the first non-empty text gets applied; setters only OR changes into it, so a
     * pending update survives until updateTicker applies it and clears it.
     */
    private var needsUpdate: Boolean = true
    private lateinit var scrollTextView: ScrollTextView
    private var visibilityListener: OnItemSelectedListener? = null
    /**
     * Set by initView; updateTicker casts it to Activity, so the view must be created with an
     * Activity context.
     */
    private var context: Context? = null
    private var rootView: View? = null

    init {
        initView(context)
    }

    // Builds the ticker text on the calling thread, then applies it on the UI thread
    private fun updateTicker() {
        val tickerText = buildTickerText()
        (context as Activity).runOnUiThread {
            if (TextUtils.isEmpty(tickerText)) {
                // The empty branch leaves needsUpdate as it is, so a later non-empty text is still
                // applied.
                scrollTextView.stopScroll()
            } else {
                visibility = View.VISIBLE
                // When nothing changed, the running scroll is not restarted. For example, calling
                // setActivityTickerText("A") twice leaves needsUpdate false after the first apply.
                if (needsUpdate) {
                    scrollTextView.setText(tickerText, TextView.BufferType.SPANNABLE)
                    scrollTextView.startScroll()
                    needsUpdate = false
                }
            }
        }
    }

    private fun buildTickerText(): Spanned {
        // The running activity's keywords follow the custom text. The default text is added only
        // when the setting does not hide it and the preference is not enabled. With both off and
        // empty texts, the result is blank, which still counts as non-empty.
        return Html.fromHtml(customTickerText + " " + activityTickerText + " " + if (AppConfig.settings.getEnabled().not() && PrefStore.kooLivePrefs.isTickerEnabled().not()) defaultTickerText else "")
    }

    private fun initView(context: Context) {
        this.context = context
        this.rootView = View.inflate(context, R.layout.view_ticker, this)
        this.scrollTextView = rootView!!.findViewById<View>(R.id.scroll_text_view) as ScrollTextView
        this.scrollTextView.setScrollListener(object : ScrollTextView.ScrollListener {
            override fun onStop() {
                // Hiding goes through the overridden setVisibility, so the visibility listener is
                // told as well.
                visibility = View.GONE
            }

            override fun onRestart() {
                scrollTextView.alpha = 1.0f
                // The text is rebuilt from the current fields, ignoring needsUpdate, so text
                // changed while scrolling shows on the next pass.
                scrollTextView.setText(buildTickerText(), TextView.BufferType.SPANNABLE)
                visibility = View.VISIBLE
            }

            override fun onStart() {
            }

            override fun onFinished() {
                // Fades the text out without changing layout visibility; onRestart sets alpha back
                // to 1.
                scrollTextView.alpha = 0.0f
            }
        })
        activityTickerText = ""
        customTickerText = ""
        // Runs during construction, so the default text can appear before any setter is called.
        updateTicker()
    }

    fun setActivityTickerText(text: String) {
        // A change is flagged only when the text differs from the stored one; an earlier pending
        // flag is never cleared here.
        needsUpdate = needsUpdate or (text != activityTickerText)
        activityTickerText = text
        updateTicker()
    }

    fun setCustomTickerText(s: String) {
        val str2 = if (TextUtils.isEmpty(s)) "" else s
        needsUpdate = needsUpdate or (str2 != customTickerText)
        customTickerText = str2
        updateTicker()
    }

    /**
     * Writes the same field as setActivityTickerText, so whichever of the two is called last
     * decides the activity part.
     */
    fun setEventTicker(s: String) {
        val str = if (TextUtils.isEmpty(s)) "" else s
        needsUpdate = needsUpdate or (str != activityTickerText)
        activityTickerText = str
        updateTicker()
    }

    fun setHasBackgroundColorSet(colorSet: ColorSet) {
        scrollTextView.setTextColor(colorSet.background)
        // The colours are swapped: the text takes the set's background colour, and the background
        // is the set's text colour ANDed with a fixed mask.
        scrollTextView.setBackgroundColor(colorSet.text and 3439329279L.toInt())
    }

    fun setNoBackgroundColorSet(colorSet: ColorSet) {
        scrollTextView.setTextColor(colorSet.text)
        scrollTextView.setBackgroundColor(KooLive.appContext.getColor(R.color.transparent))
    }

    fun setOnVisibilityChangeListener(listener: OnItemSelectedListener) {
        visibilityListener = listener
    }

    fun setStyle(style: AppConfig.Theme) {
        scrollTextView.setShadow(style)
    }

    fun setTickerTextColor(i: Int) {
        scrollTextView.setTextColor(i)
    }


    /**
     * The size is applied in density-independent pixels.
     */
    fun setTickerTextSize(size: Int) {
        // Posting defers the change until the view's queue runs.
        this.scrollTextView.post {
            this.scrollTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
        }
    }

    /**
     * The listener is called on every call, including unchanged values and those made by the
     * scroll callbacks and updateTicker, with this view and the new visibility constant.
     */
    override fun setVisibility(i: Int) {
        super.setVisibility(i)
        if (visibilityListener != null) {
            visibilityListener!!.onItemSelected(this, i)
        }
    }
}
