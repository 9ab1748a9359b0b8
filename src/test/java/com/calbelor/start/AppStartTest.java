package com.calbelor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calbelor.CalbelorApplication;
import com.calbelor.MainActivity;
import com.calbelor.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app starts from the manifest's Application, MainActivity opens on the Hotels tab, and the
 * Favorites and Profile tabs open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    @Test
    public void startsOnHotelsTabAndOpensTheOtherTabs() throws Exception {
        assertEquals(CalbelorApplication.class, RuntimeEnvironment.getApplication().getClass());

        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentActivity activity = controller.get();
            // Setup can leave posted work, such as the first tab's fragment commit, queued on the
            // main looper; idling runs it before the first assertions.
            shadowOf(Looper.getMainLooper()).idle();
            BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);

            assertEquals(R.id.bn_hotels, navigation.getSelectedItemId());
            assertEquals("com.calbelor.ui.navigation.HotelsTabFragment", shownTab(activity));

            selectTab(navigation, R.id.bn_favorites);
            assertEquals(R.id.bn_favorites, navigation.getSelectedItemId());
            assertEquals("com.calbelor.ui.navigation.FavoritesTabFragment", shownTab(activity));

            selectTab(navigation, R.id.bn_profile);
            assertEquals(R.id.bn_profile, navigation.getSelectedItemId());
            assertEquals("com.calbelor.ui.navigation.ProfileTabFragment", shownTab(activity));
        }
    }

    private static String shownTab(FragmentActivity activity) {
        // The fragment now in the content frame is the shown tab; assertNotNull fails with a clear
        // message instead of a NullPointerException.
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(tab);
        return tab.getClass().getName();
    }

    /** MainActivity ignores a tab click that follows the previous one within 300 ms. */
    private static void selectTab(BottomNavigationView navigation, int itemId) throws InterruptedException {
        // A 350 ms pause clears the 300 ms window by 50 ms, so each selection counts as a new
        // click.
        Thread.sleep(350);
        navigation.setSelectedItemId(itemId);
        // Runs the fragment swap that the selection queued, so shownTab then sees the new tab.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
