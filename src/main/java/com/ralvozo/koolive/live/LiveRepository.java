/*
 * Serves live-stream data and lifecycle calls, and caches the current live ID in memory between
 * calls. getCurrentLiveList uses the cached ID when it is non-empty. Otherwise it first asks
 * ExistLiveRequest for an ID, caches it, then fetches the list. Every fetched list passes through
 * resetIfInactive, which empties the cache when the first stream is neither created nor streaming,
 * so the next call looks the ID up again. stopLive empties the cache; cancelLive and startLive
 * leave it alone. The cache is a plain field with no locking.
 */
package com.ralvozo.koolive.live;

import android.annotation.SuppressLint;

import com.apollographql.apollo.api.Input;
import com.ralvozo.koolive.api.ApiStatus;
import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.network.request.FinishLiveRequest;
import com.ralvozo.koolive.network.request.CurrentLiveListRequest;
import com.ralvozo.koolive.network.request.StartLiveRequest;
import com.ralvozo.koolive.network.request.CancelLiveRequest;
import com.ralvozo.koolive.network.request.ExistLiveRequest;
import com.ralvozo.koolive.stream.model.LiveStreamInfo;
import com.ralvozo.koolive.live.control.Orientation;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 直播相关的数据源实现，缓存当前直播 ID
 */
public final class LiveRepository implements LiveSource {
    /**
     * An empty string marks that no live ID is cached, and the checks below compare against ""
     * rather than null.
     */
    private String liveId = "";

    // 当前第一条直播既不是已创建也不是推流中时，清除缓存的直播 ID
    private final void resetIfInactive(ApiResponse<? extends List<? extends LiveStreamInfo>> response) {
        // Only the first element is inspected, and later items never affect the cache.
        List list = response.getData();
        LiveStreamInfo first;
        if (list != null) {
            first = (LiveStreamInfo) CollectionsKt.getOrNull(list, 0);
        } else {
            first = null;
        }
        // A null or empty list makes first null, so its status counts as null and the ID is
        // cleared. Only a first item that is CREATED or STREAMING keeps the cached ID.
        if ((first != null ? first.getStatus() : null) != LiveStreamInfo.StreamStatus.CREATED
                && (first != null ? first.getStatus() : null) != LiveStreamInfo.StreamStatus.STREAMING) {
            clearLiveId();
        }
    }

    private final void clearLiveId() {
        this.liveId = "";
    }

    private final Observable<ApiResponse<List<LiveStreamInfo>>> requestLive(String liveId) {
        // The map step runs resetIfInactive as a side effect on each emitted response and passes
        // the response downstream unchanged.
        return (new CurrentLiveListRequest()).execute(liveId).map(new Function() {
            @Override
            public Object apply(Object o) {
                ApiResponse response = (ApiResponse) o;
                return passThrough(response);
            }

            public final ApiResponse<List<LiveStreamInfo>> passThrough(ApiResponse<? extends List<? extends LiveStreamInfo>> it) {
                LiveRepository.this.resetIfInactive(it);
                // The cast only narrows the generic type, so no copy is made.
                return (ApiResponse) it;
            }
        });
    }

    @Override
    @SuppressLint({"CheckResult"})
    public Observable<ApiResponse<List<LiveStreamInfo>>> getCurrentLiveList() {
        Observable result;
        // A non-empty cached ID skips the existence lookup and fetches the list directly.
        if (!Intrinsics.areEqual(this.liveId, "")) {
            result = this.requestLive(this.liveId);
        } else {
            // With no cached ID, the lookup result decides through flatMap whether a list fetch
            // follows at all.
            result = (new ExistLiveRequest()).execute(Unit.INSTANCE).flatMap(new Function() {
                @Override
                public Object apply(Object o) {
                    ApiResponse response = (ApiResponse) o;
                    return resolveLiveId(response);
                }

                public final ObservableSource<? extends ApiResponse<List<LiveStreamInfo>>> resolveLiveId(ApiResponse<String> existLiveApiResult) {
                    Observable next;
                    // The ID is cached only when the lookup succeeded and returned a non-null,
                    // non-empty string.
                    if (existLiveApiResult.getStatus() == ApiStatus.SUCCESS && existLiveApiResult.getData() != null
                            && !Intrinsics.areEqual(existLiveApiResult.getData(), "")) {
                        LiveRepository.this.setLiveId(existLiveApiResult.getData());
                        // This reads back the value just stored, and the fetched list may clear it
                        // again through resetIfInactive.
                        next = LiveRepository.this.requestLive(LiveRepository.this.getLiveId());
                    } else {
                        LiveRepository.this.clearLiveId();
                        // A failed lookup or a missing ID becomes a successful response with an
                        // empty list, so subscribers see "no live" rather than an error.
                        next = Observable.just(new ApiResponse<>(CollectionsKt.emptyList(), ApiStatus.SUCCESS, null, 4, null));
                    }

                    return next;
                }
            });
        }

        return result;
    }

    @Override
    public Single<ApiResponse<LiveStreamInfo.StreamStatus>> cancelLive(String id) {
        // The same ID is passed for both constructor parameters.
        CancelLiveInput request = new CancelLiveInput(id, id);
        return (new CancelLiveRequest()).execute(request);
    }

    @Override
    public Single<ApiResponse<LiveStreamInfo.StreamStatus>> startLive(String id, Orientation orientation) {
        // Input.fromNullable makes the orientation a defined input even when the conversion
        // returns null.
        Input input = Input.fromNullable(orientation.toMediaOrientation());
        StartLiveInput request = new StartLiveInput(id, orientation, id, input);
        return (new StartLiveRequest()).execute(request);
    }

    @Override
    public Single<ApiResponse<LiveStreamInfo.StreamStatus>> stopLive(String id) {
        // The cache is cleared before the finish request runs or completes, so the next
        // getCurrentLiveList looks the ID up again whether or not the stop succeeds.
        clearLiveId();
        StopLiveInput stopRequest = new StopLiveInput(id, id);
        return (new FinishLiveRequest()).execute(stopRequest);
    }

    public final String getLiveId() { return this.liveId; }

    /**
     * Setting a non-empty value makes getCurrentLiveList skip the ExistLiveRequest lookup.
     */
    public final void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
