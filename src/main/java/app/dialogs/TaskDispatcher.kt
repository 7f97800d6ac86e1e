/*
 * Runs one of 30 fixed actions as a callback, with the constructor's kind choosing the branch in
 * invoke and target cast to whatever type that branch needs. The branches close or restart
 * screens, hide a view, forward clicks, read state values, pick a subscription offer, step a
 * cursor, build dialog view bindings, restart a refresh job, or open the app's system settings
 * page. Action branches return Unit, and the rest return the object they build or read, or null.
 * The two fields are the only state, and each invoke call runs its branch again from scratch.
 */
package app.dialogs

import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.a1_2
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.ProductDetails
import com.facebook.appevents.o_2
import kotlin.jvm.internal.m_2
import functions.ActionCallback
import app.common.ObjectHolder
import app.coroutines.CoroutineLauncher
import app.editor.bindings.ActionsDialogBinding
import app.editor.bindings.DialogStateCollector
import app.editor.bindings.EditorViewModel
import app.editor.bindings.InfoDialogBinding
import app.editor.bindings.LayerEditorViewModel
import app.editor.bindings.MessageDialogBinding
import app.editor.bindings.OptionsDialogBinding
import app.editor.bindings.ResizeEditorJob
import app.editor.navigation.RefreshController
import app.editor.navigation.RefreshTask
import app.enhancer.VideoEnhancerSaveAction
import app.imaging.ImageLoadState
import app.model2.BillingPlan
import app.permissions.AppSettingsOpener
import app.premium.PremiumPlanActivityV3
import app.preview.PreviewActionDispatcher
import app.rating.ActionsDialog
import app.rating.ChoiceDialog
import app.rating.ConfirmDialog
import app.rating.FloatingDialog
import app.rating.InfoDialog
import app.rating.LoadingDialog
import app.rating.MessageDialog
import app.rating.OptionsDialog
import app.remove.bindings.SnackMessage
import app.templatelist.TemplateListFragment
import app.templates.TemplateCategories
import app.util.Booleans
import picker.AssetThumbnailPainter
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustMenuEpoxyController
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.setting.editor.EditorSettingActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.home.category.TemplateCategoryItemController

/**
 * Runs the action selected by [kind] against [target].
 */
class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ActionCallback {

    /**
     * Each branch casts target without a check, so a target of the wrong type for its kind throws
     * ClassCastException when the callback is invoked rather than when it is constructed.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Builds a new EditorPanelState around the cast target on every call and returns it.
            EditorPanelState(target as EditorUiState)
        }
        1 -> {
            (target as MelvoVanRemoveBackgroundMainEditorActivity).finish()
            Unit
        }
        2 -> {
            // The lookup goes through the activity's binding, so the binding must already be set
            // when this runs.
            val vUnlockPro = (target as EnhanceImageActivity).binding.vUnlockPro
            // GONE rather than INVISIBLE, so the unlock view also stops taking up layout space.
            vUnlockPro.visibility = View.GONE
            Unit
        }
        3 -> {
            (target as HomeComposeActivity).onActionClick()
            Unit
        }
        4 -> {
            // Calls the activity's static close handler, passing the activity in explicitly.
            LoginActivity.onCloseClick(target as LoginActivity)
            Unit
        }
        5 -> {
            (target as I0_2).floatValue
        }
        // Returns the current float value read from the cast target.
        6 -> {
            ((target as BeforeAfterImageSlider).binding.zoomLayout as SnapZoomLayout).engine.setMaxZoom(4.0f, 0)
            Unit
        }
        // The callbacks holder may be null, and the safe call turns the back click into a no-op in
        // that case.
        7 -> {
            (target as EditorTopAppBar).callbacks?.onBackClicked()
            Unit
        }
        8 -> {
            // The message is reset before its optional listener hears about it, so the listener
            // sees the state after the reset.
            val message = target as SnackMessage
            message.reset()
            message.listener?.onReset()
            Unit
        }
        9 -> {
            target as SnapLayerImageView
            Unit
        }
        10 -> {
            // Returns whatever m_2.k gives for the array.
            m_2.k(target as Array<*>)
        }
        11 -> {
            // A null selected category skips the premium lookup, and null goes to Booleans.orFalse
            // in its place.
            val category = (target as TemplateListFragment).selectedCategory()
            val premium = if (category != null) TemplateCategories.isPremiumCategory(category) else null
            TemplateCategoryItemController(Booleans.orFalse(premium))
        }
        // Cheapest paid offer, preferring "newuser", then "upgrade", then "default" tagged offers
        12 -> {
            // A missing product makes offers null, so all three tag filters yield null and the
            // fallback to firstSubscriptionOffer decides.
            val plan = target as BillingPlan
            val productDetails = plan.product
            val offers = productDetails?.subscriptionOfferDetails

            // Each tag tier is used only if it matches at least one offer, because takeIf turns an
            // empty match into null and passes control to the next tier. Only one tier's offers
            // are ever compared, even when a later tier holds a cheaper offer.
            val candidatesA = offers?.filter { it.offerTags.contains("newuser") }?.takeIf { it.isNotEmpty() }
            val candidatesB = candidatesA ?: offers?.filter { it.offerTags.contains("upgrade") }?.takeIf { it.isNotEmpty() }
            val candidatesC = candidatesB ?: offers?.filter { it.offerTags.contains("default") }?.takeIf { it.isNotEmpty() }
            // With no tagged offers, this falls back to the plan's first subscription offer, or to
            // an empty list that makes the branch return null.
            val selected = candidatesC ?: (plan.firstSubscriptionOffer?.let { listOf(it) } ?: emptyList())

            if (selected.isNotEmpty()) {
                // Long.MAX_VALUE starts the search so that any real price is lower than it.
                var lowestPrice = Long.MAX_VALUE
                var best: ProductDetails.SubscriptionOfferDetails? = null
                for (offer in selected) {
                    for (phase in offer.pricingPhases.pricingPhaseList) {
                        val micros = phase.priceAmountMicros
                        // The range 1 until lowestPrice skips zero-priced phases such as free
                        // trials, and it needs a strictly lower price, so on a tie the offer found
                        // first stays. For example, offer A with phases 0 and 4990000 and offer B
                        // with 2990000 end with best = B, since A's free phase is ignored and B's
                        // 2990000 beats A's 4990000.
                        if (micros in 1L until lowestPrice) {
                            lowestPrice = phase.priceAmountMicros
                            best = offer
                        }
                    }
                }
                // Returns the offer that holds the single cheapest paid phase, not the offer with
                // the lowest total price. This stays null if every phase in the selected offers is
                // free.
                best
            } else {
                null
            }
        }
        13 -> {
            val cursor = target as Cursor
            // Moves the cursor forward one row and returns it sitting on that row, or null once it
            // passes the last row. Each call uses up one row.
            if (cursor.moveToNext()) cursor else null
        }
        14 -> {
            val painter = target as AssetThumbnailPainter
            (painter.extra as O0_2<*>).value
        }
        // The following branches inflate a dialog layout and bind its views
        15 -> {
            val acs = target as OptionsDialog
            // Message prefix shared by every missing-view error in this branch, with the resource
            // name of the missing ID appended to it.
            val layoutRoot = "Missing required view with ID: "
            // Inflates with no parent and attachToRoot false, so the returned root is detached and
            // its own layout params are not applied.
            val root = acs.layoutInflater.inflate(2131558529, null, false)
            // The result of o_2.y for each ID is cast to a nullable view type, and a null result
            // throws NullPointerException naming the resource. A result of a different type throws
            // ClassCastException instead.
            val shareToInstagram = o_2.y(2131363308, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363308))
            val share = o_2.y(2131363309, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363309))
            val shareOther = o_2.y(2131363310, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363310))
            val crop = o_2.y(2131363346, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363346))
            val removedBackground = o_2.y(2131363399, root) as LinearLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363399))
            val shareViaApp = o_2.y(2131363400, root) as LinearLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363400))
            // The root cast must match the top-level view type of the inflated layout. The same
            // holds for the ConstraintLayout and LinearLayout casts in the branches below.
            OptionsDialogBinding(root as LinearLayout, shareToInstagram, share, shareOther, crop, removedBackground, shareViaApp)
        }
        16 -> {
            val ed = target as FloatingDialog
            val layoutRoot = "Missing required view with ID: "
            // Same inflate-and-check pattern as the options dialog, producing the view model for
            // the floating dialog.
            val root = ed.layoutInflater.inflate(2131558587, null, false)
            val icon = o_2.y(2131362398, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362398))
            val text = o_2.y(2131363310, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363310))
            val message = o_2.y(2131363346, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363346))
            val btn = o_2.y(2131363404, root) as LinearLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363404))
            LayerEditorViewModel(root as ConstraintLayout, icon, text, message, btn)
        }
        17 -> {
            val ed = target as LoadingDialog
            val layoutRoot = "Missing required view with ID: "
            // A missing animation view or title aborts building the binding, even though only the
            // title is passed to the constructor.
            val root = ed.layoutInflater.inflate(2131558638, null, false)
            val icon = o_2.y(2131362364, root) as LottieAnimationView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362364))
            val title = o_2.y(2131363401, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363401))
            DialogStateCollector(root as ConstraintLayout, title)
        }
        18 -> {
            val self = target as ConfirmDialog
            val layoutRoot = "Missing required view with ID: "
            // Every one of the four views is required for this confirm layout, even though only
            // the root and the two buttons go into the binding.
            val root = self.layoutInflater.inflate(2131558536, null, false)
            val adIcon = o_2.y(2131362402, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362402))
            val adText = o_2.y(2131363324, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363324))
            val leftBtn = o_2.y(2131363399, root) as LinearLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363399))
            val rightBtn = o_2.y(2131363404, root) as LinearLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363404))
            EditorViewModel(root as ConstraintLayout, leftBtn, rightBtn)
        }
        19 -> {
            val acs = target as ActionsDialog
            val layoutRoot = "Missing required view with ID: "
            // Each of the six lookups must succeed before the actions binding is built from the
            // subset it takes.
            val root = acs.layoutInflater.inflate(2131558779, null, false)
            val redo = o_2.y(2131362063, root) as ImageButton?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362063))
            val croppedImage = o_2.y(2131362398, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362398))
            val adsFrame = o_2.y(2131362951, root) as LinearLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362951))
            val onLongPress = o_2.y(2131363163, root) as LinearLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363163))
            val iconBtnShare = o_2.y(2131363310, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363310))
            val iconBtnNoAds = o_2.y(2131363346, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363346))
            ActionsDialogBinding(root as ConstraintLayout, redo, adsFrame, onLongPress, iconBtnNoAds)
        }
        20 -> {
            val ed = target as MessageDialog
            val layoutRoot = "Missing required view with ID: "
            // Both views must exist in the message layout, and only the text view is passed on.
            val root = ed.layoutInflater.inflate(2131558784, null, false)
            val lottieAnimationView = o_2.y(2131363401, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363401))
            val imageView = o_2.y(2131363418, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363418))
            MessageDialogBinding(root as ConstraintLayout, lottieAnimationView)
        }
        21 -> {
            val acs = target as InfoDialog
            val layoutRoot = "Missing required view with ID: "
            // This settings-style layout has thirteen required child views, and any missing one
            // stops the build with a NullPointerException naming it.
            val root = acs.layoutInflater.inflate(2131558544, null, false)
            val editorSettingLine = o_2.y(2131362141, root) as View?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362141))
            val helpRestore = o_2.y(2131362431, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362431))
            val ivHelpBrush = o_2.y(2131362444, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362444))
            val ivBack = o_2.y(2131362433, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362433))
            val ivCheckMaskMode = o_2.y(2131362435, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362435))
            val msEditorTitle = o_2.y(2131363218, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363218))
            val msPixelLimit = o_2.y(2131363219, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363219))
            val msPixelSmooth = o_2.y(2131363220, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363220))
            val msZoomNonlinear = o_2.y(2131363223, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363223))
            val textBackgroundMode = o_2.y(2131363314, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363314))
            val textSavePath = o_2.y(2131363335, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363335))
            val layoutBrushPreview = o_2.y(2131363403, root) as ConstraintLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363403))
            val layoutEditorResetRoot = o_2.y(2131363410, root) as ConstraintLayout?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363410))
            InfoDialogBinding(root as LinearLayout, editorSettingLine, ivHelpBrush, textSavePath, layoutBrushPreview, layoutEditorResetRoot)
        }
        22 -> {
            val acs = target as ChoiceDialog
            val layoutRoot = "Missing required view with ID: "
            // The choice layout needs a back icon, two text views and the two AppCompatButtons,
            // and all of them go into the binding.
            val root = acs.layoutInflater.inflate(2131558528, null, false)
            val ivBack = o_2.y(2131362433, root) as ImageView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131362433))
            val shareToInstagram = o_2.y(2131363310, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363310))
            val crop = o_2.y(2131363346, root) as TextView?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363346))
            val flJpg = o_2.y(2131363409, root) as AppCompatButton?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363409))
            val flPng = o_2.y(2131363414, root) as AppCompatButton?
                ?: throw NullPointerException(layoutRoot + root.resources.getResourceName(2131363414))
            ResizeEditorJob(root as LinearLayout, ivBack, shareToInstagram, crop, flJpg, flPng)
        }
        23 -> {
            (target as EditorSettingActivity).finish()
            Unit
        }
        24 -> {
            // Opens the premium plan screen tagged with the "splash_screen" source, then finishes
            // the splash so that Back from the plan screen does not return to it.
            val as_ = target as SplashScreenActivity
            val intent = PremiumPlanActivityV3.createIntent(as_, "splash_screen", null, 12)
            as_.startActivity(intent)
            as_.finish()
            Unit
        }
        25 -> {
            // Throws ClassCastException if the held value is not a Boolean, including when it is
            // null.
            val stateHolder = target as a1_2<*>
            stateHolder.value as Boolean
        }
        // Cancels the running job and starts a new one
        26 -> {
            // The holder's value must be a RefreshController, which owns both the scope and the
            // current job.
            val group = (target as ObjectHolder).value as RefreshController
            // The old job is cancelled before the new one starts, so at most one RefreshTask
            // launched here runs at a time. A null job, as on the first call, skips the cancel.
            group.job?.cancel(null)
            val newJob = CoroutineLauncher.launch(group.scope, null, null, RefreshTask(group, null), 3)
            // Stores the new job so that the next call can cancel it.
            group.job = newJob
            Unit
        }
        27 -> {
            val pma = target as NorviTraEditorPreviewActivity
            // The adjust menu controller is built on a dispatcher made for this activity with kind
            // 5, and the new controller is returned.
            val h_ = PreviewActionDispatcher(pma, 5)
            AdjustMenuEpoxyController(pma, h_)
        }
        28 -> {
            val ed = target as VideoEnhancerSaveAction
            // Hands off to the save action's own invoke and discards its result.
            ed.invoke()
            Unit
        }
        // Opens the system settings page of this app
        else -> {
            // Every kind outside 0 to 28, negative values included, ends up here, so target must
            // then be an AppSettingsOpener.
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            val holder = target as AppSettingsOpener
            // Builds a "package:" URI for this app's package name, which the application-details
            // settings action uses to pick the app to show.
            val uri = Uri.fromParts("package", holder.activity.packageName, null)
            intent.setData(uri)
            holder.activity.startActivity(intent)
            Unit
        }
    }
}
