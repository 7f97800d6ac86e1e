/*
 * Keeps the Android Context given at construction in a public final field for callers to read.
 */
package ads;

import android.content.Context;

import app.ads.ConsentHelper;

public final class AdConfig2 {
    public final Context context;

    public AdConfig2(Context context, ConsentHelper consentHelper) {
        this.context = context;
    }
}
