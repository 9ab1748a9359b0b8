package com.calbelor.start;

import android.preference.PreferenceManager;

import com.calbelor.stubs.server.StandInServer;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in server (any free port) before each test, points the app at it through the
 * developer base-URL setting (DeveloperPreferences.apiUrl, "URL_API" in the default
 * SharedPreferences) and stops it after.
 */
public class StandInServerRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Exception {
        server = StandInServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit()
                .putString("URL_API", server.baseUrl())
                .commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    /** The events that the stand-in server's Snowplow collector path has received. */
    public List<JsonObject> collectorEvents() {
        return server.collectorEvents();
    }
}
