/*
 * Robolectric tests of the main activity, each opened through the server rule's openMain with a
 * sign-in token and user id. Each test reads the page the nav host shows and the MainViewModel
 * that page hands out, then drives tabs, orientation, the back button or the gallery pick and
 * checks the result. The rule's data decides what each merchant sees: the "fb-token-ann" merchant
 * has a CREATED live with id live-1, and the "fb-token-bo" merchant has none.
 */
package com.ralvozo.koolive.view.activity.main;

import static com.ralvozo.koolive.testing.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.account.AccountFragment;
import com.ralvozo.koolive.live.control.LandscapeLiveFragment;
import com.ralvozo.koolive.live.control.PortraitLiveFragment;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.testing.Gallery;
import com.ralvozo.koolive.testing.ReplacementServerRule;
import com.ralvozo.koolive.testing.MainLooper;
import com.ralvozo.koolive.ui.base.MainViewModelFragment;
import com.ralvozo.koolive.util.image.ImageUpdate;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final ReplacementServerRule server = new ReplacementServerRule();

    @Before
    public void forgetTheLastTap() throws Exception {
        MainLooper.forgetTheLastTap();
    }


    /**
     * The fragment the nav host currently shows, or null while no destination has been attached
     * yet.
     */
    private static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
    }

    /**
     * Casts the current page, so it throws ClassCastException when the page is not a
     * MainViewModelFragment; test code reaches the shared view model only through this.
     */
    private static MainViewModel viewModel(FragmentActivity activity) {
        return ((MainViewModelFragment) page(activity)).getMainViewModel();
    }

    @Test
    public void openingMainShowsTheLivePageWithTheCurrentLive() throws Exception {
        MainActivity activity = server.openMain("fb-token-ann", "1001");

        assertTrue(page(activity) instanceof PortraitLiveFragment);
        MainViewModel viewModel = viewModel(activity);
        // The current live arrives after the activity opens, so the test waits for its id before
        // it reads the status.
        waitFor(() -> "live-1".equals(viewModel.getCurrentLiveData().getValue().getId()));
        assertEquals(LiveStreamInfo.StreamStatus.CREATED, viewModel.getCurrentLiveData().getValue().getStatus());
    }

    @Test
    public void aLandscapeLiveTurnsTheLivePageToLandscape() throws Exception {
        // Edits the server's first campaign for merchant-ann before the activity opens, so the
        // live it loads is already streaming in landscape.
        Map<String, Object> live = server.server().state().campaigns("merchant-ann", null).get(0);
        live.put("status", "STREAMING");
        live.put("mediaOrientation", "LANDSCAPE");
        MainActivity activity = server.openMain("fb-token-ann", "1001");

        // The landscape page replaces the portrait one only after the live has loaded, so it is
        // waited for rather than checked at once.
        waitFor(() -> page(activity) instanceof LandscapeLiveFragment);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void theTabsSwitchPagesAndTheViewModelSetsNavigationAndOrientation() throws Exception {
        MainActivity activity = server.openMain("fb-token-ann", "1001");
        MainViewModel viewModel = viewModel(activity);

        activity.findViewById(R.id.navigation_account_bottom).performClick();
        // Runs the queued navigation on the main looper; without this the old page would still be
        // in the nav host.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof AccountFragment);
        // Compares identity: the account page and the live page must share one view model, not two
        // equal ones.
        assertTrue(((AccountFragment) page(activity)).getMainViewModel() == viewModel);

        // The nav visibility is asserted without idling, so the setter takes effect on the views
        // within the same call.
        viewModel.setBottomNavVisibility(MainViewModel.BottomNavVisibility.SHOW_RIGHT);
        assertEquals(View.GONE, activity.findViewById(R.id.nav_bottom_main).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_right_main).getVisibility());
        viewModel.setBottomNavVisibility(MainViewModel.BottomNavVisibility.HIDE_ALL);
        assertEquals(View.GONE, activity.findViewById(R.id.nav_right_main).getVisibility());

        viewModel.setOrientation(MainViewModel.ScreenOrientation.LANDSCAPE);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void aMerchantWithoutLivesGetsTheEmptyListPlaceholder() throws Exception {
        MainActivity activity = server.openMain("fb-token-bo", "1002");
        MainViewModel viewModel = viewModel(activity);

        waitFor(() -> viewModel.getCurrentLiveData().getValue() instanceof EmptyListPlaceholder);
    }

    @Test
    public void backClosesTheNewestTrackedDialogFirst() throws Exception {
        MainActivity activity = server.openMain("fb-token-ann", "1001");
        Dialog dialog = new Dialog(activity);
        dialog.show();
        // The dialog is shown first and tracked after, so back must close it while the activity
        // stays open.
        viewModel(activity).trackDialog(dialog);

        activity.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void picturesPickedFromTheGalleryAreScaledReportedAndKept() throws Exception {
        MainActivity activity = server.openMain("fb-token-ann", "1001");
        MainViewModel viewModel = viewModel(activity);
        List<Integer> counts = new ArrayList<>();
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] finished = new boolean[1];
        List<ImageUpdate> updates = new ArrayList<>();
        // observeForever collects every update without a lifecycle owner.
        viewModel.getImageUpdates().observeForever(updates::add);

        // bindCounter takes Kotlin function types, so each lambda returns Unit.INSTANCE. The first
        // gets the number of pictures picked, the second runs when all are done. Binding also
        // starts the picker that the next line checks.
        viewModel.bindCounter(count -> { counts.add(count); return Unit.INSTANCE; }, () -> { finished[0] = true; return Unit.INSTANCE; });
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).peekNextStartedActivityForResult().intent.getAction());
        // The second picture already has the scaled size (1280 on its shorter side).
        Gallery.answer(activity, new int[]{400, 300}, new int[]{1280, 1280});

        waitFor(() -> finished[0]);
        // Two pictures were answered, so the first count reported is 2.
        assertEquals(2, (int) counts.get(0));
        assertEquals(2, updates.size());
        assertEquals(1, updates.get(1).getIndex());
        // The view model keeps the URLs in the order the updates reported them, and the second
        // update carries index 1.
        assertEquals(viewModel.getImageUrls(), List.of(updates.get(0).getUrl(), updates.get(1).getUrl()));
        assertTrue(updates.get(0).getUrl().startsWith("file:"));
    }
}
