/*
 * Owns the ad services for an app context: an interstitial manager and a rewarded loader, each
 * built through ServiceFactory on first access. It also offers a gate that combines remote config
 * with consent.
 */
package app.ads;

import kotlin.Lazy;

import android.content.Context;

import app.billing.RemoteConfig;

import delegates.LazyFactory;

public final class AdsManager {
    public final Context context;
    public final ConsentHelper consent;
    public final Lazy lazyFirst;
    public final Lazy lazySecond;

    public AdsManager(Context appContext, ConsentHelper consentManager) {
        this.context = appContext;
        this.consent = consentManager;
        this.lazyFirst = LazyFactory.create(new ServiceFactory(this, 0));
        this.lazySecond = LazyFactory.create(new ServiceFactory(this, 1));
    }

    public final boolean canShowAds() {
        RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
        // Because of the short-circuit, consent is not queried when remote config has ads
        // disabled.
        return RemoteConfig.isEnabled() && consent.canRequestAds();
    }
}
