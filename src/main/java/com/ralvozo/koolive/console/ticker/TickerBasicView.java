/*
 * Inflates the basic tab and links each control to one view model in both directions. The seek bar
 * writes ticker size to the live setting view model, and the switch writes the minimalist flag to
 * the activity view model. Both controls start from the current LiveData values, with fallbacks
 * when those values are null.
 */
package com.ralvozo.koolive.console.ticker;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.view.widget.customView.StartPointSeekBar;

/**
 * Basic tab, with a seek bar for the ticker size and a switch for the info card's
 * minimalist flag.
 */
public final class TickerBasicView extends ConstraintLayout {
    private final LiveSettingViewModel liveSettingViewModel;
    private final LiveActivityViewModel marketingViewModel;

    public TickerBasicView(Context context, LiveSettingViewModel liveSettingViewModel, LiveActivityViewModel marketingViewModel) {
        super(context);
        this.liveSettingViewModel = liveSettingViewModel;
        this.marketingViewModel = marketingViewModel;
        LayoutInflater.from(context).inflate(R.layout.view_control_ticker_basic, this);
        StartPointSeekBar seekBarSize = (StartPointSeekBar) findViewById(R.id.seeker_size_ticker_console);
        // Progress 0 to 28 plus the fixed offset of 16 gives ticker sizes 16 to 44.
        seekBarSize.setRange(0, 28);
        seekBarSize.setOnSeekBarChangeListener(new StartPointSeekBar.OnValueChangeListener() {
            @Override
            public void onValueChanged(StartPointSeekBar view, double value) {
                // The cast drops any fraction before adding the offset, so a value of 10.7 becomes
                // size 26.
                getLiveSettingViewModel().setTickerSize((int)value + 16);
            }
        });
        int tickerSizeMin = 16;
        Integer tickerSize = liveSettingViewModel.getTickerSizeLive().getValue();
        // With no stored size, the fallback of 16 puts the bar at progress 0.
        if (tickerSize == null) {
            tickerSize = tickerSizeMin;
        }

        ((StartPointSeekBar) findViewById(R.id.seeker_size_ticker_console)).setProgress(tickerSize - 16);

        SwitchCompat switchVisibilityTickerBackground = (SwitchCompat)this.findViewById(R.id.switch_visibility_ticker_background);

        InfoCardSettings infoCardSettings = marketingViewModel.getInfoCardLive().getValue();
        // With no info card value yet, the switch starts checked.
        switchVisibilityTickerBackground.setChecked(infoCardSettings != null ? infoCardSettings.isMinimalist() : true);
        ((SwitchCompat)findViewById(R.id.switch_visibility_ticker_background)).setOnClickListener((v) -> {
            this.getMarketingViewModel().setMinimalist(((SwitchCompat) this.findViewById(R.id.switch_visibility_ticker_background)).isChecked());

        });
    }

    public final LiveSettingViewModel getLiveSettingViewModel() {
        return this.liveSettingViewModel;
    }

    public final LiveActivityViewModel getMarketingViewModel() {
        return this.marketingViewModel;
    }
}
