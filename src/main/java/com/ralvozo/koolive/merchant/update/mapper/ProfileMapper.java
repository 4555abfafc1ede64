package com.ralvozo.koolive.merchant.update.mapper;

import com.ralvozo.koolive.graphql.LoginByFbMutation;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.api.apollo.MutationOperation;

import d.a.a.h.g_2;

import okhttp3.OkHttpClient;
/**
 * Turns a Facebook login mutation into the app's token pair. The String input is passed straight
 * to LoginByFbMutation.
 */
public final class ProfileMapper
        extends MutationOperation<String, KooLiveToken, LoginByFbMutation.Data> {

  @Override
  protected g_2<LoginByFbMutation.Data, LoginByFbMutation.Data, ?> createRequest(String input) {
    return new LoginByFbMutation(input);
  }

  @Override
  protected void addCustomHeader(OkHttpClient.a builder) {
    // this request sends no extra header
  }

  @Override
  protected KooLiveToken mapResponse(LoginByFbMutation.Data data) {
    // A missing login result gives empty tokens rather than null, so callers must check for "".
    String refreshToken = data.getLoginByFb() != null && data.getLoginByFb().getRefreshToken() != null
            ? data.getLoginByFb().getRefreshToken() : "";
    String resourceToken = data.getLoginByFb() != null && data.getLoginByFb().getResourceToken() != null
            ? data.getLoginByFb().getResourceToken() : "";
    return new KooLiveToken(refreshToken, resourceToken);
  }
}
