package com.ralvozo.koolive.live;

import com.ralvozo.koolive.api.apollo.ApiResponse;

import e.b.i_2;

public interface LiveChatApi {
    /**
     * Sends text for the live identified by id.
     */
    i_2<ApiResponse<String>> sendComment(String id, String text);

    e.b.c_2<ApiResponse<Integer>> getCommentCount();
}
