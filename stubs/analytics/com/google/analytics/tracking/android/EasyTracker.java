/*
 * Stand-in for Google Analytics v3's EasyTracker, which no registry serves. It records nothing and
 * sends nothing: it only lets the screens that start and stop tracking run.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

    private static final EasyTracker INSTANCE = new EasyTracker();

    public static EasyTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }
}
