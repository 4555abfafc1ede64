/*
 * Portrait color tab: it lists every InfoCard color set in a horizontal RecyclerView through a
 * ColorSetAdapter. The current set is read once from the view model's info-card LiveData at build
 * time and is not observed afterwards. It goes to the adapter as the starting choice, and each
 * pick goes through PortraitColorSelectHandler into the view model's setColorSet.
 */
package com.ralvozo.koolive.ui.fragment.console.dialog.theme;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.ui.adapter.ColorSetAdapter;
import com.ralvozo.koolive.live.activity.ColorSet;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PortraitColorView extends BaseThemeView {

    public PortraitColorView(Context context, LiveActivityViewModel marketingViewModel) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_control_theme_color_portrait, this);

        // The adapter gets InfoCard's color sets as a list.
        List colorSets = ArraysKt.toList(InfoCard.getColorSets());
        // getValue returns null until the LiveData holds a value, so both the settings and their
        // color set may be missing.
        InfoCardSettings infoCardSettings = marketingViewModel.getInfoCardLive().getValue();
        ColorSet colorSet;
        if (infoCardSettings == null || (colorSet = infoCardSettings.getColorSet()) == null) {
            // No color set chosen yet: use the default one.
            colorSet = new ColorSet(0, 0, 0, 0, 0, 31, null);
        }
        PortraitColorSelectHandler portraitColorSelectHandler = new PortraitColorSelectHandler(marketingViewModel);
        ColorSetAdapter colorSetAdapter = new ColorSetAdapter(colorSets, colorSet, portraitColorSelectHandler);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_theme_color_set);
        // Horizontal and not reversed, so the sets run left to right in InfoCard's order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(colorSetAdapter);
    }

    /**
     * Extends Kotlin's Lambda with arity 1, so the adapter can call it as a one-argument
     * Function1.
     */
    static final class PortraitColorSelectHandler extends Lambda implements Function1 {
        final LiveActivityViewModel marketingViewModel;

        PortraitColorSelectHandler(LiveActivityViewModel marketingViewModel) {
            super(1);
            this.marketingViewModel = marketingViewModel;
        }

        public final void onColorSelected(ColorSet colorSet) {
            this.marketingViewModel.setColorSet(colorSet);
        }

        @Override
        public Object invoke(Object obj) {
            onColorSelected((ColorSet) obj);
            return Unit.INSTANCE;
        }
    }


}
