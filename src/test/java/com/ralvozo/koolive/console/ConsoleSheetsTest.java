/*
 * Exercises the console sheets that open from the live page's effects row: filter, ticker, info
 * card, theme and background removal. Each test signs Ann in through the replacement server, gives
 * the camera view a surface, waits for the start button and opens the effects row. Helpers tap an
 * icon, run the main looper, and find the sheet placed over android.R.id.content. Results are
 * checked in the shared PrefStore, in the SDK effects' latest instances, in the main view model,
 * and in the live on the server.
 */
package com.ralvozo.koolive.console;

import static com.ralvozo.koolive.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.console.filter.FilterPortraitDialog;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.marketing.removebg.BaseRemoveBgDialog;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.testing.CameraSurface;
import com.ralvozo.koolive.testing.Gallery;
import com.ralvozo.koolive.testing.MainLooper;
import com.ralvozo.koolive.testing.ReplacementServerRule;
import com.ralvozo.koolive.ui.base.MainViewModelFragment;
import com.ralvozo.koolive.view.activity.main.MainActivity;
import com.ralvozo.koolive.view.activity.main.MainViewModel;
import com.ralvozo.koolive.view.widget.customView.StartPointSeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stream.push.sdk.video.effect.BackgroundEffect;
import stream.push.sdk.video.effect.BeautyEffect;

/** The console sheets, each opened from the live page's effects row with Ann's created live. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleSheetsTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();
    /**
     * The same prefs object the app writes to, so the sheets' choices can be read back here.
     */
    private final PrefStore prefs = PrefStore.kooLivePrefs;
    private MainActivity activity;

    @Before
    public void openTheEffectsRow() throws Exception {
        // Clears MainLooper's remembered tap before the page opens, so a tap left from an earlier
        // test does not carry over.
        MainLooper.forgetTheLastTap();
        activity = server.openMain("fb-token-ann", "1001");
        // The camera view gets a surface, as a running device would supply one.
        CameraSurface.create(activity.findViewById(R.id.camera_view));
        // The start button shows once the page has loaded Ann's created live, so the effects row
        // is tapped only after that.
        waitFor(() -> activity.findViewById(R.id.btn_start_live).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.img_console_effect).performClick();
        // Advances the main looper's clock by one second, so work the tap posted for later has run
        // before a test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The sheet that the page put over the screen, or null when none shows. */
    private Fragment sheet() {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // A fragment still found but no longer added counts as closed, which lets the tests assert
        // null once a sheet is dismissed.
        return sheet != null && sheet.isAdded() ? sheet : null;
    }

    /** Taps an icon of the effects row and returns the sheet's view. */
    private View show(int icon) {
        click(activity.findViewById(android.R.id.content), icon);
        // When the tap opened nothing, sheet() returns null and the test fails here.
        return sheet().requireView();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs queued main-thread work, such as fragment transactions and click results, before
        // the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses at x and lets go there; returns whether the press landed on the thumb. */
    private static boolean touch(StartPointSeekBar bar, float x) {
        long now = SystemClock.uptimeMillis();
        // Pressing at half the bar's height keeps the touch inside the bar vertically, so only x
        // decides where it lands.
        float y = bar.getHeight() / 2f;
        // Both events use the same time and point, a tap with no drag. The down event's result is
        // what reports a hit on the thumb.
        boolean onThumb = bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        return onThumb;
    }

    @Test
    public void theSameIconClosesItsSheet() {
        show(R.id.img_effect_filter);
        assertTrue(sheet() instanceof FilterPortraitDialog);
        // A second tap on the same icon while its sheet shows removes the sheet instead of opening
        // another.
        click(activity.findViewById(android.R.id.content), R.id.img_effect_filter);
        assertNull(sheet());
    }

    @Test
    public void filterSheetSavesTheChosenFilterAndLevels() {
        View root = show(R.id.img_effect_filter);
        click(root, R.id.filterItemView_brightness);
        StartPointSeekBar bar = root.findViewById(R.id.seek_bar_brightness);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Wrapping its content, the bar is as high as the thumb it draws.
        assertEquals(activity.getDrawable(R.drawable.ic_thumb_seeker_bar).getIntrinsicHeight(), bar.getHeight());
        // Only the selected item's bar shows. The temperature bar stays invisible but keeps its
        // space.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.seek_bar_temperature).getVisibility());
        // A point three quarters along the bar, used again after reopening to find the thumb
        // there.
        float x = bar.getWidth() * 0.75f;
        touch(bar, x);
        shadowOf(Looper.getMainLooper()).idle();
        // The level is read before the sheet closes, to show that closing stores exactly this
        // value.
        float level = BeautyEffect.getLatest().getBrightness();
        // Tapping the sheet's backdrop closes it.
        click(root, R.id.bg_filter_console_dialog);

        assertNull(sheet());
        assertTrue(prefs.isBeautifyEnabled());
        assertTrue(BeautyEffect.getLatest().isEnabled());
        assertTrue(level > 0.3f);
        // Zero delta: the pref holds the very level the effect received.
        assertEquals(level, prefs.getBrightnessLevel(), 0f);
        // Reopened, the thumb stands where the level was set: the stored p*2/100 reads back as p.
        View again = show(R.id.img_effect_filter);
        // This returns true only if the reopened bar placed its thumb back under x.
        assertTrue(touch(again.findViewById(R.id.seek_bar_brightness), x));
    }

    @Test
    public void filterSheetProhibitTurnsBeautyOff() {
        // Beauty starts on, so the prohibit item has something to turn off.
        prefs.setBeautifyEnabled(true);
        View root = show(R.id.img_effect_filter);
        click(root, R.id.filterItemView_prohibit);
        click(root, R.id.bg_filter_console_dialog);

        assertFalse(BeautyEffect.getLatest().isEnabled());
        assertFalse(prefs.isBeautifyEnabled());
    }

    @Test
    public void tickerSheetSetsSizeAndSendsTheEditedTextToTheLive() throws InterruptedException {
        View root = show(R.id.img_effect_ticker);
        StartPointSeekBar size = root.findViewById(R.id.seeker_size_ticker_console);
        // A tap at the bar's full width sets the largest size, which the test expects to be 44.
        touch(size, size.getWidth());
        click(root, R.id.switch_visibility_ticker_background);
        assertEquals(44, prefs.getTickerSize());
        assertTrue(prefs.isTickerBgVisible());
        // Picks the right-hand option of the ticker's two-sided selector.
        click(root.findViewById(R.id.selector_ticker), R.id.text_right);
        EditText editor = root.findViewById(R.id.et_ticker_editor_ticker_console);
        // Sixty-two 'a' characters.
        String longText = new String(new char[62]).replace('\0', 'a');
        editor.setText(longText);
        // The editor is set twice and ends with the first 58 characters. Those 58 are what must
        // reach both the page's ticker and the server.
        editor.setText(longText.substring(0, 58));
        click(root, R.id.tv_ticker_send_ticker_console);

        TextView ticker = activity.findViewById(R.id.scroll_text_view);
        // The ticker updates after the server round trip, so the test waits on the main looper
        // instead of asserting at once.
        waitFor(() -> ticker.getText().toString().contains(longText.substring(0, 58)));
        // The server keeps the sent text as tickerName on Ann's first campaign.
        assertEquals(longText.substring(0, 58), server.server().state().campaigns("merchant-ann", null).get(0).get("tickerName"));
        assertEquals(activity.getString(R.string.activityconsoles_ticker_has_changed), ShadowToast.getTextOfLatestToast());
        // Dividing the pixel size by scaledDensity gives sp, so the ticker shows the 44 chosen
        // above, within half a unit.
        assertEquals(44f, ticker.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.5f);
    }

    @Test
    public void infoSheetStoresSizeVisibilityAndPositionAndShowsThePreview() {
        View root = show(R.id.img_effect_info);
        click(root, R.id.text_info_size_small);
        click(root, R.id.switch_visibility_info_card);
        // Picks the right-hand option of the info card's selector.
        click(root.findViewById(R.id.selector_info), R.id.text_right);
        click(root, R.id.selector_right_bottom);

        assertEquals(InfoCard.InfoCardSize.SMALL, prefs.getInfoCardSize());
        assertFalse(prefs.isInfoCardVisible());
        assertEquals(InfoCard.InfoCardPosition.RIGHT_BOTTOM, prefs.getInfoCardPosition());
        // While the info sheet is open the page shows the preview in place of the start button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_preview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_start_live).getVisibility());
    }

    @Test
    public void themeSheetStoresTypeAndColourSet() {
        View root = show(R.id.img_effect_style);
        click(root, R.id.selector_minimalist);
        click(root.findViewById(R.id.selector_theme), R.id.text_right);
        RecyclerView colours = root.findViewById(R.id.recycler_theme_color_set);
        // The second colour cell. Idle lets its click reach the prefs.
        colours.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(InfoCard.ThemeType.MINIMALIST, prefs.getThemeType());
        // Cell 1 maps to entry 1 of InfoCard's colour sets.
        assertEquals(InfoCard.getColorSets()[1], prefs.getStyleColorSet());
        click(root, R.id.bg_theme_console_dialog);
        assertNull(sheet());
        // Closing the theme sheet brings the page back: preview hidden, start button shown.
        assertEquals(View.GONE, activity.findViewById(R.id.text_preview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_start_live).getVisibility());
    }

    @Test
    public void removeBackgroundSheetSetsTheDefaultGradient() {
        View root = show(R.id.img_effect_remove_bg);
        click(root, R.id.switch_enable_remove_background);
        RecyclerView list = root.findViewById(R.id.recycler_remove_background_picture);
        // Position 1 of the picture list is the default gradient. Position 0 is the add cell that
        // pick() uses.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_remove_bg_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BaseRemoveBgDialog.Companion.getDefaultState(), prefs.getRemoveBgPicture());
        assertNotNull(BackgroundEffect.getLatest().getBackground());
    }

    private MainViewModel mainViewModel() {
        // The page in the main nav host owns the view model that holds the picked picture urls.
        return ((MainViewModelFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_main)).getMainViewModel();
    }

    /** Taps the sheet's add cell and answers the gallery with one picture per size given. */
    private List<String> pick(RecyclerView list, int[]... sizes) throws InterruptedException {
        MainViewModel viewModel = mainViewModel();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_remove_bg_picture).performClick();
        Gallery.answer(activity, sizes);
        // The gallery answer is handled asynchronously, so the wait ends only when the view model
        // holds one url per size given.
        waitFor(() -> viewModel.getImageUrls().size() == sizes.length);
        shadowOf(Looper.getMainLooper()).idle();
        return viewModel.getImageUrls();
    }

    @Test
    public void removeBackgroundSheetKeepsThePickedPictureChosenUntilAnotherPick() throws InterruptedException {
        View root = show(R.id.img_effect_remove_bg);
        // Two 40 by 40 pictures are picked.
        List<String> urls = pick(root.findViewById(R.id.recycler_remove_background_picture), new int[]{40, 40}, new int[]{40, 40});
        ((RecyclerView) root.findViewById(R.id.recycler_remove_background_picture)).findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.img_remove_bg_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(urls.get(1), prefs.getRemoveBgPicture());
        // Tapping the icon again closes the sheet.
        click(activity.findViewById(android.R.id.content), R.id.img_effect_remove_bg);
        // The closed sheet's picture observer went with its view.
        assertFalse(mainViewModel().getImageUpdates().hasObservers());

        // Reopened, the sheet keeps the chosen picture checked.
        root = show(R.id.img_effect_remove_bg);
        // Reopening the sheet does not change the stored choice.
        assertEquals(urls.get(1), prefs.getRemoveBgPicture());
        // A new pick replaces the pictures, and the default gradient is chosen again.
        pick(root.findViewById(R.id.recycler_remove_background_picture), new int[]{40, 40});
        assertEquals(BaseRemoveBgDialog.Companion.getDefaultState(), prefs.getRemoveBgPicture());
    }
}
