/*
 * Basic tab of the info card console: a view that inflates its own layout and edits the info card
 * settings held in LiveActivityViewModel. A live-data observer repaints the normal and small size
 * buttons whenever the settings change, and the constructor paints them once from the current
 * value. Taps on the size buttons only call setInfoCardSize; their look changes only through the
 * observer or that first paint. The visibility switch writes its checked state back to the view
 * model.
 */
package com.ralvozo.koolive.console.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

public final class InfoBasicView extends ConstraintLayout {
    @org.jetbrains.annotations.NotNull
    private final LiveActivityViewModel marketingViewModel;
    public final LiveActivityViewModel getMarketingViewModel() {
        return this.marketingViewModel;
    }
    public InfoBasicView(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull LiveActivityViewModel marketingViewModel) {
        super(context);
        this.marketingViewModel = marketingViewModel;
        LayoutInflater.from(context).inflate(R.layout.view_control_info_basic, this);
        // The context is cast to LifecycleOwner, so this view must be built with a
        // lifecycle-owning context, or the cast throws ClassCastException.
        this.marketingViewModel.getInfoCardLive().observe((LifecycleOwner)context, new Observer<InfoCardSettings>() {
            @Override
            public final void onChanged(InfoCardSettings settings) {
                InfoBasicView.this.updateSizeButtons(settings.getInfoCardSize());
            }
        });
        InfoCardSettings currentSettings = this.marketingViewModel.getInfoCardLive().getValue();
        InfoCard.InfoCardSize currentSize;
        // With no settings, or no size yet, the buttons start as NORMAL.
        if (currentSettings == null || (currentSize = currentSettings.getInfoCardSize()) == null) {
            currentSize = InfoCard.InfoCardSize.NORMAL;
        }
        this.updateSizeButtons(currentSize);
        View view = this.findViewById(R.id.switch_visibility_info_card);
        SwitchCompat switchView = (SwitchCompat)view;
        InfoCardSettings visibilitySettings = this.marketingViewModel.getInfoCardLive().getValue();
        // When no settings exist, the card is shown as visible.
        switchView.setChecked(visibilitySettings != null ? visibilitySettings.isInfoCardVisible() : true);
        ((TextView)this.findViewById(R.id.text_info_size_normal)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                InfoCardSettings current = InfoBasicView.this.getMarketingViewModel().getInfoCardLive().getValue();
                // The size is written only when it actually changes; a null current value counts
                // as different, so the first tap always writes.
                if ((current != null ? current.getInfoCardSize() : null) != InfoCard.InfoCardSize.NORMAL) {
                    InfoBasicView.this.getMarketingViewModel().setInfoCardSize(InfoCard.InfoCardSize.NORMAL);
                }

            }
        });
        ((TextView)this.findViewById(R.id.text_info_size_small)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                InfoCardSettings current = InfoBasicView.this.getMarketingViewModel().getInfoCardLive().getValue();
                if ((current != null ? current.getInfoCardSize() : null) != InfoCard.InfoCardSize.SMALL) {
                    InfoBasicView.this.getMarketingViewModel().setInfoCardSize(InfoCard.InfoCardSize.SMALL);
                }

            }
        });
        ((SwitchCompat)this.findViewById(R.id.switch_visibility_info_card)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it) {
                View view = InfoBasicView.this.findViewById(R.id.switch_visibility_info_card);
                SwitchCompat switchView = (SwitchCompat)view;
                // By the time onClick runs, the switch has already toggled, so isChecked is the
                // new state.
                InfoBasicView.this.getMarketingViewModel().setInfoCardVisible(switchView.isChecked());
            }
        });
    }

    /**
     * The selected size gets the selected-bordered background and purple text; the other gets the
     * gray bordered background and gray text. Any size other than NORMAL or SMALL, including null,
     * leaves both buttons gray.
     */
    private final void updateSizeButtons(InfoCard.InfoCardSize size) {
        View view = this.findViewById(R.id.text_info_size_normal);
        TextView normalText = (TextView)view;
        normalText.setBackground(size == InfoCard.InfoCardSize.NORMAL ? this.getContext().getDrawable(R.drawable.bg_btn_transparent_bordered_selected_4dp) : this.getContext().getDrawable(R.drawable.bg_btn_a1aab3_bordered));
        ((TextView)this.findViewById(R.id.text_info_size_normal)).setTextColor(size == InfoCard.InfoCardSize.NORMAL ? this.getContext().getColor(R.color.purple_733cf0) : this.getContext().getColor(R.color.gray_a1aab3));
        view = this.findViewById(R.id.text_info_size_small);
        TextView smallText = (TextView)view;
        smallText.setBackground(size == InfoCard.InfoCardSize.SMALL ? this.getContext().getDrawable(R.drawable.bg_btn_transparent_bordered_selected_4dp) : this.getContext().getDrawable(R.drawable.bg_btn_a1aab3_bordered));
        ((TextView)this.findViewById(R.id.text_info_size_small)).setTextColor(size == InfoCard.InfoCardSize.SMALL ? this.getContext().getColor(R.color.purple_733cf0) : this.getContext().getColor(R.color.gray_a1aab3));
    }
}
