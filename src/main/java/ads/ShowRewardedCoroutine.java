/*
 * Suspension frame that stores the resumed result, the label, the helper and an Activity. On
 * resumption it sets the label's sign bit and re-enters AdDisplayHelper.showAppOpenAd with a null
 * first argument and this frame.
 */
package ads;

import android.app.Activity;

import Wb.c_2;

public final class ShowRewardedCoroutine extends c_2 {
    public Object result;
    public int label;
    public final AdDisplayHelper adsOwner;
    public AdDisplayHelper ads;
    public Activity activity;

    public ShowRewardedCoroutine(AdDisplayHelper adDisplayHelper, c_2 continuation) {
        super(continuation);
        this.adsOwner = adDisplayHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return adsOwner.showAppOpenAd(null, this);
    }
}
