/*
 * Loads the level file for the app language into the static map myLevelsMap, keyed by level
 * number, which the list fragment and RisposteActivity read. The constructor reads a raw resource
 * whole, then createMap splits it into lines and memorizzaLivello merges each line into its level.
 * The map is complete only after the constructor returns. Each new instance replaces the shared
 * map.
 */
package com.lanlelin.rispostenovanta;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Scanner;

public class MappaStaticaLivelli {

    /**
     * Shared by all screens; null until the first instance is built.
     */
    public static HashMap<Integer, SingoloLivello> myLevelsMap = null;

    public Context context;

    MappaStaticaLivelli(Context context) {

        myLevelsMap = null;
        System.gc();
        myLevelsMap = new HashMap<Integer, SingoloLivello>();

        /******
         * Lettura File e inserimento in memoria
         ******/

        String language = context.getString(R.string.language);

        // Language "IT" picks sol; any other value picks sol_en.
        InputStream in;


        // Selezione la lingua
        if (language.equalsIgnoreCase("IT")) {
            in = context.getResources().openRawResource(R.raw.sol);
        } else if (language.equalsIgnoreCase("EN")) {
            in = context.getResources().openRawResource(R.raw.sol_en);
        } else {
            in = context.getResources().openRawResource(R.raw.sol_en);
        }

        String fileString = convertStreamToString(in);

        createMap(fileString);

    }

    // legge tutto il flusso e lo restituisce come String
    static String convertStreamToString(InputStream is) {
        // "\\A" matches only at the start of input, so the whole stream is one token. An empty
        // stream gives "".
        // Closing the Scanner also closes the stream.
        Scanner s = new Scanner(is).useDelimiter("\\A");
        String fileString = s.hasNext() ? s.next() : "";
        s.close();
        return fileString;
    }

    /**
     * Metodo che crea una Mappa di livelli indicizzati dal numero del livello
     *
     * @param fileString
     */
    private void createMap(String fileString) {

        BufferedReader br = null;
        String line = "";
        // Each line holds four fields separated by "####": level number, sub-level 1 to 3,
        // question, and answers.
        String cvsSplitBy = "####";

        StringReader sr = new StringReader(fileString);
        br = new BufferedReader(sr);

        try {

            // Example: "5####2####Question####a;b" sets domanda2 and risposte2 of level 5. Every
            // line must have four fields and numeric first two fields. Only IOException is caught
            // here, so a line that breaks this throws out of the constructor.
            while ((line = br.readLine()) != null) {

                // use "####" as separator
                String[] stringaLivello = line.split(cvsSplitBy);

                memorizzaLivello(stringaLivello);

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Walks keys 1 to size, so it expects levels numbered from 1 with no gaps. A gap makes
        // get(i) return null, and toString() then throws.
        for (int i = 1; i <= myLevelsMap.size(); i++) {
            Log.i("MappaStaticaLivelli", "myLevelsMap.get(" + i + "): " + myLevelsMap.get(i).toString());
        }

        Log.i("MappaStaticaLivelli", "Mappa Caricata !! GRANDEZZA = " + myLevelsMap.size());

    }


    private void memorizzaLivello(String[] stringaLivello) {

        int numLev = Integer.parseInt(stringaLivello[0].trim());

        int numSotLev = Integer.parseInt(stringaLivello[1].trim());

        String domanda = stringaLivello[2];

        String risposte = stringaLivello[3];


        // Lines for one level may come in any order: the first creates the level and later ones
        // fill its other pairs. A repeated level and sub-level overwrites the earlier pair.
        // Sub-levels other than 1 to 3 are ignored.
        if (myLevelsMap.containsKey(numLev)) {

            SingoloLivello lv = myLevelsMap.get(numLev);

            if (numSotLev == 1) {

                lv.setDomanda1(domanda);
                lv.setRisposte1(risposte);


            } else if (numSotLev == 2) {

                lv.setDomanda2(domanda);
                lv.setRisposte2(risposte);

            } else if (numSotLev == 3) {

                lv.setDomanda3(domanda);
                lv.setRisposte3(risposte);

            }


            myLevelsMap.put(numLev, lv);


        } else {

            SingoloLivello lv = new SingoloLivello();

            lv.setNumeroLivello(numLev);

            if (numSotLev == 1) {

                lv.setDomanda1(domanda);
                lv.setRisposte1(risposte);


            } else if (numSotLev == 2) {

                lv.setDomanda2(domanda);
                lv.setRisposte2(risposte);

            } else if (numSotLev == 3) {

                lv.setDomanda3(domanda);
                lv.setRisposte3(risposte);

            }


            myLevelsMap.put(numLev, lv);

        }

    }

    /**
     * Sets the question and answers for sub-level 1, 2 or 3 on lv and returns the same object; any
     * other number leaves it unchanged.
     */
    private SingoloLivello setSottoLivelli(int numSotLev, String domanda,
                                           String risposte, SingoloLivello lv) {

        if (numSotLev == 1) {

            lv.setDomanda1(domanda);
            lv.setRisposte1(risposte);


        } else if (numSotLev == 2) {

            lv.setDomanda2(domanda);
            lv.setRisposte2(risposte);

        } else if (numSotLev == 3) {

            lv.setDomanda3(domanda);
            lv.setRisposte3(risposte);

        }

        return lv;

    }

}
