/*
 * Builds the ad service that an AdsManager lazy delegate asks for: kind 0 gives an interstitial
 * manager and any other kind a rewarded loader, each made from the owner's context.
 */
package app.ads;

import functions.ActionCallback;

public final class ServiceFactory implements ActionCallback {
    public final int kind;
    public final AdsManager owner;

    public ServiceFactory(AdsManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new InterstitialAdManager(owner.context);
            default:
                return new RewardedAdLoader(owner.context);
        }
    }
}
