package ixvelio.app.remove

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ads.AdsManager
import app.billing.RemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Ads from the launcher: consent is gathered before the ads SDK starts and ads are preloaded; the interstitial place then goes on without an ad. */
@RunWith(AppTestRunner::class)
class AdsTest {

    /** The Remote Config defaults outlive the test in this sandbox: ads go back off for the tests after it. */
    @After
    fun release() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        releaseAppSingletons()
    }

    @Test
    fun consentComesFirstThenAdsStartAndEachAdPlaceEndsWithoutAnAd() {
        RemoteConfig.isEnabled()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("IS_ADS_ENABLED" to true, "IS_GDPR_ENABLED" to true))
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val ads = GlobalContext.get().get<AdsManager>()
        assertFalse(ads.interstitialHolderLazy.isInitialized())

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(ads.started)
        assertTrue("consent answered (not required here)", ads.consentHelper.isReady())
        assertTrue("ads preloaded once consent allows them", ads.interstitialHolderLazy.isInitialized())

        // The interstitial place: no ad loaded, the caller goes on.
        var shown: Boolean? = null
        ads.showInterstitial(splash) { shown = it }
        settle()
        assertEquals(false, shown)
    }
}
