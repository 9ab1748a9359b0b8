// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core), which no Maven registry
// here serves: the logger type that the app hands to the config.
package com.twitter.sdk.android.core;

public interface Logger {

    void log(int priority, String tag, String message);
}
