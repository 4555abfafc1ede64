/*
 * Builds the info card for a lottery activity. The theme type picks one of two layouts, which is
 * inflated with the parent's params but left unattached. The layout is then wrapped in an
 * ActivityInfoCardView tagged with that theme type, so later style updates can tell whether a
 * rebuild is needed. The inflated root must be a ThemedInfoCardLayout for the cast to hold.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvozo.koolive.R
import com.ralvozo.koolive.live.activity.InfoCard
import com.ralvozo.koolive.live.activity.InfoCardSettings
import com.ralvozo.koolive.live.activity.LotteryActivity
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ActivityInfoCardView
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ThemedInfoCardLayout

class LotteryViewFactory(activity: LotteryActivity, style: InfoCardSettings) :
    ActivityInfoViewFactory<LotteryActivity>(
    activity,
    style
) {
    override fun newView(parentView: ViewGroup): BaseInfoCardView<LotteryActivity> {
        val id = when (style.themeType) {
            InfoCard.ThemeType.MINIMALIST ->
                R.layout.view_activity_info_lottery_content_minimalist

            InfoCard.ThemeType.GEOMETRY -> R.layout.view_activity_info_lottery_content_geometry
        }
        val contentView =
            LayoutInflater.from(parentView.context).inflate(id, parentView, false)
                    as ThemedInfoCardLayout<LotteryActivity>
        // A fresh generated id keeps each inflated lottery content view distinct from earlier
        // ones.
        contentView.id = View.generateViewId()
        return ActivityInfoCardView(parentView.context, contentView, style.themeType)
    }
}
