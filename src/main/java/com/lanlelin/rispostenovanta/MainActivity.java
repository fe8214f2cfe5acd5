/*
 * Starts the app: builds the level map from this activity, then puts the level list fragment in
 * the content view on a fresh start.
 */
package com.lanlelin.rispostenovanta;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher: carica i livelli e mostra la lista
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new MappaStaticaLivelli(this);

        // On re-creation the fragment manager restores the earlier list, so adding another would
        // stack two lists.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ListaLivelliFragment())
                    .commit();
        }
    }
}
