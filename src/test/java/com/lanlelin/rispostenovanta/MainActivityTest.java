/*
 * Drives the app under Robolectric from the launcher: each test starts a new MainActivity, reads
 * the level list through its adapter, and checks search, tapping into the answers screen, the
 * pacing of the interstitial and the analytics hits. Helpers turn rows into strings, type into the
 * search box while pumping the loopers, and tap a row and return the Intent it started. Analytics
 * is checked by counting lines in the "Tracker" log. Some tests change the shared level map or
 * swap the list fragment, so they rely on the activity that startApp sets up.
 */
package com.lanlelin.rispostenovanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ListView list;

    @Before
    public void startApp() {
        // setupActivity runs the lifecycle through resume, so the list fragment's view exists when
        // list is looked up.
        activity = Robolectric.setupActivity(MainActivity.class);
        list = activity.findViewById(R.id.list);
    }

    /** Each shown row as its three texts, joined by " | ". */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row fresh, so rows that are off screen
            // are read too, not only those the ListView has laid out.
            android.view.View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.dom1)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.dom2)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.imgDom3)).getText());
        }
        return rows;
    }

    private static String text(RisposteActivity answers, int id) {
        return ((TextView) answers.findViewById(id)).getText().toString();
    }

    /** Screen views sent for this screen through the tracker built from idTracker. */
    private static long screenViews(String screenName) {
        // Counts rather than checking presence, so a screen that sent its view twice fails the
        // tests that expect 1.
        return ShadowLog.getLogsForTag("Tracker").stream()
                .filter(log -> log.msg.contains("tracker-id") && log.msg.contains(screenName)
                        && log.msg.contains("screenview"))
                .count();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.filtroRicerca)).setText(text);
        // The filter runs on its own thread and publishes on the main one.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Background loopers go first so the filter results are posted before the main looper
            // is drained; the other order would leave the list showing the previous filter.
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent tap(int position) {
        list.getAdapter().getView(position, null, list).performClick();
        // Null when the click starts nothing, as on every third tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsOneRowALevelOfSolUpperCased() {
        // Each level gives one row of its three texts, upper-cased, in level order 1 to 3.
        assertEquals(Arrays.asList(
                "UN FRUTTO GIALLO | QUALCOSA CHE VOLA | UN COLORE DEL MARE",
                "UN ANIMALE A STRISCE | SI USA PER SCRIVERE | UN MESE FREDDO",
                "UNO SPORT CON LA PALLA | SI TROVA IN CUCINA | UNO STRUMENTO MUSICALE"), rows(list));
        assertEquals(1, screenViews("ListaLivelliFragment"));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishDeviceReadsSolEn() {
        assertEquals("A YELLOW FRUIT | SOMETHING THAT FLIES | A COLOUR OF THE SEA", rows(list).get(0));
    }

    @Test
    public void searchMatchesQuestionsOneTwoAndAllAnswersIgnoringCase() {
        // ZEBRA is found only through level 2's lower-case answer zebra, so the search looks in
        // answers and ignores case.
        type("ZEBRA");
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).startsWith("UN ANIMALE A STRISCE"));
        // musicale appears only in level 3's third question, so 0 rows shows that the third
        // question is not searched.
        type("musicale");
        assertEquals(0, rows(list).size());
        type("");
        assertEquals(3, rows(list).size());
    }

    @Test
    public void tapOpensAnswersOfThatLevel() {
        // Position 1 is the second row and is sent as numLevel 2, since levels count from 1.
        Intent intent = tap(1);
        assertEquals(RisposteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("numLevel", 0));
        RisposteActivity answers = Robolectric.buildActivity(RisposteActivity.class, intent).setup().get();
        assertEquals("UN ANIMALE A STRISCE", text(answers, R.id.domanda1));
        assertEquals("SI USA PER SCRIVERE", text(answers, R.id.domanda2));
        assertEquals("UN MESE FREDDO", text(answers, R.id.domanda3));
        // Each answer list is its words in lower case, each one after a newline and a bullet.
        assertEquals("\n•zebra\n•tigre\n•ape", text(answers, R.id.risposte1));
        assertEquals("\n•gennaio\n•febbraio\n•dicembre", text(answers, R.id.risposte3));
        assertEquals(1, screenViews("RisposteActivity"));
    }

    @Test
    public void answersWithNoLevelShowLevelOne() {
        // Without a numLevel extra the screen falls back to level 1.
        RisposteActivity answers = Robolectric.buildActivity(RisposteActivity.class).setup().get();
        assertEquals("UN FRUTTO GIALLO", text(answers, R.id.domanda1));
    }

    @Test
    public void everyThirdTapShowsTheInterstitialInstead() {
        // Taps one and two start the answers screen. Tap three starts nothing and shows the
        // interstitial instead. The count then restarts, so taps four and five open level 1 and
        // tap six shows the ad again.
        tap(0);
        tap(0);
        assertNull(tap(0));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.startsWith("show")));
        assertEquals(1, tap(0).getIntExtra("numLevel", 0));
        assertEquals(1, tap(0).getIntExtra("numLevel", 0));
        assertNull(tap(0));
    }

    /** Rows of a new list fragment that is given these arguments. */
    private List<String> newListRows(Bundle arguments) {
        ListaLivelliFragment fragment = new ListaLivelliFragment();
        fragment.setArguments(arguments);
        activity.getFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commitNow();
        return rows(activity.findViewById(R.id.list));
    }

    @Test
    public void listStopsAtTheFirstMissingLevel() {
        // With level 2 removed from the shared map, levels 1 and 3 remain, yet only level 1 is
        // listed.
        MappaStaticaLivelli.myLevelsMap.remove(2);
        assertEquals(1, newListRows(null).size());
    }

    @Test
    public void listShowsOnlyTheLevelRangeOfItsArguments() {
        Bundle arguments = new Bundle();
        // Both bounds are inclusive here: 2 to 2 gives just level 2.
        arguments.putInt("levelMin", 2);
        arguments.putInt("levelMax", 2);
        List<String> rows = newListRows(arguments);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).startsWith("UN ANIMALE A STRISCE"));
    }

    @Test
    public void isOnlineFollowsTheActiveNetwork() {
        ListaLivelliFragment fragment =
                (ListaLivelliFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment.isOnline());
        // A null active network counts as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(fragment.isOnline());
    }
}
