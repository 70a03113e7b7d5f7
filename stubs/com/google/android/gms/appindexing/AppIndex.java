// Stand-in for Google App Indexing: no indexing service exists here, so start and end report nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    /**
     * A plain String here; the real API is an Api object.
     */
    public static final String API = "AppIndex.API";

    public static final class AppIndexApi {
        public static void start(GoogleApiClient client, Action action) {
        }

        public static void end(GoogleApiClient client, Action action) {
        }
    }
}
