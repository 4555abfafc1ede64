/*
 * Logs out by sending LogoutMutation with the given string, then reduces the reply to its ok flag.
 */
package com.ralvozo.koolive.merchant.update.mapper;

import com.ralvozo.koolive.graphql.LogoutMutation;
import com.ralvozo.koolive.api.apollo.MutationOperation;

import com.apollographql.apollo.api.Mutation;

public final class LogoutMapper
    extends MutationOperation<String, Boolean, LogoutMutation.LogoutData> {

  @Override
  protected Mutation<LogoutMutation.LogoutData, LogoutMutation.LogoutData, ?> buildMutation(String input) {
    return new LogoutMutation(input);
  }

  @Override
  protected Boolean mapData(LogoutMutation.LogoutData data) {
    // A missing logout payload or ok value counts as false, the same as a refused logout.
    return data.getLogout() != null && data.getLogout().getOk() != null
        ? data.getLogout().getOk() : false;
  }
}
