/*
 * Shows lottery winners as a paged grid that advances every three seconds, and stays in its parent
 * only while the latest lottery activity is CALCULATED. Three LiveData observers registered in
 * observe drive it: activity state toggles attach or detach and sets the prize title, the winner
 * list swaps the empty-state and prize text and replaces winners, and orientation reshapes the
 * grid. onFinishInflate starts a main-thread Handler loop that reads winners, currentIndex and the
 * page size on each tick. resetCarousel stops the loop and unregisters all observers, and because
 * destroyed is never cleared the loop does not resume.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.live.activity.LotteryActivity;
import com.ralvozo.koolive.live.activity.LotteryWinner;
import com.ralvozo.koolive.util.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LotteryWinnerView extends BaseMarketingView {
    private final Observer<LotteryActivity> stateObserver = new Observer<LotteryActivity>() {
        @Override
        public final void onChanged(LotteryActivity liveActivity) {
            // A null activity or any status other than CALCULATED detaches the view and drops the
            // winners, so the next tick renders an empty grid.
            if (liveActivity == null || liveActivity.getStatus() != LiveActivityViewModel.ActivityStatus.CALCULATED) {
                getOnRemoveFromParentView().invoke(LotteryWinnerView.this);
                winners = CollectionsKt.emptyList();
            } else {
                // Asks the owner to attach this view using its current layout params, then takes
                // the winners carried by the activity.
                getOnAddedIntoParentView().invoke(LotteryWinnerView.this, getLayoutParams());
                winners = liveActivity.getWinners();
                // The prize line is the localized prize label, a space, and the activity name.
                View findViewById = findViewById(R.id.text_prize_view_marketing_lottery_winners);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R…arketing_lottery_winners)");
                Context context = getContext();
                ((TextView) findViewById).setText(new StringBuilder().append(context != null ? context.getString(R.string.openactivity_livelist_giveaways_winnerscreen_gainprize) : null).append(" ").append(liveActivity.getName()).toString());
            }
        }
    };
    private final Observer<List<LotteryWinner>> winnersObserver = new Observer<List<LotteryWinner>>() {
        @Override
        public final void onChanged(List<LotteryWinner> response) {
            // An empty list shows the empty-state text and hides the prize text, and a non-empty
            // list does the reverse.
            if (response.isEmpty()) {
                View findViewById = findViewById(R.id.text_empty_winner_view_marketing_lottery_winners);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R…arketing_lottery_winners)");
                ((TextView) findViewById).setVisibility(View.VISIBLE);

                View findViewById2 = findViewById(R.id.text_prize_view_marketing_lottery_winners);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<TextView>(R…arketing_lottery_winners)");
                ((TextView) findViewById2).setVisibility(View.GONE);
            } else {
                View findViewById3 = findViewById(R.id.text_empty_winner_view_marketing_lottery_winners);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById<TextView>(R…arketing_lottery_winners)");
                ((TextView) findViewById3).setVisibility(View.GONE);

                View findViewById4 = findViewById(R.id.text_prize_view_marketing_lottery_winners);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById<TextView>(R…arketing_lottery_winners)");
                ((TextView) findViewById4).setVisibility(View.VISIBLE);
            }
            LotteryWinnerView lotteryWinnerView = LotteryWinnerView.this;
            // Null would already have failed at response.isEmpty() above, so this check never
            // changes the outcome.
            Intrinsics.checkNotNullExpressionValue(response, "it");
            // currentIndex is not reset, so the new list is paged from the old offset, wrapping to
            // 0 if that offset is past its end.
            lotteryWinnerView.winners = response;
        }
    };
    /**
     * Forwards to setStreamingOrientation, so the new grid shape takes effect on the next page
     * tick.
     */
    private final Observer<Orientation> orientationObserver = new Observer<Orientation>() {
        @Override
        public final void onChanged(Orientation orientation) {
            LotteryWinnerView lotteryWinnerView = LotteryWinnerView.this;
            Intrinsics.checkNotNullExpressionValue(orientation, "it");
            lotteryWinnerView.setStreamingOrientation(orientation);
        }
    };
    /**
     * Grid shape and page size; these defaults equal the PORTRAIT case of setStreamingOrientation.
     */
    private int itemsPerRow;
    private int itemWidthDp;
    /**
     * Set by resetCarousel; a tick already running checks it before rescheduling itself.
     */
    private boolean destroyed;
    private LinearLayout winnerListLayout;
    private int pageSize;
    private Orientation orientation;
    private final Handler handler;
    /**
     * Replaced by both observers and read fresh by the paging loop on each tick.
     */
    private List<LotteryWinner> winners;
    /**
     * Start of the next page; it grows by pageSize each tick and wraps to 0 once past the end.
     */
    private int currentIndex;
    /**
     * Placeholder until onFinishInflate installs the paging loop.
     */
    private Runnable pageRunnable;

    public LotteryWinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.itemsPerRow = 3;
        this.itemWidthDp = 96;
        this.pageSize = 15;
        this.orientation = Orientation.PORTRAIT;
        // Bound to the main looper so the paging loop can modify views directly.
        this.handler = new Handler(Looper.getMainLooper());
        this.winners = new ArrayList<>();
        this.pageRunnable = NoOpRunnable.INSTANCE;
    }

    @Override
    public Orientation getStreamingOrientation() {
        return this.orientation;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View findViewById = this.findViewById(R.id.rv_winner_list_view_marketing_lottery_winners);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.rv_win…arketing_lottery_winners)");
        // The layout must use a LinearLayout for this id, or the cast throws.
        this.winnerListLayout = (LinearLayout) findViewById;
        // Shows the next page of winners every 3 seconds until the view is reset.
        this.pageRunnable = (Runnable) (new Runnable() {
            public final void run() {
                // Takes a copy, so the sublist below is a view of this snapshot and not of the
                // observer-supplied list.
                List currentItems = CollectionsKt.toMutableList(CollectionsKt.toList(winners));
                if (currentIndex >= currentItems.size()) currentIndex = 0;
                // With 20 winners and pageSize 15, the first tick shows 0 to 15 and the second 15
                // to 20; currentIndex then becomes 30, which wraps to 0 on the third tick.
                int endIndex = currentIndex + pageSize >= currentItems.size()
                        ? currentItems.size()
                        : currentIndex + pageSize;
                // With no winners, currentIndex and endIndex are both 0, so the last branch gives
                // an empty page.
                final List pageItems = endIndex > currentIndex
                        ? currentItems.subList(currentIndex, endIndex)
                        : (endIndex == currentIndex && currentItems.size() > endIndex
                        ? CollectionsKt.listOf(currentItems.get(endIndex))
                        : new ArrayList());

                // The previous page is cleared every tick, so an empty page leaves the container
                // blank.
                winnerListLayout.removeAllViews();
                if (!pageItems.isEmpty()) {
                    addRows(winnerListLayout, pageItems);
                }
                // Advances even past the end; the wrap check at the start of the next tick resets
                // it.
                currentIndex += pageSize;
                if (!destroyed) {
                    // Reschedules itself every 3000 ms until resetCarousel sets destroyed.
                    handler.postDelayed(pageRunnable, 3000);
                }
            }
        });
        // The first page appears only after the initial 3-second delay, not at inflation.
        this.handler.postDelayed(this.pageRunnable, 3000);

    }

    @Override
    public void resetCarousel() {
        this.destroyed = true;
        // Drops every pending post on this handler, including the next paging tick.
        this.handler.removeCallbacksAndMessages((Object) null);
        // Throws if the view model was never set, as the getter requires it.
        this.getLiveMarketingViewModel().getLatestActivity().removeObserver(this.stateObserver);
        this.getLiveMarketingViewModel().getWinnerList().removeObserver(this.winnersObserver);
        this.getLiveMarketingViewModel().getOrientation().removeObserver(this.orientationObserver);
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        // Each LiveData delivers its latest value once the owner is active, so the view can attach
        // immediately.
        this.getLiveMarketingViewModel().getLatestActivity().observe(lifecycleOwner, this.stateObserver);
        this.getLiveMarketingViewModel().getWinnerList().observe(lifecycleOwner, this.winnersObserver);
        this.getLiveMarketingViewModel().getOrientation().observe(lifecycleOwner, this.orientationObserver);
    }

    /**
     * Inflates an item with the row as parent but unattached, which supplies layout params whose
     * width is then forced to itemWidthDp converted to pixels. Glide loads the photo with the logo
     * as placeholder, center-cropped and rounded with radius 100.
     */
    private final View createItemView(ViewGroup parent, LotteryWinner winner) {
        View itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_holder_winner_lottery, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        android.view.ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = AppUtils.dpToPx(this.itemWidthDp);
        itemView.setLayoutParams(layoutParams);

        TextView nameTextView = itemView.findViewById(R.id.text_name_item_holder_lottery_winner);
        Intrinsics.checkNotNullExpressionValue(nameTextView, "itemView.findViewById<Te…em_holder_lottery_winner)");
        nameTextView.setText(winner.getName());

        ImageView imageView = itemView.findViewById(R.id.img_photo_item_holder_lottery_winner);
        Glide
                .with(this.getContext())
                .load(winner.getPhotoUrl())
                .placeholder(R.drawable.ic_logo)
                .dontAnimate()
                .transform(new CenterCrop(), new RoundedCorners(100))
                .into(imageView);
        return itemView;
    }

    /**
     * Splits winners into horizontal rows of itemsPerRow items: 15 in portrait gives 5 rows of 3,
     * and 14 in landscape gives 2 rows of 7.
     */
    private final void addRows(LinearLayout layout, List<LotteryWinner> winners) {
        LinearLayout rowLayout = new LinearLayout(layout.getContext());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        ));

        int i = 0;
        for (LotteryWinner winner : winners) {
            // At i = 0 and every multiple of itemsPerRow a new row is created and appended, so
            // each winner lands in an attached row.
            if (i % itemsPerRow == 0) {
                rowLayout = new LinearLayout(layout.getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                ));
                layout.addView(rowLayout);
            }
            rowLayout.addView(createItemView(rowLayout, winner));
            i++;
        }
    }

    /**
     * Each page size is a whole number of rows: 15 is 5 by 3, 14 is 2 by 7, and 9 is 3 by 3. A
     * value with no case keeps the previous grid settings but still updates orientation. Items
     * already shown keep their size until the next tick rebuilds the page.
     */
    @Override
    public void setStreamingOrientation(Orientation value) {
        Intrinsics.checkNotNullParameter(value, "value");
        switch (value) {
            case PORTRAIT:
                itemsPerRow = 3;
                itemWidthDp = 96;
                pageSize = 15;
                break;

            case LANDSCAPE:
                itemsPerRow = 7;
                itemWidthDp = 80;
                pageSize = 14;
                break;

            case SQUARE:
                itemsPerRow = 3;
                itemWidthDp = 96;
                pageSize = 9;
                break;
        }

        orientation = value;
    }
}
