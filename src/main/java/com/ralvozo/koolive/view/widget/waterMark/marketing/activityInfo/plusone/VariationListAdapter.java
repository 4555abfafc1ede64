/*
 * RecyclerView adapter that lists variant names as text rows, each drawn with a colour, shadow and
 * sp size taken from the info card settings. The style is kept in fields and applied to each row
 * as it binds. Rows only get a real size and colour after setStyle or setVariations has been
 * called.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.plusone;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.ui.adapter.BaseListAdapter;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class VariationListAdapter extends BaseListAdapter<String, VariationListAdapter.VariationViewHolder> {

	/**
	 * The style fields start at zero, are shared by all rows, and are overwritten by applyStyle.
	 */
	private int textColor;

	private int shadowColor;

	private float textSize;

	public VariationListAdapter() {
		super(new ArrayList<>());
	}

	public static final class VariationViewHolder extends RecyclerView.ViewHolder {
		private final TextView textView;

		public VariationViewHolder(View itemView) {
			super(itemView);
			View view = itemView.findViewById(R.id.tv_item_holder_minimalist_plusone);
			this.textView = (TextView) view;
		}

		public final TextView getTextView() {
			return textView;
		}
	}

	/**
	 * SMALL maps to 12 sp and NORMAL to 16 sp; any other size throws.
	 */
	private float textSizeFor(InfoCard.InfoCardSize size) {
		switch (size) {
			case SMALL:
				return 12f;
			case NORMAL:
				return 16f;
			default: {
				throw new NoWhenBranchMatchedException();
			}
		}
	}

	private void applyStyle(InfoCardSettings settings) {
		textColor = settings.getColorSet().getText();
		shadowColor = settings.getColorSet().getTextShadow();
		textSize = textSizeFor(settings.getInfoCardSize());
	}

	public final void setStyle(InfoCardSettings style) {
		applyStyle(style);
		// Rebinds every row so the new style reaches rows already on screen, not only rows bound
		// later.
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(final VariationViewHolder holder, int position) {
		holder.getTextView().setTextColor(textColor);
		holder.getTextView().setShadowLayer(1f, 1f, 1f, shadowColor);
		holder.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		// The style is set on every bind because recycled holders keep whatever style their
		// previous binding gave them.
		holder.getTextView().setText(getItems().get(position));
	}

	@Override
	public VariationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_minimalist_plusone_variation, parent, false);
		return new VariationViewHolder(view);
	}

	public final void setVariations(List<String> variationList, InfoCardSettings style) {
		// The style goes into the fields before the items are replaced, so rows bound for the new
		// list use it.
		applyStyle(style);
		replaceItems(variationList);
	}
}
