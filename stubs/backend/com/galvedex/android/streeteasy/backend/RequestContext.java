// Stand-in for the app's backend (the GraphQL server the app talks to): what one request carries.
package com.galvedex.android.streeteasy.backend;

import java.util.Map;

/** The store, the logged-in user (null without a valid token), the server's own URL and the request's file parts. */
final class RequestContext {
    final Store store;
    final Map<String, Object> user;
    final String baseUrl;
    /** Files sent as parts of a multipart request, by part name: {file_name, url, content_type, size}. */
    final Map<String, Map<String, Object>> files;

    RequestContext(Store store, Map<String, Object> user, String baseUrl, Map<String, Map<String, Object>> files) {
        this.store = store;
        this.user = user;
        this.baseUrl = baseUrl;
        this.files = files;
    }

    /** The logged-in user's industry professional (agent) record. */
    @SuppressWarnings("unchecked")
    Map<String, Object> agent() {
        return user == null ? null : (Map<String, Object>) store.resolve(user.get("industry_professional"));
    }

    /** A stored url "/uploads/..." (or any path) on this server, made absolute. */
    String absolute(String url) {
        return url != null && url.startsWith("/") ? baseUrl + url : url;
    }
}
