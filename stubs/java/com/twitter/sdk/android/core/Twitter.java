// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core), which no Maven registry
// here serves: the initialisation that the app calls. It keeps the configuration; nothing signs in
// through it (see the com.jetradarmobile.sociallogin stand-in).
package com.twitter.sdk.android.core;

import android.util.Log;

public class Twitter {

    private static volatile Twitter instance;

    private final TwitterConfig config;

    private Twitter(TwitterConfig config) {
        this.config = config;
    }

    public static void initialize(TwitterConfig config) {
        instance = new Twitter(config);
        if (config.logger != null) {
            config.logger.log(Log.DEBUG, "Twitter", "initialized" + (config.debug ? " in debug mode" : ""));
        }
    }
}
