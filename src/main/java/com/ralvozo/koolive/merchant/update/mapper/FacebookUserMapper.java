/*
 * Builds the current user's profile by sending a MeQuery, which takes no variables, so the Unit
 * input is ignored. mapData then merges the response with the Facebook SDK's current access token.
 * The server supplies the id, username and two permission flags, while the picture URL comes from
 * the Facebook user id and token. Any field that is absent falls back to an empty string or false.
 */
package com.ralvozo.koolive.merchant.update.mapper;

import com.facebook.AccessToken;
import com.ralvozo.koolive.graphql.MeQuery;
import com.ralvozo.koolive.merchant.model.Permissions;
import com.ralvozo.koolive.merchant.model.UserInfo;
import com.ralvozo.koolive.api.apollo.QueryOperation;
import com.ralvozo.koolive.util.AppUtils;

import com.apollographql.apollo.api.Query;

import kotlin.Unit;

public final class FacebookUserMapper
        extends QueryOperation<Unit, UserInfo, MeQuery.MeData> {
  @Override
  protected Query<MeQuery.MeData, MeQuery.MeData, ?> buildQuery(Unit input) {
    return new MeQuery();
  }

  @Override
  protected UserInfo mapData(MeQuery.MeData data) {
    String id, username, photo;
    Permissions permissions;
    boolean POPUP_STORE_ALLOWED, TICKER_HIDDEN;

    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    String token = accessToken.getToken();
    AccessToken userAccessToken = AccessToken.getCurrentAccessToken();
    String userId = userAccessToken.getUserId();

    // The picture URL depends only on the Facebook login state, not on the query response, so it
    // is filled in even when me is null.
    photo = AppUtils.buildFacebookPictureUrl(userId, token);
    id = "";
    username = "";
    POPUP_STORE_ALLOWED = false;
    TICKER_HIDDEN = false;

    if (data.getMe() != null) {
      if (data.getMe().getUserId() != null)
        id = data.getMe().getUserId();
      if (data.getMe().getUsername() != null)
        username = data.getMe().getUsername();
    }
    // Each permission flag stays false unless me, its permission object and that flag are all
    // present.
    if (data.getMe() != null
            && data.getMe().getPermission() != null
            && data.getMe().getPermission().getIsTickerHidden() != null)
      TICKER_HIDDEN = data.getMe().getPermission().getIsTickerHidden();

    if (data.getMe() != null
            && data.getMe().getPermission() != null
            && data.getMe().getPermission().getIsPopupStoreAllowed() != null)
      POPUP_STORE_ALLOWED = data.getMe().getPermission().getIsPopupStoreAllowed();

    // Permissions takes the ticker-hidden flag first and the popup-store flag second; both are
    // booleans, so swapping them would still compile.
    permissions = new Permissions(TICKER_HIDDEN, POPUP_STORE_ALLOWED);

    return new UserInfo(username, photo, id, permissions);
  }
}
