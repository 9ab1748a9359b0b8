// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core), which no Maven registry
// here serves: the logger that the app configures, writing to the Android log from its level up.
package com.twitter.sdk.android.core;

import android.util.Log;

public class DefaultLogger implements Logger {

    private final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (priority >= logLevel) {
            Log.println(priority, tag, message);
        }
    }
}
