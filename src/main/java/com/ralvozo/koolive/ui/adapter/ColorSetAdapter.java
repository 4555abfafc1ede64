/*
 * Drives a RecyclerView of color sets from a caller-supplied list, starting selection and change
 * callback. Rows look up their views once in the holder, and binding fills them from the item at
 * that position: name text, icon and the selection marks. The selection lives only in this adapter
 * and is compared with each item by equals during binding. A tap calls back first, then updates
 * the selection, then redraws all rows with notifyDataSetChanged. Name and icon resources are
 * resolved through the application instance instead of the row's context.
 */
package com.ralvozo.koolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.ColorSet;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * Lists the color sets; the first row uses the header layout and the selected set is marked.
 */
public final class ColorSetAdapter
    extends
    BaseListAdapter<ColorSet, ColorSetAdapter.ColorSetViewHolder> {
    /**
     * Header rows reuse every ColorSetViewHolder view lookup, so the header layout must contain
     * the same four view ids; the separate type only records which layout was inflated.
     */
    public final class HeaderViewHolder extends ColorSetViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    /**
     * Looks up the name, background, check-mark and mask views once per row and installs the tap
     * handler.
     */
    public class ColorSetViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView backgroundView;
        private final ImageView checkMarkView;
        private final ImageView maskView;

        public ColorSetViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView
                .findViewById(R.id.text_theme_color_selector_name);
            // Each lookup throws when the holder is created if the layout lacks the id, instead of
            // failing later during binding.
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.…heme_color_selector_name)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = itemView
                .findViewById(R.id.img_theme_color_selector_bg);
            Intrinsics.checkNotNullExpressionValue(findViewById2,
                "itemView.findViewById(R.…_theme_color_selector_bg)");
            this.backgroundView = (ImageView) findViewById2;
            View findViewById3 = itemView
                .findViewById(R.id.img_theme_color_selector_check_mark);
            Intrinsics.checkNotNullExpressionValue(findViewById3,
                "itemView.findViewById(R.…olor_selector_check_mark)");
            this.checkMarkView = (ImageView) findViewById3;
            View findViewById4 = itemView
                .findViewById(R.id.img_theme_color_selector_mask);
            Intrinsics.checkNotNullExpressionValue(findViewById4,
                "itemView.findViewById(R.…heme_color_selector_mask)");
            this.maskView = (ImageView) findViewById4;
        
            // The position is read when the tap happens, not when the row was bound, so the
            // reported set matches the row after recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
				public final void onClick(View clickedView) {
					// The callback runs before the selection changes, so it receives the new set
					// while the adapter still marks the old one.
					ColorSetAdapter.getOnColorSetChanged(ColorSetAdapter.this).invoke(ColorSetAdapter.this.getItems().get(ColorSetViewHolder.this.getAdapterPosition()));
					ColorSetAdapter.this.setSelectedColorSet(ColorSetAdapter.this.getItems().get(ColorSetViewHolder.this.getAdapterPosition()));
					// A full rebind is needed because both the previously and the newly selected
					// rows must redraw their marks.
					ColorSetAdapter.this.notifyDataSetChanged();
                }
            });
        }

        public final ImageView getBackgroundView() {
            return this.backgroundView;
        }

        public final ImageView getCheckMarkView() {
            return this.checkMarkView;
        }

        public final ImageView getMaskView() {
            return this.maskView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }
    }

    private final List<ColorSet> items2;
    /**
     * Replaced on every tap and compared with each item during binding.
     */
    private ColorSet selectedColorSet;
    private final Function1
        <ColorSet, Unit>
        onColorSetChanged;

    public ColorSetAdapter(List<ColorSet> list, ColorSet currentColorSet,
            Function1
                <? super ColorSet, Unit> changeColorSet) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(currentColorSet, "currentColorSet");
        Intrinsics.checkNotNullParameter(changeColorSet, "changeColorSet");
        this.items2 = list;
        this.selectedColorSet = currentColorSet;
        this.onColorSetChanged = (Function1<ColorSet, Unit>) changeColorSet;
    }

    /**
     * Static accessor the holder's click listener uses to reach the private callback.
     */
    public static final Function1
            getOnColorSetChanged(
                    ColorSetAdapter colorSetAdapter) {
        return colorSetAdapter.onColorSetChanged;
    }

    /**
     * Example: position 0 returns 1, and onCreateViewHolder builds a header holder; positions 1, 2
     * and onward return 2 and get the normal row.
     */
    @Override //BaseListAdapter
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    @Override // BaseListAdapter
    public void onBindViewHolder(ColorSetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Intrinsics.areEqual is a null-tolerant equals, so a set that equals the selection but is
        // a different object still shows as selected.
        boolean isSelected = Intrinsics.areEqual(this.getItems().get(position), this.selectedColorSet);
        // getName and getIconId supply resource ids that are resolved against the application
        // instance.
        holder.getNameView().setText(
                KooLive.Companion.getInstance().getString(this.getItems().get(position).getName()));
        holder.getBackgroundView().setBackground(
                KooLive.Companion.getInstance().getDrawable(this.getItems().get(position).getIconId()));
        // Both marks have their visibility set on every bind, so a recycled row never keeps
        // another row's marks.
        holder.getCheckMarkView().setVisibility(isSelected ? View.VISIBLE : View.GONE);
        ImageView maskView = holder.getMaskView();
        maskView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    @Override //BaseListAdapter
    public ColorSetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int i2 = 0;
        for (Object item : this.items2) {
            int i3 = i2 + 1;
            if (i2 >= 0) {
                boolean isSelected = Intrinsics.areEqual((ColorSet) item, this.selectedColorSet);
                i2 = i3;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }

        View itemViewHeader = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_holder_color_set_header, parent, false);
        View itemViewNormal = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_holder_color_set, parent, false);

        // viewType 1 wraps the header layout, and any other value wraps the normal row; both are
        // inflated with attachToRoot false, as RecyclerView requires.
        if (viewType == 1) {
            Intrinsics.checkNotNullExpressionValue(itemViewHeader, "itemViewHeader");
            return new HeaderViewHolder(itemViewHeader);
        }
        Intrinsics.checkNotNullExpressionValue(itemViewNormal, "itemViewNormal");
        return new ColorSetViewHolder(itemViewNormal);
    }

    /**
     * Only stores the selection; callers must rebind rows themselves, as the tap handler does with
     * notifyDataSetChanged.
     */
    public final void setSelectedColorSet(ColorSet colorSet) {
        Intrinsics.checkNotNullParameter(colorSet, "<set-?>");
        this.selectedColorSet = colorSet;
    }

}
