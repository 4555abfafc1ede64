/*
 * Shows a five-way picker for where the info card sits and keeps it in step with the shared view
 * model. The constructor inflates the layout, takes the starting position from the model's
 * info-card LiveData, and then observes that LiveData. A tap on a selector only asks the model for
 * a new position. The highlight and sample image change only when the observer hands the stored
 * value back to showPosition, so the view keeps no copy of the position and always reads it from
 * the model.
 */
package com.ralvozo.koolive.console.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.InfoCard.InfoCardPosition;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.view.widget.customView.selectors.PositionSelectorView;
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView;

import kotlin.NoWhenBranchMatchedException;

public final class PositionControlView extends ConstraintLayout {

    private PositionSelectorView leftTopSelector;
    private PositionSelectorView rightTopSelector;
    private PositionSelectorView leftBottomSelector;
    private PositionSelectorView rightBottomSelector;
    private PositionSelectorView centerSelector;
    private ImageView sampleImage;
    /**
     * Supplies both the info-card LiveData read here and the setter that selector taps call; it is
     * fixed at construction.
     */
    private final LiveActivityViewModel marketingViewModel;

    public PositionControlView(Context context, LiveActivityViewModel marketingViewModel) {
        super(context);
        this.marketingViewModel = marketingViewModel;
        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById lookups below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.view_control_info_position, this);

        leftTopSelector = (PositionSelectorView) findViewById(R.id.selector_left_top);
        rightTopSelector = (PositionSelectorView) findViewById(R.id.selector_right_top);
        leftBottomSelector = (PositionSelectorView) findViewById(R.id.selector_left_bottom);
        rightBottomSelector = (PositionSelectorView) findViewById(R.id.selector_right_bottom);
        centerSelector = (PositionSelectorView) findViewById(R.id.selector_center);
        sampleImage = (ImageView) findViewById(R.id.img_sample_position);

        // Each selector gets a normal and a selected icon, and showPosition later picks between
        // them through setState.
        leftTopSelector.setIconResources(R.drawable.ic_position_upper_left_normal, R.drawable.ic_position_upper_left_selected);
        rightTopSelector.setIconResources(R.drawable.ic_position_upper_right_normal, R.drawable.ic_position_upper_right_selected);
        leftBottomSelector.setIconResources(R.drawable.ic_position_lower_left_normal, R.drawable.ic_position_lower_left_selected);
        rightBottomSelector.setIconResources(R.drawable.ic_position_lower_right_normal, R.drawable.ic_position_lower_right_selected);
        centerSelector.setIconResources(R.drawable.ic_position_center_normal, R.drawable.ic_position_center_selected);

        // The highlight is set once from the current value before observing, so the picker is
        // right even before any change arrives; a missing settings object or a missing position
        // falls back to LEFT_TOP.
        final InfoCardSettings value = marketingViewModel.getInfoCardLive().getValue();
        InfoCardPosition infoCardPosition = (value != null) ? value.getInfoCardPosition() : null;
        if (infoCardPosition == null) {
            infoCardPosition = InfoCardPosition.LEFT_TOP;
        }
        showPosition(infoCardPosition);

        // The context must be a LifecycleOwner or this cast throws ClassCastException, and the
        // observation lasts as long as that owner rather than this view.
        marketingViewModel.getInfoCardLive().observe((LifecycleOwner) context, new Observer<InfoCardSettings>() {
            @Override
            public void onChanged(InfoCardSettings infoCardSettings) {

                // Unlike the constructor, no LEFT_TOP fallback applies here, so each update must
                // carry a position that showPosition's switch accepts; a null would throw when the
                // switch reads it.
                InfoCardPosition infoCardPosition = infoCardSettings.getInfoCardPosition();
                handleStateChange(PositionControlView.this, infoCardPosition);
            }
        });

        // None of these taps redraws the view directly: they go through requestPosition and wait
        // for the observer, and the centre selector maps to CENTER_BOTTOM.
        leftTopSelector.setOnClickListener(view -> handleSelectorClick(PositionControlView.this, InfoCardPosition.LEFT_TOP
        ));
        rightTopSelector.setOnClickListener(view -> handleSelectorClick(PositionControlView.this, InfoCardPosition.RIGHT_TOP
        ));
        leftBottomSelector.setOnClickListener(view -> handleSelectorClick(PositionControlView.this, InfoCardPosition.LEFT_BOTTOM
        ));
        rightBottomSelector.setOnClickListener(view -> handleSelectorClick(PositionControlView.this, InfoCardPosition.RIGHT_BOTTOM
        ));
        centerSelector.setOnClickListener(view -> handleSelectorClick(PositionControlView.this, InfoCardPosition.CENTER_BOTTOM
        ));
    }

    /**
     * Writes to the model only when the wanted position differs from the stored one. With
     * RIGHT_TOP stored, tapping the right-top selector does nothing, while tapping the centre
     * calls setInfoCardPosition(CENTER_BOTTOM). With no settings object stored, the current value
     * counts as null, so any tap is written.
     */
    private final void requestPosition(InfoCardPosition position) {
        final InfoCardSettings value = marketingViewModel.getInfoCardLive().getValue();
        InfoCardPosition infoCardPosition = (value != null) ? value.getInfoCardPosition() : null;
        if (infoCardPosition != position) {
            marketingViewModel.setInfoCardPosition(position);
        }
    }

    /**
     * Checks the one selector whose position matches and resets the other four to NORMAL, then
     * sets the matching preview drawable as the sample image's background; a value outside the
     * five listed cases ends in NoWhenBranchMatchedException.
     */
    private final void showPosition(InfoCardPosition position) {
        leftTopSelector.setState(position == InfoCardPosition.LEFT_TOP ? SelectorView.SelectorState.CHECKED : SelectorView.SelectorState.NORMAL);
        rightTopSelector.setState(position == InfoCardPosition.RIGHT_TOP ? SelectorView.SelectorState.CHECKED : SelectorView.SelectorState.NORMAL);
        leftBottomSelector.setState(position == InfoCardPosition.LEFT_BOTTOM ? SelectorView.SelectorState.CHECKED : SelectorView.SelectorState.NORMAL);
        rightBottomSelector.setState(position == InfoCardPosition.RIGHT_BOTTOM ? SelectorView.SelectorState.CHECKED : SelectorView.SelectorState.NORMAL);
        centerSelector.setState(position == InfoCardPosition.CENTER_BOTTOM ? SelectorView.SelectorState.CHECKED : SelectorView.SelectorState.NORMAL);
        switch (position) {
            case LEFT_TOP:
                sampleImage.setBackground(getContext().getDrawable(R.drawable.ic_position_left_top));
                break;
            case RIGHT_TOP:
                sampleImage.setBackground(getContext().getDrawable(R.drawable.ic_position_right_top));
                break;
            case LEFT_BOTTOM:
                sampleImage.setBackground(getContext().getDrawable(R.drawable.ic_position_left_bottom));
                break;
            case RIGHT_BOTTOM:
                sampleImage.setBackground(getContext().getDrawable(R.drawable.ic_position_right_bottom));
                break;
            case CENTER_BOTTOM:
                sampleImage.setBackground(getContext().getDrawable(R.drawable.ic_position_center));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final LiveActivityViewModel getMarketingViewModel() {
        return marketingViewModel;
    }

    /**
     * These static entry points are used by the click lambdas and the LiveData observer, and each
     * one forwards to the private method for the given view.
     */
    public static final void handleSelectorClick(PositionControlView view, InfoCardPosition infoCardPosition) {
        view.requestPosition(infoCardPosition);
    }

    public static final void handleStateChange(PositionControlView view, InfoCardPosition infoCardPosition) {
        view.showPosition(infoCardPosition);
    }
}
