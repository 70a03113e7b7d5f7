// Stand-in for Google Play services' API client: there are no Google services here to connect to.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    /**
     * Does nothing; the real client connects to Play services.
     */
    public void connect() {
    }

    public void disconnect() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(String api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
