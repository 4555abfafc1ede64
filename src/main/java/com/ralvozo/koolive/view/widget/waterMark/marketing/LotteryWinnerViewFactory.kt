/*
 * Inflates the lottery winner view unattached to the parent. Unlike the activity-info factories,
 * it sets no marketing layout, so any ViewGroup parent works.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvozo.koolive.R

class LotteryWinnerViewFactory : MarketingViewFactory() {

    override fun createView(parentView: ViewGroup): BaseMarketingView {

        return (LayoutInflater
            .from(parentView.context)
            .inflate(R.layout.view_marketing_lottery_winner, parentView, false)
            as LotteryWinnerView)
    }
}
