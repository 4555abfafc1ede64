/*
 * Fills in a lottery info card from a LotteryActivity and its InfoCardSettings. onFinishInflate
 * must run first: it looks up five text views from the inflated layout and stores them in fields
 * that stay null until then. bindStyle then sets the background and one text colour for all five
 * views. It gives the two title views and the prize view a smaller size and the two value views a
 * larger one, and writes the comment, entry count and prize name. It also hides the tag-count pair
 * when there are no entries and the keyword pair when the comment is empty.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.lottery;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.InfoCardSettings;
import com.ralvozo.koolive.live.activity.LotteryActivity;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.BaseInfoCardView;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ThemedInfoCardLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

/**
 * LotteryActivity fills the type parameter, so it has to be both a LiveActivity and a Schedule to
 * meet the bound that ThemedInfoCardLayout declares.
 */
public final class GeometryLotteryContentView extends ThemedInfoCardLayout<LotteryActivity> {
    /**
     * Five views, null until onFinishInflate assigns them; they are public, so other code can also
     * assign them directly or through the setters, which reject null.
     */
    public TextView tvKeywordTitle;
    public TextView tvKeywordContent;
    public TextView tvTagCountTitle;
    public TextView tvTagCountContent;
    public TextView tvDrawPrize;

    /**
     * This two-argument constructor is the one layout inflation calls; the fields stay null here
     * and are filled only in onFinishInflate.
     */
    public GeometryLotteryContentView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * Maps the card size to the text size, in sp, of the keyword title, tag-count title and prize
     * views; SMALL gives 12 and NORMAL 16, so a NORMAL card shows those three at 16sp.
     */
    private float titleTextSizeFor(InfoCard.InfoCardSize size) {
        switch (size) {
            case SMALL:
                return 12f;
            case NORMAL:
                return 16f;
            // Any size other than SMALL and NORMAL throws NoWhenBranchMatchedException, and a null
            // size fails earlier with a NullPointerException when the switch reads it.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same mapping for the keyword and tag-count value views, kept larger than the titles: SMALL
     * gives 18 against 12, NORMAL 26 against 16, so each value stays 6 or 10 sp above its title.
     */
    private float contentTextSizeFor(InfoCard.InfoCardSize size) {
        switch (size) {
            case SMALL:
                return 18f;
            case NORMAL:
                return 26f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each getter returns its field once it is set; if the field is still null, as before
     * onFinishInflate, it throws UninitializedPropertyAccessException naming the field, so callers
     * never receive null.
     */
    public final TextView getTvDrawPrize() {
        TextView textView = this.tvDrawPrize;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvDrawPrize");
        // throwUninitializedPropertyAccessException always throws, so this throw null is never
        // reached; it is there because Java needs the method to end in a return or a throw.
        throw null;
    }

    public final TextView getTvKeywordContent() {
        TextView textView = this.tvKeywordContent;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvKeywordContent");
        throw null;
    }

    public final TextView getTvKeywordTitle() {
        TextView textView = this.tvKeywordTitle;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvKeywordTitle");
        throw null;
    }

    public final TextView getTvTagCountContent() {
        TextView textView = this.tvTagCountContent;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvTagCountContent");
        throw null;
    }

    public final TextView getTvTagCountTitle() {
        TextView textView = this.tvTagCountTitle;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvTagCountTitle");
        throw null;
    }

    /**
     * Runs once the layout's children are inflated, the earliest point at which findViewById can
     * see them; bindStyle and the getters depend on it having run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The five ids map in order to keyword title, keyword content, tag-count title, tag-count
        // content and draw prize; swapping ids here would swap which text and size each view gets
        // in bindStyle.
        View findViewById = findViewById(R.id.text_comment_lottery_content_geometry);
        // If the layout lacks the id, findViewById returns null and this check throws
        // NullPointerException, so a layout missing any of the five views fails here rather than
        // later in bindStyle; a view under the id that is not a TextView fails at the cast with
        // ClassCastException.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.text_c\u2026lottery_content_geometry)");
        this.tvKeywordTitle = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.text_comment_content_lottery_content_geometry);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.text_c\u2026lottery_content_geometry)");
        this.tvKeywordContent = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.text_tag_lottery_content_geometry);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.text_t\u2026lottery_content_geometry)");
        this.tvTagCountTitle = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.text_tag_content_lottery_content_geometry);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.text_t\u2026lottery_content_geometry)");
        this.tvTagCountContent = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.text_draw_prize_lottery_content_geometry);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.text_d\u2026lottery_content_geometry)");
        this.tvDrawPrize = (TextView) findViewById5;
    }

    /**
     * Each setter rejects null with an exception before assigning, so a field set through it
     * cannot be made null again this way.
     */
    public final void setTvDrawPrize(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvDrawPrize = textView;
    }

    public final void setTvKeywordContent(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvKeywordContent = textView;
    }

    public final void setTvKeywordTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvKeywordTitle = textView;
    }

    public final void setTvTagCountContent(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvTagCountContent = textView;
    }

    public final void setTvTagCountTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.tvTagCountTitle = textView;
    }

    @Override
    public void bindStyle(LotteryActivity activity, InfoCardSettings style) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(style, "style");
        BaseInfoCardView.ActivityInfoViewCompanion companion = BaseInfoCardView.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The background is built by BaseInfoCardView's companion from this view's context and the
        // settings, and it replaces any background set before.
        setBackground(companion.createBackground(context, style));
        // The checks run keyword title, keyword content, tag-count title, tag-count content, draw
        // prize, then repeat for each later step; the matching else branches at the bottom unwind
        // in reverse, and each names the field that was null.
        TextView textView = this.tvKeywordTitle;
        if (textView != null) {
            // All five views take the one text colour from the settings' colour set, including the
            // two title views whose text bindStyle never sets.
            textView.setTextColor(style.getColorSet().getText());
            TextView textView2 = this.tvKeywordContent;
            if (textView2 != null) {
                textView2.setTextColor(style.getColorSet().getText());
                TextView textView3 = this.tvTagCountTitle;
                if (textView3 != null) {
                    textView3.setTextColor(style.getColorSet().getText());
                    TextView textView4 = this.tvTagCountContent;
                    if (textView4 != null) {
                        textView4.setTextColor(style.getColorSet().getText());
                        TextView textView5 = this.tvDrawPrize;
                        if (textView5 != null) {
                            textView5.setTextColor(style.getColorSet().getText());
                            TextView textView6 = this.tvKeywordTitle;
                            if (textView6 != null) {
                                // Sizes are in sp, so they scale with the user's font setting; on
                                // a SMALL card the keyword title, tag-count title and prize become
                                // 12sp, while the keyword and tag-count content become 18sp.
                                textView6.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeFor(style.getInfoCardSize()));
                                TextView textView7 = this.tvKeywordContent;
                                if (textView7 != null) {
                                    textView7.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSizeFor(style.getInfoCardSize()));
                                    TextView textView8 = this.tvTagCountTitle;
                                    if (textView8 != null) {
                                        textView8.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeFor(style.getInfoCardSize()));
                                        TextView textView9 = this.tvTagCountContent;
                                        if (textView9 != null) {
                                            textView9.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSizeFor(style.getInfoCardSize()));
                                            TextView textView10 = this.tvDrawPrize;
                                            if (textView10 != null) {
                                                textView10.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeFor(style.getInfoCardSize()));
                                                TextView textView11 = this.tvKeywordContent;
                                                if (textView11 != null) {
                                                    // The comment is shown as it is; whether the keyword
                                                    // pair stays visible is decided only after all the
                                                    // texts are set.
                                                    textView11.setText(activity.getComment());
                                                    TextView textView12 = this.tvTagCountContent;
                                                    if (textView12 != null) {
                                                        // Format strings come from the application context
                                                        // held by KooLive, not from this view's context.
                                                        String format = KooLive.Companion.getAppContext().getString(R.string.style_informationcards_geometric_luckydraw_label_tag_friends);
                                                        Intrinsics.checkNotNullExpressionValue(format, "KooLive.appContext.getSt\u2026kydraw_label_tag_friends)");
                                                        // The entry count is wrapped in a one-element
                                                        // argument array, so the format string receives
                                                        // exactly one argument, formatted with the default
                                                        // locale.
                                                        String format2 = String.format(format, Arrays.copyOf(new Object[]{activity.getTotalEntries()}, 1));
                                                        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                                                        textView12.setText(format2);
                                                        TextView textView13 = this.tvDrawPrize;
                                                        if (textView13 != null) {
                                                            // The prize view gets the activity's name through
                                                            // the prize format string, again as the only
                                                            // argument.
                                                            String format3 = KooLive.Companion.getAppContext().getString(R.string.style_informationcards_geometric_luckydraw_label_prize);
                                                            Intrinsics.checkNotNullExpressionValue(format3, "KooLive.appContext.getSt\u2026ic_luckydraw_label_prize)");
                                                            String format4 = String.format(format3, Arrays.copyOf(new Object[]{activity.getName()}, 1));
                                                            Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
                                                            textView13.setText(format4);
                                                            // A count of zero hides both tag-count views with
                                                            // GONE, which frees their space, and any other count
                                                            // shows them. With 5 entries both stay visible and
                                                            // show the formatted count. With 0 entries they are
                                                            // hidden, although their text was still set above.
                                                            if (activity.getTotalEntries() == 0) {
                                                                TextView textView14 = this.tvTagCountTitle;
                                                                if (textView14 != null) {
                                                                    textView14.setVisibility(GONE);
                                                                    TextView textView15 = this.tvTagCountContent;
                                                                    if (textView15 != null) {
                                                                        textView15.setVisibility(GONE);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("tvTagCountContent");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("tvTagCountTitle");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                TextView textView16 = this.tvTagCountTitle;
                                                                if (textView16 != null) {
                                                                    textView16.setVisibility(VISIBLE);
                                                                    TextView textView17 = this.tvTagCountContent;
                                                                    if (textView17 != null) {
                                                                        textView17.setVisibility(VISIBLE);
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("tvTagCountContent");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("tvTagCountTitle");
                                                                    throw null;
                                                                }
                                                            }
                                                            // Only an exactly empty comment hides the keyword
                                                            // pair; areEqual treats a null comment as unequal to
                                                            // the empty string, so a null comment leaves both
                                                            // views visible.
                                                            if (Intrinsics.areEqual(activity.getComment(), "")) {
                                                                TextView textView18 = this.tvKeywordTitle;
                                                                if (textView18 != null) {
                                                                    textView18.setVisibility(GONE);
                                                                    TextView textView19 = this.tvKeywordContent;
                                                                    if (textView19 != null) {
                                                                        textView19.setVisibility(GONE);
                                                                        // Both visibility branches return here, so every
                                                                        // call that completes ends once the keyword pair is
                                                                        // handled.
                                                                        return;
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("tvKeywordContent");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("tvKeywordTitle");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                TextView textView20 = this.tvKeywordTitle;
                                                                if (textView20 != null) {
                                                                    textView20.setVisibility(VISIBLE);
                                                                    TextView textView21 = this.tvKeywordContent;
                                                                    if (textView21 != null) {
                                                                        textView21.setVisibility(VISIBLE);
                                                                        return;
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("tvKeywordContent");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("tvKeywordTitle");
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            // From here down, each else branch belongs to one
                                                            // null check above, innermost first, and throws for
                                                            // the field that check read.
                                                            Intrinsics.throwUninitializedPropertyAccessException("tvDrawPrize");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("tvTagCountContent");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("tvKeywordContent");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvDrawPrize");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvTagCountContent");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvTagCountTitle");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvKeywordContent");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvKeywordTitle");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvDrawPrize");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvTagCountContent");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTagCountTitle");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvKeywordContent");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvKeywordTitle");
            throw null;
        }
    }
}
