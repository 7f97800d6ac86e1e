/*
 * Drives the premium plan screen under Robolectric: opening it from home's Pro icon, filling its
 * plan list by hand and pressing Continue, checking the billing connection and formatting trial
 * periods. The file-level helpers below build activities and read their views and Compose nodes.
 * openHome and openPlans both end with settle(), so each screen is set up before any text is read.
 * No store is reachable in these runs, so the plan list stays empty unless a test writes a plan
 * into the view model's planState itself.
 */
package ixvelio.app.remove

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.access.MediaAccessHelper
import app.billing.BillingManager
import app.model2.BillingPlan
import app.passport.ui.PlanType
import app.preferences.AppPreferences
import app.util.formatTrialPeriod
import com.android.billingclient.api.ProductDetails
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull

/** Home's Pro icon opens the plan screen; with no store on this phone, buying ends unpaid. */
@RunWith(AppTestRunner::class)
class PremiumPlanTest {

    /**
     * JUnit calls this after every test in the class, whether the test passed or failed.
     */
    @After
    fun release() = releaseAppSingletons()

    @Test
    fun theProIconOpensThePlansWhichTheStoreLeavesEmpty() {
        val home = openHome()
        // The tap only records a start request; Robolectric does not launch the next activity, so
        // the next line reads the request back from the shadow.
        clickText(home.window.decorView, "Premium")
        val toPlans = shadowOf(home).nextStartedActivity
        // The request must carry home_pro_icon as its source, the same tag the second test passes
        // to createIntent directly.
        assertEquals("home_pro_icon", toPlans.getStringExtra("source"))
        // The recorded intent has to be built into an activity by hand, because Robolectric never
        // starts it on its own.
        val plans = openPlans(toPlans)
        val texts = composeTexts(plans.window.decorView)
        // Using texts.toString() as the message prints every text found if the check fails. Both
        // the heading and the load-failure notice must be present.
        assertTrue(texts.toString(), texts.containsAll(listOf("Upgrade to Pro", "Plans could not be loaded from the store")))
    }

    @Test
    fun buyingWithNoStoreEndsUnpaidAndTheScreenSaysSo() {
        val plans = openPlans(PremiumPlanActivity.createIntent(app(), "home_pro_icon"))
        // Sets the plan list and the selected plan in one update, which skips the store query. The
        // screen is read only after settle().
        plans.viewModel.planState.update { it.copy(plans = listOf(yearlyWithTrial), selectedPlan = yearlyWithTrial) }
        settle()
        val texts = composeTexts(plans.window.decorView)
        // Both texts come from yearlyWithTrial. The first pricing phase has billingPeriod P3D,
        // which reads as "3 days" after the plan name "Yearly". The second phase's formattedPrice
        // is $29.99.
        assertTrue(texts.toString(), texts.containsAll(listOf("Yearly + 3 days free trial", "$29.99")))
        clickText(plans.window.decorView, "Continue")
        // single() fails the test if Continue leaves no dialog fragment showing, or more than one.
        val dialog = plans.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(dialogTexts(dialog).any { it.startsWith("Purchase not completed") })
        // A purchase that did not complete must not mark the user as premium.
        assertFalse(AppPreferences.isPremium())
    }

    @Test
    fun withNoStoreTheBillingConnectionIsAnsweredUnavailable() {
        // connectClient is a suspend call, so it runs in an async on MainScope, whose dispatcher
        // is the main looper that Robolectric drives.
        val connected = MainScope().async { GlobalContext.get().get<BillingManager>().connectClient() }
        settle()
        // Completion is checked before await. If the deferred were still pending, runBlocking
        // would park the test thread that the main looper needs.
        assertTrue(connected.isCompleted)
        // A result of false means the billing connection was answered as unavailable.
        assertFalse(runBlocking { connected.await() })
    }

    @Test
    fun theLimitedDealModeShowsTheDealBanner() {
        val intent = PremiumPlanActivity.createIntent(app(), "limited_deal_popup", PlanType.LIMITED_DEAL, 8)
        val plans = openPlans(intent)
        val texts = composeTexts(plans.window.decorView)
        // Deal mode replaces the usual heading: the offer text must appear and "Upgrade to Pro"
        // must not.
        assertTrue(texts.toString(), "Limited time offer" in texts && "Upgrade to Pro" !in texts)
        assertTrue(plans.viewModel.isLimitedDealActive())
    }

    @Test
    fun trialPeriodsReadAsWords() {
        val resources = app().resources
        // Each period string reads as a count and a unit: P3D gives "3 days" and P2W gives "2
        // weeks". P1M, with a count of 1, gives just "month".
        assertEquals("3 days", formatTrialPeriod(resources, "P3D"))
        assertEquals("2 weeks", formatTrialPeriod(resources, "P2W"))
        assertEquals("month", formatTrialPeriod(resources, "P1M"))
        // Text that is not a period string yields an empty string rather than an exception.
        assertEquals("", formatTrialPeriod(resources, "three days"))
    }

    /** A yearly subscription with a three-day free trial, as the store describes it. */
    private val yearlyWithTrial: BillingPlan
        get() = BillingPlan(
            ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(
                """{"productId":"pro_yearly","type":"subs","title":"Yearly (IxveLio)","name":"Yearly","description":"",
                "skuDetailsToken":"token","subscriptionOfferDetails":[{"basePlanId":"yearly","offerId":"trial",
                "offerIdToken":"offer","offerTags":[],"pricingPhases":[
                {"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free","billingPeriod":"P3D","recurrenceMode":2,"billingCycleCount":1},
                {"priceAmountMicros":29990000,"priceCurrencyCode":"USD","formattedPrice":"$29.99","billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}]}]}""",
            ),
        )
}

/**
 * The generic call casts the context to IxveLioApplication and throws ClassCastException if the
 * runner installs another application class.
 */
internal fun app(): IxveLioApplication = ApplicationProvider.getApplicationContext()

/** Home, as a returning user reaches it (photo access granted). */
internal fun openHome(): HomeComposeActivity {
    // Grants every permission the media helper lists, so home opens for a user who already allowed
    // photo access instead of stopping on a prompt.
    shadowOf(app()).grantPermissions(*MediaAccessHelper.requiredPermissions().toTypedArray())
    // setup() takes the activity through create, start, resume and visible. settle() then runs
    // before the activity is returned.
    return Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get().also { settle() }
}

/**
 * The caller supplies the intent, so source, plan type and any extra arguments are chosen per
 * test.
 */
internal fun openPlans(intent: Intent): PremiumPlanActivity =
    Robolectric.buildActivity(PremiumPlanActivity::class.java, intent).setup().get().also { settle() }

/** The texts a dialog fragment shows (views or Compose). */
internal fun dialogTexts(dialog: DialogFragment): List<String> =
    dialog.requireDialog().window!!.decorView.let { viewTexts(it) + composeTexts(it) }

/**
 * Takes the text of every TextView from allViews, hidden ones included, in pre-order.
 */
internal fun viewTexts(view: android.view.View): List<String> =
    allViews(view).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

/** Clicks the Compose node described as [description] (an icon button). */
internal fun clickDescription(root: android.view.View, description: String) {
    // Matches by substring, so any description that contains the argument counts. first() throws
    // if no node matches. The OnClick action is invoked directly, not through a touch.
    composeNodes(root).first { node ->
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty().contains(description)
    }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** The clickable view labelled [label]: the text itself, or the row holding it. */
internal fun rowOf(activity: android.app.Activity, label: String): android.view.View {
    // Needs an exact text match; first() throws NoSuchElementException when no TextView carries
    // the label.
    val text = allViews(activity.window.decorView).filterIsInstance<android.widget.TextView>().first { it.text.toString() == label }
    // Only one level up is tried: a label with no click listener of its own yields its direct
    // parent.
    return if (text.hasOnClickListeners()) text else text.parent as android.view.View
}

/**
 * Pre-order walk: the view comes first, then each child's subtree in index order. For a group
 * holding a and b, where b holds c, the result is [group, a, b, c].
 */
internal fun allViews(view: android.view.View): List<android.view.View> =
    listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
