/*
 * Renders the minimalist lottery information card. Once inflation finishes, it looks up the card's
 * text views and divider bar. bindStyle then sizes, colours and shadows those views from the card
 * settings and fills in the lottery's comment, tag count and prize lines. The rows and the prize
 * lines are styled as two groups so each group gets its own text size. bindStyle relies on
 * onFinishInflate having run first, because it reaches the view fields directly.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.lottery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LotteryActivity;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ThemedInfoCardLayout;

import kotlin.NoWhenBranchMatchedException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MinimalistLotteryContentView extends ThemedInfoCardLayout<LotteryActivity> {

	private TextView tvKeywordTitle;
	private TextView tvKeywordContent;

	private TextView tvTagCountTitle;
	private TextView tvTagCountContent;

	private TextView tvParticipation;

	private TextView tvPrizeName;
	private TextView tvPrizeCount;
	private TextView tvParticipantsCount;

	private View viewBar;

	/**
	 * Stays empty until onFinishInflate fills it, so the styling loops do nothing before
	 * inflation. Holds the five row views that take the content size.
	 */
	private List<? extends TextView> keywordViews = Collections.emptyList();
	private List<? extends TextView> prizeViews = Collections.emptyList();

	public MinimalistLotteryContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Maps the card size to the sp size of the keyword, tag and participation rows: SMALL gives 14
	 * and NORMAL gives 18. Any other size value throws.
	 */
	private float contentTextSize(InfoCardSettings settings) {
		switch (settings.getInfoCardSize()) {
			case SMALL:
				return 14f;
			case NORMAL:
				return 18f;
			default: {
				throw new NoWhenBranchMatchedException();
			}
		}
	}

	/**
	 * Gives the sp size for the three prize lines, two below the content size: SMALL gives 12 and
	 * NORMAL gives 16. Other values throw.
	 */
	private float titleTextSize(InfoCardSettings settings) {
		switch (settings.getInfoCardSize()) {
			case SMALL:
				return 12f;
			case NORMAL:
				return 16f;
			default: {
				throw new NoWhenBranchMatchedException();
			}
		}
	}


	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		View view = findViewById(R.id.tv_comment_title_activity_info_lottery_minimalist);
		this.tvKeywordTitle = (TextView) view;

		View view1 = findViewById(R.id.tv_comment_content_activity_info_lottery_minimalist);
		this.tvKeywordContent = (TextView) view1;

		View view2 = findViewById(R.id.tv_tag_title_activity_info_lottery_minimalist);
		this.tvTagCountTitle = (TextView) view2;

		View view3 = findViewById(R.id.tv_tag_content_activity_info_lottery_minimalist);
		this.tvTagCountContent = (TextView) view3;

		View view4 = findViewById(R.id.tv_participation_activity_info_lottery_minimalist);
		this.tvParticipation = (TextView) view4;

		View viewPrizeName = findViewById(R.id.tv_prize_name_activity_info_lottery_minimalist);
		tvPrizeName = (TextView) viewPrizeName;

		View viewPrizeCount = findViewById(R.id.tv_prize_count_activity_info_lottery_minimalist);
		tvPrizeCount = (TextView) viewPrizeCount;

		View viewParticipantsCount = findViewById(R.id.tv_participants_count_activity_info_lottery_minimalist);
		tvParticipantsCount = (TextView) viewParticipantsCount;

		View viewBarView = findViewById(R.id.bar_view_activity_info_lottery_minimalist);
		viewBar = viewBarView;

		// The groups are fixed once here, and bindStyle walks them to apply the two text sizes.
		keywordViews = Arrays.asList(tvKeywordTitle, tvKeywordContent, tvTagCountTitle, tvTagCountContent, tvParticipation);
		prizeViews = Arrays.asList(tvPrizeName, tvPrizeCount, tvParticipantsCount);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void bindStyle(LotteryActivity activity, InfoCardSettings style) {
		float contentSize = contentTextSize(style);
		float titleSize = titleTextSize(style);
		int textColor = style.getColorSet().getText();
		int shadowColor = style.getColorSet().getTextShadow();

		// Every view gets the same colour and a one-pixel offset shadow; only the size differs
		// between the two groups.
		for (TextView v : keywordViews) {
			v.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentSize);
			v.setTextColor(textColor);

			v.setShadowLayer(1f, 1f, 1f, shadowColor);
		}
		for (TextView v : prizeViews) {
			v.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
			v.setTextColor(textColor);

			v.setShadowLayer(1f, 1f, 1f, shadowColor);
		}

		// The divider bar takes the text colour so it matches the text in whichever colour set is
		// active.
		viewBar.setBackgroundColor(textColor);

		tvKeywordContent.setText(activity.getComment());

		String format = KooLive.Companion.getAppContext().getString(R.string.style_informationcards_minimal_luckydraw_label_tag_friends);
		// Total entries is the only format argument, so a value of 25 fills the string's single
		// placeholder.
		String tagOutPut = String.format(format, Arrays.copyOf(new Object[]{activity.getTotalEntries()}, 1));
		tvTagCountContent.setText(tagOutPut);

		// Each prize line is its label with the value appended directly; no separator is added
		// here.
		tvPrizeName.setText(KooLive.Companion.getAppContext().getString(R.string.style_informationcards_minimal_luckydraw_prize) + activity.getName());
		tvPrizeCount.setText(KooLive.Companion.getAppContext().getString(R.string.style_informationcards_minimal_luckydraw_prizequantity) + activity.getEntryCount());
		tvParticipantsCount.setText(KooLive.Companion.getAppContext().getString(R.string.style_informationcards_minimal_luckydraw_participants) + activity.getPrizeCount());

		// The tag title and content are hidden together when there are no entries. GONE also frees
		// their layout space.
		if (activity.getTotalEntries() == 0) {
			tvTagCountTitle.setVisibility(GONE);
			tvTagCountContent.setVisibility(GONE);
		} else {
			tvTagCountTitle.setVisibility(VISIBLE);
			tvTagCountContent.setVisibility(VISIBLE);
		}

		// The keyword row hides only when the comment is empty; a null comment leaves it visible.
		if ("".equals(activity.getComment())) {
			tvKeywordTitle.setVisibility(GONE);
			tvKeywordContent.setVisibility(GONE);
		} else {
			tvKeywordTitle.setVisibility(VISIBLE);
			tvKeywordContent.setVisibility(VISIBLE);
		}
	}
}
