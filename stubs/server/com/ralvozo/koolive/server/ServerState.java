package com.ralvozo.koolive.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the replacement server (see KooLiveServer): its in-memory state, seeded from the caller's
 * JSON data file:
 * <pre>
 * { "systemInfo":    {"android": {"versionCode": 7, "storeUrl": "..."}},
 *   "facebookUsers": {"&lt;facebook access token&gt;": {"fbId": "...", "name": "...", "email": "..."}},
 *   "merchants":     [{"id", "fbId", "username", "email", "country", "phone", "lineId", "currency",
 *                      "language", "emailSubscribe", "permission": {"isTickerHidden", "isPopupStoreAllowed"}}],
 *   "liveCampaigns": [{"id", "merchantId", "name", "tickerName", "status", "currentView",
 *                      "mediaOrientation", "createdAt" (epoch ms),
 *                      "mediaList": [{"__typename": "FBPageLiveMediaNode" | "LineOaLiveMediaNode", ...}],
 *                      "activityList": [{"__typename": "PlusoneActivityNode" | ..., ...}]}] }
 * </pre>
 * Every operation reads or changes this state; tokens live only in memory.
 */
@SuppressWarnings("unchecked")
public final class ServerState {
    private final Map<String, Object> systemInfo;
    private final Map<String, Map<String, Object>> facebookUsers;
    private final List<Map<String, Object>> merchants;
    private final List<Map<String, Object>> liveCampaigns;
    private final Map<String, String> resourceTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();

    ServerState(Map<String, Object> data) {
        this.systemInfo = orEmpty((Map<String, Object>) data.get("systemInfo"));
        this.facebookUsers = data.get("facebookUsers") == null
                ? new HashMap<>() : (Map<String, Map<String, Object>>) data.get("facebookUsers");
        this.merchants = data.get("merchants") == null
                ? new ArrayList<>() : (List<Map<String, Object>>) data.get("merchants");
        this.liveCampaigns = data.get("liveCampaigns") == null
                ? new ArrayList<>() : (List<Map<String, Object>>) data.get("liveCampaigns");
    }

    public synchronized Map<String, Object> systemInfo() {
        Map<String, Object> demandVersion = new LinkedHashMap<>();
        demandVersion.put("android", systemInfo.get("android"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("demandVersion", demandVersion);
        return info;
    }

    /** Issues a resource and a refresh token for the Facebook token's user; a new user becomes a merchant. */
    public synchronized Map<String, Object> loginByFb(String accessToken) {
        Map<String, Object> user = facebookUsers.get(accessToken);
        if (user == null) {
            throw new ServerError(ServerError.FACEBOOK_TOKEN_INVALID, "unknown Facebook access token");
        }
        Map<String, Object> merchant = null;
        for (Map<String, Object> m : merchants) {
            if (String.valueOf(user.get("fbId")).equals(m.get("fbId"))) {
                merchant = m;
            }
        }
        if (merchant == null) {
            merchant = new LinkedHashMap<>();
            merchant.put("id", "merchant-" + (merchants.size() + 1));
            merchant.put("fbId", user.get("fbId"));
            merchant.put("username", user.get("name"));
            merchant.put("email", user.get("email"));
            merchant.put("language", "NONE");
            merchant.put("emailSubscribe", "UNSUBSCRIBED");
            Map<String, Object> permission = new LinkedHashMap<>();
            permission.put("isTickerHidden", false);
            permission.put("isPopupStoreAllowed", false);
            merchant.put("permission", permission);
            merchants.add(merchant);
        }
        String merchantId = (String) merchant.get("id");
        String resourceToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        resourceTokens.put(resourceToken, merchantId);
        refreshTokens.put(refreshToken, merchantId);
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("resourceToken", resourceToken);
        payload.put("refreshToken", refreshToken);
        return payload;
    }

    /** Revokes the merchant's refresh token; ok is false when it was not theirs or already revoked. */
    public synchronized Map<String, Object> logout(String merchantId, String refreshToken) {
        boolean ok = merchantId.equals(refreshTokens.get(refreshToken));
        if (ok) {
            refreshTokens.remove(refreshToken);
        }
        return Collections.<String, Object>singletonMap("ok", ok);
    }

    synchronized String merchantForResourceToken(String token) {
        return resourceTokens.get(token);
    }

    public synchronized Map<String, Object> merchant(String merchantId) {
        for (Map<String, Object> m : merchants) {
            if (merchantId.equals(m.get("id"))) {
                return m;
            }
        }
        throw new ServerError(ServerError.NOT_FOUND, "no merchant " + merchantId);
    }

    /** Stores each field the input names (a null value clears it) and returns the merchant. */
    public synchronized Map<String, Object> updateMerchant(String merchantId, Map<String, Object> input) {
        Map<String, Object> merchant = merchant(merchantId);
        for (String field : new String[]{"email", "country", "phone", "lineId", "currency", "language", "emailSubscribe"}) {
            if (input.containsKey(field)) {
                Object value = input.get(field);
                merchant.put(field, value == null ? null : value.toString());
            }
        }
        return merchant;
    }

    /** The merchant's live campaigns whose status is one of statuses (all when statuses is null). */
    public synchronized List<Map<String, Object>> campaigns(String merchantId, List<?> statuses) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> c : liveCampaigns) {
            if (merchantId.equals(c.get("merchantId"))
                    && (statuses == null || statuses.contains(String.valueOf(c.get("status"))))) {
                found.add(c);
            }
        }
        return found;
    }

    /** The merchant's live campaign with the server's current time. */
    public synchronized Map<String, Object> campaign(String merchantId, String id) {
        for (Map<String, Object> c : liveCampaigns) {
            if (id.equals(c.get("id")) && merchantId.equals(c.get("merchantId"))) {
                Map<String, Object> view = new LinkedHashMap<>(c);
                view.put("currentTime", System.currentTimeMillis());
                return view;
            }
        }
        throw new ServerError(ServerError.NOT_FOUND, "no live campaign " + id);
    }

    /** Moves a campaign from one of the allowed statuses to the next one; others are refused. */
    public synchronized Map<String, Object> transition(String merchantId, String id, List<String> from, String to,
                                                       Object mediaOrientation) {
        Map<String, Object> campaign = stored(merchantId, id);
        Object status = campaign.get("status");
        if (!from.contains(String.valueOf(status))) {
            throw new ServerError(ServerError.CONFLICT, "live campaign " + id + " is " + status + ", not " + from);
        }
        campaign.put("status", to);
        if (mediaOrientation != null) {
            campaign.put("mediaOrientation", mediaOrientation.toString());
        }
        return Collections.<String, Object>singletonMap("status", to);
    }

    /** Stores the campaign's ticker name. */
    public synchronized Map<String, Object> updateTicker(String merchantId, String id, String tickerName) {
        Map<String, Object> campaign = stored(merchantId, id);
        campaign.put("tickerName", tickerName);
        return Collections.<String, Object>singletonMap("tickerName", tickerName);
    }

    private Map<String, Object> stored(String merchantId, String id) {
        for (Map<String, Object> c : liveCampaigns) {
            if (id.equals(c.get("id")) && merchantId.equals(c.get("merchantId"))) {
                return c;
            }
        }
        throw new ServerError(ServerError.NOT_FOUND, "no live campaign " + id);
    }

    private static Map<String, Object> orEmpty(Map<String, Object> map) {
        return map == null ? new HashMap<>() : map;
    }
}
