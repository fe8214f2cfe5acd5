package com.lanlelin.rispostenovanta;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Activity che estrae le risposte sulla base del livello numerico passato
 * dall'Adapter
 */
public class RisposteActivity extends Activity {

    private Tracker mTracker;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cards_test);

        // Add view Ads
        if (getString(R.string.debug).equalsIgnoreCase("false")) {
            // The banner is loaded only when R.string.debug is "false", ignoring case.
            AdView mAdView = this.findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        // Setto il nome della view
        mTracker.setScreenName("RisposteActivity");
        // Mando google analitics
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());


        //Prendo la domanda a cui far visualizzare le risposte
        Intent i = getIntent();
        // Falls back to level 1 when the extra is missing.
        int numLevel = i.getIntExtra("numLevel", 1);

        Log.i("RisposteActivity", "numLevel: " + numLevel);

        // The static map must be loaded and must contain this level. Every getter below depends on
        // it.
        SingoloLivello lv = MappaStaticaLivelli.myLevelsMap.get(numLevel);

        //Domande
        String domanda1 = lv.getDomanda1();
        String domanda2 = lv.getDomanda2();
        String domanda3 = lv.getDomanda3();

        //Risposte
        String risposte1 = lv.getRisposte1().replaceAll(";", "<br/> &#8226;");
        // Each ';' becomes a line break plus a bullet (&#8226;), and the prefix adds a bullet
        // before the first answer. For example, "a;b" becomes "<br/> &#8226;a<br/> &#8226;b",
        // shown as two bulleted lines. Because the text goes through Html.fromHtml, any '<' or '&'
        // in the data is read as markup.
        risposte1 = "<br/> &#8226;" + risposte1;

        String risposte2 = lv.getRisposte2().replaceAll(";", "<br/> &#8226;");
        risposte2 = "<br/> &#8226;" + risposte2;

        String risposte3 = lv.getRisposte3().replaceAll(";", "<br/> &#8226;");
        risposte3 = "<br/> &#8226;" + risposte3;

        //Inserisco i valori con le textView
        TextView textViewDomanda1 = this.findViewById(R.id.domanda1);
        // Questions are shown upper-cased as plain text, not HTML.
        textViewDomanda1.setText(domanda1.toUpperCase());

        TextView textViewDomanda2 = this.findViewById(R.id.domanda2);
        textViewDomanda2.setText(domanda2.toUpperCase());

        TextView textViewRisposte1 = this.findViewById(R.id.risposte1);
        textViewRisposte1.setText(Html.fromHtml(risposte1));

        TextView textViewRisposte2 = this.findViewById(R.id.risposte2);
        textViewRisposte2.setText(Html.fromHtml(risposte2));

        TextView textViewRisposte3 = this.findViewById(R.id.risposte3);
        textViewRisposte3.setText(Html.fromHtml(risposte3));

        TextView textViewDomanda3 = this.findViewById(R.id.domanda3);
        textViewDomanda3.setText(domanda3.toUpperCase());

    }
}
