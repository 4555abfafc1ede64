/*
 * Card content for an auto-reply activity in the geometric theme, with three text lines: a title,
 * the comment keyword and the activity name. onFinishInflate looks up the three TextViews once the
 * layout is inflated. bindStyle, which needs them, sets the shared card background, one text
 * colour for all three lines and sizes picked from the card size. Only the keyword and name lines
 * get text from the activity.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.autoreply;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.AutoReplyActivity;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.BaseInfoCardView;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ThemedInfoCardLayout;

import kotlin.NoWhenBranchMatchedException;

public final class GeometryAutoReplyContentView extends ThemedInfoCardLayout<AutoReplyActivity> {
    public GeometryAutoReplyContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }   public TextView tvKeywordTitle;    public TextView tvKeywordContent;    public TextView tvDrawPrize;    private float contentTextSize(InfoCard.InfoCardSize size) {
        // Keyword size in sp: 18 for SMALL, 26 for NORMAL. On a NORMAL card the keyword is 10 sp
        // larger than the 16 sp title.
        switch (size) {
            case SMALL:
                return 18.0f;
            case NORMAL:
                return 26.0f;
        }
        // Reached only for a card size other than SMALL or NORMAL.
        throw new NoWhenBranchMatchedException();
    }    private float titleTextSize(InfoCard.InfoCardSize size) {
        // Title size in sp: 12 for SMALL, 16 for NORMAL.
        switch (size) {
            case SMALL:
                return 12.0f;
            case NORMAL:
                return 16.0f;
        }
        // Reached only for a card size other than SMALL or NORMAL.
        throw new NoWhenBranchMatchedException();
    }    public final TextView getTvDrawPrize() {
        return tvDrawPrize;
    }    public final TextView getTvKeywordContent() {
	    return tvKeywordContent;
    }    public final TextView getTvKeywordTitle() {
	    return tvKeywordTitle;
    }    public final void setTvDrawPrize(TextView textView) {
	    tvDrawPrize = textView;
    }    public final void setTvKeywordContent(TextView textView) {
	    tvKeywordContent = textView;
    }    public final void setTvKeywordTitle(TextView textView) {
	    tvKeywordTitle = textView;
    }    @Override
    protected void onFinishInflate() {
	    super.onFinishInflate();
	    // Each cast expects its id to name a TextView in the inflated layout. A missing id leaves
	    // the field null, and bindStyle calls methods on all three.
	    View findViewById = findViewById(R.id.text_comment_auto_reply_content_geometry);
	    tvKeywordTitle = (TextView) findViewById;
	    View findViewById2 = findViewById(R.id.text_comment_content_auto_reply_content_geometry);
	    tvKeywordContent = (TextView) findViewById2;
	    View findViewById3 = findViewById(R.id.text_draw_prize_auto_reply_content_geometry);
	    tvDrawPrize = (TextView) findViewById3;
    }    @Override
    public void bindStyle(AutoReplyActivity activity, InfoCardSettings style) {
        // The background comes from the shared companion, so its alpha is capped the same way as
        // other cards.
        BaseInfoCardView.ActivityInfoViewCompanion companion = BaseInfoCardView.Companion;
        Context context = getContext();
        setBackground(companion.createBackground(context, style));
        tvKeywordTitle.setTextColor(style.getColorSet().getText());
        tvKeywordContent.setTextColor(style.getColorSet().getText());
        tvDrawPrize.setTextColor(style.getColorSet().getText());
        // The prize line uses the title size: 12 or 16 sp.
        tvKeywordTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize(style.getInfoCardSize()));
        tvKeywordContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize(style.getInfoCardSize()));
        tvDrawPrize.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize(style.getInfoCardSize()));
        // The title line gets colour and size here but no text, so it keeps whatever text it
        // already has.
        tvKeywordContent.setText(activity.getCommentKey());
        tvDrawPrize.setText(activity.getName());
    }
}
