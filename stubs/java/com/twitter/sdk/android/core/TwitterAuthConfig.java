// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android:twitter-core), which no Maven registry
// here serves: the consumer key pair that the app configures.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
