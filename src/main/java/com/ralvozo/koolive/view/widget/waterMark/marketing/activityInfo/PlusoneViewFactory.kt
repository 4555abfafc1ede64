package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvozo.koolive.R
import com.ralvozo.koolive.live.activity.InfoCard
import com.ralvozo.koolive.live.activity.InfoCardSettings
import com.ralvozo.koolive.live.activity.ProductActivity

/**
 * The plus one layouts are returned directly, with no ActivityInfoCardView wrapper.
 */
class PlusoneViewFactory(activity: ProductActivity<*>, theme: InfoCardSettings) :
    ActivityInfoViewFactory<ProductActivity<*>>(
    activity,
    theme
) {
    override fun newView(parentView: ViewGroup): BaseInfoCardView<ProductActivity<*>> {
        val id = when (style.themeType) {
            InfoCard.ThemeType.MINIMALIST ->
                R.layout.view_activity_info_plusone_minimalist

            InfoCard.ThemeType.GEOMETRY -> R.layout.view_activity_info_plusone_geometry
        }
        // The cast requires each plus one layout's root to extend BaseInfoCardView; it is
        // inflated against the parent's params but not attached.
        return LayoutInflater.from(parentView.context).inflate(id, parentView, false)
                as BaseInfoCardView<ProductActivity<*>>
    }
}
