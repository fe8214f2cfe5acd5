// Stand-in for Google's ads SDK: the listener that an ad calls back.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
