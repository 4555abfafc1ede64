/*
 * Builds a bare ConstraintLayout holding a view with the ticker id, sets the currency, theme and
 * info-card preferences, and then attaches a MarketingViewManager to a fresh
 * LiveActivityViewModel. Tests push campaigns and theme changes into the view model, run what the
 * manager posts to the main looper, and read the overlays back by view id, where null means the
 * card is gone. The card threads run on wall-clock time, so waitFor sleeps and then drains the
 * looper. Only the winners test starts a KooLiveServer, which the @After method stops.
 */
package com.ralvozo.koolive.view.widget.waterMark.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.live.LiveRepository;
import com.ralvozo.koolive.live.activity.AutoReplyActivity;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.LiveActivity;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel.ActivityStatus;
import com.ralvozo.koolive.live.activity.LotteryActivity;
import com.ralvozo.koolive.live.activity.LotteryWinner;
import com.ralvozo.koolive.live.activity.ProductActivity;
import com.ralvozo.koolive.live.activity.ProductVariant;
import com.ralvozo.koolive.live.activity.ProductWithVariations;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.merchant.model.Merchant;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.server.KooLiveServer;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.view.widget.waterMark.marketing.activityInfo.card.ActivityCountDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The marketing overlays as the live page builds them, read from its marketing_layout. */
@RunWith(RobolectricTestRunner.class)
public class MarketingViewManagerTest {
    /**
     * The layout the manager adds its cards and banners to, and the only place tests read results
     * from.
     */
    private ConstraintLayout marketingLayout;
    private LiveActivityViewModel viewModel;
    /**
     * Null except in the test that needs a real campaign from the server.
     */
    private KooLiveServer server;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        marketingLayout = new ConstraintLayout(activity);
        View ticker = new View(activity);
        ticker.setId(R.id.ticker_view);
        marketingLayout.addView(ticker);
        activity.setContentView(marketingLayout);
        // Set before the manager is built. The NT$ prices asserted later go with TWD, and the
        // geometry card ids go with the GEOMETRY theme.
        PrefStore.kooLivePrefs.setUserCurrency(Merchant.Currency.TWD);
        PrefStore.kooLivePrefs.setThemeType(InfoCard.ThemeType.GEOMETRY);
        PrefStore.kooLivePrefs.setInfoCardVisible(true);
        viewModel = new LiveActivityViewModel();
        // The manager is not kept; tests see it only through the views it adds to marketingLayout.
        new MarketingViewManager(marketingLayout, viewModel, Orientation.PORTRAIT);
    }

    @After
    public void stopKoin() {
        if (server != null) server.stop();
        GlobalContext.INSTANCE.stop();
    }

    private void live(LiveStreamInfo.StreamStatus status, LiveActivity... activities) {
        // An anonymous subclass of LiveStreamInfo with id live-1, portrait orientation and the
        // given activities. Idling right after runs whatever the view model's update posted.
        viewModel.setLiveCampaign(new LiveStreamInfo("Live", "live-1", null, "", status,
                new ArrayList<>(Arrays.asList(activities)), 0, Orientation.PORTRAIT, true) { });
        idle(Duration.ZERO);
    }

    /** Lets the card's timer threads tick, then runs what they posted to the main thread. */
    private void waitFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        idle(Duration.ZERO);
    }

    private void idle(Duration duration) {
        // Robolectric idleFor moves the main looper's clock forward by the duration and runs the
        // tasks that come due; ZERO runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private String text(int id) {
        TextView view = marketingLayout.findViewById(id);
        // Returns null when no view has the id, which is how the tests check that a card was
        // removed.
        return view == null ? null : view.getText().toString();
    }

    private static LotteryActivity lottery(String id, ActivityStatus status, int minutes, long elapsed, LotteryWinner... winners) {
        return new LotteryActivity(id, "Mug", status, 1, "mug", 2, 3, minutes,
                new ArrayList<>(Arrays.asList(winners)), true, 0L, elapsed, 0L, 5);
    }

    private static AutoReplyActivity autoReply() {
        return new AutoReplyActivity("auto-1", "Coupon", "Here you are", 10, ActivityStatus.RUNNING, 2,
                "coupon", 0, true, 0L, 0L);
    }

    @Test
    public void runningActivitiesShowAsInfoCardsInTheChosenTheme() throws InterruptedException {
        live(LiveStreamInfo.StreamStatus.STREAMING, lottery("lottery-1", ActivityStatus.RUNNING, 0, 0L));
        // The 2 and 3 passed in lottery() show as "Tag 2 friends" on the geometry card and as
        // "Quantity: 3" on the minimalist one.
        assertEquals("mug", text(R.id.text_comment_content_lottery_content_geometry));
        assertEquals("Tag 2 friends", text(R.id.text_tag_content_lottery_content_geometry));
        assertEquals("Prize: Mug", text(R.id.text_draw_prize_lottery_content_geometry));

        viewModel.setThemeType(InfoCard.ThemeType.MINIMALIST);
        idle(Duration.ZERO);
        // A theme change swaps the whole card, so the geometry view ids no longer resolve.
        assertNull(text(R.id.text_comment_content_lottery_content_geometry));
        assertEquals("Quantity: 3", text(R.id.tv_prize_count_activity_info_lottery_minimalist));

        // Setting a new campaign replaces the lottery card with the auto-reply card.
        live(LiveStreamInfo.StreamStatus.STREAMING, autoReply());
        assertEquals("Comment: coupon", text(R.id.tv_comment_activity_info_auto_reply_minimalist));
        assertEquals("Quota: 10", text(R.id.tv_count_activity_info_auto_reply_minimalist));

        ProductActivity<ProductWithVariations> plusOne = new ProductActivity<>("product-1", ActivityStatus.RUNNING, true, 3,
                new ProductWithVariations("T-shirt", Arrays.asList(
                        new ProductVariant("Red", "R", 100.0, "v1"), new ProductVariant("Blue", "B", 150.0, "v2")), 0));
        live(LiveStreamInfo.StreamStatus.STREAMING, plusOne);
        // The minimalist card shows the variants' price range: Red at 100 and Blue at 150 give
        // "NT$100 ~ 150".
        assertEquals("NT$100 ~ 150", text(R.id.tv_price_view_activity_info_plusone_minimalist));

        viewModel.setThemeType(InfoCard.ThemeType.GEOMETRY);
        // The geometry card fills in its variant on its own thread, so it needs real time before
        // the first variant, Red with keyword R at NT$100, shows.
        waitFor(300);
        assertEquals("T-shirt", text(R.id.tv_product_name_view_activity_info_plusone_geometry));
        assertEquals("R+1", text(R.id.tv_variation_keyword_view_activity_info_plusone_geometry));
        assertEquals("NT$100", text(R.id.price_view_activity_info_plusone_geometry));
    }

    @Test
    public void cardsRotateEveryFourSecondsAndCountDown() throws InterruptedException {
        // One minute of drawing with 49 s gone leaves 12 s: the first tick shows 11.
        live(LiveStreamInfo.StreamStatus.STREAMING, lottery("lottery-1", ActivityStatus.RUNNING, 1, 49L), autoReply());
        waitFor(300);
        assertEquals("mug", text(R.id.text_comment_content_lottery_content_geometry));
        // The first tick shows minutes and seconds, "00:11", while the next tick one second later
        // shows only "10".
        assertEquals("00:11", countDownText());
        waitFor(1000);
        assertEquals("10", countDownText());

        // About 4.5 s have passed in all, more than the four-second rotation, so the lottery card
        // has given way to the auto-reply card.
        waitFor(3200);
        assertNull(text(R.id.text_comment_content_lottery_content_geometry));
        assertEquals("coupon", text(R.id.text_comment_content_auto_reply_content_geometry));
    }

    @Test
    public void drawnLotteryIsCalculatingThenShowsTheWinnersBanner() throws Exception {
        live(LiveStreamInfo.StreamStatus.STREAMING, lottery("act-lottery", ActivityStatus.COMPLETED, 1, 60L));
        // A COMPLETED lottery without winners leaves the view model calculating until the drawn
        // result arrives.
        assertEquals(Boolean.TRUE, viewModel.getCalculating().getValue());

        // The drawn lottery as the server hands it to the live page: two of three participants won.
        server = KooLiveServer.start(new File(getClass().getResource("/server/marketing-data.json").toURI()), 8443);
        Map<String, Object> tokens = server.state().loginByFb("fb-token-ann");
        PrefStore.kooLivePrefs.setKooLiveToken(new KooLiveToken((String) tokens.get("refreshToken"), (String) tokens.get("resourceToken")));
        // blockingFirst waits for the first list the repository emits, and its first campaign
        // holds the drawn lottery.
        viewModel.setLiveCampaign(new LiveRepository().getCurrentLiveList().blockingFirst().getData().get(0));
        idle(Duration.ZERO);
        assertEquals(Boolean.FALSE, viewModel.getCalculating().getValue());
        assertEquals("Winners of Mug", text(R.id.text_prize_view_marketing_lottery_winners));
        // Three seconds of looper time pass before the winner rows are read, since the list is
        // filled only after that delay.
        idle(Duration.ofSeconds(3));
        ViewGroup row = (ViewGroup) ((ViewGroup) marketingLayout.findViewById(R.id.rv_winner_list_view_marketing_lottery_winners)).getChildAt(0);
        assertEquals("Ann", ((TextView) row.getChildAt(0).findViewById(R.id.text_name_item_holder_lottery_winner)).getText().toString());
        assertEquals("Bob", ((TextView) row.getChildAt(1).findViewById(R.id.text_name_item_holder_lottery_winner)).getText().toString());
        // Both winners sit side by side in the list's first row.
        assertEquals(2, row.getChildCount());

        live(LiveStreamInfo.StreamStatus.STREAMING, lottery("act-lottery", ActivityStatus.CALCULATED, 1, 60L));
        // A CALCULATED lottery with no winners shows the empty-winner text.
        assertEquals(View.VISIBLE, marketingLayout.findViewById(R.id.text_empty_winner_view_marketing_lottery_winners).getVisibility());
    }

    @Test
    public void plusOneWithoutVariationsKeepsItsCarouselThreadAlive() throws InterruptedException {
        // The default handler catches exceptions from the card's background threads. The list is
        // copy-on-write because those threads add to it, and the finally block restores the
        // previous handler so later tests keep it.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            live(LiveStreamInfo.StreamStatus.STREAMING, new ProductActivity<>("product-1", ActivityStatus.RUNNING, true, 3,
                    new ProductWithVariations("T-shirt", new ArrayList<ProductVariant>(), 0)));
            waitFor(300);
            assertEquals("T-shirt", text(R.id.tv_product_name_view_activity_info_plusone_geometry));
            // The minimalist card shows a price range, which is 0 with no variations.
            viewModel.setThemeType(InfoCard.ThemeType.MINIMALIST);
            waitFor(300);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertEquals("NT$0", text(R.id.tv_price_view_activity_info_plusone_minimalist));
        // An empty list means neither theme's card thread died on the product with no variants.
        assertEquals(new ArrayList<Throwable>(), uncaught);
    }

    @Test
    public void styleSheetShowsASampleLotteryWhileNoLiveRuns() {
        live(LiveStreamInfo.StreamStatus.CREATED);
        // With only a CREATED live, updateStreamingInfo(true) brings up a sample lottery card, and
        // false removes it again.
        viewModel.updateStreamingInfo(true);
        idle(Duration.ZERO);
        assertEquals("Prize: Sample prize", text(R.id.text_draw_prize_lottery_content_geometry));

        viewModel.updateStreamingInfo(false);
        idle(Duration.ZERO);
        assertNull(text(R.id.text_draw_prize_lottery_content_geometry));
    }

    private String countDownText() {
        ActivityCountDownView view = find(marketingLayout);
        assertNotNull(view);
        return view.getText().toString();
    }

    /**
     * Searches depth-first in child order, returns the first ActivityCountDownView it finds, and
     * returns null when there is none; countDownText turns that null into a failed assertion.
     */
    private static ActivityCountDownView find(View view) {
        if (view instanceof ActivityCountDownView) return (ActivityCountDownView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActivityCountDownView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
