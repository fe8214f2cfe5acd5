package com.lanlelin.rispostenovanta;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * This class extends the Application class, and is used for application-wide
 * state.
 */
public class AnalyticsApplication extends Application {

    private Tracker mTracker;

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // Built once on first call and then reused. Synchronized so that two threads calling it
        // for the first time still create only one tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            String codeAnalitycs = getString(R.string.idTracker);

            mTracker = analytics.newTracker(codeAnalitycs);
        }
        return mTracker;
    }
}
