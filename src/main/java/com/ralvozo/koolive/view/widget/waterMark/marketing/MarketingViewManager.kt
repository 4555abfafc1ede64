/*
 * Creates the lottery winner, activity-info and activity-info preview marketing views through
 * MarketingViewFactory. It gives each the streaming orientation and the live view model, and
 * starts its observation on the layout's lifecycle owner. Creating a view does not add it: each
 * view asks to be added or removed through callbacks that route to attachView and detachView. The
 * layout is held only weakly, so once it is collected both methods do nothing. onDone resets the
 * carousel of every created view.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.ralvozo.koolive.live.control.Orientation
import com.ralvozo.koolive.live.activity.LiveActivityViewModel
import com.ralvozo.koolive.util.WeakDelegateFactory
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoPreview
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoView

class MarketingViewManager(marketingLayout: ViewGroup,
                           marketingViewModel: LiveActivityViewModel,
                           streamingOrientation: Orientation,
                           ) : Callback {

    /**
     * The constructor's strong reference is used only inside init; later work goes through this
     * weak reference.
     */
    private val weakMarketingLayout: ViewGroup? by WeakDelegateFactory.createWeakDelegate(marketingLayout)

    private val childViews: MutableList<BaseMarketingView> = mutableListOf()

    init {
        childViews.add(MarketingViewFactory.create(LotteryWinnerView::class).run {
            createView(marketingLayout).apply {
                this.streamingOrientation = streamingOrientation
                onAddedIntoParentView = { view, params -> attachView(view, params) }
                onRemoveFromParentView = { view -> detachView(view) }
                liveMarketingViewModel = marketingViewModel
                // The layout's context must be a LifecycleOwner, or this cast throws.
                observe(marketingLayout.context as LifecycleOwner)
            }
        })
        childViews.add(MarketingViewFactory.create(ActivityInfoView::class).run {
            createView(marketingLayout).apply {
                this.streamingOrientation = streamingOrientation
                onAddedIntoParentView = { view, params -> attachView(view, params) }
                onRemoveFromParentView = { view -> detachView(view) }
                liveMarketingViewModel = marketingViewModel
                observe(marketingLayout.context as LifecycleOwner)
            }
        })
        childViews.add(MarketingViewFactory.create(ActivityInfoPreview::class).run {
            createView(marketingLayout).apply {
                this.streamingOrientation = streamingOrientation
                onAddedIntoParentView = { view, params -> attachView(view, params) }
                onRemoveFromParentView = { view -> detachView(view) }
                liveMarketingViewModel = marketingViewModel
                observe(marketingLayout.context as LifecycleOwner)
            }
        })
    }

    /**
     * Add the view to marketingLayout
     */
    fun attachView(view: View, params : ViewGroup.LayoutParams) {

        weakMarketingLayout?.apply {
            // Skips a view that is already a child, since adding a view that has a parent throws
            // IllegalStateException.
            if (view !in children) {
                weakMarketingLayout?.addView(view, params)
                // Each attach gives the view a fresh generated id, so its id changes every time it
                // is re-added.
                view.id = View.generateViewId()
            }
        }
    }
    /**
     * Remove the view from marketingLayout
     */
    fun detachView(view: View) {
        weakMarketingLayout?.apply {
            // Removes only a view that is currently a child; other views are ignored.
            if (view in children) {
                weakMarketingLayout?.removeView(view)
            }
        }
    }
    override fun onDone() {
        // Runs for all three views, whether or not they are attached.
        childViews.forEach { it.resetCarousel() }
    }
}
