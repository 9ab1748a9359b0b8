// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no Maven registry here
// serves: the members that the app calls. It sends nothing anywhere: it logs and records each event
// it gets. There is no attribution service, so a registered conversion listener is told that no
// conversion data could be had.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** An event as it was handed to the SDK. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> values;

        TrackedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }

    private final List<TrackedEvent> events = Collections.synchronizedList(new ArrayList<>());
    private String customerUserId;
    private String uninstallToken;
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        logEvent(context, eventName, eventValues);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> values = eventValues == null ? new HashMap<>() : new HashMap<>(eventValues);
        events.add(new TrackedEvent(eventName, values));
        Log.i(TAG, "event " + eventName + " " + values + (customerUserId == null ? "" : " user " + customerUserId));
    }

    /** The events received so far, oldest first. */
    public List<TrackedEvent> getTrackedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
        if (listener != null) {
            listener.onConversionDataFail("no attribution service");
        }
    }

    public void unregisterConversionListener() {
        conversionListener = null;
    }

    public void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
        Log.i(TAG, "uninstall token updated");
    }
}
