package com.ralvozo.koolive.server;

/**
 * Part of the replacement server (see KooLiveServer): who sent the request, from its
 * {@code Authorization: JWT <resource token>} header.
 */
final class RequestContext {
    private final String merchantId;

    RequestContext(ServerState state, String authorization) {
        String token = authorization != null && authorization.startsWith("JWT ")
                ? authorization.substring(4).trim() : null;
        this.merchantId = token == null ? null : state.merchantForResourceToken(token);
    }

    /** The signed-in merchant's id; operations other than systemInfo and loginByFb need one. */
    String merchantId() {
        if (merchantId == null) {
            throw new ServerError(ServerError.UNAUTHENTICATED, "sign in first: no valid resource token");
        }
        return merchantId;
    }
}
