package com.draronor.gownstylesphotosuit.vq1.util.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links and store pages in the apps that handle them.
 */
public class ActionHelper {
    public static void openLink(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The store app's page for the package, or the store's web page when no store app is there.
     */
    public static void openAppPage(Context context, String pkg) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            openLink(context, "https://play.google.com/store/apps/details?id=" + pkg);
        }
    }

    public static void openStorePage(Context context, String pkg) {
        openAppPage(context, pkg);
    }
}
