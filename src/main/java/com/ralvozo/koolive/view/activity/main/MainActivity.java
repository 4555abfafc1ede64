/*
 * Runs the main screen, which swaps between a live page and an account page inside
 * nav_host_fragment_main. initViews gets MainViewModel and the ImagePickerManager, and attaches
 * the picker to this activity. initListeners sends both navigation bars' selections to the view
 * model. It also observes the view model's page, navigation visibility and orientation. While the
 * activity is resumed, the live list is reloaded every LIVE_REFRESH_MS, and gallery results are
 * passed on to the picker.
 */
package com.ralvozo.koolive.view.activity.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvozo.koolive.R;
import com.ralvozo.koolive.account.AccountFragment;
import com.ralvozo.koolive.live.control.LandscapeLiveFragment;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.live.control.PortraitLiveFragment;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.ui.base.BaseActivity;
import com.ralvozo.koolive.ui.base.MainViewModelFragment;
import com.ralvozo.koolive.util.image.ImagePickerManager;
import com.ralvozo.koolive.view.widget.customView.KLBottomNavigationView;
import com.ralvozo.koolive.view.widget.customView.KLRightNavigationView;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.java.KoinJavaComponent;

import kotlin.jvm.internal.Reflection;

/**
 * The main screen: the live page and the account page in nav_host_fragment_main, switched by the
 * bottom navigation (or the right one in landscape), driven by MainViewModel.
 */
public final class MainActivity extends BaseActivity {
    /** How often the current live is reloaded while the screen shows. */
    private static final long LIVE_REFRESH_MS = 5000L;

    /**
     * Set in initViews. liveRefresh, the listeners and onBackPressed all use it, so it must be set
     * before any of them runs.
     */
    private MainViewModel mainViewModel;
    /**
     * Attached to this activity so that a pick started through bindCounter opens the gallery from
     * here. The result then comes back through onActivityResult below.
     */
    private ImagePickerManager imagePicker;
    private KLBottomNavigationView bottomNavigation;
    private KLRightNavigationView rightNavigation;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run schedules the next one, so loading repeats every 5 s until onPause removes the
     * callback.
     */
    private final Runnable liveRefresh = new Runnable() {
        @Override
        public void run() {
            mainViewModel.loadLiveList();
            handler.postDelayed(this, LIVE_REFRESH_MS);
        }
    };

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_main);
        // The fragments do not look up their own view model; showPage hands this same instance to
        // each page.
        mainViewModel = (MainViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null,
                Reflection.getOrCreateKotlinClass(MainViewModel.class), null);
        imagePicker = KoinJavaComponent.get(ImagePickerManager.class);
        imagePicker.attach(this);
        bottomNavigation = findViewById(R.id.nav_bottom_main);
        rightNavigation = findViewById(R.id.nav_right_main);
    }

    @Override
    protected void initListeners() {
        // The page-selection logic lives in this one listener. The right bar forwards to it, so
        // both bars select pages the same way.
        KLBottomNavigationView.BottomNavSelectionListener bottomListener = new KLBottomNavigationView.BottomNavSelectionListener() {
            @Override
            public void onLiveSelected() {
                mainViewModel.setPageSelection(MainViewModel.MainPage.LIVE);
            }

            @Override
            public void onAccountSelected() {
                mainViewModel.setPageSelection(MainViewModel.MainPage.ACCOUNT);
            }
        };
        bottomNavigation.setOnNavSelectedListener(bottomListener);
        rightNavigation.setOnNavSelectedListener(new KLRightNavigationView.RightNavSelectionListener() {
            @Override
            public void onLiveSelected() {
                bottomListener.onLiveSelected();
            }

            @Override
            public void onAccountSelected() {
                bottomListener.onAccountSelected();
            }
        });
        // LiveData also delivers its current value once observing starts, so the page shown when
        // the activity starts comes from here.
        mainViewModel.getPageSelectionLiveData().observe(this, this::showPage);
        mainViewModel.getBottomNavVisibilityLiveData().observe(this, visibility -> {
            // Each value makes at most one bar visible; any value other than the two checked hides
            // both bars.
            bottomNavigation.setVisibility(visibility == MainViewModel.BottomNavVisibility.SHOW_BOTTOM ? View.VISIBLE : View.GONE);
            rightNavigation.setVisibility(visibility == MainViewModel.BottomNavVisibility.SHOW_RIGHT ? View.VISIBLE : View.GONE);
        });
        // Any value other than LANDSCAPE, including SQUARE, requests portrait.
        mainViewModel.getOrientationLiveData().observe(this, orientation -> setRequestedOrientation(
                orientation == MainViewModel.ScreenOrientation.LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }

    /** The live page follows the current live's orientation; each page gets the view model. */
    private void showPage(MainViewModel.MainPage page) {
        MainViewModelFragment fragment;
        // Any other page, null included, shows a live page.
        if (page == MainViewModel.MainPage.ACCOUNT) {
            fragment = new AccountFragment();
        } else {
            // The live is read only when the page is chosen. With no live loaded yet it shows
            // portrait, and a later change of the live's orientation swaps the fragment only when
            // showPage runs again.
            LiveStreamInfo live = mainViewModel.getCurrentLiveData().getValue();
            fragment = live != null && live.getOrientation() == Orientation.LANDSCAPE
                    ? new LandscapeLiveFragment() : new PortraitLiveFragment();
        }
        fragment.setMainViewModel(mainViewModel);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_main);
        // If the shown fragment is already of the same class, it stays with its state and the new
        // instance is dropped. For example, choosing LIVE twice with a portrait live commits only
        // once.
        if (shown == null || shown.getClass() != fragment.getClass()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_main, fragment).commit();
        }
        // Keeps the bottom bar's highlight in step with the page, also when the change comes from
        // the right bar.
        bottomNavigation.selectPage(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post rather than postDelayed, so the first reload runs right after resuming.
        handler.post(liveRefresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(liveRefresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; the picker ignores request codes that are not its own.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the newest tracked dialog first, as on the login screen.
        if (mainViewModel.getDialogs().size() > 0) {
            // One back press dismisses only the last dialog in the view model's list.
            mainViewModel.getDialogs().get(mainViewModel.getDialogs().size() - 1).dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before destruction, so the picker holds no destroyed activity and later picks
        // end at once.
        imagePicker.attach(null);
        super.onDestroy();
    }
}
