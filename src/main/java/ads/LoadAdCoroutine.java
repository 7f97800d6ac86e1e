/*
 * Suspension frame for AdsManager.initAds. It holds the resumed result, the state label and the
 * manager, and on resumption calls initAds again with itself as the continuation.
 */
package ads;

import Wb.c_2;

public final class LoadAdCoroutine extends c_2 {
    public Object result;
    public int label;
    public final AdsManager owner;
    public AdsManager ads;

    public LoadAdCoroutine(AdsManager adsManager, c_2 continuation) {
        super(continuation);
        this.owner = adsManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.initAds(null, this);
    }
}
