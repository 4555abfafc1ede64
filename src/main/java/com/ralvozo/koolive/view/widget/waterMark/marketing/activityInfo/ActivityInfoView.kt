/*
 * Shows one marketing activity at a time as an info card inside a ConstraintLayout supplied
 * through setMarketingLayout. observe feeds the enabled activities from the view model into a
 * queue whose head is the activity on screen. The card's carousel callback rotates that queue so
 * the next entry is shown. Settings from infoCardLive choose the card's theme, its visibility and
 * its position, which is written as constraints onto the supplied layout. A card is rebuilt only
 * when the queue head differs from the one shown, compared by id, type, name, status, enabled flag
 * and, for lotteries, prize count.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ralvozo.koolive.R
import com.ralvozo.koolive.live.control.Orientation
import com.ralvozo.koolive.live.activity.LiveActivity
import com.ralvozo.koolive.live.activity.InfoCard
import com.ralvozo.koolive.live.activity.InfoCardSettings
import com.ralvozo.koolive.live.activity.LiveActivityViewModel
import com.ralvozo.koolive.live.activity.LotteryActivity
import com.ralvozo.koolive.view.widget.waterMark.marketing.BaseMarketingView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

open class ActivityInfoView(context: Context, attrs: AttributeSet) :
    BaseMarketingView(context, attrs) {
    private var position = InfoCard.InfoCardPosition.RIGHT_TOP
    private var contentView: BaseInfoCardView<*>? = null
    /**
     * Read by the CENTER_BOTTOM case of applyLayoutConstraints, and defaults to portrait until
     * setStreamingOrientation is called.
     */
    private var orientation = Orientation.PORTRAIT
    override fun getStreamingOrientation(): Orientation = orientation
    override fun setStreamingOrientation(orientation: Orientation) {
        this.orientation = orientation
    }
    @Volatile
    private var activityQueue = mutableListOf<LiveActivity>()
    private var marketingLayoutRef = WeakReference<ConstraintLayout?>(null)

    private fun InfoCardSettings.toVisibility(): Int {
        // INVISIBLE rather than GONE, so a hidden card keeps its space in the layout.
        return if (isInfoCardVisible) VISIBLE else INVISIBLE
    }

    /**
     * Any difference in the shared fields means a different activity. Only LOTTERY_KEY goes on to
     * compare type-specific data.
     */
    private fun LiveActivity.isSameActivity(other: LiveActivity): Boolean {
        if (this.activityId != other.activityId || this.type != other.type || this.name != other.name || this.status != other.status || this.isEnabled != other.isEnabled) {
            return false
        }

        return when (this.type) {
            LiveActivity.ActivityType.PLUSONE, LiveActivity.ActivityType.AUTO_REPLY -> true
            LiveActivity.ActivityType.LOTTERY_KEY -> this.isSameLottery(other)
        }
    }

    /**
     * Returns false when either side is not a LotteryActivity, so a lottery whose data fails that
     * cast never matches and is always redrawn.
     */
    private fun LiveActivity.isSameLottery(other: LiveActivity): Boolean {
        if (this !is LotteryActivity || other !is LotteryActivity) {
            return false
        }
        if (this.prizeCount != other.prizeCount) {
            return false
        }
        return true
    }

    /**
     * True when exactly one of the candidate and the shown activity is null, or when both exist
     * and isSameActivity says they differ. When both are null it returns false, so nothing is
     * cleared or redrawn.
     */
    private fun shouldReplaceActivity(activity: LiveActivity?) =
        (activity != null || contentView?.activity != null) &&
                (activity == null || contentView?.activity == null || !activity.isSameActivity(
                    contentView?.activity!!
                ))

    /**
     * Rotates the head to the tail, for example [A, B, C] becomes [B, C, A], and then shows B if
     * it differs from the card on screen. With zero or one entries there is nothing to rotate.
     */
    private fun popActivityInCarouselQueue() {
        if (activityQueue.size <= 1) {
            return
        }
        val activity: LiveActivity = activityQueue.removeAt(0)
        activityQueue.add(activity)
        activityQueue.forEach {
            Log.d("DebugTest", "popActivityInCarouselQueue ${it.type}")
        }
        Log.d("DebugTest", "========================================")
        MainScope().launch {
            val shouldReplaceActivity = shouldReplaceActivity(activityQueue.firstOrNull())
            if (shouldReplaceActivity) {
                showActivity(activityQueue.firstOrNull(), liveMarketingViewModel.infoCardLive.value)
            }
        }.start()

    }

    /**
     * Resets the old card's carousel before dropping it, and builds the new card with
     * popActivityInCarouselQueue as its callback. removeAllViews keeps the new card as this view's
     * only child.
     */
    private fun showContentView(activity: LiveActivity, theme: InfoCardSettings) {
        contentView?.resetCarousel()
        contentView = ActivityInfoViewFactory.Companion.createFor(
            activity, theme
        ).createView(this, ::popActivityInCarouselQueue)
        removeAllViews()
        addView(contentView)
        onAddedIntoParentView(this, layoutParams)
    }

    /**
     * Keeps the old queue order for activities that still exist but takes their new objects, then
     * puts the unseen ones in front. For example, old [A, B, C] and new [C', D, A'] give [D, A',
     * C'].
     */
    private fun updateActivityQueue(newActivityList: MutableList<LiveActivity>) {
        val newActivityQueue = mutableListOf<LiveActivity>()

        // 先讓已經在舊的 activityQueue 裡面的重整位置
        activityQueue.forEach { activity ->
            val index = newActivityList.indexOfFirst { it.activityId == activity.activityId }
            if (index >= 0) {
                newActivityQueue.add(newActivityList[index])
                // Removing the match leaves only the activities that are not yet queued in
                // newActivityList.
                newActivityList.removeAt(index)
            }
        }

        // 最後再把新的要推播的塞在最前面
        activityQueue = newActivityQueue
        activityQueue.addAll(0, newActivityList)

        val shouldReplaceActivity = shouldReplaceActivity(activityQueue.firstOrNull())
        if (shouldReplaceActivity) {
            showActivity(activityQueue.firstOrNull(), liveMarketingViewModel.infoCardLive.value)
        }
    }

    private fun updateVisibility(theme: InfoCardSettings) {
        this.visibility = theme.toVisibility()
    }

    /**
     * Connects each side to its anchor or clears it, so that no constraint
     * left from a previous position remains on this view.
     */
    private fun ConstraintSet.applyConstraints(
        startConnected: Boolean = false,
        endConnected: Boolean = false,
        topConnected: Boolean = false,
        bottomConnected: Boolean = false,
    ) {

        if (startConnected) {
            connect(id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        } else {
            connect(id, ConstraintSet.LEFT, ConstraintSet.UNSET, ConstraintSet.LEFT)
        }

        if (endConnected) {
            connect(id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        } else {
            connect(id, ConstraintSet.RIGHT, ConstraintSet.UNSET, ConstraintSet.RIGHT)
        }

        if (topConnected) {
            connect(id, ConstraintSet.TOP, R.id.ticker_view, ConstraintSet.BOTTOM)
        } else {
            connect(id, ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP)
        }

        if (bottomConnected) {
            connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        } else {
            connect(id, ConstraintSet.BOTTOM, ConstraintSet.UNSET, ConstraintSet.BOTTOM)
        }
    }

    /**
     * position is recorded even when the layout reference has been cleared. In that case no
     * constraints are applied.
     */
    private fun applyLayoutConstraints(theme: InfoCardSettings) {
        position = theme.infoCardPosition
        val layout = marketingLayoutRef.get() ?: return

        val cs = ConstraintSet()
        // Cloning copies the layout's current constraints, so applyTo changes only the sides that
        // applyConstraints sets for this view.
        cs.clone(layout)

        when (theme.infoCardPosition) {
            InfoCard.InfoCardPosition.LEFT_TOP ->
                cs.applyConstraints(true, false, true, false)

            InfoCard.InfoCardPosition.LEFT_BOTTOM ->
                cs.applyConstraints(true, false, false, true)

            InfoCard.InfoCardPosition.RIGHT_TOP ->
                cs.applyConstraints(false, true, true, false)

            InfoCard.InfoCardPosition.RIGHT_BOTTOM ->
                cs.applyConstraints(false, true, false, true)

            // In portrait, all four sides are pinned, so the card is centered horizontally and
            // sits between the ticker and the bottom. Otherwise it is centered horizontally and
            // pinned to the bottom.
            InfoCard.InfoCardPosition.CENTER_BOTTOM ->
                if (streamingOrientation == Orientation.PORTRAIT) {
                    cs.applyConstraints(true, true, true, true)
                } else {
                    cs.applyConstraints(true, true, false, true)
                }
        }

        cs.applyTo(layout)
    }

    /**
     * Does nothing when no card is shown.
     */
    protected fun clearContent() {
        contentView?.let {
            it.resetCarousel()
            contentView = null
            onRemoveFromParentView(this)
            removeAllViews()
        }
    }

    /**
     * A missing activity, a missing theme or any status other than RUNNING clears the card.
     * Otherwise the card is built first, then shown or hidden, then positioned.
     */
    protected fun showActivity(activity: LiveActivity?, theme: InfoCardSettings?) {
        if (activity == null || activity.status != LiveActivityViewModel.ActivityStatus.RUNNING ||
            theme == null
        ) {
            this.clearContent()
            return
        }

        this.showContentView(activity, theme)
        this.updateVisibility(theme)
        this.applyLayoutConstraints(theme)
    }

    /**
     * A matching theme type restyles the existing card in place. A different theme type, or no
     * card yet, rebuilds the card. Visibility and position are applied in every case, even after
     * clearing.
     */
    protected fun updateActivity(activity: LiveActivity?, style: InfoCardSettings) {
        if (activity == null) {
            clearContent()
        } else {
            if (contentView?.styleThemeType == style.themeType) {
                contentView?.updateStyle(style)
            } else {
                showContentView(activity, style)
            }
        }
        style.apply {
            updateVisibility(style)
            applyLayoutConstraints(style)
        }
    }

    /**
     * Clearing the layout reference turns applyLayoutConstraints into a no-op until
     * setMarketingLayout is called again.
     */
    override fun resetCarousel() {
        super.resetCarousel()
        marketingLayoutRef.clear()
        children.filterIsInstance<BaseInfoCardView<*>>().forEach { it.resetCarousel() }
    }

    override fun observe(lifecycleOwner: LifecycleOwner) {
        liveMarketingViewModel.currentActivity.observe(lifecycleOwner, object : Observer<List<LiveActivity>> {
            override fun onChanged(activityList: List<LiveActivity>) {
                // Disabled activities never enter the queue.
                val newActivityList = activityList.filter {
                    it.isEnabled
                }.toMutableList()
                updateActivityQueue(newActivityList)
            }
        })

        liveMarketingViewModel.infoCardLive.observe(lifecycleOwner, object :
            Observer<InfoCardSettings?> {
            override fun onChanged(style: InfoCardSettings?) {
                // The style goes to the current queue head, so a settings change restyles whatever
                // is on screen.
                updateActivity(activityQueue.firstOrNull(), style!!)
            }
        })
    }

    /**
     * Held weakly so that this view does not keep the layout alive.
     */
    fun setMarketingLayout(marketingLayout: ConstraintLayout) {
        marketingLayoutRef = WeakReference(marketingLayout)
    }
}
