/*
 * Holds the main screen's state in LiveData: the selected page, the screen orientation, the
 * bottom-navigation visibility, a boolean flag, and a previous/current pair of live streams. Each
 * MutableLiveData is paired with a LiveData field that points to the same object, so observers get
 * read-only access and only this class writes. loadLiveList fetches the live list from the
 * LiveSource and switches to the main thread. It then replaces the current stream with the first
 * entry or a placeholder, moving the old current value into previous. Image-picker calls pass
 * straight through to the injected ImagePickerContract.
 */
package com.ralvozo.koolive.view.activity.main;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvozo.koolive.base.BaseViewModel;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.live.LiveSource;
import com.ralvozo.koolive.util.Logger;
import com.ralvozo.koolive.util.image.ImagePickerContract;
import com.ralvozo.koolive.util.image.ImageUpdate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainViewModel extends BaseViewModel implements ImagePickerContract{
    private final ImagePickerContract imagePickerManager;

    private final LiveData<MainViewModel.MainPage> pageSelectionLiveData;
    private final MutableLiveData<MainViewModel.MainPage> pageSelection = new MutableLiveData<MainPage>();

    private final LiveData<MainViewModel.ScreenOrientation> orientationLiveData;
    private final MutableLiveData<MainViewModel.ScreenOrientation> orientation = new MutableLiveData<MainViewModel.ScreenOrientation>();

    private final LiveData<MainViewModel.BottomNavVisibility> bottomNavVisibilityLiveData;
    private final MutableLiveData<MainViewModel.BottomNavVisibility> bottomNavVisibility = new MutableLiveData<MainViewModel.BottomNavVisibility>();

    /**
     * previousLive starts as LivePlaceholder and currentLive as SchedulePlaceholder. loadLiveList
     * copies the old current value into previousLive before it replaces currentLive.
     */
    private MutableLiveData<LiveStreamInfo> previousLive = new MutableLiveData<LiveStreamInfo>();
    private final LiveData<LiveStreamInfo> previousLiveData = previousLive;
    private MutableLiveData<LiveStreamInfo> currentLive = new MutableLiveData<LiveStreamInfo>();
    private final LiveData<LiveStreamInfo> currentLiveData = currentLive;
    /**
     * Set to AccountPlaceholder in the constructor; no other member here reads or writes it.
     */
    private MutableLiveData<LiveStreamInfo> accountLive = new MutableLiveData<LiveStreamInfo>();

    private final LiveSource liveRepository;

    /**
     * Starts false and changes only through setFlag.
     */
    private MutableLiveData<Boolean> flag = new MutableLiveData<Boolean>();
    private final LiveData<Boolean> flagLiveData = flag;

    /**
     * Initial values are written with setValue, so observers that attach right after construction
     * receive LIVE, PORTRAIT, SHOW_BOTTOM, the placeholders and false. Because setValue is used,
     * construction must happen on the main thread.
     */
    public MainViewModel(LiveSource liveRepository, ImagePickerContract imagePickerManager) {
        super();

        this.imagePickerManager = imagePickerManager;

        this.pageSelection.setValue(MainViewModel.MainPage.LIVE);
        this.pageSelectionLiveData = pageSelection;

        this.orientation.setValue(MainViewModel.ScreenOrientation.PORTRAIT);
        this.orientationLiveData = orientation;
        this.bottomNavVisibility.setValue(MainViewModel.BottomNavVisibility.SHOW_BOTTOM);
        this.bottomNavVisibilityLiveData = bottomNavVisibility;

        this.previousLive.setValue(new LivePlaceholder());
        this.currentLive.setValue(new SchedulePlaceholder());
        this.accountLive.setValue(new AccountPlaceholder());

        this.flag.setValue(false);

        this.liveRepository = liveRepository;
    }
    //region - Current Live -
    public final void setPageSelection(final MainPage page) {
        // Skips the write when the page is unchanged, so a repeated selection does not notify
        // observers again; LiveData dispatches every setValue even when the value is equal.
        if (page != pageSelection.getValue()) {
            pageSelection.setValue(page);
        }
    }

    public final MainPage getPageSelection() {
        return pageSelectionLiveData.getValue();
    }

    /**
     * Each call starts a new subscription. observeOn moves results to the main thread, which the
     * setValue calls below require.
     */
    @SuppressLint("CheckResult")
    public final void loadLiveList() {

        // subscribe with the default onComplete handler
        SubscribersKt.subscribeBy(
                liveRepository.getCurrentLiveList().observeOn(AndroidSchedulers.mainThread()),
                new Function1<Throwable, Unit>() {
                    @Override
                    public Unit invoke(Throwable th) {
                        onError(th);
                        return Unit.INSTANCE;
                    }

                    // Logs at debug level under this class's simple name, using "no error msg"
                    // when the throwable has no message. No LiveData changes on error, so the
                    // screen keeps its previous values.
                    public final void onError(Throwable it) {
                        Logger logger = Logger.instance;
                        String simpleName = MainViewModel.this.getClass().getSimpleName();
                        String message = it.getMessage();
                        if (message == null) {
                            message = "no error msg";
                        }
                        logger.logDebugWithThrowable(simpleName, message, it);
                    }
                },
                () -> Unit.INSTANCE,
                new Function1<ApiResponse<? extends List<? extends LiveStreamInfo>>, Unit>() {
                    @Override
                    public Unit invoke(ApiResponse<? extends List<? extends LiveStreamInfo>> apiResponse) {
                        onSuccess(apiResponse);
                        return Unit.INSTANCE;
                    }

                    public final void onSuccess(ApiResponse<? extends List<? extends LiveStreamInfo>> response) {
                        List<? extends LiveStreamInfo> data = response.getData();
                        // A null or empty list shows EmptyListPlaceholder and leaves previousLive
                        // untouched.
                        if (data == null || data.isEmpty()) {
                            currentLive.setValue(new EmptyListPlaceholder());
                            return;

                        } else {
                            // Only the first entry decides the outcome; the rest of the list is
                            // ignored.
                            LiveStreamInfo currentCandidate = data.get(0);
                            // Example: at startup current is SchedulePlaceholder. If the first
                            // entry is CREATED, previous becomes SchedulePlaceholder and current
                            // becomes that entry.
                            if ((currentCandidate != null ? currentCandidate.getStatus() : null) == LiveStreamInfo.StreamStatus.CREATED) {
                                LiveStreamInfo currentInfo = currentLive.getValue();
                                if (currentInfo != null) {
                                    currentInfo.isSameStream(data.get(0));
                                }

                                previousLive.setValue(currentLive.getValue());
                                currentLive.setValue(data.get(0));

                                return;

                            } else if ( (currentCandidate != null ? currentCandidate.getStatus() : null) == LiveStreamInfo.StreamStatus.STREAMING ||
                                    (currentCandidate != null ? currentCandidate.getStatus() : null) == LiveStreamInfo.StreamStatus.FINISHED ||
                                    (currentCandidate != null ? currentCandidate.getStatus() : null) == LiveStreamInfo.StreamStatus.CANCELED) {
                                // STREAMING, FINISHED and CANCELED entries shift previous and
                                // current the same way CREATED does.
                                previousLive.setValue(currentLive.getValue());
                                currentLive.setValue(data.get(0));

                                return;

                            } else {
                                // A null first entry or any other status ends here, and
                                // previousLive keeps its old value instead of receiving the
                                // replaced one.
                                currentLive.setValue(new NoLiveFoundPlaceholder());

                                return;
                            }

                        }
                    }
                }
        );
    }

    //endregion - Current Live -

    public final LiveData<MainViewModel.MainPage> getPageSelectionLiveData() {
        return pageSelectionLiveData;
    }

    public final LiveData<LiveStreamInfo> getCurrentLiveData() {
        return currentLiveData;
    }
    public final LiveData<LiveStreamInfo> getPreviousLiveData() {
        return previousLiveData;
    }

    public final LiveData<MainViewModel.BottomNavVisibility> getBottomNavVisibilityLiveData() {
        return bottomNavVisibilityLiveData;
    }

    public final LiveData<MainViewModel.ScreenOrientation> getOrientationLiveData() {
        return orientationLiveData;
    }

    public final LiveData<Boolean> getFlagLiveData() {
        return flagLiveData;
    }

    /**
     * Unlike setPageSelection, this setter and the next two write unconditionally, so observers
     * are notified even when the value is unchanged.
     */
    public final void setBottomNavVisibility(final MainViewModel.BottomNavVisibility bottomNavVisibility) {
        this.bottomNavVisibility.setValue(bottomNavVisibility);
    }

    public final void setOrientation(final MainViewModel.ScreenOrientation screenOrientation) {
        orientation.setValue(screenOrientation);
    }

    public final void setFlag(boolean flag) {
        this.flag.setValue(flag);
    }

    /**
     * The three ImagePickerContract methods delegate straight to imagePickerManager and keep no
     * state here.
     */
    @Override
    public void bindCounter(Function1<? super Integer, Unit> onSelectImagesSuccess, Function0<Unit> onFinish) {
        imagePickerManager.bindCounter(onSelectImagesSuccess, onFinish);
    }

    @Override
    public LiveData<ImageUpdate> getImageUpdates() {
        return imagePickerManager.getImageUpdates();
    }

    @Override
    public List<String> getImageUrls() {
        return imagePickerManager.getImageUrls();
    }

    public enum MainPage {
        LIVE,
        ACCOUNT
    }

    public enum ScreenOrientation {
        LANDSCAPE,
        PORTRAIT
    }

    public enum BottomNavVisibility {
        SHOW_BOTTOM,
        SHOW_RIGHT,
        HIDE_ALL
    }


}
