/*
 * Card content for an auto-reply activity in the minimalist theme, showing the comment keyword,
 * the activity name and a reply count. onFinishInflate looks up the three TextViews and gathers
 * them in contentViews. bindStyle then gives all of them one size, colour and shadow before
 * filling in their text. The count line is visible only when the reply count is above zero.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.autoreply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.AutoReplyActivity;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ThemedInfoCardLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MinimalistAutoReplyContentView extends ThemedInfoCardLayout<AutoReplyActivity> {

    private TextView tvKeywordContent;
    private TextView tvPrizeName;
    private TextView tvPrizeCount;
    /**
     * Holds the same three TextViews as the fields above, for styling them in one loop.
     */
    private List<? extends TextView> contentViews;

    public MinimalistAutoReplyContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Empty until onFinishInflate fills it, so the style loop touches nothing before then.
        this.contentViews = CollectionsKt.emptyList();
    }

    private final float fontSizeFor(InfoCardSettings style) {
        switch (style.getInfoCardSize()) {
            case SMALL:
                return 14.0F;
            case NORMAL:
                return 18.0F;
            default:
                // Reached only for a card size other than SMALL or NORMAL.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        View findViewById = this.findViewById(R.id.tv_comment_activity_info_auto_reply_minimalist);
        this.tvKeywordContent = ((TextView) findViewById);
        findViewById = this.findViewById(R.id.tv_name_activity_info_auto_reply_minimalist);
        this.tvPrizeName = ((TextView) findViewById);
        findViewById = this.findViewById(R.id.tv_count_activity_info_auto_reply_minimalist);
        this.tvPrizeCount = ((TextView) findViewById);
        // All three lines go in the list, so each gets identical size, colour and shadow in
        // bindStyle.
        TextView[] textViewArray = new TextView[]{this.tvPrizeName, tvPrizeCount, tvKeywordContent};
        this.contentViews = CollectionsKt.listOf(textViewArray);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindStyle(AutoReplyActivity activity, InfoCardSettings style) {
        float fontSize = this.fontSizeFor(style);
        int color = style.getColorSet().getText();
        int shadowColor = style.getColorSet().getTextShadow();

        for (TextView textView : this.contentViews) {
            // All three lines share one size: 14 sp for SMALL, 18 sp for NORMAL.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            textView.setTextColor(color);
            // Shadow radius and offsets are fixed at 1 px; only the colour comes from the style.
            textView.setShadowLayer(1.0F, 1.0F, 1.0F, shadowColor);
        }

        // Label strings are read through KooLive.Companion.getInstance() rather than this view's
        // context. Each label is joined to its value with one space: a keyword abc gives the
        // label, a space, then abc.
        tvKeywordContent.setText(KooLive.Companion.getInstance().getString(
                R.string.activity_information_minimalist_label_comment) + " " + activity.getCommentKey());
        tvPrizeName.setText(activity.getName());
        tvPrizeCount.setText(KooLive.Companion.getInstance().getString(
                R.string.activity_information_minimalist_label_quota) + " " + activity.getReplyCount());
        // A count of 0 or less hides the line with GONE, so it takes no space, though its text was
        // still set just above. A count of 3 keeps it visible, showing the quota label, a space,
        // then 3.
        tvPrizeCount.setVisibility(activity.getReplyCount() <= 0 ? View.GONE : View.VISIBLE);
    }
}
