package com.calbelor.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbelor.MainActivity;
import com.calbelor.R;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.api.model.City;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.sdk.CalbelorSdkApi;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.sdk.model.GodHotel;
import com.calbelor.sdk.model.Search;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.sdk.model.params.AdditionalData;
import com.calbelor.sdk.model.params.CalendarData;
import com.calbelor.sdk.model.params.DestinationData;
import com.calbelor.sdk.model.params.GuestsData;
import com.calbelor.start.StandInServerRule;
import com.calbelor.ui.screen.filters.stars.StarRatingToggleGroup;
import com.ixdelia.ui.rangeseekbar.OldRangeSeekBar;

import cyvatix.common.util.SerializableRange;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;

/**
 * With a search's results shown, a price range and a star rating set in the filters narrow the
 * results list to the hotels that match; reset brings them all back. Runs MainActivity: Search on
 * the search form, Filters on the results, the price slider dragged and the four-star toggle
 * tapped on the filters screen, then its Reset button, which also closes the screen. The screen is
 * tall enough for every filter row to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h1800dp")
public class FiltersApplyTest {

    /** Lisbon in the stand-in server's data; its search also brings the hotels of nearby Porto. */
    private static final int LISBON = 1001;

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void priceRangeAndStarsNarrowTheResultsAndResetBringsThemBack() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            idle();
            // Three nights a month ahead for two adults in Lisbon, searched from the search form.
            CalbelorSdkApi sdk = CalbelorSdkComponent.Companion.get();
            City city = NetworkComponent.Companion.get().calbelorApi().cityInfo(LISBON, "meta").blockingGet();
            LocalDate checkIn = LocalDate.now().plusDays(30);
            sdk.searchPreferences().getSearchParams().set(new SearchParams(
                    new DestinationData.City(city), new CalendarData(checkIn, checkIn.plusDays(3), System.currentTimeMillis()),
                    new GuestsData(2, Collections.emptyList()), new AdditionalData("EUR", null), System.currentTimeMillis()));
            idle();
            click(activity.findViewById(R.id.searchButton));
            Search.Results results = (Search.Results) await(() -> sdk.searchRepository().getSearchStream().getValue(),
                    search -> search instanceof Search.Results && ((Search.Results) search).isFinal());
            // The hotels that the results list shows.
            FiltersRepository filtersRepository = CoreFiltersComponent.Companion.get().filtersRepository();
            Supplier<Set<Long>> shown = () -> {
                List<GodHotel> hotels = filtersRepository.getFilteredAndSortedHotelsStream().getValue();
                return hotels == null ? null : ids(hotels);
            };
            Set<Long> all = ids(results.getHotels());
            assertEquals(all, await(shown, all::equals));

            click(find(activity.getWindow().getDecorView(),
                    view -> view instanceof TextView && "Filters".contentEquals(((TextView) view).getText())));
            View filterList = activity.findViewById(R.id.filterList);
            // The price slider's upper end from its right end to a little past its middle.
            OldRangeSeekBar priceSeekBar = (OldRangeSeekBar) find(filterList, view -> view instanceof OldRangeSeekBar);
            drag(priceSeekBar, priceSeekBar.getWidth() - 1, priceSeekBar.getWidth() * 0.525f);
            // The star toggles are one to five stars.
            ViewGroup stars = (ViewGroup) find(filterList, view -> view instanceof StarRatingToggleGroup);
            click(stars.getChildAt(3));

            SerializableRange<Double> price = filtersRepository.getFilters().getPriceFilter().getParams().getPriceRange();
            Set<Long> inPrice = ids(results.getHotels().stream()
                    .filter(hotel -> hotel.getOffers().stream().anyMatch(offer -> price.contains(offer.getPrice())))
                    .collect(Collectors.toList()));
            Set<Long> fourStars = ids(results.getHotels().stream()
                    .filter(hotel -> hotel.getHotel().getStars() == 4).collect(Collectors.toList()));
            Set<Long> expected = new HashSet<>(inPrice);
            expected.retainAll(fourStars);
            // Each filter narrows: fewer hotels match both than match either one alone.
            assertTrue(price.getStart() + ".." + price.getEndInclusive() + ": " + inPrice + " " + fourStars, !expected.isEmpty()
                    && expected.size() < inPrice.size() && expected.size() < fourStars.size());
            assertEquals(expected, await(shown, expected::equals));
            assertEquals(activity.getString(R.string.hl_show_hotels_format, activity.getResources()
                            .getQuantityString(R.plurals.hl_hotel_num, expected.size(), expected.size())),
                    ((TextView) activity.findViewById(R.id.showHotelsButton)).getText().toString());

            click(activity.findViewById(R.id.resetFiltersButton));
            assertEquals(all, await(shown, all::equals));
            assertTrue("filters screen still open", await(() -> !filterList.isAttachedToWindow(), closed -> closed));
        }
    }

    private static void drag(View view, float fromX, float toX) {
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, y, 0));
        idle();
    }

    /** The app's click listeners drop a click that follows another within a short time. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        idle();
    }

    private static View find(View root, Predicate<View> predicate) {
        if (predicate.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), predicate);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Set<Long> ids(List<GodHotel> hotels) {
        return hotels.stream().map(hotel -> (long) hotel.getHotel().getId()).collect(Collectors.toSet());
    }

    /** The search and the filtering run off the main thread: reads until done or 10 s pass. */
    private static <T> T await(Supplier<T> read, Predicate<T> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        T value = read.get();
        while ((value == null || !done.test(value)) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
            value = read.get();
        }
        return value;
    }
}
