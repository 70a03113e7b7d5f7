// Stand-in for Google App Indexing's indexed thing: there is no indexing service here to describe it to.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {
    public static class Builder {
        /**
         * The name and URL are ignored; the real builder keeps them.
         */
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
