/*
 * Builds the rows of the level list, each showing a level's three questions in upper case, and
 * opens RisposteActivity for the tapped level. Rows are read from filteredData, which starts as
 * the full list and is replaced by ItemFilter's results, so getCount, getItem and getView all
 * follow the current set of matches. A click counter shared by all rows decides when an
 * interstitial ad is shown instead of the answers. Ads are only set up and requested when the
 * debug string resource equals "false", ignoring case.
 */
package com.lanlelin.rispostenovanta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe che genera i Riquadri della Lista
 **/
public class ListaLivelliAdapters extends ArrayAdapter<SingoloLivello> implements Filterable {

    /**
     * Full list, not changed here; every filter pass searches it, so a shorter query can widen the
     * results again.
     */
    ArrayList<SingoloLivello> myLevels = null;
    ArrayList<SingoloLivello> filteredData = null;
    int layoutResourceId;
    Context context;
    InterstitialAd mInterstitialAd;
    /**
     * Clicks left before the ad. It starts at 2 and drops on each click that opens answers, so the
     * third click finds 0. It is reset to 2 only after an ad is closed.
     */
    int contatoreClick = 2;
    private Tracker mTracker;

    public ListaLivelliAdapters(Context context, int layoutResourceId,
                                ArrayList<SingoloLivello> myData, Tracker tracker) {
        super(context, layoutResourceId, myData);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.myLevels = myData;
        this.filteredData = myData;

        Log.i("ChallengeAdapter", "Costruttore");
        Log.i("contatoreClick", "contatoreClick: " + contatoreClick);

        // The ad object always exists, but unless the debug check passes it gets no unit id and no
        // request, so isLoaded() stays false and a click at 0 just opens the answers.
        mInterstitialAd = new InterstitialAd(context);
        // Imposto l'Ads di Google
        if (context.getString(R.string.debug).equalsIgnoreCase("false")) {
            mInterstitialAd.setAdUnitId(context
                    .getString(R.string.interstitialListClick));
            requestNewInterstitial();
        }

        // Squdra Tracker del Google Analitics
        mTracker = tracker;

    }

    /**
     * Counts the filtered rows, not the list handed to the superclass.
     */
    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public SingoloLivello getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ListaLivelliHolder holder;

        if (row == null) {
            // Casts context to Activity, so the adapter must be built with an Activity context.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ListaLivelliHolder();

            holder.textViewDomanda1 = row.findViewById(R.id.dom1);
            holder.textViewDomanda2 = row.findViewById(R.id.dom2);
            // The third text view comes from the imgDom3 id.
            holder.textViewDomanda3 = row.findViewById(R.id.imgDom3);

            row.setTag(holder);
        } else {
            holder = (ListaLivelliHolder) row.getTag();
        }

        Log.i("getView", "######### position:" + position);


        // Final so the click listener captures this row's level. The listener is set again on
        // every bind because recycled rows show other levels.
        final SingoloLivello livello = filteredData.get(position);

        // Upper-casing needs all three questions to be non-null.
        holder.textViewDomanda1.setText(livello.getDomanda1().toUpperCase());
        holder.textViewDomanda2.setText(livello.getDomanda2().toUpperCase());
        holder.textViewDomanda3.setText(livello.getDomanda3().toUpperCase());

        row.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                Log.i("contatoreClick", "contatoreClick: " + contatoreClick);
                // Replaces the previous listener on each click. After an ad closes, a new ad is
                // requested and the count restarts at 2.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        requestNewInterstitial();
                        contatoreClick = 2;

                    }

                });

                // Ogni tre click mostro l'interstitial, se caricato
                if (contatoreClick == 0) {

                    // When the ad is shown, this click does not open the answers. When it isn't
                    // loaded, the counter stays 0, so each later click tries the ad again.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        caricaActivitySoluzioni(v, livello
                                .getNumeroLivello());
                    }

                } else {
                    contatoreClick--;
                    caricaActivitySoluzioni(v, livello
                            .getNumeroLivello());
                    Log.i("contatoreClick", "contatoreClick: " + contatoreClick);
                }

            }
        });

        return row;
    }

    /**
     * Passes the level number as the numLevel extra, which RisposteActivity reads to look up the
     * level in MappaStaticaLivelli.
     */
    private void caricaActivitySoluzioni(View v, int numLevel) {
        Intent intent = new Intent(context, RisposteActivity.class);
        intent.putExtra("numLevel", numLevel);
        v.getContext().startActivity(intent);
    }

    /**
     * Loads the next ad only when the debug string is "false", the same check the constructor
     * uses.
     */
    private void requestNewInterstitial() {
        if (context.getString(R.string.debug).equalsIgnoreCase("false")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    //Implementiamo la parte di filtraggio

    private ItemFilter mFilter = new ItemFilter();

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Per android.widget.Filter, performFiltering runs on a worker thread and publishResults on
     * the UI thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            Log.i("performFiltering", "######### constraint:" + constraint);

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<SingoloLivello> list = myLevels;

            int count = list.size();
            final ArrayList<SingoloLivello> nlist = new ArrayList<SingoloLivello>(count);

            String filterableString;

            for (int i = 0; i < count; i++) {
                // Searches domanda1, domanda2 and all three answers, lower-cased, but not
                // domanda3. An empty query matches every level, because contains("") is true. The
                // query "roma" keeps a level whose answers hold "Roma".
                filterableString = list.get(i).getDomanda1() + " " + list.get(i).getDomanda2() + " " + list.get(i).getRisposte1() + " " + list.get(i).getRisposte2() + " " + list.get(i).getRisposte3();
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }

            Log.i("performFiltering", "######### count:" + nlist.size());

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            Log.i("publishResults", "######### constraint:" + constraint);

            // Swaps the visible list; notifyDataSetChanged makes the ListView read getCount and
            // getView again.
            filteredData = (ArrayList<SingoloLivello>) results.values;
            notifyDataSetChanged();
        }

    }


    /**
     * Caches the row's three text views, which show domanda1 to domanda3.
     */
    static class ListaLivelliHolder {
        TextView textViewDomanda1;
        TextView textViewDomanda2;
        TextView textViewDomanda3;
    }
}
