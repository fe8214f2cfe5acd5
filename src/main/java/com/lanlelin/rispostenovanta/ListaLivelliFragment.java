package com.lanlelin.rispostenovanta;

import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

/**
 * Classe che contiene la lista delle domande da indovinare
 */
public class ListaLivelliFragment extends Fragment {


    private Tracker mTracker;

    ListaLivelliAdapters adapter;

    EditText textViewFiltro;

    private ListView listView1;

    /**
     * Static, and rebuilt as a new list on every visualizzaLivelli call. An adapter keeps the list
     * it was given.
     */
    public static ArrayList<SingoloLivello> myLevelsList;

    int levelMax = 0;

    int levelMin = 0;

    public ListaLivelliFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_lista_livelli, container,
                false);

        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getActivity()
                .getApplication();
        // The cast works only when the app's Application class is AnalyticsApplication.
        mTracker = application.getDefaultTracker();
        // Setto il nome della classe che viene richiamata
        mTracker.setScreenName("ListaLivelliFragment");
        // Mando analitycs
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Filtro
        textViewFiltro = v.findViewById(R.id.filtroRicerca);

        // Every keystroke reruns the adapter filter. The adapter is created later in onCreateView,
        // before any text can be typed.
        textViewFiltro.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (s.length() != 0) {
                    Log.i("addTextChangedListener", "Testo Digitato: " + s);
                }

                // Empty text is filtered too, which brings back the full list.
                adapter.getFilter().filter(s.toString());

            }
        });

        //Prendo i livelli minimi e massimi che mi renderizzare la view
        if (getArguments() != null) {
            // A missing key reads as 0.
            this.levelMin = getArguments().getInt("levelMin");
            this.levelMax = getArguments().getInt("levelMax");
            Log.i("ListaLivelli", "levelMin:" + levelMin + "   levelMax:" + levelMax);
        }


        visualizzaLivelli(levelMin, levelMax, v);


        return v;
    }


    /**
     * Metodo che aggiunge le domande alla lista
     *
     * @param levelMin range minimo
     * @param levelMax range massimo
     * @param v        View della lista
     */
    private void visualizzaLivelli(int levelMin, int levelMax, View v) {
        // Reads MappaStaticaLivelli.myLevelsMap, which must already be loaded when this view is
        // built.
        myLevelsList = new ArrayList<SingoloLivello>();

        // Lists levelMin to levelMax; a bound of 0 (no argument) means from 1 and to the last
        // level. Level numbers are expected to run from 1 with no gap. The first missing number
        // stops the loop. For example, keys 1, 2, 4 give size 3, the loop stops at 3, and only 1
        // and 2 are listed.
        for (int k = Math.max(levelMin, 1); k <= MappaStaticaLivelli.myLevelsMap.size()
                && (levelMax == 0 || k <= levelMax); k++) {

            Log.i("ListaLivelli", "Carico Livello:" + k);

            // Se manca il livello mi fermo
            if (MappaStaticaLivelli.myLevelsMap.get(k) == null) {
                break;
            }

            // Copies the fields into a new object, so the list does not hold the map's own
            // objects.
            SingoloLivello livello = new SingoloLivello();

            livello.setNumeroLivello(MappaStaticaLivelli.myLevelsMap
                    .get(k).getNumeroLivello());
            livello.setDomanda1(MappaStaticaLivelli.myLevelsMap
                    .get(k).getDomanda1());
            livello.setDomanda2(MappaStaticaLivelli.myLevelsMap
                    .get(k).getDomanda2());
            livello.setDomanda3(MappaStaticaLivelli.myLevelsMap
                    .get(k).getDomanda3());
            livello.setRisposte1(MappaStaticaLivelli.myLevelsMap
                    .get(k).getRisposte1());
            livello.setRisposte2(MappaStaticaLivelli.myLevelsMap
                    .get(k).getRisposte2());
            livello.setRisposte3(MappaStaticaLivelli.myLevelsMap
                    .get(k).getRisposte3());

            //Mitodo chp pesca la img con id unico
            String img = "l" + k;
            // The drawable name is "l" plus the level, for example "l7" for level 7. getIdentifier
            // gives 0 when no such drawable exists.
            int id = getActivity().getResources().getIdentifier(img, "drawable", getActivity().getPackageName());
            livello.setImageDomanda3(id);

            myLevelsList.add(livello);

        }

        adapter = new ListaLivelliAdapters(v.getContext(),
                R.layout.riga_domande, myLevelsList, mTracker);

        listView1 = v.findViewById(R.id.list);

        listView1.setAdapter(adapter);

        listView1.setTextFilterEnabled(true);
    }

    /**
     * Mi controlla se il dispositivo è connesso ad internet
     *
     * @return true se connesso o in connessione
     */

    public boolean isOnline() {
        // True also while a connection is still being set up. False when there is no active
        // network.
        ConnectivityManager cm = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    public int getLevelMax() {
        return levelMax;
    }

    public void setLevelMax(int levelMax) {
        this.levelMax = levelMax;
    }

    public int getLevelMin() {
        return levelMin;
    }

    public void setLevelMin(int levelMin) {
        this.levelMin = levelMin;
    }
}
