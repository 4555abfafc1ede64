package com.ralvozo.koolive.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.console.filter.FilterPortraitDialog;
import com.ralvozo.koolive.console.filter.FilterViewModel.FilterType;
import com.ralvozo.koolive.console.info.InfoPortraitDialog;
import com.ralvozo.koolive.console.ticker.PortraitConsoleTickerFragment;
import com.ralvozo.koolive.live.LiveChatApiImpl;
import com.ralvozo.koolive.live.LiveRepository;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.live.control.LiveSettingViewModel;
import com.ralvozo.koolive.marketing.removebg.PortraitRemoveBgDialog;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.ui.fragment.console.dialog.theme.PortraitThemeDialog;
import com.ralvozo.koolive.util.image.ImagePickerContract;
import com.ralvozo.koolive.util.image.ImageUpdate;
import com.ralvozo.koolive.view.activity.main.MainViewModel;
import com.ralvozo.koolive.view.widget.customView.StartPointSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class ConsoleSheetsTest {
    private final PrefStore prefs = PrefStore.kooLivePrefs;
    private FragmentActivity activity;
    private LiveSettingViewModel settings;
    private LiveActivityViewModel marketing;
    private int dismissed;
    private final Function0<Unit> onDismissed = () -> {
        dismissed++;
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        settings = new LiveSettingViewModel(new LiveChatApiImpl(), prefs);
        marketing = new LiveActivityViewModel();
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private View show(DialogFragment sheet) {
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.requireView();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses at x and lets go there; returns whether the press landed on the thumb. */
    private static boolean touch(StartPointSeekBar bar, float x) {
        long now = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        boolean onThumb = bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        return onThumb;
    }

    @Test
    public void filterSheetSavesTheChosenFilterAndLevels() {
        View root = show(new FilterPortraitDialog(settings, onDismissed));
        click(root, R.id.filterItemView_brightness);
        StartPointSeekBar bar = root.findViewById(R.id.seek_bar_brightness);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.seek_bar_temperature).getVisibility());
        float x = bar.getWidth() * 0.75f;
        touch(bar, x);
        float level = settings.getBrightnessLevelLive().getValue();
        click(root, R.id.bg_filter_console_dialog);

        assertEquals(1, dismissed);
        assertTrue(prefs.isBeautifyEnabled());
        assertTrue(level > 0.3f);
        assertEquals(level, prefs.getBrightnessLevel(), 0f);
        // Reopened, the thumb stands where the level was set: the stored p*2/100 reads back as p.
        View again = show(new FilterPortraitDialog(new LiveSettingViewModel(new LiveChatApiImpl(), prefs), onDismissed));
        assertTrue(touch(again.findViewById(R.id.seek_bar_brightness), x));
    }

    @Test
    public void temperatureBelowZeroReadsBackWhereItWasSet() {
        View root = show(new FilterPortraitDialog(settings, onDismissed));
        click(root, R.id.filterItemView_temperature);
        StartPointSeekBar bar = root.findViewById(R.id.seek_bar_temperature);
        float x = bar.getWidth() * 0.3f;
        touch(bar, x);
        click(root, R.id.bg_filter_console_dialog);

        assertTrue(prefs.getTemperatureLevel() < 0f);
        View again = show(new FilterPortraitDialog(new LiveSettingViewModel(new LiveChatApiImpl(), prefs), onDismissed));
        assertTrue(touch(again.findViewById(R.id.seek_bar_temperature), x));
    }

    @Test
    public void filterSheetProhibitTurnsBeautyOff() {
        prefs.setBeautifyEnabled(true);
        View root = show(new FilterPortraitDialog(settings, onDismissed));
        click(root, R.id.filterItemView_prohibit);
        click(root, R.id.bg_filter_console_dialog);

        assertEquals(Boolean.FALSE, settings.getBeautyToggleLive().getValue());
        assertFalse(prefs.isBeautifyEnabled());
    }

    @Test
    public void tickerSheetSetsSizeAndKeepsTheEditedTextWhileNotLive() {
        View root = show(new PortraitConsoleTickerFragment(settings, marketing, onDismissed));
        StartPointSeekBar size = root.findViewById(R.id.seeker_size_ticker_console);
        touch(size, size.getWidth());
        click(root, R.id.switch_visibility_ticker_background);
        assertEquals(44, prefs.getTickerSize());
        assertTrue(prefs.isTickerBgVisible());
        click(root.findViewById(R.id.selector_ticker), R.id.text_right);
        EditText editor = root.findViewById(R.id.et_ticker_editor_ticker_console);
        String longText = new String(new char[62]).replace('\0', 'a');
        editor.setText(longText);
        editor.setText(longText.substring(0, 58));
        click(root, R.id.tv_ticker_send_ticker_console);

        assertEquals(longText.substring(0, 58), settings.getTextLive().getValue());
    }

    @Test
    public void infoSheetStoresSizeVisibilityAndPosition() {
        View root = show(new InfoPortraitDialog(marketing, onDismissed));
        click(root, R.id.text_info_size_small);
        click(root, R.id.switch_visibility_info_card);
        click(root.findViewById(R.id.selector_info), R.id.text_right);
        click(root, R.id.selector_right_bottom);

        assertEquals(InfoCard.InfoCardSize.SMALL, prefs.getInfoCardSize());
        assertFalse(prefs.isInfoCardVisible());
        assertEquals(InfoCard.InfoCardPosition.RIGHT_BOTTOM, prefs.getInfoCardPosition());
        assertEquals(InfoCard.InfoCardPosition.RIGHT_BOTTOM, marketing.getInfoCardLive().getValue().getInfoCardPosition());
        assertEquals(Boolean.TRUE, marketing.getStreamingInfo().getValue());
    }

    @Test
    public void themeSheetStoresTypeAndColourSet() {
        View root = show(new PortraitThemeDialog(marketing, onDismissed));
        click(root, R.id.selector_minimalist);
        click(root.findViewById(R.id.selector_theme), R.id.text_right);
        RecyclerView colours = root.findViewById(R.id.recycler_theme_color_set);
        colours.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(InfoCard.ThemeType.MINIMALIST, prefs.getThemeType());
        assertEquals(InfoCard.getColorSets()[1], prefs.getStyleColorSet());
        assertEquals(InfoCard.getColorSets()[1], marketing.getInfoCardLive().getValue().getColorSet());
        root.findViewById(R.id.bg_theme_console_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed);
        assertEquals(Boolean.FALSE, marketing.getStreamingInfo().getValue());
    }

    @Test
    public void removeBackgroundSheetSetsTheChosenPicture() {
        List<String> pictures = Arrays.asList("https://localhost/a.png", "https://localhost/b.png");
        ImagePickerContract picker = new ImagePickerContract() {
            public LiveData<ImageUpdate> getImageUpdates() { return new MutableLiveData<>(); }
            public List<String> getImageUrls() { return pictures; }
            public void bindCounter(Function1<? super Integer, Unit> onCount, Function0<Unit> onCleared) { }
        };
        View root = show(new PortraitRemoveBgDialog(new MainViewModel(new LiveRepository(), picker), settings, onDismissed));
        click(root, R.id.switch_enable_remove_background);
        RecyclerView list = root.findViewById(R.id.recycler_remove_background_picture);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img_remove_bg_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, settings.getRemoveBgToggleLive().getValue());
        assertEquals(pictures.get(1), settings.getRemoveBgUrlLive().getValue());
        assertEquals(pictures.get(1), prefs.getRemoveBgPicture());
    }
}
