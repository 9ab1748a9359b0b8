package com.calbelor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbelor.MainActivity;
import com.calbelor.R;
import com.calbelor.api.model.Proposal;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.sdk.model.GodHotel;
import com.calbelor.sdk.model.Search;
import com.calbelor.start.StandInServerRule;
import com.calbelor.ui.screen.filters.FiltersFragment;
import com.calbelor.ui.screen.filters.sort.SortItemView;
import com.calbelor.ui.screen.filters.widget.sortchoice.SortChoiceFragment;
import com.calbelor.ui.screen.search.SearchFragment;
import com.calbelor.ui.screen.search.list.ResultsAdapter;
import com.calbelor.ui.screen.search.list.ResultsListFragment;
import com.calbelor.ui.screen.search.map.ResultsMapFragment;
import com.calbelor.ui.screen.search.map.ResultsMapModel;
import com.calbelor.ui.screen.search.map.ResultsMapPresenter;
import com.calbelor.ui.screen.search.map.interactor.ResultsMapInteractor;
import com.calbelor.ui.view.appbar.AppBarSearchView;
import com.calbelor.ui.view.hotel.HotelListItemViewModel;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.ixdelia.maps.Projection;
import com.ixdelia.maps.clustering.Cluster;
import com.ixdelia.maps.clustering.quadtree.QuadTree;
import com.ixdelia.maps.clustering.quadtree.QuadTreePoint;

import io.reactivex.Observable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Hotels tab: Lisbon (stand-in city 1001) chosen in the destination picker and Search show
 * its four hotels in the results list (the server adds nearby city 1002's), sorted by price once
 * that order is chosen on the sort choice sheet (Filters, then Sort); the results map's model groups
 * them zoomed out and shows each alone zoomed in. Under Robolectric the map view is only a
 * placeholder, so the map's interactor is given a camera over Lisbon (Porto's hotels lie outside).
 * The results' app bar shows the search form again and a Porto search from it lists Porto's
 * hotels. Biggest discount on the sort choice sheet orders the hotels by their discount. Every agency
 * of a search is polled until it has answered.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelsTabSearchTest {

    private static final int LISBON = 1001;
    private static final int PORTO = 1002;

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void lisbonSearchListsItsHotelsSortedByPriceAndTheMapClustersThem() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            idle();

            pickDestination(activity, "Lisbon");
            String checkIn = ((TextView) activity.findViewById(R.id.checkInText)).getText().toString();
            String checkOut = ((TextView) activity.findViewById(R.id.checkOutText)).getText().toString();
            activity.findViewById(R.id.searchButton).performClick();
            waitFor(() -> lisbonHotels(shownHotels(activity)).size() == 4);

            assertFalse(isSortedByPrice(shownHotels(activity)));

            chooseSort(activity, R.id.sortingByPriceView);
            waitFor(() -> isSortedByPrice(shownHotels(activity)));
            List<GodHotel> shown = shownHotels(activity);
            assertEquals(7, shown.size());
            assertEquals(4, lisbonHotels(shown).size());

            ResultsMapInteractor interactor = mapInteractor(activity);
            List<Cluster<?>> far = clusters(interactor, 5f, new LisbonProjection());
            List<Cluster<?>> near = clusters(interactor, 18f, new LisbonProjection());
            assertEquals(1, far.size());
            assertEquals(4, far.get(0).getItems().size());
            assertEquals(4, near.size());
            for (Cluster<?> cluster : near) assertEquals(1, cluster.getItems().size());

            // The results' app bar shows the search form again, over the results, with Lisbon and
            // its dates; Porto picked there and Search list Porto's hotels.
            activity.findViewById(R.id.searchAppBarContainer).performClick();
            View form = activity.findViewById(R.id.search_form);
            waitFor(() -> form.isShown() && form.findViewById(R.id.searchFormContainer).getHeight() > 0
                    && shows(form, R.id.destinationText, "Lisbon"));
            assertTrue(shows(form, R.id.checkInText, checkIn));
            assertTrue(shows(form, R.id.checkOutText, checkOut));
            assertTrue(find(activity.getSupportFragmentManager(), SearchFragment.class).isVisible());
            pickDestination(activity, "Porto");
            form.findViewById(R.id.searchButton).performClick();
            waitFor(() -> searchedCityHotelCities(activity).equals(List.of(PORTO, PORTO, PORTO)));
        }
    }

    /** Zoomed out, the visible region runs east from lon 170 across the 180° meridian to lon -5: the map still groups the hotels in it. */
    @Test
    public void theMapClustersTheHotelsOfAViewAcrossThe180thMeridian() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            idle();

            pickDestination(activity, "Lisbon");
            activity.findViewById(R.id.searchButton).performClick();
            waitFor(() -> shownHotels(activity).size() == 7);

            int items = 0;
            for (Cluster<?> cluster : clusters(mapInteractor(activity), 1f, new AcrossTheMeridianProjection())) {
                items += cluster.getItems().size();
            }
            assertEquals(7, items);
        }
    }

    /** Biggest discount on the sort choice sheet puts the hotels whose best offer has a discount first, largest first. */
    @Test
    public void biggestDiscountSortPutsTheLargestDiscountFirst() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            idle();

            pickDestination(activity, "Lisbon");
            activity.findViewById(R.id.searchButton).performClick();
            waitFor(() -> lisbonHotels(shownHotels(activity)).size() == 4);

            chooseSort(activity, R.id.sortingByDiscountView);
            waitFor(() -> shownHotels(activity).size() == 7 && discount(shownHotels(activity).get(0)) < 0);
            List<Integer> discounts = new ArrayList<>();
            for (GodHotel hotel : shownHotels(activity)) discounts.add(discount(hotel));
            // Alfama Steps (-30%) ranks below Harbour Light (-14%); the other hotels have none.
            assertEquals(List.of(-30, -14, 0, 0, 0, 0, 0), discounts);
        }
    }

    /** A poll that lists agencies not yet received: they are polled again, so each completes and every hotel gets offers. */
    @Test
    public void lisbonSearchCompletesEveryAgencyWithItsOffers() throws Exception {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            idle();

            pickDestination(activity, "Lisbon");
            activity.findViewById(R.id.searchButton).performClick();
            SearchRepository repository = CalbelorSdkComponent.Companion.get().searchRepository();
            waitFor(() -> repository.getSearchStream().getValue() instanceof Search.Results
                    && ((Search.Results) repository.getSearchStream().getValue()).isFinal());
            Search.Results results = (Search.Results) repository.getSearchStream().getValue();
            assertEquals(4, results.getGatesStatusMap().size());
            assertFalse(results.getGatesStatusMap().toString(), results.getGatesStatusMap().containsValue(false));
            for (GodHotel hotel : results.getHotels()) assertFalse(hotel.getHotel().getName(), hotel.getOffers().isEmpty());
        }
    }

    /** Five hotels in one building: the map's quad tree (4 to a bucket, as the results map builds it) holds them all. */
    @Test
    public void hotelsAtOnePositionFitTheMapQuadTree() {
        QuadTree<QuadTreePoint> tree = new QuadTree<>(4);
        for (int i = 0; i < 5; i++) tree.insert(() -> new com.ixdelia.maps.model.LatLng(38.709, -9.138));

        assertEquals(5, tree.queryRange(39.0, -9.5, 38.5, -8.9).size());
    }

    /** The destination picker from the form shown: the city typed and its row clicked. */
    private static void pickDestination(FragmentActivity activity, String city) throws Exception {
        visibleForm(activity).findViewById(R.id.searchFormDestination).performClick();
        idle();
        RecyclerView destinations = activity.findViewById(R.id.destinationList);
        // The picker's default rows come first; typed before they show, they would replace the
        // found cities.
        waitFor(() -> shows(destinations, activity.getString(R.string.hl_pin_on_map)));
        ((AppBarSearchView) activity.findViewById(R.id.destinationSearchView)).getCallback().invoke(city);
        waitFor(() -> shows(destinations, city));
        clickRowWithText(destinations, city);
        idle();
    }

    /** The sort choice: Filters on the results' action panel, the sort item there, then the given order. */
    private static void chooseSort(FragmentActivity activity, int sortViewId) throws Exception {
        clickViewWithText(find(activity.getSupportFragmentManager(), SearchFragment.class).requireView(),
                activity.getString(R.string.hl_filters));
        waitFor(() -> findView(laidOut(find(activity.getSupportFragmentManager(), FiltersFragment.class)), SortItemView.class) != null);
        findView(laidOut(find(activity.getSupportFragmentManager(), FiltersFragment.class)), SortItemView.class).performClick();
        waitFor(() -> find(activity.getSupportFragmentManager(), SortChoiceFragment.class) != null);
        find(activity.getSupportFragmentManager(), SortChoiceFragment.class).requireView()
                .findViewById(sortViewId).findViewById(R.id.clickable).performClick();
    }

    private static List<GodHotel> shownHotels(FragmentActivity activity) {
        List<GodHotel> hotels = new ArrayList<>();
        ResultsListFragment fragment = find(activity.getSupportFragmentManager(), ResultsListFragment.class);
        if (fragment == null || fragment.getView() == null) return hotels;
        ResultsAdapter adapter = (ResultsAdapter) ((RecyclerView) fragment.requireView().findViewById(R.id.resultsList)).getAdapter();
        if (adapter == null || adapter.getItems() == null) return hotels;
        for (Object item : adapter.getItems()) {
            if (item instanceof HotelListItemViewModel) hotels.add(((HotelListItemViewModel) item).getHotel());
        }
        return hotels;
    }

    private static List<GodHotel> lisbonHotels(List<GodHotel> hotels) {
        List<GodHotel> lisbon = new ArrayList<>();
        for (GodHotel hotel : hotels) if (hotel.getHotel().getCity().getId() == LISBON) lisbon.add(hotel);
        return lisbon;
    }

    /** The city ids of the listed hotels that the list counts as the searched city's (not a nearby city's). */
    private static List<Integer> searchedCityHotelCities(FragmentActivity activity) {
        List<Integer> cities = new ArrayList<>();
        ResultsListFragment fragment = find(activity.getSupportFragmentManager(), ResultsListFragment.class);
        if (fragment == null || fragment.getView() == null) return cities;
        ResultsAdapter adapter = (ResultsAdapter) ((RecyclerView) fragment.requireView().findViewById(R.id.resultsList)).getAdapter();
        if (adapter == null || adapter.getItems() == null) return cities;
        for (Object item : adapter.getItems()) {
            if (item instanceof HotelListItemViewModel && !((HotelListItemViewModel) item).isExternalCityHotel()) {
                cities.add(((HotelListItemViewModel) item).getHotel().getHotel().getCity().getId());
            }
        }
        return cities;
    }

    /** The change percentage of the hotel's best offer's discount, 0 without one. */
    private static int discount(GodHotel hotel) {
        Proposal offer = hotel.getMinPriceOffer();
        return offer == null || offer.getDiscount() == null ? 0 : offer.getDiscount().getChangePercentage();
    }

    private static boolean isSortedByPrice(List<GodHotel> hotels) {
        for (int i = 1; i < hotels.size(); i++) {
            if (hotels.get(i - 1).getMinPriceOffer().getPrice() > hotels.get(i).getMinPriceOffer().getPrice()) return false;
        }
        return !hotels.isEmpty();
    }

    /** The results map's interactor, from the presenter that the map fragment creates. */
    private static ResultsMapInteractor mapInteractor(FragmentActivity activity) throws Exception {
        ResultsMapPresenter presenter = (ResultsMapPresenter)
                find(activity.getSupportFragmentManager(), ResultsMapFragment.class).createPresenter();
        Field field = ResultsMapPresenter.class.getDeclaredField("interactor");
        field.setAccessible(true);
        return (ResultsMapInteractor) field.get(presenter);
    }

    /** The hotel clusters the map's model holds for the camera at the given zoom. */
    private static List<Cluster<?>> clusters(ResultsMapInteractor interactor, float zoom, IProjectionDelegate camera) throws Exception {
        Constructor<com.google.android.gms.maps.Projection> constructor =
                com.google.android.gms.maps.Projection.class.getDeclaredConstructor(IProjectionDelegate.class);
        constructor.setAccessible(true);
        Projection projection = new Projection(constructor.newInstance(camera));
        ResultsMapModel.ViewModel.FullModel model = interactor
                .viewModel(Observable.just(new ResultsMapModel.ViewAction.OnCameraChange(projection, zoom)))
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
        List<Cluster<?>> clusters = new ArrayList<>(model.getHotelsWithPrice());
        clusters.addAll(model.getHotelsWithoutPrice());
        return clusters;
    }

    /** A 1080x1920 screen over lat 38.5..39.0, lon -9.5..-8.9, mapped linearly. */
    private static class LisbonProjection implements IProjectionDelegate {
        private static final double NORTH = 39.0, SOUTH = 38.5, WEST = -9.5, EAST = -8.9;

        @Override
        public LatLng fromScreenLocation(IObjectWrapper wrapped) {
            Point point = ObjectWrapper.unwrap(wrapped);
            return new LatLng(NORTH - (NORTH - SOUTH) * point.y / 1920.0, WEST + (EAST - WEST) * point.x / 1080.0);
        }

        @Override
        public IObjectWrapper toScreenLocation(LatLng position) {
            return ObjectWrapper.wrap(new Point((int) Math.round((position.longitude - WEST) / (EAST - WEST) * 1080),
                    (int) Math.round((NORTH - position.latitude) / (NORTH - SOUTH) * 1920)));
        }

        @Override
        public VisibleRegion getVisibleRegion() {
            LatLng nearLeft = new LatLng(SOUTH, WEST), nearRight = new LatLng(SOUTH, EAST);
            LatLng farLeft = new LatLng(NORTH, WEST), farRight = new LatLng(NORTH, EAST);
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /** The visible region from lat -60, lon 170 east across the 180° meridian to lat 70, lon -5. */
    private static class AcrossTheMeridianProjection extends LisbonProjection {
        @Override
        public VisibleRegion getVisibleRegion() {
            LatLng nearLeft = new LatLng(-60, 170), nearRight = new LatLng(-60, -5);
            LatLng farLeft = new LatLng(70, 170), farRight = new LatLng(70, -5);
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }
    }

    private static boolean shows(View root, int id, String text) {
        return ((TextView) root.findViewById(id)).getText().toString().contains(text);
    }

    /** The search form shown: the search form sheet's when it holds one, else the Hotels tab's. */
    private static View visibleForm(FragmentActivity activity) {
        View sheet = activity.findViewById(R.id.searchFormContainer);
        return sheet.findViewById(R.id.searchFormDestination) != null ? sheet : activity.findViewById(R.id.content_frame);
    }

    private static boolean shows(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return findView(list, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text)) != null;
    }

    private static void clickRowWithText(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        clickViewWithText(list, text);
    }

    /** Clicks the first view under root that shows the text (a text view, or the row holding it). */
    private static void clickViewWithText(View root, String text) {
        View view = findView(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.hasOnClickListeners() && view != root) view = (View) view.getParent();
        view.performClick();
    }

    private static View laidOut(Fragment fragment) {
        if (fragment == null || fragment.getView() == null) return null;
        View view = fragment.requireView();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static View findView(View root, Class<? extends View> type) {
        return findView(root, type::isInstance);
    }

    private static View findView(View root, java.util.function.Predicate<View> test) {
        if (root == null || test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findView(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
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
