/*
 * Implements LiveChatApi by creating a new request object on every call and returning its reactive
 * result directly, without keeping any state or caching.
 */
package com.ralvozo.koolive.live;

import com.ralvozo.koolive.api.apollo.ApiResponse;
import com.ralvozo.koolive.network.request.DelayRequest;
import com.ralvozo.koolive.network.request.UpdateTickerRequest;
import com.ralvozo.koolive.network.request.UpdateTickerInput;

import io.reactivex.Single;
import io.reactivex.Observable;
import kotlin.Unit;

/**
 * 简单实现，委托给已有的网络请求对象
 */
public final class LiveChatApiImpl implements LiveChatApi {
    @Override
    public Single<ApiResponse<String>> updateTicker(String liveId, String text) {
        // The live ID and ticker text are packed into a single UpdateTickerInput, which is the
        // only argument the request takes.
        return (new UpdateTickerRequest()).execute(new UpdateTickerInput(liveId, text));
    }

    @Override
    public Observable<ApiResponse<Integer>> getCommentCount() {
        // DelayRequest needs no parameters, so it is executed with Unit.INSTANCE, and its
        // Observable supplies the comment count.
        return (new DelayRequest()).execute(Unit.INSTANCE);
    }
}
