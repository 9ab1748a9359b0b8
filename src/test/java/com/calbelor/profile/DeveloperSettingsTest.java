/*
 * Drives MainActivity under Robolectric from the bottom navigation's Profile tab to the developer
 * screen, then checks that ticking a checkbox there turns a developer preference from false to
 * true, both on the view and in the stored preference. Rows are found by their exact shown text
 * and clicked through a helper that pauses before each click and idles the main looper after it.
 * The controller field is set inside the test and closed afterwards only if it was built.
 */
package com.calbelor.profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbelor.MainActivity;
import com.calbelor.R;
import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.start.StandInServerRule;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The developer settings as MainActivity reaches them: Profile's developer settings row (a debug build) opens the
 * developer screen, and a checkbox there stores its developer preference.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperSettingsTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    private ActivityController<MainActivity> controller;

    @After
    public void stop() {
        // The controller stays null when setup throws before it is assigned, so closing it
        // unconditionally would hide the real failure behind a NullPointerException.
        if (controller != null) controller.close();
    }

    @Test
    public void profileRowOpensTheDeveloperScreenAndACheckboxThereIsStored() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity activity = controller.get();
        idle();
        // The same 350 ms pause that click takes before each click, spent here before the first
        // navigation.
        Thread.sleep(350);
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.bn_profile);
        idle();
        // The currency row is only an anchor: climbing its parents reaches Profile's RecyclerView,
        // which is scrolled to its last position so the rows at its end are laid out before the
        // developer row is searched for.
        View row = shownText(activity, activity.getString(R.string.hl_info_item_currency_select));
        while (!(row instanceof RecyclerView)) row = (View) row.getParent();
        ((RecyclerView) row).scrollToPosition(((RecyclerView) row).getAdapter().getItemCount() - 1);
        idle();
        // The preference must start false, so the true read at the end can only come from the
        // checkbox click.
        assertFalse(CoreDeveloperComponent.Companion.get().developerPreferences().getForceShowResultsSwipeHintAnimation().get());

        click(shownText(activity, activity.getString(R.string.hl_drawer_item_dev)));
        // Looked up after the developer row's click and looper idle; a null here means the
        // developer screen did not open.
        CheckBox swipeHint = activity.findViewById(R.id.alwaysShowSwipeHintAnimation);
        assertNotNull(swipeHint);
        swipeHint.performClick();
        idle();

        assertTrue(swipeHint.isChecked());
        assertTrue(CoreDeveloperComponent.Companion.get().developerPreferences().getForceShowResultsSwipeHintAnimation().get());
    }

    /** Clicks the view, or the nearest parent that listens for clicks; the app drops clicks closer than 300 ms. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(350);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        idle();
    }

    /**
     * Matches the whole text exactly, not a substring, and only shown views; throws instead of
     * returning null so the failure names the missing text.
     */
    private static TextView shownText(FragmentActivity activity, String text) {
        for (TextView view : textViews(activity.getWindow().getDecorView(), new ArrayList<>())) {
            if (text.equals(view.getText().toString()) && view.isShown()) return view;
        }
        throw new AssertionError("no shown text: " + text);
    }

    /**
     * Depth-first walk that adds into the caller's list and returns it; hidden views are included,
     * and shownText filters them.
     */
    private static List<TextView> textViews(View root, List<TextView> found) {
        if (root instanceof TextView) found.add((TextView) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) textViews(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
