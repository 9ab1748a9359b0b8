// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no Maven
// registry here serves: the link data that the app reads.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    /** The deep link that the dynamic link carries. */
    public Uri getLink() {
        return link;
    }
}
