/*
 * Declares what the live page's stream controller must do: apply filter values and orientation,
 * show or hide panels, beauty and background removal, background pictures and participants, and
 * restates ViewListener's onStatusChanged with a non-null Resolution.
 */
package com.ralvozo.koolive.live.control;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvozo.koolive.console.filter.FilterViewModel;
import com.ralvozo.koolive.watermark.ViewListener;

import java.util.List;

/**
 * What the live page asks of its stream controller: effects, orientation, camera and senders.
 */
public interface LiveView extends ViewListener {

    void applyFilterValue(@NonNull FilterViewModel.FilterType filterType, float value);

    /**
     * The orientation is applied against the page's root ConstraintLayout supplied by the caller.
     */
    void applyOrientation(@NonNull Orientation orientation, @NonNull ConstraintLayout rootLayout);

    void hidePanel();

    @Override
    void onStatusChanged(@NonNull Resolution resolution);

    void setBeautyVisible(boolean visible);

    void setRemoveBgVisible(boolean visible);

    void showBackgroundUrl(String url);

    void showPanel();

    void showParticipants(List<String> participants);
}
