/*
 * Builds the info card for an auto reply activity. The settings' theme type selects a minimalist
 * or geometry layout, which is inflated against the parent's layout params without being attached.
 * The result is wrapped in an ActivityInfoCardView that carries the same theme type. The cast
 * requires the chosen layout's root to be a ThemedInfoCardLayout.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvozo.koolive.R
import com.ralvozo.koolive.live.activity.AutoReplyActivity
import com.ralvozo.koolive.live.activity.InfoCard
import com.ralvozo.koolive.live.activity.InfoCardSettings
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ActivityInfoCardView
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ThemedInfoCardLayout

class AutoReplyViewFactory(activity: AutoReplyActivity, style: InfoCardSettings) :
    ActivityInfoViewFactory<AutoReplyActivity>(activity, style) {
    override fun newView(parentView: ViewGroup): BaseInfoCardView<AutoReplyActivity> {
        val id = when (style.themeType) {
            InfoCard.ThemeType.MINIMALIST ->
                R.layout.view_activity_info_auto_reply_content_minimalist

            InfoCard.ThemeType.GEOMETRY -> R.layout.view_activity_info_auto_reply_content_geometry
        }
        val contentView =
            LayoutInflater.from(parentView.context).inflate(id, parentView, false)
                    as ThemedInfoCardLayout<AutoReplyActivity>
        // Each inflation gets a newly generated id, so two cards built from the same layout do not
        // share an id.
        contentView.id = View.generateViewId()
        return ActivityInfoCardView(parentView.context, contentView, style.themeType)
    }
}
