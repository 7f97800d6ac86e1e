/*
 * Requests a rewarded ad for a context. It allows at most one load in flight, and none while an ad
 * is already held.
 */
package app.ads;

import android.content.Context;

import callbacks.RewardedLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdLoader {
    public final Context context;
    public boolean loading;
    public RewardedAd rewardedAd;

    public RewardedAdLoader(Context context) {
        this.context = context;
    }

    public final void loadAd() {
        if (!loading && rewardedAd == null) {
            // Set before the load, so repeated calls made during it return early. Nothing in this
            // class clears loading or rewardedAd.
            loading = true;
            AdRequest request = new AdRequest.Builder().build();
            RewardedLoadCallback callback = new RewardedLoadCallback(this, 1);

            RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000000", request, callback);
        }
    }
}
