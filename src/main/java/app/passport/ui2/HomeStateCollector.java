/*
 * A coroutine body that, for the given home activity, starts loading an interstitial ad and then a
 * rewarded ad. Each load happens only when the ads manager's canShowAds returns true. invoke
 * builds a new instance through create, runs invokeSuspend with Unit and returns Unit without
 * suspending. The ads manager is read from the activity's adsManagerLazy again before the rewarded
 * step.
 */
package app.passport.ui2;

import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;

import app.ads.AdsManager;
import app.ads.InterstitialAdManager;
import app.ads.RewardedAdLoader;

import kotlin.coroutines.Continuation;
import suspending.SuspendLambdaBase;
import lang.Lazy;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import functions.BrushSizeCallback;
import results.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;

public final class HomeStateCollector extends SuspendLambdaBase implements BrushSizeCallback {
    public final NorviTraHomeComposeActivity activity;

    public HomeStateCollector(NorviTraHomeComposeActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The copy keeps the same activity, so every run targets it.
        return new HomeStateCollector(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HomeStateCollector collector = (HomeStateCollector) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkFailure(result);

        NorviTraHomeComposeActivity activity = this.activity;
        // adsManagerLazy must hold a Lazy whose value is an AdsManager, or the casts throw.
        AdsManager value = (AdsManager) ((Lazy) activity.adsManagerLazy).getValue();
        if (value.canShowAds()) {
            // lazyFirst's value is requested only inside this check, so nothing is asked of it
            // when ads can't be shown.
            InterstitialAdManager interstitialAdManager = (InterstitialAdManager) value.lazyFirst.getValue();
            interstitialAdManager.loadAd();
        }

        AdsManager adsManager = (AdsManager) ((Lazy) activity.adsManagerLazy).getValue();
        // canShowAds is checked a second time, so the rewarded load is decided by its own check,
        // independent of the first.
        if (adsManager.canShowAds()) {
            RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) adsManager.lazySecond.getValue();
            rewardedAdLoader.loadAd();
        }

        return Unit.INSTANCE;
    }

}
