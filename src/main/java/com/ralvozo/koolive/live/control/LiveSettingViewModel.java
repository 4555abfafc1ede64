/*
 * Holds the broadcast settings state (ticker text, activity ticker, ticker color and size,
 * background removal, beauty, brightness, temperature, resolution and a timer) as LiveData, seeded
 * from PreferenceStore when built. Some setters also write back to the preferences (ticker size,
 * resolution, background picture) while others only publish. The background-removal toggle lives
 * in a static field, so it carries across instances for the life of the process but is never
 * saved. updateCurrentLive records the current live id and status and builds the activity ticker;
 * updateLiveText then uses that status to choose between sending text through LiveChatApi and
 * keeping it locally.
 */
package com.ralvozo.koolive.live.control;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvozo.koolive.KooLive;
import com.ralvozo.koolive.R;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.base.BaseViewModel;
import com.ralvozo.koolive.live.LiveChatApi;
import com.ralvozo.koolive.live.activity.LiveActivity;
import com.ralvozo.koolive.live.activity.LiveActivityViewModel;
import com.ralvozo.koolive.live.activity.LotteryActivity;
import com.ralvozo.koolive.live.activity.ProductActivity;
import com.ralvozo.koolive.live.activity.ProductVariant;
import com.ralvozo.koolive.prefs.PreferenceStore;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

@SuppressLint("CheckResult")
public final class LiveSettingViewModel extends BaseViewModel {

    private final LiveChatApi liveSettingRepository;
    private final PreferenceStore sharedPref;

    private final MutableLiveData<String> textData = new MutableLiveData<>();
    private final LiveData<String> textLive = textData;

    private final MutableLiveData<String> tickerData = new MutableLiveData<>();
    private final LiveData<String> tickerLive = tickerData;

    private final MutableLiveData<Integer> tickerColorData = new MutableLiveData<>();
    private final LiveData<Integer> tickerColorLive = tickerColorData;

    private final MutableLiveData<Integer> tickerSizeData = new MutableLiveData<>();
    private final LiveData<Integer> tickerSizeLive = tickerSizeData;

    private final MutableLiveData<String> removeBgUrlData = new MutableLiveData<>();
    private final LiveData<String> removeBgUrlLive = removeBgUrlData;

    private final MutableLiveData<Boolean> removeBgToggleData = new MutableLiveData<>();
    private final LiveData<Boolean> removeBgToggleLive = removeBgToggleData;

    private final MutableLiveData<Boolean> beautyToggleData = new MutableLiveData<>();
    private final LiveData<Boolean> beautyToggleLive = beautyToggleData;

    private final MutableLiveData<Float> beautyLevelData = new MutableLiveData<>();
    private final LiveData<Float> beautyLevelLive = beautyLevelData;

    private final MutableLiveData<Float> brightnessLevelData = new MutableLiveData<>();
    private final LiveData<Float> brightnessLevelLive = brightnessLevelData;

    private final MutableLiveData<Float> temperatureLevelData = new MutableLiveData<>();
    private final LiveData<Float> temperatureLevelLive = temperatureLevelData;

    /**
     * Both are set together only by updateCurrentLive and read by updateLiveText; until that first
     * call they keep these initial values.
     */
    private String currentLiveId = "";
    private LiveStreamInfo.StreamStatus currentLiveStatus = LiveStreamInfo.StreamStatus.UNKNOWN;

    private final MutableLiveData<Resolution> resolutionData = new MutableLiveData<>();
    private final LiveData<Resolution> resolutionLive = resolutionData;

    /**
     * Starts at 300 and is replaced by each count that observeTimer receives.
     */
    private final MutableLiveData<Integer> timerData = new MutableLiveData<>();

    /**
     * Static, so every instance shares it and a new view model restores the last toggle; it is not
     * stored in preferences and is lost when the process ends.
     */
    private static boolean removeBgToggleState = false;


    public LiveSettingViewModel(@NonNull final LiveChatApi liveSettingRepository,
                                @NonNull final PreferenceStore sharedPrefManager) {
        this.liveSettingRepository = liveSettingRepository;
        this.sharedPref = sharedPrefManager;

        timerData.setValue(300);

        beautyToggleData.setValue(sharedPref.isBeautifyEnabled());
        // The toggle is seeded from the static field, not from preferences like the other values.
        removeBgToggleData.setValue(removeBgToggleState);
        removeBgUrlData.setValue(sharedPref.getRemoveBgPicture());
        beautyLevelData.setValue(sharedPref.getBeautyLevel());
        brightnessLevelData.setValue(sharedPref.getBrightnessLevel());
        temperatureLevelData.setValue(sharedPref.getTemperatureLevel());
        tickerColorData.setValue(sharedPref.getTickerColor());
        tickerSizeData.setValue(sharedPref.getTickerSize());

        resolutionData.setValue(sharedPref.getLiveResolution());
    }

    /**
     * Returns an empty string for a disabled activity or a type not listed in the switch. Each
     * case casts to the subclass it expects, so a PLUSONE activity must be a ProductActivity and a
     * LOTTERY_KEY one a LotteryActivity, or a ClassCastException is thrown.
     */
    public String formatActivityTicker(@NonNull LiveActivity activity) {
        String message = "";

        if (activity.isEnabled()) {
            switch (activity.getType()) {
                case PLUSONE:
                    ProductActivity plusOneActivity = (ProductActivity) activity;
                    message = KooLive.Companion.getAppContext().getString(R.string.activityconsoles_activity_ticker_plusone);
                    String keyword = "";

                    // Formats each variant's keyword with the holder string and appends them in
                    // list order; two variants keyed A and B give holder(A) followed by holder(B),
                    // and no variants give an empty keyword.
                    for (ProductVariant productVariant : plusOneActivity.getProduct().getVariations()) {
                        keyword += String.format(
                                KooLive.Companion.getAppContext().getString(R.string.activityconsoles_activity_ticker_key_holder), productVariant.getKeyword());
                    }

                    // The joined keywords fill the placeholder in the plus-one ticker template.
                    message = String.format(message, keyword);
                    break;

                case LOTTERY_KEY:
                    LotteryActivity lotteryKeyActivity = (LotteryActivity) activity;
                    // The lottery comment is passed as the format argument of the ticker string
                    // resource.
                    message = getAppContext().getString(R.string.activityconsoles_activity_ticker_lottery_key,
                            lotteryKeyActivity.getComment());
                    break;

                case AUTO_REPLY:
                    // AUTO_REPLY activities get an empty ticker.
                    message = String.format("");
                    break;
            }
        }
        return message;
    }

    public LiveData<String> getTickerLive() {
        return tickerLive;
    }

    public LiveData<Float> getBeautyLevelLive() {
        return beautyLevelLive;
    }

    public LiveData<Float> getBrightnessLevelLive() {
        return brightnessLevelLive;
    }

    public LiveData<String> getTextLive() {
        return textLive;
    }

    public void observeTimer() {
        Observable<ApiResponse<Integer>> obsCountdown = liveSettingRepository.getCommentCount()
                .observeOn(AndroidSchedulers.mainThread());
        // Each comment count emitted by LiveChatApi replaces the timer value, delivered on the
        // main thread.
        subscribeWithGeneralErrorsDefault(this, obsCountdown, (Function1<Integer, Unit>) count -> {
            timerData.setValue(count);
            return Unit.INSTANCE;
        }, null, 2, null);
    }

    public LiveStreamInfo.StreamStatus getCurrentLiveStatus() {
        return currentLiveStatus;
    }

    public LiveData<String> getRemoveBgUrlLive() {
        return removeBgUrlLive;
    }

    public LiveData<Resolution> getResolutionLive() {
        return resolutionLive;
    }

    /**
     * Ticker size is both saved to preferences and published. Beauty, brightness and temperature setters
     * below only publish, so those values are not persisted here.
     */
    public void setTickerSize(int size) {
        sharedPref.setTickerSize(size);
        tickerSizeData.setValue(size);
    }

    public LiveData<Float> getTemperatureLevelLive() {
        return temperatureLevelLive;
    }

    public LiveData<Integer> getTickerColorLive() {
        return tickerColorLive;
    }

    public LiveData<Integer> getTickerSizeLive() {
        return tickerSizeLive;
    }

    public LiveData<Boolean> getBeautyToggleLive() {
        return beautyToggleLive;
    }

    public LiveData<Boolean> getRemoveBgToggleLive() {
        return removeBgToggleLive;
    }

    public void setBeautyToggle(boolean enabled) {
        beautyToggleData.setValue(enabled);
    }

    public void setBeautyLevel(float beautyLevel) {
        beautyLevelData.setValue(beautyLevel);
    }

    public void setBrightnessLevel(float brightnessLevel) {
        brightnessLevelData.setValue(brightnessLevel);
    }

    public void updateCurrentLive(@NonNull LiveStreamInfo currentLive) {
        // The ticker text is taken from the stream only while its status is active and the name
        // differs; for an inactive live the locally held text from updateLiveText stays.
        if (currentLive.getStatus().isActive() && !Objects.equals(currentLive.getTickerName(), textLive.getValue())) {
            textData.setValue(currentLive.getTickerName());
        }

        LiveActivity runningActivity = null;
        // The first activity in list order that is both RUNNING and enabled becomes the ticker
        // source; later matches are ignored.
        for (LiveActivity activity : currentLive.getActivityList()) {
            if (activity.getStatus() == LiveActivityViewModel.ActivityStatus.RUNNING && activity.isEnabled()) {
                runningActivity = activity;
                break;
            }
        }

        // With no running activity the ticker is cleared to an empty string, not left at its old
        // value.
        tickerData.setValue(runningActivity != null ? formatActivityTicker(runningActivity) : "");
        currentLiveId = currentLive.getId();
        currentLiveStatus = currentLive.getStatus();
    }

    public void setResolution(@NonNull Resolution resolution) {
        // Saved to preferences before publishing, so a new instance starts with this resolution.
        sharedPref.setLiveResolution(resolution);
        resolutionData.setValue(resolution);
    }

    public void setRemoveBgToggle(boolean enabled) {
        removeBgToggleData.setValue(enabled);
        // Also written to the static field so later instances start with this toggle.
        removeBgToggleState = enabled;
    }

    public void setRemoveBgUrl(@NonNull String url) {
        removeBgUrlData.setValue(url);
        // Published first, then saved as the preferred background picture.
        sharedPref.setRemoveBgPicture(url);
    }

    public void setTemperatureLevel(float temperatureLevel) {
        temperatureLevelData.setValue(temperatureLevel);
    }

    public void updateLiveText(@NonNull String liveText) {
        // The same text as the current value is dropped, so no request is sent for it.
        if (Objects.equals(liveText, textLive.getValue())) {
            return;
        }

        // Live is not active: keep the text locally without sending it.
        if (!currentLiveStatus.isActive()) {
            textData.setValue(liveText);
            return;
        }

        // For an active live the text is sent with the recorded live id, and the published text
        // changes only after the server answers; the answer's value replaces it and a
        // ticker-changed message is posted through the base error-message state.
        Single<ApiResponse<String>> upd = liveSettingRepository.updateTicker(currentLiveId, liveText).observeOn(AndroidSchedulers.mainThread());
        subscribeSingleWithGeneralErrors(upd, updated -> {
            getErrorMessageState().setValue(getAppContext().getString(R.string.activityconsoles_ticker_has_changed));
            textData.setValue(updated);
            return Unit.INSTANCE;
        });
    }


}
