/*
 * Suspension frame for AdDisplayHelper.showInterstitialAd that stores the resumed result, the
 * state label, the helper and an Activity. Resuming sets the label's sign bit and re-enters
 * showInterstitialAd with a null first argument and this frame.
 */
package ads;

import android.app.Activity;

import Wb.c_2;

public final class ShowInterstitialCoroutine extends c_2 {
    public Object result;
    public int label;
    public final AdDisplayHelper adsOwner;
    public AdDisplayHelper ads;
    public Activity activity;

    public ShowInterstitialCoroutine(AdDisplayHelper adDisplayHelper, c_2 continuation) {
        super(continuation);
        this.adsOwner = adDisplayHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return adsOwner.showInterstitialAd(null, this);
    }
}
