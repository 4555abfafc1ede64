/*
 * Drives the main screen's live page through Robolectric against the replacement server with Ann's
 * one live. It covers showing a created live, starting it, cancelling or stopping it after a
 * confirm dialog, and the settings and camera sheets. It also covers the bad-network offer, and
 * the plus-one and lottery keywords on the ticker. Tests change the server's live map directly
 * before opening the page, and check both the page's views and that map. Static state in
 * RtmpSender and PrefStore is cleared or restored around each test so runs do not affect each
 * other.
 */
package com.ralvozo.koolive.live.control;

import static com.ralvozo.koolive.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.account.AccountFragment;
import com.ralvozo.koolive.console.settings.PortraitConsoleSettingsDialog;
import com.ralvozo.koolive.dialog.console.PortraitCameraDialog;
import com.ralvozo.koolive.live.activity.InfoCard;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.testing.CameraSurface;
import com.ralvozo.koolive.testing.MainLooper;
import com.ralvozo.koolive.testing.ReplacementServerRule;
import com.ralvozo.koolive.ui.common.dialog.basic.GeneralDialog;
import com.ralvozo.koolive.view.activity.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stream.push.sdk.camera.CameraHolder;
import stream.push.sdk.stream.sender.rtmp.RtmpSender;

/** The live page from the main screen, with Ann's live "Spring sale" in the server's data. */
@RunWith(RobolectricTestRunner.class)
public class LivePageTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Before
    public void forgetTheLastTap() throws Exception {
        MainLooper.forgetTheLastTap();
        // RtmpSender keeps its senders statically, so they are cleared so that counts of connected
        // addresses start at zero.
        RtmpSender.clearSenders();
    }

    @After
    public void forgetTheResolution() {
        // The settings test stores LOW in the shared prefs. HIGH is put back after each test, so
        // the next test starts from it.
        PrefStore.kooLivePrefs.setLiveResolution(Resolution.HIGH);
    }

    private Map<String, Object> live() {
        // The live's map as the server holds it. Putting values into it changes what the page
        // fetches next.
        return server.server().state().campaigns("merchant-ann", null).get(0);
    }

    /** The main screen with the camera's surface ready, once the page shows the live's status. */
    private MainActivity openLivePage() throws InterruptedException {
        MainActivity activity = server.openMain("fb-token-ann", "1001");
        CameraSurface.create(activity.findViewById(R.id.camera_view));
        // The create-live reminder disappears once the page has loaded the live, so tests start
        // from the loaded page.
        waitFor(() -> activity.findViewById(R.id.text_create_live_reminder).getVisibility() == View.GONE);
        return activity;
    }

    /** Lets the main screen's 5-second refresh fetch the live again. */
    private static void refresh() {
        // Moves the main looper's clock ahead five seconds, so the refresh that is due has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
    }

    @Test
    public void aCreatedLiveShowsTheConnectedBoxWithStartAndCancel() throws Exception {
        MainActivity activity = openLivePage();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_connected_dialog).getVisibility());
        assertEquals("Spring sale", ((TextView) activity.findViewById(R.id.text_platform_name_connected_dialog)).getText().toString());
        assertTrue(activity.findViewById(R.id.btn_start_live).isShown());
        assertTrue(activity.findViewById(R.id.text_cancel_live).isShown());
        // The current-viewers layout stays invisible until the live is streaming.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_current_view_live_fragment).getVisibility());
    }

    @Test
    public void startSendsTheOrientationAndPushesToEveryMediaUrl() throws Exception {
        MainActivity activity = openLivePage();

        activity.findViewById(R.id.btn_start_live).performClick();
        // The status check reads the server's map, so this wait ends only once the start request
        // reached the server.
        waitFor(() -> "STREAMING".equals(live().get("status")));
        assertEquals("PORTRAIT", live().get("mediaOrientation"));
        // The page picks up the STREAMING status only on its next fetch, and only then connects
        // its senders.
        refresh();
        waitFor(() -> RtmpSender.getConnectedAddresses().size() == 2);

        // One sender per push address, connected in the tags' order.
        assertEquals(Arrays.asList("rtmp://localhost/live/fb-1", "rtmp://localhost/live/line-1"), RtmpSender.getConnectedAddresses());
        assertTrue(RtmpSender.getSenders().get(0).isSending());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_stop_live).getVisibility());
        // The viewer count shown, after the refresh, is 12.
        assertEquals("12", ((TextView) activity.findViewById(R.id.text_current_view_live_fragment)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.nav_bottom_main).getVisibility());
    }

    @Test
    public void cancelAfterTheConfirmCancelsTheLive() throws Exception {
        MainActivity activity = openLivePage();

        activity.findViewById(R.id.text_cancel_live).performClick();
        // The cancel tap shows a confirm dialog. Its negative button is the one labelled to cancel
        // the live.
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView cancel = confirm.findViewById(R.id.btn_negative_general_dialog);
        assertEquals("Cancel live", cancel.getText().toString());
        cancel.performClick();

        waitFor(() -> "CANCELLED".equals(live().get("status")));
        // Once the live is cancelled, the start button leaves the screen.
        waitFor(() -> !activity.findViewById(R.id.btn_start_live).isShown());
    }

    @Test
    public void stopAfterTheConfirmFinishesTheLiveStopsTheSendersAndShowsTheAccountPage() throws Exception {
        // The live is marked STREAMING before the page opens, so the page starts pushing right
        // away without a start tap.
        live().put("status", "STREAMING");
        MainActivity activity = openLivePage();
        waitFor(() -> RtmpSender.getConnectedAddresses().size() == 2);

        activity.findViewById(R.id.text_stop_live).performClick();
        // The stop confirm uses its positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive_general_dialog).performClick();

        waitFor(() -> page(activity) instanceof AccountFragment);
        assertEquals("FINISHED", live().get("status"));
        assertTrue(RtmpSender.getConnectedAddresses().isEmpty());
        Dialog ended = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.activity_live_end_dialog_title),
                ((TextView) ended.findViewById(R.id.text_title_single_button_dialog)).getText().toString());
        // Fifteen seconds on, the end dialog's effect has passed and the live tab of the bottom
        // navigation shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(activity.findViewById(R.id.navigation_live_bottom).isShown());
    }

    /** The console sheet that the page put over the screen, or null when none shows. */
    private static Fragment sheet(MainActivity activity) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        return sheet != null && sheet.isAdded() ? sheet : null;
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String ticker(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.scroll_text_view)).getText().toString();
    }

    @Test
    public void theSettingsSheetTurnsThePageToLandscapeKeepingTheTicker() throws Exception {
        MainActivity activity = openLivePage();
        // The ticker shows the live's welcome text before the page is turned.
        waitFor(() -> ticker(activity).contains("Welcome!"));

        tap(activity, R.id.img_console_settings);
        assertTrue(sheet(activity) instanceof PortraitConsoleSettingsDialog);
        // The 16:9 option switches the page to its landscape fragment.
        sheet(activity).requireView().findViewById(R.id.linear_orientation_16_9).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page(activity) instanceof LandscapeLiveFragment);
        // The landscape page carries the same ticker text over.
        assertTrue(ticker(activity).contains("Welcome!"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void theSettingsSheetStoresTheResolutionAndCloses() throws Exception {
        MainActivity activity = openLivePage();

        tap(activity, R.id.img_console_settings);
        sheet(activity).requireView().findViewById(R.id.text_resolution_low).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Resolution.LOW, PrefStore.kooLivePrefs.getLiveResolution());
        // Picking a resolution also closes the sheet.
        assertNull(sheet(activity));
    }

    @Test
    public void theCameraSheetSwitchesTheFacing() throws Exception {
        MainActivity activity = openLivePage();
        // Camera data exists only once the camera has opened, so the facing is read after that.
        waitFor(() -> CameraHolder.getInstance().getCameraData() != null);
        int facing = CameraHolder.getInstance().getCameraData().facing;

        tap(activity, R.id.img_console_camera);
        assertTrue(sheet(activity) instanceof PortraitCameraDialog);
        sheet(activity).requireView().findViewById(R.id.linear_facing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The camera sheet's facing item switches to the other camera.
        assertNotEquals(facing, CameraHolder.getInstance().getCameraData().facing);
    }

    @Test
    public void repeatedBadNetworkOffersTheSettingsSheet() throws Exception {
        live().put("status", "STREAMING");
        MainActivity activity = openLivePage();
        waitFor(() -> RtmpSender.getConnectedAddresses().size() == 2);

        // Reports bad network on the first sender until a GeneralDialog appears, for at most 20
        // reports, so the test cannot loop forever if no offer comes.
        for (int i = 0; i < 20 && !(ShadowDialog.getLatestDialog() instanceof GeneralDialog); i++) {
            RtmpSender.getSenders().get(0).reportNetwork(false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.adjustresolution_adjust_live_resolution),
                ((TextView) offer.findViewById(R.id.text_title_general_dialog)).getText().toString());
        // Accepting the offer opens the settings sheet.
        offer.findViewById(R.id.btn_positive_general_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet(activity) instanceof PortraitConsoleSettingsDialog);
    }

    @Test
    public void theRunningPlusOneShowsAsAnInfoCardAndItsKeywordOnTheTicker() throws Exception {
        // The geometry theme and a visible info card make the page build the plus-one card from
        // its geometry layout, whose view the test waits for.
        PrefStore.kooLivePrefs.setThemeType(InfoCard.ThemeType.GEOMETRY);
        PrefStore.kooLivePrefs.setInfoCardVisible(true);
        live().put("status", "STREAMING");
        MainActivity activity = openLivePage();
        ViewGroup marketing = activity.findViewById(R.id.marketing_layout);

        // The card is added once the page has the live's running plus-one, so the test waits for
        // the view to exist.
        waitFor(() -> marketing.findViewById(R.id.tv_product_name_view_activity_info_plusone_geometry) != null);
        assertEquals("Mug", ((TextView) marketing.findViewById(R.id.tv_product_name_view_activity_info_plusone_geometry)).getText().toString());
        assertTrue(ticker(activity).contains("Comment to buy: \"blue+1\" \"red+1\""));
    }

    @Test
    public void aRunningLotteryShowsItsKeywordOnTheTickerPercentSignIncluded() throws Exception {
        // Copied into a HashMap, since the map from Map.of cannot be changed.
        Map<String, Object> lottery = new HashMap<>(Map.of("__typename", "KeywordLotteryActivityNode", "id", "act-lottery",
                "name", "Mug", "keyword", "50%off", "amount", 3, "status", "RUNNING", "duration", 1, "isVisible", true,
                "sequence", 1));
        // Replaces the live's activities with this one lottery before the page first fetches the
        // live.
        live().put("activityList", new ArrayList<>(List.of(lottery)));
        MainActivity activity = openLivePage();

        // The keyword keeps its percent sign in the ticker's text.
        waitFor(() -> ticker(activity).contains("Comment \"50%off\" to join the lottery!"));
    }
}
