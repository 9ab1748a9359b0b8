// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no Maven registry here
// serves: the listener that the app registers for install attribution data.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {

    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
