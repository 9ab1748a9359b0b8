// Stand-in for Play Instant (com.google.android.instantapps:instantapps), which no Maven registry
// here serves: the members that the app calls, answered by the platform's own package manager.
package com.google.android.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class InstantApps {

    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }

    /**
     * Opens the store page of this app when running as an instant app; an installed app has
     * nothing to install, so it returns false.
     */
    public static boolean showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        if (!isInstantApp(activity)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()
                + (referrer == null ? "" : "&referrer=" + Uri.encode(referrer))));
        activity.startActivityForResult(intent, requestCode);
        return true;
    }
}
