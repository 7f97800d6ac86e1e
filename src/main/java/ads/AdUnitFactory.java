/*
 * Creates a fresh ad holder on each invoke. The index fixed at construction chooses the kind and
 * the ad unit string, and the Context comes from the owning AdsManager. Indexes 0 to 2 give
 * InterstitialAdHolder instances and every other index gives a RewardedAdManager.
 */
package ads;

import dc.a_2;

public final class AdUnitFactory implements a_2 {

    public final int index;
    public final AdsManager owner;

    public AdUnitFactory(AdsManager adsManager, int index) {
        this.index = index;
        this.owner = adsManager;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new InterstitialAdHolder(owner.context, "ca-app-pub-0000000000000000/0000000001");
            case 1:
                return new InterstitialAdHolder(owner.context, "ca-app-pub-0000000000000000/0000000002");
            case 2:
                return new InterstitialAdHolder(owner.context, "ca-app-pub-0000000000000000/0000000003");
            case 3:
                return new RewardedAdManager(owner.context, "ca-app-pub-0000000000000000/0000000004");
            case 4:
                return new RewardedAdManager(owner.context, "ca-app-pub-0000000000000000/0000000005");
            // Any index other than 0 to 4, negatives included, lands here instead of failing.
            default:
                return new RewardedAdManager(owner.context, "ca-app-pub-0000000000000000/0000000006");
        }
    }
}
