package ixvelio.app.remove.screen.onboarding

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.preferences.AppPreferences
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import core.AppContextHolder
import ixvelio.app.remove.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The service chosen when the survey gives none. */
const val DEFAULT_SERVICE = "remove_object"

/** The walkthrough route; the argument is the service id chosen in the survey. */
const val WALKTHROUGH_ROUTE = "walk_though/{id}"

/** Pause between picking a survey answer and moving on, so the selection is seen. */
private const val SURVEY_NEXT_DELAY_MS = 300L

/** One answer of the survey: the service it selects and its label. */
private class SurveyOption(val service: String, @StringRes val label: Int)

private val surveyOptions = listOf(
    SurveyOption("remove_object", R.string.onboarding_option_remove_object),
    SurveyOption("enhance_image", R.string.onboarding_option_enhance_image),
    SurveyOption("anime", R.string.onboarding_option_anime),
)

/** One page of the walkthrough. */
private class WalkthroughStep(@StringRes val title: Int, @StringRes val description: Int)

/** The walkthrough pages of [service]; services without their own pages get the erase tour. */
private fun walkthroughSteps(service: String): List<WalkthroughStep> = when (service) {
    "enhance_image" -> listOf(
        WalkthroughStep(R.string.onboarding_enhance_title_1, R.string.onboarding_enhance_body_1),
        WalkthroughStep(R.string.onboarding_enhance_title_2, R.string.onboarding_enhance_body_2),
    )
    "anime" -> listOf(
        WalkthroughStep(R.string.onboarding_anime_title_1, R.string.onboarding_anime_body_1),
        WalkthroughStep(R.string.onboarding_anime_title_2, R.string.onboarding_anime_body_2),
    )
    else -> listOf(
        WalkthroughStep(R.string.onboarding_remove_title_1, R.string.onboarding_remove_body_1),
        WalkthroughStep(R.string.onboarding_remove_title_2, R.string.onboarding_remove_body_2),
    )
}

private fun logEvent(name: String, step: Int? = null) {
    val bundle = Bundle()
    if (step != null) bundle.putString("step", "step_$step")
    Firebase.analytics.logEvent(name, bundle)
}

/**
 * The onboarding flow: the survey, then the walkthrough of the picked service
 * ([WALKTHROUGH_ROUTE]); [onFinished] runs when Next is pressed on the walkthrough's last page.
 */
@Composable
fun OnboardingScreen(onFinished: () -> Unit) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "survey") {
        composable("survey") {
            SurveyScreen(onSelected = { service -> navController.navigate("walk_though/$service") })
        }
        composable(WALKTHROUGH_ROUTE, arguments = listOf(navArgument("id") { type = NavType.StringType })) { entry ->
            WalkthroughScreen(
                service = entry.arguments?.getString("id") ?: DEFAULT_SERVICE,
                onBack = { navController.popBackStack() },
                onFinished = onFinished,
            )
        }
    }
}

/**
 * Asks what the user wants to do first. Picking an answer marks it, and after a short pause hands
 * its service to [onSelected].
 */
@Composable
fun SurveyScreen(onSelected: (String) -> Unit) {
    var selected by rememberSaveable { mutableStateOf<String?>(null) }
    var goNext by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) { logEvent("ONBOARD_SURVEY_LAUNCH") }
    LaunchedEffect(selected) {
        if (selected != null) {
            delay(SURVEY_NEXT_DELAY_MS)
            goNext = true
        }
    }
    LaunchedEffect(goNext) {
        if (goNext) {
            // Cleared first, so coming back from the walkthrough does not move on again by itself.
            goNext = false
            onSelected(selected ?: DEFAULT_SERVICE)
        }
    }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            modifier = Modifier.safeDrawingPadding().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Spacer(Modifier.height(32.dp))
            Text(
                stringResource(R.string.onboarding_survey_title),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
            )
            Text(
                stringResource(R.string.onboarding_survey_subtitle),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(12.dp))
            surveyOptions.forEach { option ->
                SurveyOptionItem(
                    label = stringResource(option.label),
                    selected = option.service == selected,
                    onClick = { if (selected == null || !goNext) selected = option.service },
                    modifier = Modifier.testTag("survey_${option.service}"),
                )
            }
        }
    }
}

@Composable
private fun SurveyOptionItem(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    OutlinedCard(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) colors.primary else colors.surfaceVariant),
    ) {
        Text(
            label,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
            style = MaterialTheme.typography.titleMedium,
            color = if (selected) colors.primary else colors.onSurface,
        )
    }
}

/**
 * Pages through the tour of [service]. Opening it records that the onboarding was shown and which
 * service was chosen; Next on the last page calls [onFinished].
 * Back steps to the previous page, or from the first page leaves through [onBack].
 */
@Composable
fun WalkthroughScreen(service: String, onBack: () -> Unit, onFinished: () -> Unit) {
    val steps = remember(service) { walkthroughSteps(service) }
    val pagerState = rememberPagerState(pageCount = { steps.size })
    val scope = rememberCoroutineScope()
    var shouldFinish by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(service) {
        // Written as soon as the tour opens, before any page is read.
        AppPreferences.putBoolean(AppContextHolder.get(), "IS_ONBOARDING_SHOWN", true)
        AppPreferences.putString(AppContextHolder.get(), "SELECTED_SERVICE", service)
    }
    LaunchedEffect(pagerState.currentPage) {
        logEvent("ONBOARD_WALKTHROUGH_LAUNCH", pagerState.currentPage)
    }
    LaunchedEffect(shouldFinish) {
        if (shouldFinish) onFinished()
    }
    BackHandler {
        if (pagerState.currentPage > 0) {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            logEvent("ONBOARD_WALKTHROUGH_CLICK_BACK", pagerState.currentPage)
        } else {
            onBack()
        }
    }

    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(modifier = Modifier.safeDrawingPadding().padding(24.dp)) {
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                WalkthroughPage(steps[page])
            }
            PageIndicator(count = steps.size, current = pagerState.currentPage)
            Spacer(Modifier.height(16.dp))
            Button(
                onClick = {
                    val page = pagerState.currentPage
                    if (page < steps.lastIndex) {
                        scope.launch { pagerState.animateScrollToPage(page + 1) }
                    } else {
                        shouldFinish = true
                        logEvent("ONBOARD_WALKTHROUGH_CLICK_NEXT", page)
                    }
                },
                modifier = Modifier.fillMaxWidth().height(52.dp).testTag("walkthrough_next"),
            ) {
                Text(
                    stringResource(
                        if (pagerState.currentPage < steps.lastIndex) R.string.onboarding_next else R.string.onboarding_start
                    )
                )
            }
        }
    }
}

@Composable
private fun WalkthroughPage(step: WalkthroughStep) {
    val colors = MaterialTheme.colorScheme
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(
                    Brush.linearGradient(listOf(colors.secondary, colors.primary)),
                    RoundedCornerShape(20.dp),
                ),
        )
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(step.title),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(step.description),
            style = MaterialTheme.typography.bodyMedium,
            color = colors.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun PageIndicator(count: Int, current: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
    ) {
        repeat(count) { index ->
            val color = if (index == current) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}
