/*
 * Inflates the activity-info view unattached and gives it the parent as its marketing layout. The
 * parent must be a ConstraintLayout, or the cast throws ClassCastException.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvozo.koolive.R
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.ActivityInfoView

open class ActivityInfoViewFactory : MarketingViewFactory() {
    override fun createView(parentView: ViewGroup): BaseMarketingView =
        (LayoutInflater
            .from(parentView.context)
            .inflate(R.layout.view_activity_info, parentView, false)
                as ActivityInfoView)
            .apply {
                setMarketingLayout(parentView as ConstraintLayout)
            }
}
