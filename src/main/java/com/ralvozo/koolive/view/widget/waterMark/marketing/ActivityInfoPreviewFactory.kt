/*
 * Inflates the activity-info preview without attaching it to the parent, then gives it the parent
 * as its marketing layout. The parent must be a ConstraintLayout, or the cast throws
 * ClassCastException.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvozo.koolive.R
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoPreview

class ActivityInfoPreviewFactory : MarketingViewFactory() {
    override fun createView(parentView: ViewGroup): BaseMarketingView =
        (LayoutInflater
            .from(parentView.context)
            .inflate(R.layout.view_activity_info_preview, parentView, false)
                as ActivityInfoPreview)
            .apply {
                // The view keeps this layout; attaching is left to the caller.
                setMarketingLayout(parentView as ConstraintLayout)
            }
}
