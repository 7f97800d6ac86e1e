package app.editor.compose

import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import functions.ActionCallback
import functions.ValueCallback2
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/*
 * The first-run survey and the walkthrough of the chosen service, as the onboarding's nav graph
 * (surveynav.SurveyNavGraph) shows them. The decompiled pieces call these through their shrunk
 * holders (com.bumptech.glide.c_2.e/f/g, android.support.v4.media.session.a_2.e/i) and run the
 * coroutines and clicks of this package: ClearSurveyStateCoroutine, delayedStateUpdate,
 * LaunchStepAction, WalkthroughClickAction, LogWalkthroughLaunchAction, ShowAfterOnboardingAction.
 */

/** The services the survey offers, with their labels; the first is the view models' default. */
val SURVEY_SERVICES: List<Pair<String, Int>> = listOf(
    "remove_object" to R.string.survey_option_remove_object,
    "enhance_image" to R.string.survey_option_enhance_image,
    "enhance_video" to R.string.survey_option_enhance_video,
)

/** How long the chosen option stays marked before the survey moves on. */
const val SURVEY_NEXT_DELAY_MILLIS = 300L

/**
 * The survey bound to its view model: a click marks the service and, after a short delay, sets
 * goNext; the effect of goNext clears it again and hands the chosen service to [onSelected].
 */
@Composable
fun SurveyScreen(onSelected: ValueCallback2, modifier: Modifier, viewModel: OnboardSurveyViewModel) {
    @Suppress("UNCHECKED_CAST")
    val serviceState = com.bumptech.glide.c_2.x(viewModel.state, currentComposer) as MutableState<Any?>
    val uiState = serviceState.value as UiState
    val scope = rememberCoroutineScope()
    val onServiceClick = object : ValueCallback2 {
        override fun invoke(p1: Any?): Any? {
            if (!uiState.goNext) {
                viewModel.state.update { it.copy(selectedService = p1 as String) }
                scope.launch { delayedStateUpdate(SURVEY_NEXT_DELAY_MILLIS, viewModel) }
            }
            return Unit
        }
    }
    val onSelectedCallback = object : dc.c_2 {
        override fun invoke(p1: Any?): Any? = onSelected(p1)
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        uiState.goNext,
        block = ClearSurveyStateCoroutine(uiState.goNext, viewModel, onSelectedCallback, serviceState, null)
            as suspend CoroutineScope.() -> Unit,
    )
    SurveyContent(uiState, onServiceClick, modifier)
}

/** The survey page for [uiState]: a title and one option per service; [onServiceClick] gets the service. */
@Composable
fun SurveyContent(uiState: UiState, onServiceClick: ValueCallback2, modifier: Modifier) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.survey_title),
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(
            text = stringResource(R.string.survey_subtitle),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(8.dp))
        SURVEY_SERVICES.forEach { (service, label) ->
            val onClick = object : ActionCallback {
                override fun invoke(): Any? = onServiceClick(service)
            }
            SurveyOption(
                text = stringResource(label),
                selected = uiState.selectedService == service,
                enabled = !uiState.goNext,
                onClick = onClick,
            )
        }
    }
}

/** One survey option: its label, ticked with ServiceLabelContent while [selected]. */
@Composable
fun SurveyOption(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: ActionCallback,
    modifier: Modifier = Modifier,
) {
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onClick() },
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, color),
    ) {
        if (selected) {
            ServiceLabelContent(text, color).invoke()
        } else {
            Text(
                text = text,
                modifier = Modifier.padding(16.dp),
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

/**
 * The walkthrough of the service in [viewModel]'s state: a pager over its steps with back and
 * next. Next on the last step (or skip) marks the walkthrough done; its effect starts the home
 * screen and calls [onExit]. Back on the first step calls [onBack].
 */
@Composable
fun WalkthroughScreen(viewModel: OnboardingViewModel, onBack: () -> Any?, onExit: () -> Any?) {
    val uiState by viewModel.servicesState.collectAsState()
    val steps = uiState.walkthroughData
    val pagerState = rememberPagerState { steps.size }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val onDone = object : dc.a_2 {
        override fun invoke(): Any? = onExit()
    }
    val onBackCallback = object : dc.a_2 {
        override fun invoke(): Any? = onBack()
    }
    val onNext = object : dc.a_2 {
        override fun invoke(): Any? {
            if (pagerState.currentPage < steps.size - 1) {
                LaunchStepAction(1, pagerState, scope).invoke()
            } else {
                walkthroughNext(viewModel, pagerState)
            }
            return Unit
        }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        pagerState.currentPage,
        block = LogWalkthroughLaunchAction(pagerState, null) as suspend CoroutineScope.() -> Unit,
    )
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(
        uiState.nextClicked,
        block = ShowAfterOnboardingAction(uiState.nextClicked, context, onDone, null)
            as suspend CoroutineScope.() -> Unit,
    )
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            android.support.v4.media.session.a_2.e(
                steps[page],
                page == pagerState.currentPage,
                true,
                object : dc.a_2 {
                    override fun invoke(): Any? = walkthroughNext(viewModel, pagerState)
                },
                Modifier.fillMaxSize(),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            android.support.v4.media.session.a_2.i(
                stringResource(R.string.walkthrough_back),
                WalkthroughClickAction(scope, pagerState, onBackCallback, 1),
                Modifier.weight(1f),
                Color.LightGray.value.toLong(),
                Color.Black.value.toLong(),
            )
            val isLast = pagerState.currentPage >= steps.size - 1
            android.support.v4.media.session.a_2.i(
                stringResource(if (isLast) R.string.walkthrough_start else R.string.walkthrough_next),
                onNext,
                Modifier.weight(1f),
            )
        }
    }
}

/**
 * The walkthrough's last "next": marks it done (nextClicked) and logs the step, as
 * app.editor.DispatchedAction kind 9 does; that file can't come into the build yet.
 */
fun walkthroughNext(viewModel: OnboardingViewModel, pagerState: PagerState): Any {
    viewModel.servicesState.update { WalkthroughUiState(it.service, it.walkthroughData, true) }
    val bundle = Bundle()
    bundle.putString("step", "step_" + pagerState.currentPage)
    n8.a_2.a().a.zzy("ONBOARD_WALKTHROUGH_CLICK_NEXT", bundle)
    return Unit
}

/**
 * One walkthrough step: its title over the before and after pictures (placeholder colour until
 * they load). With [showSkip], a skip button calls [onSkip].
 */
@Composable
fun WalkthroughPage(
    data: WalkthroughData,
    isCurrent: Boolean,
    showSkip: Boolean,
    onSkip: () -> Any?,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (showSkip) {
            TextButton(onClick = { onSkip() }, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(R.string.walkthrough_skip))
            }
        }
        Text(
            text = stringResource(data.title),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
            color = if (isCurrent) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outline,
        )
        WalkthroughPicture(data.beforeImagePath, stringResource(R.string.walkthrough_before), Color(0xFF9E9E9E))
        WalkthroughPicture(data.afterImagePath, stringResource(R.string.walkthrough_after), Color(0xFF607D8B))
    }
}

@Composable
private fun WalkthroughPicture(path: String, label: String, placeholder: Color) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(placeholder, RoundedCornerShape(12.dp)),
    ) {
        AsyncImage(
            model = path,
            contentDescription = label,
            modifier = Modifier.fillMaxSize(),
            placeholder = ColorPainter(placeholder),
            error = ColorPainter(placeholder),
        )
        Text(
            text = label,
            modifier = Modifier.align(Alignment.BottomStart).padding(8.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/** A walkthrough button; the colours are packed ARGB values (Color.value), the container's primary by default. */
@Composable
fun WalkthroughButton(
    label: String,
    onClick: () -> Any?,
    modifier: Modifier = Modifier,
    containerColor: Long = MaterialTheme.colorScheme.primary.value.toLong(),
    contentColor: Long = MaterialTheme.colorScheme.onPrimary.value.toLong(),
) {
    Button(
        onClick = { onClick() },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(containerColor.toULong()),
            contentColor = Color(contentColor.toULong()),
        ),
    ) {
        Text(label)
    }
}
