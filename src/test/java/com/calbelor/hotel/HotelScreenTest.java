package com.calbelor.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbelor.MainActivity;
import com.calbelor.R;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.api.model.City;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.favorites.di.CoreFavoritesComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.sdk.model.Search;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.sdk.model.params.DestinationData;
import com.calbelor.start.StandInServerRule;
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView;
import com.calbelor.ui.screen.hotel.offers.view.offer.OfferView;
import com.calbelor.ui.screen.hotel.streetview.HotelPanoramaViewFragment;
import com.calbelor.ui.view.hotel.item.HotelListItemView;
import com.calbelor.ui.view.image.HotelPhotoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The hotel screen: a hotel opened from a search's results shows its name, its best offer
 * and its reviews from the stand-in server; the favorite button stores it in the favorites
 * database; an offer opens the agency browser with the link that the server's /search/click gives.
 * "More places nearby" opens the hotel map's POI scores sheet; the shared text carries the
 * server's short link; street view opens the hotel's panorama.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelScreenTest {

    /** Harbour Light Hotel, Lisbon (stand-in data): cheapest offer 121 EUR a night, review by Marta. */
    private static final int LISBON = 1001;
    private static final int HOTEL_ID = 2001;
    private static final String HOTEL = "Harbour Light Hotel";
    private static final String REVIEW = "Great location and staff.";

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private ActivityController<MainActivity> controller;
    private FragmentActivity activity;

    @Before
    public void startApp() throws Exception {
        CoreProfileComponent.Companion.get().profilePreferences().getCurrency().set("eur");
        // The search form's destination: Lisbon, as the server describes it
        City lisbon = NetworkComponent.Companion.get().calbelorApi().cityInfo(LISBON, ApplicationComponent.Companion.get().buildInfo().getHotelsSearchMode().getEngine()).blockingGet();
        SearchParams params = CalbelorSdkComponent.Companion.get().searchPreferences().getSearchParams().get();
        CalbelorSdkComponent.Companion.get().searchPreferences().getSearchParams().set(new SearchParams(
                new DestinationData.City(lisbon), params.getCalendarData(), params.getGuestsData(),
                params.getAdditionalData(), System.currentTimeMillis()));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stop() {
        controller.close();
    }

    @Test
    public void hotelShowsNameBestOfferAndReviews() throws Exception {
        openHotelFromResults();

        waitFor(() -> isShown(activity.findViewById(R.id.priceView)));
        assertEquals(HOTEL, textOf(R.id.expandedTitle));
        assertEquals("€121", textOf(R.id.priceView));
        // The segments below the best offer: scrolled to the reviews
        RecyclerView segments = activity.findViewById(R.id.recyclerView);
        waitFor(() -> {
            segments.scrollBy(0, 300);
            return texts().stream().anyMatch(t -> t.contains(REVIEW));
        });
    }

    @Test
    public void favoriteToggleStoresTheHotel() throws Exception {
        openHotelFromResults();

        waitFor(() -> isShown(activity.findViewById(R.id.addToFavoritesBtn)));
        click(activity.findViewById(R.id.addToFavoritesBtn));
        waitFor(() -> CoreFavoritesComponent.Companion.get().favoritesRepository().isFavorite(HOTEL_ID));
    }

    @Test
    public void offerOpensTheAgencyBrowserWithTheClickUrl() throws Exception {
        openHotelFromResults();

        openFirstOfferConfirmation();
        click(activity.findViewById(R.id.confirmButton));

        waitFor(() -> !viewsOf(root(), BrowserWebView.class).isEmpty()
                && shadowOf(viewsOf(root(), BrowserWebView.class).get(0)).getLastLoadedUrl() != null);
        String url = shadowOf(viewsOf(root(), BrowserWebView.class).get(0)).getLastLoadedUrl();
        Search.Results results = (Search.Results) CalbelorSdkComponent.Companion.get().searchRepository().getSearchStream().getValue();
        // The cheapest offer (Agency Beta, standard double room) as the server's /search/click links it
        assertEquals(server.baseUrl() + "booking/beta?hotel_id=2001&room_id=1&search_id="
                + results.getSearchInfo().getSearchId(), url);
    }

    @Test
    public void confirmWhileTheSearchReloadsIsIgnored() throws Exception {
        openHotelFromResults();

        openFirstOfferConfirmation();
        // The search runs again (after a currency change, say): its stream holds progress, not results
        Search.Results results = (Search.Results) CalbelorSdkComponent.Companion.get().searchRepository().getSearchStream().getValue();
        CalbelorSdkComponent.Companion.get().searchRepository().getSearchStream().accept(
                new Search.Progress(results.getInitialData(), results.getSearchInfo(), results.getGatesStatusMap()));
        click(activity.findViewById(R.id.confirmButton));

        assertTrue(isShown(activity.findViewById(R.id.confirmButton)));
        assertTrue(viewsOf(root(), BrowserWebView.class).isEmpty());
    }

    @Test
    public void morePlacesNearbyShowsThePoiScoresSheet() throws Exception {
        openHotelFromResults();

        String more = activity.getString(R.string.hl_hotel_pois_more);
        RecyclerView segments = activity.findViewById(R.id.recyclerView);
        waitFor(() -> {
            segments.scrollBy(0, 300);
            return texts().contains(more);
        });
        click(textView(more));

        // The hotel map's POI scores sheet, in the activity's overlay sheet: its places and their scores
        View sheet = activity.findViewById(R.id.overlay_persistent_bottom_sheet_frame);
        waitFor(() -> textsUnder(sheet).contains("Rossio metro"));
        List<String> texts = textsUnder(sheet);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("8 places nearby", "Main places", "Rossio metro",
                "Lisbon airport", "Interesting places", "9.7", "sight")));
    }

    @Test
    public void sharingTextCarriesTheShortLink() throws Exception {
        openHotelFromResults();

        waitFor(() -> isShown(activity.findViewById(R.id.shareHotelBtn)));
        click(activity.findViewById(R.id.shareHotelBtn));

        // Without an approved app for the picture, the text goes to the system chooser (after the
        // sharing card is drawn, 150 ms on the main looper's clock)
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent text = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(HOTEL + " — €121 — " + server.baseUrl() + "s/1", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void streetViewOpensThePanoramaOfTheHotel() throws Exception {
        openHotelFromResults();

        RecyclerView segments = activity.findViewById(R.id.recyclerView);
        waitFor(() -> {
            segments.scrollBy(0, 300);
            return texts().contains("Rua do Cais 12");
        });
        // The button shows only where the map is available, which it is not under Robolectric
        click(activity.findViewById(R.id.streetViewBtn));
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HotelPanoramaViewFragment && f.getView() != null
                        && HOTEL.contentEquals(((TextView) f.getView().findViewById(R.id.title)).getText())));
    }

    /** Searches from the search form and opens the hotel's card in the results. */
    private void openHotelFromResults() throws Exception {
        click(activity.findViewById(R.id.searchButton));
        View card = textView(HOTEL);
        while (!(card instanceof HotelListItemView)) card = (View) card.getParent();
        click(viewsOf(card, HotelPhotoView.class).get(0));
    }

    /** The offers list, then the booking confirmation of its first offer. */
    private void openFirstOfferConfirmation() throws Exception {
        waitFor(() -> isShown(activity.findViewById(R.id.offersBtn)));
        click(activity.findViewById(R.id.offersBtn));
        waitFor(() -> !viewsOf(root(), OfferView.class).isEmpty());
        click(viewsOf(root(), OfferView.class).get(0));
        waitFor(() -> isShown(activity.findViewById(R.id.confirmButton)));
    }

    // ---- helpers ----

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private static boolean isShown(View view) {
        return view != null && view.isShown();
    }

    /** Clicks the view, or the nearest parent that listens for clicks; the app drops clicks closer than 300 ms. */
    private void click(View view) throws InterruptedException {
        assertNotNull(view);
        Thread.sleep(350);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        idle();
    }

    private String textOf(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private TextView textView(String text) throws InterruptedException {
        waitFor(() -> texts().contains(text));
        for (TextView view : viewsOf(root(), TextView.class)) {
            if (text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    private List<String> texts() {
        return textsUnder(root());
    }

    private static List<String> textsUnder(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : viewsOf(root, TextView.class)) texts.add(view.getText().toString());
        return texts;
    }

    /** The shown views of the type under root. */
    private static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(viewsOf(group.getChildAt(i), type));
        }
        return found;
    }

    /** Calls to the stand-in server run on io threads: idles the main looper until the condition holds (10 s at most). */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
