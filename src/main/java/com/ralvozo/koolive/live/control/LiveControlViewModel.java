/*
 * Holds the live broadcast screen's control state (camera facing, countdown, viewer count, open
 * console panel, orientation, current stream, stopped flag, loading and first frame) and updates
 * it from UI actions and stream status reports. Each MutableLiveData is handed out only through a
 * read-only LiveData alias of the same object, so outside code can observe but not write.
 * updateCurrentLive turns each stream status into state changes. startLive, stopLive and
 * cancelLive set the base loading state, call LiveSource and observe the Single on the main
 * thread. Every write uses setValue, so all calls must run on the main thread.
 */
package com.ralvozo.koolive.live.control;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.base.BaseViewModel;
import com.ralvozo.koolive.live.LiveSource;
import com.ralvozo.koolive.live.activity.ExtensionProductSetting;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;

import stream.push.sdk.configuration.CameraConfiguration.Facing;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;

import java.util.Objects;

@SuppressLint("CheckResult")
public final class LiveControlViewModel extends BaseViewModel {

    /**
     * The LiveData field is the same object as the MutableLiveData above it, cast down; reading
     * either gives the same value, and the same pattern repeats for each pair below.
     */
    private final MutableLiveData<Facing> cameraFacingData = new MutableLiveData<>();
    private final LiveData<Facing> cameraFacingLive = cameraFacingData;

    private final MutableLiveData<Integer> countdownData = new MutableLiveData<>();
    private final LiveData<Integer> countdownLive = countdownData;


    private final MutableLiveData<Integer> viewerCountData = new MutableLiveData<>();
    private final LiveData<Integer> viewerCountLive = viewerCountData;

    private final MutableLiveData<ConsolePanel> consoleData = new MutableLiveData<>();
    private final LiveData<ConsolePanel> consoleLive = consoleData;

    private final MutableLiveData<Boolean> toggleData = new MutableLiveData<>();
    private final LiveData<Boolean> toggleLive = toggleData;

    private final MutableLiveData<Orientation> orientationData = new MutableLiveData<>();
    private final LiveData<Orientation> orientationLive = orientationData;

    private final MutableLiveData<ExtensionProductSetting> stateData = new MutableLiveData<>();

    private final MutableLiveData<LiveStreamInfo> currentLiveData = new MutableLiveData<>();
    private final LiveData<LiveStreamInfo> currentLiveLive = currentLiveData;

    private final MutableLiveData<Boolean> stoppedData = new MutableLiveData<>();
    private final LiveData<Boolean> stoppedLive = stoppedData;

    private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    private final LiveData<Boolean> loadingLive = loadingData;

    private final MutableLiveData<Boolean> firstFrameData = new MutableLiveData<>();
    private final LiveData<Boolean> firstFrameLive = firstFrameData;

    private final LiveSource liveRepository;

    public enum ConsolePanel {
        NONE, SETTINGS, CAMERA, FILTER, TICKER, INFO, THEME, REMOVE_BG
    }

    /**
     * Seeds every flag and the panel with a value so the first observer receives a non-null state;
     * setValue here means the view model must be built on the main thread.
     */
    public LiveControlViewModel(@NonNull LiveSource liveRepository) {
        this.liveRepository = liveRepository;
        // Initial camera facing comes from CameraFacingHolder, so the last choice carries across
        // instances.
        cameraFacingData.setValue(CameraFacingHolder.NAVIGATOR.getFacing());

        consoleData.setValue(ConsolePanel.NONE);
        toggleData.setValue(false);
        stoppedData.setValue(false);
        loadingData.setValue(false);
        firstFrameData.setValue(false);

        stateData.setValue(new ExtensionProductSetting());
    }


    public LiveData<ConsolePanel> getConsoleLive() {
        return consoleLive;
    }

    public LiveData<Integer> getViewerCountLive() {
        return viewerCountLive;
    }

    public LiveData<LiveStreamInfo> getCurrentLiveLive() {
        return currentLiveLive;
    }

    public LiveData<Facing> getCameraFacingLive() {
        return cameraFacingLive;
    }

    public LiveData<Boolean> getToggleLive() {
        return toggleLive;
    }

    public LiveData<Integer> getCountdownLive() {
        return countdownLive;
    }

    public LiveData<Orientation> getOrientationLive() {
        return orientationLive;
    }

    public LiveData<Boolean> getFirstFrameLive() {
        return firstFrameLive;
    }

    public LiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    public LiveData<Boolean> getStoppedLive() {
        return stoppedLive;
    }

    public void updateCurrentLive(@NonNull LiveStreamInfo currentLive) {
        switch (currentLive.getStatus()) {
            // CREATED and CANCELED reports are published as they are, replacing whatever stream
            // was held.
            case CREATED:  // Live is just created.
            case CANCELED:
                currentLiveData.setValue(currentLive);
                break;

            case RUNNING:
            case ERROR:   // Do not care of any the errors during live.
            case UNKNOWN:
                // For RUNNING, ERROR and UNKNOWN the held stream is kept if isSameStream accepts
                // the report; if nothing is held or it is a different stream, an empty
                // LiveStreamInfo replaces it.
                if (currentLiveData.getValue() == null ||
                        !(currentLiveData.getValue().isSameStream(currentLive))) {
                    currentLiveData.setValue(new LiveStreamInfo());
                }
                break;

            // A STREAMING report publishes the stream, copies its orientation only when it
            // differs, and raises the stopped flag only when it is exactly false; a null flag is
            // left alone.
            case STREAMING:
                currentLiveData.setValue(currentLive);
                if (currentLive.getOrientation() != orientationData.getValue()) {
                    orientationData.setValue(currentLive.getOrientation());
                }
                if (Objects.equals(stoppedLive.getValue(), false)) {
                    stoppedData.setValue(true);
                }
                break;

            // FINISHED closes any panel and raises loadingData but does not replace the held
            // stream.
            case FINISHED:
                consoleData.setValue(ConsolePanel.NONE);
                loadingData.setValue(true);
                break;
        }

        // The base loading state is cleared after every status report, whichever branch ran.
        getLoadingState().setValue(false);
    }

    public void setViewerCount(int viewerCount) {
        viewerCountData.setValue(viewerCount);

        // A positive viewer count forces the countdown to 0; for example setViewerCount(3)
        // publishes 3 and countdown 0, while setViewerCount(0) leaves the countdown as it was.
        if (viewerCount > 0) {
            countdownData.setValue(0);
        }
    }

    public void switchCamera() {
        // Anything other than BACK, including null, switches to BACK; the choice is also written
        // to CameraFacingHolder so the next instance starts with it.
        if (cameraFacingData.getValue() == Facing.BACK) {
            cameraFacingData.setValue(Facing.FRONT);
            CameraFacingHolder.NAVIGATOR.setFacing(Facing.FRONT);

        } else {
            cameraFacingData.setValue(Facing.BACK);
            CameraFacingHolder.NAVIGATOR.setFacing(Facing.BACK);
        }
    }

    public void toggleFlag() {
        // Flips the flag: false becomes true, while true and null both become false.
        toggleData.setValue(Objects.equals(toggleData.getValue(), false));
    }

    public void setCountdown(int countdown) {
        countdownData.setValue(countdown);
    }

    public void setOrientation(@NonNull Orientation orientation) {
        orientationData.setValue(orientation);
    }

    public void setFirstFrame(boolean frameRendered) {
        firstFrameData.setValue(frameRendered);
    }

    public void setStreamingOrientation(@NonNull Orientation streamingOrientation) {
        orientationData.setValue(streamingOrientation);
        consoleData.setValue(ConsolePanel.NONE);
    }

    public void startLive(@NonNull String liveId) {
        getLoadingState().setValue(true);
        // Falls back to PORTRAIT when no orientation has been set yet.
        Single<ApiResponse<LiveStreamInfo.StreamStatus>> startLive = liveRepository.startLive(liveId,
                orientationLive.getValue() != null ? orientationLive.getValue() : Orientation.PORTRAIT)
                .observeOn(AndroidSchedulers.mainThread());
        // The returned status is passed to IgnoreResult, so success triggers nothing here; status
        // changes arrive later through updateCurrentLive.
        subscribeSingleWithGeneralErrors(startLive, IgnoreResult.INSTANCE);
    }

    public void toggleConsole(@NonNull ConsolePanel console) {
        // Opening the panel that is already shown closes it; with FILTER open,
        // toggleConsole(FILTER) gives NONE and toggleConsole(CAMERA) gives CAMERA.
        if (consoleData.getValue() != console) {
            consoleData.setValue(console);
        } else {
            consoleData.setValue(ConsolePanel.NONE);
        }
    }

    public void stopLive(@NonNull String liveId) {
        getLoadingState().setValue(true);
        Single<ApiResponse<LiveStreamInfo.StreamStatus>> streamStatus = liveRepository.stopLive(liveId)
                .observeOn(AndroidSchedulers.mainThread());
        // Any returned status clears the loading state; only FINISHED also drops the stopped flag
        // to false and raises loadingData.
        subscribeSingleWithGeneralErrors(streamStatus, status -> {
            getLoadingState().setValue(false);
            if (status == LiveStreamInfo.StreamStatus.FINISHED) {
                stoppedData.setValue(false);
                loadingData.setValue(true);
            }
            return Unit.INSTANCE;
        });
    }

    public void cancelLive(@NonNull String liveId) {
        getLoadingState().setValue(true);
        Single<ApiResponse<LiveStreamInfo.StreamStatus>> canceledStatus = liveRepository.cancelLive(liveId)
                .observeOn(AndroidSchedulers.mainThread());
        // Any returned status clears the loading state; only CANCELED drops the stopped flag, and
        // loadingData is not touched.
        subscribeSingleWithGeneralErrors(canceledStatus, status -> {
            getLoadingState().setValue(false);
            if (status == LiveStreamInfo.StreamStatus.CANCELED) {
                stoppedData.setValue(false);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Reads the same object as consoleData through its read-only alias.
     */
    public boolean isInfoOrTheme() {
        return Objects.equals(consoleLive.getValue(), ConsolePanel.INFO) ||
                Objects.equals(consoleLive.getValue(), ConsolePanel.THEME);

    }
}
