package com.calbelor.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calbelor.MainActivity;
import com.calbelor.R;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.api.model.GdprState;
import com.calbelor.api.model.Hotel;
import com.calbelor.core.favorites.di.CoreFavoritesComponent;
import com.calbelor.core.profile.model.AuthState;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.sdk.model.GodHotel;
import com.calbelor.sdk.model.RoomsAvailability;
import com.calbelor.sdk.model.Search;
import com.calbelor.start.StandInServerRule;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The Favorites and Profile tabs as MainActivity opens them, over the stand-in server: a favorite
 * hotel under its city and its removal, the profile's currency reaching the search, sign-in through
 * a network's stand-in and logout, the GDPR report shared as a file and logout after it closing the
 * account sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesAndProfileTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private ActivityController<MainActivity> controller;
    private FragmentActivity activity;

    @Before
    public void startApp() throws Exception {
        // setup() takes the activity through create, start and resume; idle then runs what it
        // posted to the main looper so the first screen is in place.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stop() {
        // Closing the controller tears the activity down, so no test sees the screens a previous
        // one left open.
        controller.close();
    }

    @Test
    public void favoriteHotelShowsUnderItsCityAndGoesOnRemoval() throws Exception {
        Hotel hotel = NetworkComponent.Companion.get().calbelorApi().hotelInfo(2001, null, true, true).blockingGet();
        GodHotel godHotel = new GodHotel(hotel, new ArrayList<>(), new ArrayList<>(), null, RoomsAvailability.values()[0]);
        // switchFavoriteState toggles: here it returns true because the hotel became a favorite,
        // and the second call below returns false after removing it.
        assertTrue(CoreFavoritesComponent.Companion.get().favoritesRepository().switchFavoriteState(godHotel).blockingGet());

        selectTab(R.id.bn_favorites);
        // Favorites are listed under their city, so the city row is opened before the hotel's name
        // can be shown.
        click(textView(hotel.getCity().getName()));
        assertNotNull(textView(hotel.getName()));

        assertFalse(CoreFavoritesComponent.Companion.get().favoritesRepository().switchFavoriteState(godHotel).blockingGet());
        // The removal reaches the list asynchronously, so the test polls until no shown text
        // equals the hotel's name.
        waitFor(() -> texts().stream().noneMatch(hotel.getName()::equals));
    }

    @Test
    public void currencyChosenInProfileIsTheSearchCurrency() throws Exception {
        selectTab(R.id.bn_profile);
        click(textView(activity.getString(R.string.hl_info_item_currency_select)));
        click(textView("EUR"));
        // Both sides are lowercased, so the check holds whatever case the preference stores the
        // code in.
        assertEquals("eur", CoreProfileComponent.Companion.get().profilePreferences().getCurrency().get().toLowerCase());

        selectTab(R.id.bn_hotels);
        click(activity.findViewById(R.id.searchButton));
        // The stream's current value is read right after the click, so the search must already
        // have been emitted by the idle inside click.
        Search search = CalbelorSdkComponent.Companion.get().searchRepository().getSearchStream().getValue();
        assertEquals("eur", search.getInitialData().getSearchParams().getAdditionalData().getCurrency().toLowerCase());
    }

    @Test
    public void signInThroughANetworkShowsTheAccountAndLogoutClearsIt() throws Exception {
        selectTab(R.id.bn_profile);
        click(activity.findViewById(R.id.loginButton));
        click(textView(activity.getString(R.string.hl_auth_google)));
        waitFor(() -> texts().contains("Stand-in user"));
        assertTrue(CoreProfileComponent.Companion.get().profilePreferences().getAuthState().get() instanceof AuthState.Authorized);

        click(activity.findViewById(R.id.settingsButton));
        click(textView(activity.getString(R.string.hl_profile_account_logout)));
        // findViewById returns null while the signed-in profile is shown; the login button coming
        // back marks the logout as done.
        waitFor(() -> activity.findViewById(R.id.loginButton) != null);
        assertTrue(CoreProfileComponent.Companion.get().profilePreferences().getAuthState().get() instanceof AuthState.Unauthorized);
        assertFalse(texts().contains("Stand-in user"));
    }

    /** The screen is tall enough for the account sheet's Log out row below the report's rows. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void gdprReportRequestedInAccountInfoIsSharedAsAFileAndLogoutClosesTheSheet() throws Exception {
        selectTab(R.id.bn_profile);
        click(activity.findViewById(R.id.loginButton));
        click(textView(activity.getString(R.string.hl_auth_google)));
        waitFor(() -> texts().contains("Stand-in user"));
        click(activity.findViewById(R.id.settingsButton));

        // The server prepares the report in 5 s; account info polls its state every 5 s.
        click(textView(activity.getString(R.string.hl_profile_gdpr_request_report)));
        String download = activity.getString(R.string.hl_profile_gdpr_download_report);
        // The limit is 20 s rather than the default 10: 5 s to prepare plus up to 5 s until the
        // next poll already makes 10 s, before any delay on the io threads.
        waitFor(() -> texts().stream().anyMatch(download::equalsIgnoreCase), 20);
        click(textView(download));
        // The share intent is started only after the report file is ready, so the test polls for
        // it and then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The report arrives as a content Uri in EXTRA_STREAM and is read back through the content
        // resolver.
        Uri report = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = activity.getContentResolver().openInputStream(report)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("user,report created"));
        }

        // Logout closes the account sheet, also when its rows change while it hides: the frames
        // wait until the hide has begun and the report's rows went back to the request button,
        // then run one by one.
        String logout = activity.getString(R.string.hl_profile_account_logout);
        TextView logoutRow = textView(logout);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheetLayout));
        // With frames paused, the click can start the hide but no animation frame runs until the
        // pause ends.
        ShadowChoreographer.setPaused(true);
        click(logoutRow);
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_SETTLING);
        // Setting the GDPR state back to Initial swaps the report's rows for the request button
        // while the sheet is settling.
        CoreProfileComponent.Companion.get().profilePreferences().getAccountGdprState().set(GdprState.Initial.INSTANCE);
        ShadowChoreographer.setPaused(false);
        // 100 steps of 16 ms advance the clock about 1.6 s, so the hide animation runs frame by
        // frame rather than in one idle.
        for (int frame = 0; frame < 100; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        waitFor(() -> activity.findViewById(R.id.loginButton) != null && texts().stream().noneMatch(logout::equalsIgnoreCase)
                && sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
    }

    // ---- helpers ----

    private void selectTab(int itemId) throws InterruptedException {
        // Tab switches are spaced like clicks, past the app's 300 ms window for dropped clicks.
        Thread.sleep(350);
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(itemId);
        idle();
    }

    /** Clicks the view, or the nearest parent that listens for clicks; the app drops clicks closer than 300 ms. */
    private void click(View view) throws InterruptedException {
        assertNotNull(view);
        Thread.sleep(350);
        // The label found by text may have no listener of its own, so the loop climbs to the row
        // or button that has one.
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        idle();
    }

    private TextView textView(String text) throws InterruptedException {
        // waitFor has already failed the test if no shown view held the text, so null comes back
        // only if that view was hidden in the meantime.
        waitFor(() -> texts().stream().anyMatch(text::equalsIgnoreCase));
        for (TextView view : viewsOf(activity.getWindow().getDecorView(), TextView.class)) {
            if (text.equalsIgnoreCase(view.getText().toString()) && view.isShown()) return view;
        }
        return null;
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : viewsOf(activity.getWindow().getDecorView(), TextView.class)) {
            // Only shown views count, so texts in hidden tabs or closed sheets never match.
            if (view.isShown()) texts.add(view.getText().toString());
        }
        return texts;
    }

    private static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is added before its children, so the list is in depth-first pre-order and the
        // first match is the outermost one.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(viewsOf(group.getChildAt(i), type));
        }
        return found;
    }

    /** Calls to the stand-in server run on io threads: idles the main looper until the condition holds (10 s at most). */
    private void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 10);
    }

    private void waitFor(java.util.function.BooleanSupplier condition, int seconds) throws InterruptedException {
        // The condition is checked before the first sleep, so one that already holds costs no
        // wait; each round sleeps 50 ms, so seconds * 20 rounds, 200 for 10 s, make up the limit.
        for (int i = 0; i < seconds * 20 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The message lists the texts shown at the timeout, which shows which screen the app was
        // stuck on.
        assertTrue("condition not met in " + seconds + " s; shown: " + texts(), condition.getAsBoolean());
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now; delayed ones wait until the clock is
        // advanced, as in the frame loop above.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
