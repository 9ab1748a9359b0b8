/*
 * Stateless static helpers for Android UI code: unwrapping a Context to its Activity, converting
 * dp to pixels, and reading screen size, shape, orientation and size class. They also check
 * location and notification permissions, show or hide the soft keyboard and read the default
 * locale. isPhone, displaySize(Context), screenOrientation and the orientation checks all go
 * through activityFrom. They therefore need a Context backed by an Activity and throw
 * IllegalArgumentException otherwise; their null checks only cover a null argument.
 */
package com.calbelor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.calbelor.R;
import com.jaredrummler.android.device.DeviceName;

import java.util.Locale;

public class AndroidUtils {

    public static Activity activityFrom(View view) {
        return activityFrom(view.getContext());
    }

    /**
     * Walks the chain of ContextWrapper base contexts until it reaches an Activity, a null, or a
     * context that is not a wrapper.
     */
    public static Activity activityFrom(Context context) {
        while (context != null && !(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Reached for a null context, an Application context or any other non-Activity context at
        // the end of the chain.
        throw new IllegalArgumentException("Can not extract activity from context " + context);
    }

    public static int dpToPx(Context context, int dp) {
        // The float result is truncated, not rounded: 10 dp at density 2.625 gives 26.25, returned
        // as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static Point displaySize(Context context) {
        // Throws if the context has no Activity behind it.
        return displaySize(activityFrom(context));
    }

    public static Point displaySize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static boolean isPhone(Context context) {
        if (context == null) {
            return false;
        }
        // A null context gives false, so isTablet reports true for null; a non-null context
        // without an Activity throws.
        return activityFrom(context).getResources().getBoolean(R.bool.is_phone);
    }

    public static boolean isTablet(Context context) {
        return !isPhone(context);
    }

    // True when the screen aspect ratio is about 16:9 or longer
    public static boolean isLong(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int width = Math.max(configuration.screenWidthDp, configuration.screenHeightDp);
        int height = Math.min(configuration.screenWidthDp, configuration.screenHeightDp);
        // Compares the long side against the short side in dp, with integer division and one dp of
        // slack. For 360x640, 640*9/16 = 360 >= 359 is true; for 411x731, 731*9/16 = 411 >= 410 is
        // true; for 800x1280, 720 >= 799 is false.
        return width * 9 / 16 >= height - 1;
    }

    public static boolean isLandscape(Context context) {
        return context != null && screenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context != null && screenOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int screenOrientation(Context context) {
        // Reads the orientation from the Activity's resources, so it throws for a context with no
        // Activity.
        return activityFrom(context).getResources().getConfiguration().orientation;
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        // Multi-window mode exists only from API 24 (N); on older versions this returns false
        // without calling it.
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    public static boolean isDevicePhone(Context context) {
        return context != null && deviceType(context) == 1;
    }

    // 1 = phone, 2 = large screen, 3 = extra large screen
    public static int deviceType(Context context) {
        // SMALL, NORMAL and UNDEFINED size classes all fall to the default and count as phone (1).
        int screenLayoutSize = screenLayoutSize(context);
        switch (screenLayoutSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return 2;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return 3;
            default:
                return 1;
        }
    }

    public static int screenLayoutSize(Context context) {
        // screenLayout packs several fields, so the mask keeps only the size bits.
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    public static boolean hasLocationPermission(Context context) {
        // Only fine location is checked; a grant of coarse location alone returns false.
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasNotificationsPermission(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String deviceModel() {
        return DeviceName.getDeviceName();
    }

    public static Point deviceScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        android.view.Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getRealSize includes system decorations such as the navigation bar. displaySize instead
        // uses getSize, which can report a smaller area.
        display.getRealSize(size);
        return size;
    }

    public static void showKeyboardDelayed(View view, long delay) {
        // The keyboard is shown later on the view's UI thread, after the delay in milliseconds.
        view.postDelayed(() -> AndroidUtils.showKeyboard(view), delay);
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window for this to hide
        // anything.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String languageCode() {
        // Takes the language from the JVM default locale, not from the app's resource
        // configuration.
        return currentLocale().getLanguage().toLowerCase();
    }

    public static boolean isCurrentLanguageRussian() {
        return languageCode().equalsIgnoreCase("ru");
    }

    public static Locale currentLocale() {
        return Locale.getDefault();
    }

}
