/*
 * Builds the account and support screens in Jetpack Compose, plus a few small helpers.
 * AccountContent is stateless: it draws an initials badge, name, email, a plan or billing button
 * and a card of three rows, and passes every click to the caller's callbacks. SupportRoute gets an
 * AccountViewModel from Koin, collects its uiState with lifecycle awareness, and passes both to
 * SupportScreenContent inside a Scaffold whose top bar calls onBackClick. PassportTemplateItem
 * wraps a template card and reports clicks with the item itself. The remaining helpers collect a
 * flow while telling upstream and downstream failures apart, map color spaces, remember an image
 * painter and convert expression UI state.
 */
@file:JvmName("SupportScreens")

package app.passport.ui2

import android.graphics.ColorSpace
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import account.AccountUiState
import account.AccountViewModel
import account.billingText
import account.isBillingAvailable
import account.isSubscribed
import account.name
import account.planName
import account.LabeledIconRow
import app.screen.ScaffoldContent
import app.ui.colors.TextColors
import app.ui.theme.ColorPaletteColors as ColorPalette
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.compose.koinViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.screen.expression.AIExpressionUiState
import ixvelio.app.remove.screen.expression.ExpressionUiState

@Composable
fun AccountContent(
    onLogoutClick: () -> Unit,
    onGetSupportClick: () -> Unit,
    onBillingClick: () -> Unit,
    onManageBillingClick: () -> Unit,
    uiState: AccountUiState,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.ScreenBackground)
            .padding(horizontal = 16.dp),
        horizontalAlignment = k0.c_2.n
    ) {
        // A null name still gives the badge an empty string, and it also skips the title Text
        // below.
        val name = uiState.name
        InitialsBadge(
            text = name ?: "",
            modifier = Modifier.padding(top = 24.dp).size(72.dp)
        )

        if (!name.isNullOrEmpty()) {
            Text(
                text = name,
                modifier = Modifier.padding(top = 12.dp),
                color = TextColors.Primary,
                fontWeight = Y0.z_2.j,
                style = MaterialTheme.typography.titleMedium
            )
        } else {
            // With no name, this 4dp spacer takes the title's place, so the email still sits below
            // the badge.
            Spacer(modifier = Modifier.height(4.dp))
        }

        // A null email still draws an empty Text, so its top padding is kept.
        Text(
            text = uiState.email ?: "",
            modifier = Modifier.padding(top = 4.dp),
            color = ColorPalette.SecondaryText,
            style = MaterialTheme.typography.bodyMedium
        )

        // Subscribed users see the plan name in a button whose click does nothing. Other users get
        // a billing button only when billingText is non-empty and billing is available, so
        // billingText "" shows no button.
        if (uiState.isSubscribed) {
            SecondaryActionButton(
                text = uiState.planName ?: "",
                onClick = {},
                modifier = Modifier.padding(top = 24.dp)
            )
        } else {
            val billingText = uiState.billingText
            if (!billingText.isNullOrEmpty() && uiState.isBillingAvailable) {
                TextActionButton(
                    text = billingText,
                    onClick = onBillingClick,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        // The rows appear in this order, and each one forwards only its own callback.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
            shape = RoundedCornerShape(12.dp)
        ) {
            Column {
                SelectableRow(
                    text = "Manage Billing",
                    iconRes = R.drawable.help_center,
                    showIcon = true,
                    onClick = onManageBillingClick
                )
                SelectableRow(
                    text = "Get Support",
                    iconRes = R.drawable.help_center,
                    showIcon = true,
                    onClick = onGetSupportClick
                )
                SelectableRow(
                    text = "Log out",
                    iconRes = R.drawable.ic_exit,
                    showIcon = true,
                    onClick = onLogoutClick
                )
            }
        }
    }
}

@Composable
fun SupportRoute(
    onGetSupportClick: () -> Unit,
    onBillingClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AccountViewModel = koinViewModel(),
) {
    val accountViewModel = viewModel
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns, so uiState may be stale while the screen is hidden.
    val uiState by accountViewModel.uiState.collectAsStateWithLifecycle()
    Scaffold(
        modifier = modifier,
        topBar = { ScaffoldContent(object : functions.ActionCallback { override fun invoke(): Any? = onBackClick() }, 10).invoke(currentComposer, 0) },
    ) { innerPadding ->
        SupportScreenContent(
            uiState = uiState,
            viewModel = accountViewModel,
            onBackClick = onBackClick,
            onGetSupportClick = onGetSupportClick,
            onBillingClick = onBillingClick,
            modifier = Modifier.fillMaxSize().padding(innerPadding)
        )
    }
    // This check runs on every recomposition in which uiState.isLoading is true, after the
    // Scaffold has been emitted.
    if (uiState.isLoading) {
        android.support.v4.media.session.a_2.f("")
    }
}

@Composable
fun SelectableRow(
    text: String,
    iconRes: Int,
    showIcon: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        onClick = onClick,
        modifier = modifier
    ) {
        // The arguments go in icon, text, showIcon order; the Surface supplies the click handling.
        LabeledIconRow(iconRes, text, showIcon)
    }
}

@Composable
fun TextActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp)
    ) {
        Text(text = text)
    }
}

@Composable
fun SecondaryActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp)
    ) {
        Text(text = text)
    }
}

@Composable
fun PassportTemplateItem(
    modifier: Modifier,
    item: PassportTemplate,
    withAiBadge: Boolean = true,
    callback: (item: PassportTemplate) -> Unit
) {
    // Starts loading: the card shows a spinner until its image has loaded or failed.
    val highlighted = remember { mutableStateOf(true) }
    // Both states are remembered for this item's place in the composition and are handed to the
    // card content, which may change them.
    val isExpanded = remember { mutableStateOf(false) }
    val onClick = { callback(item) }
    Card(
        modifier = modifier
            .run {
                // The whole card is clickable and calls callback with the same item it renders.
                this.clickable(onClick = onClick)
            },
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = androidx.compose.ui.graphics.Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        // The card body: the template's image (with the loading spinner), flag, badge, title and size.
        val onTemplateClick = object : functions.ValueCallback2 {
            // The argument is cast to PassportTemplate, so any other type throws
            // ClassCastException.
            override fun invoke(template: Any?): Any? = callback(template as PassportTemplate)
        }
        // The returned content is invoked with the Card's ColumnScope (this) and the current
        // composer.
        PassportCardContent(item, onTemplateClick, withAiBadge, isExpanded, highlighted)
            .invoke(this, currentComposer, 0)
    }
}

@Composable
fun InitialsBadge(
    text: String,
    modifier: Modifier
) {
  // Initials are recomputed only when text changes. "  Ada  Lovelace " trims to "Ada  Lovelace",
  // splits to ["Ada", "", "Lovelace"], drops the empty part and gives "AL". Whitespace-only text
  // passes the length check but still yields "".
  val initials = remember(text) {
      if (text.length > 0) {
          text.trim().split(" ").filter { it.isNotEmpty() }.map { it.first() }.joinToString("")
      } else {
          ""
      }
  }
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = ColorPalette.AvatarBackground,
        border = BorderStroke(1.dp, androidx.compose.ui.graphics.Color.White)
    ) {
        Text(text = initials)
    }
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
  // Writing the state's value schedules recomposition for any reader of that state.
  state.value = value
}

// Collects the flow into the collector; failures thrown by the collector are rethrown,
// an upstream failure is returned, and null means the flow completed normally.
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
suspend fun collectOrError(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
  // This records an exception thrown by the collector, so the outer catch can tell whether a
  // failure came from downstream.
  var downstreamError: Throwable? = null
  try {
    flow.collect { value ->
      try {
        collector.emit(value)
      } catch (e: Throwable) {
        downstreamError = e
        throw e
      }
    }
  } catch (e: Throwable) {
    val downstream = downstreamError
    // When the caught exception is the one the collector threw, it is rethrown unchanged at the
    // final throw.
    if (downstream == null || downstream != e) {
      val job = coroutineContext[Job]
      // When the caught exception is this job's own cancellation exception, it is also rethrown as
      // is, and cancellation propagates.
      if (job == null || !job.isCancelled || job.getCancellationException() != e) {
        if (downstream == null) {
          // With no downstream failure, an upstream error is returned instead of thrown. For
          // example, a flow that throws IOException makes this function return that IOException.
          return e
        }
        if (e is CancellationException) {
          // When upstream cancellation meets a real collector failure, the collector's failure
          // wins and carries the cancellation as suppressed.
          downstream.addSuppressed(e)
          throw downstream
        }
        // Any other upstream error is thrown, with the collector's failure attached as suppressed.
        e.addSuppressed(downstream)
        throw e
      }
    }
    throw e
  }
  // Null is reached only when the flow completes without any exception.
  return null
}

fun equalInts(a: Int, b: Int): Boolean {
  return a == b
}

fun androidx.compose.ui.graphics.colorspace.ColorSpace.toAndroidColorSpace(): ColorSpace? {
  // Only these two color space instances, compared by equality, map to Android named spaces; every
  // other space yields null.
  return when (this) {
    s0.d_2.v -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
    s0.d_2.w -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
    else -> null
  }
}

@Composable
fun rememberPainterState(data: Any?): AsyncImagePainter {
  // The painter is remembered across recompositions and reloads when data changes. Low filter
  // quality applies when the bitmap is scaled.
  return rememberAsyncImagePainter(model = data, filterQuality = FilterQuality.Low)
}

fun AIExpressionUiState.toExpressionUiState(): ExpressionUiState {
  // The four fields are passed by position, so their order must match the ExpressionUiState
  // constructor.
  return ExpressionUiState(
    faceStyles,
    editedFaces,
    selectedFace,
    selectedStyle
  )
}
