/*
 * Shows a fixed sample lottery card while the marketing view model's streaming-info flag is true,
 * and restyles or clears it as that flag and the info-card settings change. observe registers both
 * observers for the given lifecycle owner. The sample built in the constructor is the only
 * activity either observer passes on.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.live.activity.LotteryActivity;

public final class ActivityInfoPreview extends ActivityInfoView {

    private final LotteryActivity previewActivity;

    public ActivityInfoPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = context.getString(R.string.style_informationcards_geometric_luckydraw_preview);
        // Built from a string resource and fixed arguments, so every preview shows the same
        // RUNNING sample.
        previewActivity = new LotteryActivity("fakeId", name, LiveActivityViewModel.ActivityStatus.RUNNING, 0, "preview.example", 2, 6, 0, null, false, 0L, 0L, 0L, 188, 8072, null);
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        getLiveMarketingViewModel().getStreamingInfo().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean showPreview) {
                // On true the sample is shown with the style current at that moment; on false,
                // content is cleared only if the view has children.
                if (showPreview) {
                    showActivity(previewActivity,
                            getLiveMarketingViewModel().getInfoCardLive().getValue());
                } else if (getChildCount() != 0) clearContent();
            }
        });

        getLiveMarketingViewModel().getInfoCardLive().observe(lifecycleOwner, new Observer<InfoCardSettings>() {
            @Override
            public final void onChanged(InfoCardSettings style) {
                Boolean bool = getLiveMarketingViewModel().getStreamingInfo().getValue();
                // An unset flag counts as false, so a style change that arrives before any flag
                // value clears the card instead of restyling it.
                if (bool == null) {
                    bool = Boolean.FALSE;
                }
                if (bool.booleanValue()) {
                    updateActivity(previewActivity, style);
                } else {
                    clearContent();
                }
            }
        });
    }
}
