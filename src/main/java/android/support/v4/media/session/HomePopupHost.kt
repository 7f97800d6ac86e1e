package android.support.v4.media.session

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.billing.RemoteConfig
import app.passport.ui.PlanType
import app.passport.ui.PremiumPlanNavigator
import app.ui.AssistantPopup
import app.ui.DefaultPopup
import app.ui.FeatureOnboardingPopup
import app.ui.LimitedDeal
import app.ui.PopupUiState
import app.ui.VelvaVelPopup
import home.LocalHomeNavigator
import ixvelio.app.remove.R

/**
 * The home's popup host: shows the popup at the front of [popupState]'s queue, one at a time;
 * [onDismiss] takes it off the queue, so the next one shows. The premium offer and the limited deal
 * open the premium plans; a tool's tooltip offers to try the tool. The review prompt is not drawn
 * here (the home shows it in its bottom slot).
 */
@Composable
fun a_2.g(popupState: PopupUiState, onDismiss: () -> Unit) {
    val popup = popupState.popups.firstOrNull() ?: return
    val context = LocalContext.current
    val navigator = LocalHomeNavigator.current
    val openPremium = { planType: PlanType ->
        onDismiss()
        context.startActivity(PremiumPlanNavigator.createIntent(context, "home_popup", planType))
    }
    val tryTool = { service: String ->
        onDismiss()
        RemoteConfig.services().firstOrNull { it.service == service }?.let { navigator.openTool(it) }
    }
    when (popup) {
        is DefaultPopup -> PopupDialog(
            stringResource(R.string.premium_sheet_title), null,
            stringResource(R.string.service_dialog_premium), { openPremium(PlanType.POPUP) }, onDismiss,
        )
        is LimitedDeal -> PopupDialog(
            stringResource(R.string.premium_sheet_title), popup.discountText,
            stringResource(R.string.service_dialog_premium), { openPremium(PlanType.LIMITED_DEAL) }, onDismiss,
        )
        is AssistantPopup -> PopupDialog(
            stringResource(R.string.assistant_menu_title), null,
            stringResource(R.string.onboarding_try_now), { tryTool("assistant") }, onDismiss,
        )
        is VelvaVelPopup -> PopupDialog(
            stringResource(R.string.tool_title_remove_object), null,
            stringResource(R.string.onboarding_try_now), {
                // As DispatchedAction kind 4: the popup closes, the super-erase tutorial opens.
                onDismiss()
                context.startActivity(android.content.Intent(context, ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelOnboardingActivity::class.java))
            }, onDismiss,
        )
        is FeatureOnboardingPopup -> PopupDialog(
            stringResource(popup.feature.titleRes), stringResource(popup.feature.messageRes),
            stringResource(R.string.onboarding_try_now), { tryTool(popup.feature.service) }, onDismiss,
        )
        else -> Unit
    }
}

@Composable
private fun PopupDialog(
    title: String,
    message: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = message?.let { { Text(it) } },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.service_dialog_close)) } },
    )
}
