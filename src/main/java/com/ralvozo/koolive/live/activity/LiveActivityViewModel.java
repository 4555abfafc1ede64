/*
 * Drives the live screen: it holds the campaign's activity list, the screen orientation, the info
 * card style and a streaming-info flag as LiveData, and derives more streams from the activity
 * list. setLiveCampaign posts the activities. Chained Transformations.map calls turn that list
 * into the running activities, the drawn lottery with the earliest draw time, and that lottery's
 * winners. The info card setters edit one shared InfoCard in place, re-post it so observers
 * refresh, and save the same value through PrefStore.kooLivePrefs. Every method here that posts
 * calls setValue, so it must run on the main thread.
 */
package com.ralvozo.koolive.live.activity;

import android.annotation.SuppressLint;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;

import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.prefs.PrefStore;
import com.ralvozo.koolive.enums.TaskStatus;
import com.ralvozo.koolive.base.BaseViewModel;
import com.ralvozo.koolive.live.control.Orientation;
import com.ralvozo.koolive.live.activity.InfoCard.InfoCardPosition;
import com.ralvozo.koolive.live.activity.InfoCard.InfoCardSize;
import com.ralvozo.koolive.live.activity.InfoCard.ThemeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

@SuppressLint("CheckResult")
public final class LiveActivityViewModel extends BaseViewModel {
    /**
     * Each Mutable field is paired with a LiveData field that points at the same object, so
     * callers observe through the getters and only this class posts values.
     */
    private final MutableLiveData<Orientation> orientationData = new MutableLiveData<>();
    private final LiveData<Orientation> orientation = this.orientationData;
    private final MutableLiveData<List<LiveActivity>> activityListData = new MutableLiveData<>();
    private final LiveData<? extends List<LiveActivity>> activityList = this.activityListData;
    private final MutableLiveData<Boolean> calculatingState = new MutableLiveData<>();
    private final LiveData<Boolean> calculating = this.calculatingState;
    /**
     * Assigned in the constructor. They recompute only when the activity list is posted again, and
     * Transformations.map evaluates them only while they have an active observer.
     */
    private final LiveData<List<LotteryWinner>> winnerList;
    private final LiveData<List<LiveActivity>> currentActivity;
    private final LiveData<LotteryActivity> latestActivity;
    private final MutableLiveData<InfoCard> infoCardData = new MutableLiveData<>();
    private final LiveData<? extends InfoCardSettings> infoCardLive = this.infoCardData;
    private final MutableLiveData<Boolean> streamingInfoData = new MutableLiveData<>();
    private final LiveData<Boolean> streamingInfo = this.streamingInfoData;
    /**
     * A plain field, not LiveData: setLiveCampaign refreshes it and only updateStreamingInfo reads
     * it, so streamingInfo does not change by itself when the campaign status changes.
     */
    private boolean isStreaming;

    public final LiveData<List<LotteryWinner>> getWinnerList() {
        return this.winnerList;
    }

    /**
     * The incoming list is passed through CollectionsKt.toMutableList before being posted, and every mapped
     * LiveData derives from this one source.
     */
    private final void setActivities(List<? extends LiveActivity> activities) {
        this.activityListData.setValue(CollectionsKt.toMutableList(activities));
    }

    public final LiveData<Orientation> getOrientation() {
        return this.orientation;
    }

    public final LiveData<LotteryActivity> getLatestActivity() {
        return this.latestActivity;
    }

    public final LiveData<List<LiveActivity>> getCurrentActivity() {
        return this.currentActivity;
    }

    public final LiveData<Boolean> getStreamingInfo() {
        return this.streamingInfo;
    }

    public final LiveData<? extends InfoCardSettings> getInfoCardLive() {
        return this.infoCardLive;
    }

    public final LiveData<Boolean> getCalculating() {
        return this.calculating;
    }

    /**
     * Posts the activity list first, which reruns every observed derived mapping, and then records
     * whether the status is STREAMING for the next updateStreamingInfo call.
     */
    public final void setLiveCampaign(LiveStreamInfo currentLiveCampaign) {
        setActivities(currentLiveCampaign.getActivityList());
        this.isStreaming = currentLiveCampaign.getStatus() == LiveStreamInfo.StreamStatus.STREAMING;
    }

    public final void setInfoCardPosition(InfoCardPosition infoCardPOSITION) {
        // If the stored config is null the card is left untouched, yet null is re-posted and the
        // position is still written to the preferences.
        InfoCard infoCard = this.infoCardData.getValue();
        if (infoCard != null) {
            infoCard.setInfoCardPosition(infoCardPOSITION);
        }
        // Re-posting the same object is what notifies observers. LiveData dispatches every
        // setValue even when the value is unchanged, so without this line the screen would keep
        // showing the old position.
        this.infoCardData.setValue(this.infoCardData.getValue());
        PrefStore.kooLivePrefs.setInfoCardPosition(infoCardPOSITION);
    }

    public final void setInfoCardSize(InfoCardSize infoCardSize) {
        InfoCard infoCard = this.infoCardData.getValue();
        if (infoCard != null) {
            infoCard.setInfoCardSize(infoCardSize);
        }
        this.infoCardData.setValue(this.infoCardData.getValue());
        PrefStore.kooLivePrefs.setInfoCardSize(infoCardSize);
    }

    public final void setInfoCardVisible(boolean visible) {
        InfoCard infoCard = this.infoCardData.getValue();
        if (infoCard != null) {
            infoCard.setInfoCardVisible(visible);
        }
        this.infoCardData.setValue(this.infoCardData.getValue());
        PrefStore.kooLivePrefs.setInfoCardVisible(visible);
    }

    /**
     * With visible true the flag is the inverse of isStreaming: a campaign last seen as STREAMING
     * gives false, any other status gives true. With visible false the flag is always false.
     */
    public final void updateStreamingInfo(boolean visible) {
        MutableLiveData mutableLiveData;
        if (visible) {
            mutableLiveData = this.streamingInfoData;
            mutableLiveData.setValue(Boolean.valueOf(!this.isStreaming));
            return;
        }
        mutableLiveData = this.streamingInfoData;
        mutableLiveData.setValue(Boolean.valueOf(false));
    }

    /**
     * Minimalist shares its stored preference with the theme type, so both setters write
     * setTickerBgVisible.
     */
    public final void setMinimalist(boolean visible) {
        InfoCard infoCard = this.infoCardData.getValue();
        if (infoCard != null) {
            infoCard.setMinimalist(visible);
        }
        this.infoCardData.setValue(this.infoCardData.getValue());
        PrefStore.kooLivePrefs.setTickerBgVisible(visible);
    }

    public final void setOrientation(Orientation targetOrientation) {
        this.orientationData.setValue(targetOrientation);
    }

    public final void setColorSet(ColorSet colorSet) {
        InfoCard infoCard = this.infoCardData.getValue();
        if (infoCard != null) {
            infoCard.setColorSet(colorSet);
        }
        this.infoCardData.setValue(this.infoCardData.getValue());
        PrefStore.kooLivePrefs.setStyleColorSet(colorSet);
    }

    public final void setThemeType(ThemeType themeType) {
        // The minimalist flag follows the theme and is true only for MINIMALIST. Both fields are
        // set before the single re-post, so observers never see one changed without the other.
        boolean minimalist = true;
        InfoCard infoCard = this.infoCardData.getValue();
        if (infoCard != null) {
            if (themeType != ThemeType.MINIMALIST) {
                minimalist = false;
            }
            infoCard.setMinimalist(minimalist);
        }
        infoCard = this.infoCardData.getValue();
        if (infoCard != null) {
            infoCard.setThemeType(themeType);
        }
        this.infoCardData.setValue(this.infoCardData.getValue());
        PrefStore.kooLivePrefs.setTickerBgVisible(themeType == ThemeType.MINIMALIST);
        PrefStore.kooLivePrefs.setThemeType(themeType);
    }

    public LiveActivityViewModel() {
        // Seeds the info card from stored preferences before any setter runs; the setters change
        // nothing unless this value is non-null.
        this.infoCardData.setValue(PrefStore.kooLivePrefs.getStyleConfig());
        this.streamingInfoData.setValue(Boolean.valueOf(false));
        // The streams are chained: currentActivity and latestActivity both read activityList, and
        // winnerList reads latestActivity, so the winners change only after the chosen lottery
        // does.
        LiveData map = Transformations.map(this.activityList, RunningActivityFilter.INSTANCE);
        this.currentActivity = map;
        map = Transformations.map((LiveData) this.activityList, new Function<List<? extends LiveActivity>, LotteryActivity>() {
            @Override
            public final LotteryActivity apply(List<? extends LiveActivity> currentActivityList) {
                // Keeps only lottery activities first, then only those in COMPLETED or CALCULATED
                // state, before picking one.
                ArrayList<LotteryActivity> lotteries = new ArrayList<>();
                for (LiveActivity activity : currentActivityList) {
                    if (activity instanceof LotteryActivity) {
                        lotteries.add((LotteryActivity) activity);
                    }
                }
                ArrayList<LotteryActivity> drawnLotteries = new ArrayList<>();
                for (LotteryActivity lottery : lotteries) {
                    if (lottery.getStatus() == ActivityStatus.COMPLETED || lottery.getStatus() == ActivityStatus.CALCULATED) {
                        drawnLotteries.add(lottery);
                    }
                }
                // Pick the lottery with the earliest draw time.
                Iterator<LotteryActivity> iterator = drawnLotteries.iterator();
                LotteryActivity earliest = null;
                if (iterator.hasNext()) {
                    earliest = iterator.next();
                    long earliestDrawTime = earliest.getDrawTime();
                    while (iterator.hasNext()) {
                        LotteryActivity candidate = iterator.next();
                        long drawTime = candidate.getDrawTime();
                        // The strict comparison keeps the lottery listed first on a tie. Example:
                        // draw times 500, 300, 300 pick the second lottery.
                        if (earliestDrawTime > drawTime) {
                            earliest = candidate;
                            earliestDrawTime = drawTime;
                        }
                    }
                }
                // Reaching CALCULATED ends the calculating indicator as a side effect of the
                // mapping; COMPLETED (drawn, winners not yet known) starts it.
                if ((earliest != null ? earliest.getStatus() : null) == ActivityStatus.CALCULATED) {
                    calculatingState.setValue(Boolean.FALSE);
                } else if ((earliest != null ? earliest.getStatus() : null) == ActivityStatus.COMPLETED) {
                    calculatingState.setValue(Boolean.TRUE);
                }
                // May return null, which WinnerListMapper turns into an empty list for winnerList.
                return earliest;
            }
        });
        this.latestActivity = map;
        map = Transformations.map(this.latestActivity, WinnerListMapper.INSTANCE);
        this.winnerList = map;
    }

    public enum ActivityStatus {
        CREATED(TaskStatus.CREATED),
        RUNNING(TaskStatus.RUNNING),
        COMPLETED(TaskStatus.COMPLETED),
        CALCULATED(TaskStatus.CALCULATED),
        FINISHED(TaskStatus.FINISHED);

        public static final Companion INSTANCE = new Companion(null);

        ActivityStatus(TaskStatus taskStatus) {
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Maps each known TaskStatus to the status with the same name; null, CREATED and any
             * other value fall through to CREATED.
             */
            public final ActivityStatus fromTaskStatus(TaskStatus taskStatus) {
                if (taskStatus != null) {
                    switch (taskStatus) {
                        case RUNNING:
                            return ActivityStatus.RUNNING;
                        case COMPLETED:
                            return ActivityStatus.COMPLETED;
                        case CALCULATED:
                            return ActivityStatus.CALCULATED;
                        case FINISHED:
                            return ActivityStatus.FINISHED;
                        default:
                            break;
                    }
                }
                return ActivityStatus.CREATED;
            }
        }
    }
}
