/*
 * Contract for live-chat calls: updating a live's ticker text and observing a comment count, each
 * result wrapped in ApiResponse.
 */
package com.ralvozo.koolive.live;

import com.ralvozo.koolive.api.apollo.ApiResponse;

import io.reactivex.Single;
import io.reactivex.Observable;

public interface LiveChatApi {
    Single<ApiResponse<String>> updateTicker(String id, String text);

    Observable<ApiResponse<Integer>> getCommentCount();
}
