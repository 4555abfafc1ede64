/*
 * Shows country code strings as rows with a radio-style selector, and one stored position decides
 * which row is checked. Tapping a row's layout stores that row's position and redraws all rows.
 * Binding then marks the row at the stored position CHECKED and every other row NORMAL. Callers
 * can read the position, or set it with selectPosition.
 */
package com.ralvozo.koolive.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.view.widget.customView.selectors.SelectorView;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CountryCodeAdapter extends BaseListAdapter<String, CountryCodeAdapter.CountryCodeHolder> {
    /**
     * Starts at 0, so the first row is checked until another is chosen. It is never checked
     * against the item count.
     */
    private int selectedPosition;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void selectPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed because both the previously checked row and the newly checked
        // row must be rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CountryCodeHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getCodeText().setText(getItems().get(position));
        holder.getRadioButton().setState(position == this.selectedPosition ? SelectorView.SelectorState.CHECKED : SelectorView.SelectorState.NORMAL);
    }

    @Override
    public CountryCodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_country_code, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new CountryCodeHolder(itemView);
    }

    public final class CountryCodeHolder extends RecyclerView.ViewHolder {
        private final TextView codeText;
        private final SelectorView radioButton;

        final CountryCodeAdapter getOuterAdapter() {
            return CountryCodeAdapter.this;
        }

        public final TextView getCodeText() {
            return this.codeText;
        }

        public final SelectorView getRadioButton() {
            return this.radioButton;
        }

        public CountryCodeHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            
            this.codeText = (TextView) itemView.findViewById(R.id.text_item_holder_select_country_code);
            
            this.radioButton = (SelectorView) itemView.findViewById(R.id.radio_button_item_holder_select_country_code);
            ((LinearLayout) itemView.findViewById(R.id.ll_item_holder_select_country_code)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row has
                    // no adapter position; the stored value then matches no row, so none is
                    // checked.
                    setSelectedPosition(getOuterAdapter(), getAdapterPosition());
                    CountryCodeAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    public CountryCodeAdapter(List<String> list) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    /**
     * Static setter the holder's click listener uses to write the private selection. Unlike
     * selectPosition it does not refresh, which is why the listener calls notifyDataSetChanged
     * itself.
     */
    public static final void setSelectedPosition(CountryCodeAdapter adapter, int position) {
        adapter.selectedPosition = position;
    }
}
