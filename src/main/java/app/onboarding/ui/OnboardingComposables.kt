package app.onboarding.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import composables.ComposableLambda
import flows.launchInLifecycle
import ixvelio.app.remove.R
import timber.log.Timber

/** Static helpers the purchase-state sync uses: log set-up and billing-period parsing. */
object OnboardingComposables {

    /** A service's walkthrough steps: its before and after pictures (placeholder art) and their title. */
    @JvmStatic
    fun getWalkthroughSteps(service: String): List<app.editor.compose.WalkthroughData> =
        listOf(app.editor.compose.WalkthroughData(WALKTHROUGH_IMAGE, WALKTHROUGH_IMAGE, R.string.walkthrough_title))

    private const val WALKTHROUGH_IMAGE = "file:///android_asset/images/home_bg.webp"

    /** Collects [flow] with [action] while [owner] is at least started. */
    @JvmStatic
    fun <T> launchInLifecycle(flow: kotlinx.coroutines.flow.Flow<T>, owner: androidx.lifecycle.LifecycleOwner, action: (T) -> Unit) =
        flow.launchInLifecycle(owner) { action(it) }

    /** Plants Timber's debug tree once, so the log calls that follow are printed. */
    @JvmStatic
    fun initLogging() {
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }

    /**
     * Splits an ISO 8601 billing period as Play reports it ("P1W", "P1M", "P1Y", "P3D", "PT12H")
     * into its fields; weeks count as 7 days and unknown parts are ignored.
     */
    @JvmStatic
    fun parseDuration(period: String): BillingDuration {
        var years = 0
        var months = 0
        var days = 0
        var hours = 0
        var minutes = 0
        var inTime = false
        val number = StringBuilder()
        for (c in period.uppercase()) {
            when {
                c.isDigit() -> number.append(c)
                c == 'T' -> inTime = true
                c == 'P' -> Unit
                else -> {
                    val n = number.toString().toIntOrNull() ?: 0
                    number.clear()
                    when {
                        c == 'Y' -> years += n
                        c == 'M' && !inTime -> months += n
                        c == 'W' -> days += 7 * n
                        c == 'D' -> days += n
                        c == 'H' -> hours += n
                        c == 'M' -> minutes += n
                    }
                }
            }
        }
        return BillingDuration(years, months, days, hours, minutes)
    }

    /** The close icon of the feature onboarding popup, white over the dark circle on the video. */
    @JvmField
    val closeIcon: ComposableLambda = ComposableLambda(-1254783012, closeIconBody, false)

    /** The label of the feature onboarding popup's button. */
    @JvmField
    val buttonContent: ComposableLambda = ComposableLambda(-1254783013, buttonLabelBody, false)
}

/** The fields of a billing period, as [OnboardingComposables.parseDuration] reads them. */
data class BillingDuration(
    val years: Int,
    val months: Int,
    val days: Int,
    val hours: Int,
    val minutes: Int,
)

private val closeIconBody: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = stringResource(R.string.action_close), tint = Color.White)
}

private val buttonLabelBody: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.onboarding_try_now))
}
