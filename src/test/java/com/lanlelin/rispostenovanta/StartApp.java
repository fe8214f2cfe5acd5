package com.lanlelin.rispostenovanta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric and prints the rows of its first screen, the level list:
 * mvn -q test -Dtest=StartApp (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (String row : MainActivityTest.rows(activity.findViewById(R.id.list))) {
            System.out.println(row);
        }
    }
}
