package com.calbelor.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.calbelor.MainActivity;
import com.calbelor.R;
import com.calbelor.core.filters.Sort;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.start.StandInServerRule;
import com.calbelor.ui.view.appbar.AppBarSearchView;
import com.calbelor.ui.view.hotel.item.HotelListItemView;
import com.calbelor.ui.view.image.HotelPhotoView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A search started from the search form reaches the statistics tracker that the app
 * builds (DefaultCalbelorModuleFactory's CompositeTracker); its AppsFlyer and Firebase delegates
 * hand the search event to the SDKs, here the stand-ins in stubs/ that record what they get.
 * Its Snowplow delegate's tracker sends a hotel opened from the results to the collector,
 * here the stand-in server's.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAnalyticsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void searchFromTheSearchFormSendsItsSearchEventWithDestinationAndGuests() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            idle();
            int sentBefore = AppsFlyerLib.getInstance().getTrackedEvents().size();
            FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(activity);
            int loggedBefore = firebase.getLoggedEvents().size();

            searchLisbon(activity);
            waitFor(() -> searchEvent(sentBefore) != null);

            AppsFlyerLib.TrackedEvent event = searchEvent(sentBefore);
            assertEquals("Lisbon", event.values.get("af_city"));
            // The form's default guests: two adults, no children.
            assertEquals(2, event.values.get("af_num_adults"));
            assertEquals(0, event.values.get("af_num_children"));
            // The same event reaches the tracker's Firebase delegate: Lisbon's id and the guests.
            Bundle results = null;
            for (FirebaseAnalytics.LoggedEvent logged : firebase.getLoggedEvents().subList(loggedBefore, firebase.getLoggedEvents().size())) {
                if (logged.name.equals("view_search_results")) results = logged.params;
            }
            assertEquals("1001", results.getString("item_id"));
            assertEquals("2", results.getString("number_of_passengers"));
        }
    }

    @Test
    public void hotelOpenedFromTheResultsReachesTheSnowplowCollector() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            idle();
            searchLisbon(activity);
            View root = activity.getWindow().getDecorView();
            waitFor(() -> find(root, v -> v instanceof HotelListItemView && containsText(v, "Harbour Light Hotel")) != null);
            View card = find(root, v -> v instanceof HotelListItemView && containsText(v, "Harbour Light Hotel"));
            // The app drops clicks closer than 300 ms; a tap on the card's photo opens the hotel.
            Thread.sleep(350);
            find(card, v -> v instanceof HotelPhotoView).performClick();
            // The tracker's emitter posts from its own threads, in batches, every few seconds.
            waitFor(() -> snowplowEvent("Hotel Open") != null);

            JsonObject event = snowplowEvent("Hotel Open");
            assertEquals("mobile_app", event.get("se_ca").getAsString());
            JsonObject params = eventParams(event);
            assertEquals("2001", params.get("Hotel ID").getAsString());
            assertEquals("Harbour Light Hotel", params.get("Hotel Name").getAsString());
            assertEquals("Lisbon", params.get("Hotel City Name").getAsString());
        }
    }

    @Test
    public void aSortChangeIsSentAsASortNotAsAFilterIteration() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            idle();
            searchLisbon(activity);
            View root = activity.getWindow().getDecorView();
            waitFor(() -> find(root, v -> v instanceof HotelListItemView) != null);
            // What the sort choice sheet does when price is picked; no filter is touched.
            CoreFiltersComponent.Companion.get().filtersRepository().getSort().setType(Sort.Type.ByPrice.INSTANCE);
            waitFor(() -> snowplowEvent("Hotels Filters") != null);

            JsonObject params = eventParams(snowplowEvent("Hotels Filters"));
            assertEquals(1, params.get("Sort Iteration").getAsInt());
            assertEquals(0, params.get("Filter Iteration").getAsInt());
        }
    }

    @Test
    public void aSecondSearchReportsItsOwnGateDurations() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            idle();
            searchLisbon(activity);
            waitFor(() -> snowplowEvent("Hotels Results") != null);
            String firstSearchId = eventParams(snowplowEvent("Hotels Results")).get("Search ID").getAsString();
            // The same search again from the form over the results, a few seconds after the first.
            activity.findViewById(R.id.searchAppBarContainer).performClick();
            View form = activity.findViewById(R.id.search_form);
            waitFor(() -> form.isShown() && form.findViewById(R.id.searchFormContainer).getHeight() > 0);
            form.findViewById(R.id.searchButton).performClick();
            waitFor(() -> secondResults(firstSearchId) != null);

            // Each gate's duration counts from this search's start, so none is negative.
            JsonObject params = secondResults(firstSearchId);
            int gates = 0;
            for (String key : params.keySet()) {
                if (!key.startsWith("Results ") || !key.endsWith(" Duration")) continue;
                assertTrue(key + " " + params.get(key), params.get(key).getAsLong() >= 0);
                gates++;
            }
            assertTrue(gates > 2);
        }
    }

    /** The parameters of the "Hotels Results" event of a search other than the given one. */
    private JsonObject secondResults(String firstSearchId) {
        for (JsonObject event : server.collectorEvents()) {
            if (!event.has("se_ac") || !event.get("se_ac").getAsString().equals("Hotels Results")) continue;
            JsonObject params = eventParams(event);
            if (!params.get("Search ID").getAsString().equals(firstSearchId)) return params;
        }
        return null;
    }

    /** The event's parameters, from its "event" context (cx: the base64 of the contexts JSON). */
    private static JsonObject eventParams(JsonObject event) {
        for (JsonElement context : JsonParser.parseString(new String(Base64.getDecoder().decode(event.get("cx").getAsString()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("data")) {
            if (context.getAsJsonObject().get("schema").getAsString().equals("event")) return context.getAsJsonObject().getAsJsonObject("data");
        }
        return null;
    }

    /** Picks Lisbon in the search form's destination picker and starts the search. */
    private static void searchLisbon(FragmentActivity activity) throws Exception {
        activity.findViewById(R.id.searchFormDestination).performClick();
        idle();
        RecyclerView destinations = activity.findViewById(R.id.destinationList);
        // The picker's default rows come first; typed before they show, they would replace the
        // found cities.
        waitFor(() -> rowWithText(destinations, activity.getString(R.string.hl_pin_on_map)) != null);
        ((AppBarSearchView) activity.findViewById(R.id.destinationSearchView)).getCallback().invoke("Lisbon");
        waitFor(() -> rowWithText(destinations, "Lisbon") != null);
        rowWithText(destinations, "Lisbon").performClick();
        idle();
        activity.findViewById(R.id.searchButton).performClick();
    }

    /** The first event with the action that the stand-in Snowplow collector has received. */
    private JsonObject snowplowEvent(String action) {
        for (JsonObject event : server.collectorEvents()) {
            if (event.has("se_ac") && event.get("se_ac").getAsString().equals(action)) return event;
        }
        return null;
    }

    /** The first "af_search" event that the SDK got after the given count. */
    private static AppsFlyerLib.TrackedEvent searchEvent(int sentBefore) {
        List<AppsFlyerLib.TrackedEvent> events = AppsFlyerLib.getInstance().getTrackedEvents();
        for (AppsFlyerLib.TrackedEvent event : events.subList(sentBefore, events.size())) {
            if (event.name.equals("af_search")) return event;
        }
        return null;
    }

    /** The shown row of the list (laid out on a 1080x1920 screen) that holds the text. */
    private static View rowWithText(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (containsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The first shown view under root (root included) that the condition accepts. */
    private static View find(View root, Predicate<View> condition) {
        if (root.isShown() && condition.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), condition);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
