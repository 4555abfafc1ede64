/*
 * Logs in with Facebook by sending LoginByFbMutation with the given string and turning the reply
 * into a KooLiveToken that holds a refresh token and a resource token.
 */
package com.ralvozo.koolive.merchant.update.mapper;

import com.ralvozo.koolive.graphql.LoginByFbMutation;
import com.ralvozo.koolive.login.thirdparty.KooLiveToken;
import com.ralvozo.koolive.api.apollo.MutationOperation;

import com.apollographql.apollo.api.Mutation;

import okhttp3.OkHttpClient;

public final class LoginByFbMapper
        extends MutationOperation<String, KooLiveToken, LoginByFbMutation.Data> {

  @Override
  protected Mutation<LoginByFbMutation.Data, LoginByFbMutation.Data, ?> buildMutation(String input) {
    return new LoginByFbMutation(input);
  }

  @Override
  protected void addCustomHeader(OkHttpClient.Builder builder) {
    // this request sends no extra header
  }

  @Override
  protected KooLiveToken mapData(LoginByFbMutation.Data data) {
    // A missing loginByFb payload or token becomes an empty string, so callers always get a token
    // object and must check for empty values instead of null.
    String refreshToken = data.loginByFb() != null && data.loginByFb().refreshToken() != null
            ? data.loginByFb().refreshToken() : "";
    String resourceToken = data.loginByFb() != null && data.loginByFb().resourceToken() != null
            ? data.loginByFb().resourceToken() : "";
    return new KooLiveToken(refreshToken, resourceToken);
  }
}
