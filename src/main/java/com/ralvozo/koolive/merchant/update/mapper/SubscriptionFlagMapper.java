package com.ralvozo.koolive.merchant.update.mapper;

import com.ralvozo.koolive.graphql.LogoutMutation;
import com.ralvozo.koolive.api.apollo.MutationOperation;

import d.a.a.h.g_2;

/**
 * Runs the logout mutation and reduces it to one flag.
 */
public final class SubscriptionFlagMapper
    extends MutationOperation<String, Boolean, LogoutMutation.LogoutData> {

  @Override
  protected g_2<LogoutMutation.LogoutData, LogoutMutation.LogoutData, ?> createRequest(String input) {
    return new LogoutMutation(input);
  }

  @Override
  protected Boolean mapResponse(LogoutMutation.LogoutData data) {
    // A missing result or ok field counts as false, so false covers both a failed and an
    // unanswered logout.
    return data.getLogout() != null && data.getLogout().getOk() != null
        ? data.getLogout().getOk() : false;
  }
}
