/*
 * Packs many unrelated one-argument callbacks into one class: each instance holds a captured
 * target and an integer kind, and invoke casts both the argument and the target to the types that
 * kind expects before acting. The branches cover Compose placement, drawing and semantics, view
 * and dialog handling, editor and login view model calls, collection formatting and type-name
 * rendering. ScaledBoxMeasurePolicy builds kind 0 to place its measured child, and the secondary
 * constructor builds kind 24. The branches share no state beyond the target, which is fixed at
 * construction.
 */
package app.remove.compose

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.I0_2
import androidx.lifecycle.d0_2
import app.remove.premium.BaseActivity
import app.remove.premium.BaseFragment
import bitmaps.ScaledBitmapHolder
import app.editor.TaggedCallback
import canvas.DrawScope
import minebex.border.CollageItemView
import collections.CollectionWrapper
import collections.MapWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import coroutines.CoroutineLauncher
import coroutines.CoroutineScopeHolder
import editor.SaveResultContinuation
import drawing.DrawOffset
import app.velvavel.ui.ShowSavedMessageContinuation
import export.EditorUiState
import export.ExportResult
import functions.ValueCallback2
import graphics.GraphicsLayer
import input.InputEvent
import input.PressableEvent
import input.isPressed
import kotlin.jvm.internal.C_2
import kotlin.jvm.internal.TypeReference as I_2
import reflect.a
import layers.ViewModelHostB
import layout.LayoutCoordinates
import layout.Placeable
import layout.PlacementScope
import links.PendingDynamicLink
import listeners.ColorSelectHandler
import lists.ViewModelHostC
import app.screen.LoginUiState
import app.screen.LoginViewModel
import navigation.EditorNavigationArgs
import app.norvitra.editor.PassportAction
import belrito.BelriToDialog
import Te.PickerRouter
import platform.PaymentFlowBlock
import platform.PaymentUrlFetchBlock
import platform.execute
import app.passport.ui.PremiumDialogFragment
import app.passport.ui.ProductsCollectContinuation
import app.passport.ui.Subscription
import rating.RatingDialog
import reflect.TypeProjection
import reflect.Variance
import rendering.AwaitAll
import runners.ContextRunner
import semantics.SemanticsProperties
import semantics.SemanticsScope
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.layer.SnapLayerImageView
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerLayout
import support.AppNameProvider
import support.LazyFactory

/**
 * Each kind must be paired with a target of the type its branch casts to, or invoke throws
 * ClassCastException. Kinds 0 to 28 have their own branches, and any other value, negative ones
 * included, falls into the final else branch.
 */
class SwitchLambda(val target: Any?, val kind: Int) :
    ValueCallback2 {

    /**
     * The offset is dropped; only the layer is kept, and kind 24 routes it to the layer-drawing
     * branch.
     */
    constructor(layer: GraphicsLayer, offset: DrawOffset) : this(layer, 24)

    /**
     * Most branches return Unit, but kind 12 returns a Boolean, kinds 15, 16 and 28 return a
     * String, and the else branch returns an EditorNavigationArgs.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Runs inside the PlacementScope receiver and pins the placeable's top-left corner
                // to the parent's origin.
                with(input as PlacementScope) { (target as Placeable).place(0, 0) }
                Unit
            }
            1 -> {
                // A null bitmap is ignored; otherwise the save continuation is launched with the
                // editor activity's view model, which is passed through d0_2.i as the first
                // argument.
                val bitmap = input as Bitmap?
                if (bitmap != null) {
                    val viewModel = (target as MelvoVanRemoveBackgroundMainEditorActivity).viewModel
                    CoroutineLauncher.launch(
                        d0_2.i(viewModel),
                        null,
                        null,
                        SaveResultContinuation(viewModel, bitmap, null),
                        3,
                    )
                }
                Unit
            }
            2 -> {
                val coordinates = input as LayoutCoordinates
                val mask = 0xFFFFFFFFL
                // Bottom edge of the element in root coordinates
                val rootY = coordinates.localToRoot(androidx.compose.ui.geometry.Offset.Zero).y
                (target as I0_2).floatValue = coordinates.size.height + rootY
                Unit
            }
            3 -> {
                // Kinds 3 and 8 ignore the Boolean's value and always pass true, though the cast
                // still throws if the argument is not a Boolean.
                input as Boolean
                (target as TaggedCallback).invoke(true)
                Unit
            }
            4 -> {
                // A null link, or any null step in the chain, ends the branch quietly. Only links
                // starting with the sign-in URL prefix, compared case-sensitively, reach
                // handleSignInLink.
                val pendingLink = input as PendingDynamicLink?
                pendingLink?.link?.toString()
                    ?.let { Uri.parse(it) }
                    ?.toString()
                    ?.run {
                        if (startsWith("https://editorapp.example/SignIn", false)) {
                            (target as LoginActivity).viewModel.handleSignInLink(this)
                        }
                    }
                Unit
            }
            5 -> {
                val event = input as InputEvent
                // Only pressed events act, and a null target is skipped.
                if ((event as PressableEvent).isPressed()) {
                    (target as PaymentFlowBlock?)?.let { (it as PaymentUrlFetchBlock).execute() }
                }
                Unit
            }
            6 -> {
                val email = input as String
                val viewModel = target as LoginViewModel
                // Atomically mark the UI state as loading
                do {
                    val state = viewModel.uiState
                    val current = state.value
                } while (!state.compareAndSet(current, (current as LoginUiState).copy(isLoading = true)))
                // The continue URL matches the prefix that kind 4 checks, so a returned sign-in
                // link is routed back into handleSignInLink. The link is handled in the app, and
                // the Android package is set to install if it is not available, with no minimum
                // version.
                val settings = ActionCodeSettings.newBuilder()
                    .setUrl("https://editorapp.example/SignIn")
                    .setHandleCodeInApp(true)
                    .setAndroidPackageName("com.example.editor", true, null)
                    .setIOSBundleId("com.example.editorapp")
                    .build()
                // Uses the auth instance of the Firebase app named "sign_in_firebase" instead of
                // the default app.
                val instance = FirebaseAuth.getInstance(AppNameProvider.getInstance("sign_in_firebase"))
                instance.sendSignInLinkToEmail(email, settings)
                    .addOnCompleteListener(ColorSelectHandler(7, email, viewModel))
                Unit
            }
            7 -> {
                val items = input as List<Nothing>
                (target as ViewModelHostB).controller.setItems(items)
                Unit
            }
            8 -> {
                input as Boolean
                (target as TaggedCallback).invoke(true)
                Unit
            }
            9 -> {
                val scope = input as SemanticsScope
                // The target string becomes the node's content description; the role is set to the
                // value 5.
                SemanticsProperties.setDescription(scope, target as String)
                SemanticsProperties.setRole(scope, 5)
                Unit
            }
            10 -> {
                input as View
                (target as C_2).a = null
                Unit
            }
            11 -> {
                val state = input as EditorUiState
                ((target as BaseFragment).activity as? BaseActivity)?.handleErrorState(state)
                Unit
            }
            12 -> {
                val view = input as View
                // A view passes only when its visibility is View.VISIBLE (0) and it is not the
                // layout's background view.
                return if (view.getVisibility() != 0 || view == (target as LayerLayout).backgroundView) false else true
            }
            13 -> {
                val view = input as View
                // Copies translation, scale and rotation from the argument view onto the bound
                // image, so the image follows the source view's transform.
                return (target as SnapLayerImageView).binding.image.run {
                    setTranslationX(view.getTranslationX())
                    setTranslationY(view.getTranslationY())
                    scaleX = view.getScaleX()
                    scaleY = view.getScaleY()
                    setRotation(view.getRotation())
                    Unit
                }
            }
            14 -> {
                val items = input as List<Nothing>
                (target as ViewModelHostC).updateItems(items)
                Unit
            }
            // The identity check prints a self-reference as "(this Collection)" instead of
            // recursing into the collection's own toString; a null element prints as "null".
            15 -> return if (input === (target as CollectionWrapper<*>)) "(this Collection)" else input.toString()
            16 -> {
                val entry = input as Map.Entry<*, *>
                val map = target as MapWrapper<*, *>
                // Formats an entry as key=value, so key "a" with value 1 gives "a=1"; a key or
                // value that is the map itself prints as "(this Map)".
                return buildString {
                    val key = entry.key
                    append(if (key === map) "(this Map)" else key.toString())
                    append('=')
                    val value = entry.value
                    append(if (value !== map) value.toString() else "(this Map)")
                }
            }
            17 -> {
                CollageItemView.onViewClicked(target as CollageItemView, input as View)
                Unit
            }
            18 -> {
                // Tries the store app's market link first. If no activity can handle it, it falls
                // back to the web store page, whose own failure is not caught.
                input as ExportResult
                val context = (target as PickerRouter).context
                try {
                    context.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.editor")),
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.editor"),
                        ),
                    )
                }
                Unit
            }
            19 -> {
                input as View
                (target as BelriToDialog).dismissAllowingStateLoss()
                return Unit
            }
            20 -> {
                val subscription = input as Subscription
                // Pro subscribers leave the screen untouched. Otherwise home opens only when the
                // launching intent requests it, then the view model closes and product collection
                // starts, in that order.
                if (subscription.isPro) return Unit
                val activity = target as PremiumPlanActivity
                if (activity.intent.getBooleanExtra("should_open_home_screen_after_close", false)) {
                    activity.viewModel.navigator.openHome()
                }
                activity.viewModel.onClose()
                ContextRunner.runWith(activity, ProductsCollectContinuation(activity, null))
                Unit
            }
            21 -> {
                val view = input as View
                val dialog = (target as PremiumDialogFragment).dialog
                if (dialog != null) {
                    val layout = dialog.findViewById(R.id.design_bottom_sheet) as FrameLayout?
                    if (layout != null) {
                        val behavior = BottomSheetBehavior.from(layout)
                        // 3 is BottomSheetBehavior.STATE_EXPANDED, and the peek height is set to
                        // the argument view's measured height. A missing dialog or sheet view
                        // skips both steps.
                        behavior.setState(3)
                        behavior.setPeekHeight(view.getMeasuredHeight())
                    }
                }
                Unit
            }
            22 -> {
                input as View
                (target as RatingDialog).dismiss()
                Unit
            }
            23 -> {
                (target as ArrayList<String>).add(input as String)
                Unit
            }
            24 -> {
                input as DrawScope
                // Draws the captured graphics layer into the current draw scope.
                AwaitAll.drawLayer(input, target as GraphicsLayer)
                Unit
            }
            25 -> {
                val drawScope = input as DrawScope
                LazyFactory.drawBitmap(drawScope, (target as ScaledBitmapHolder).bitmap)
                Unit
            }
            26 -> {
                val flag = input as Boolean
                // Only a true flag launches the saved-message continuation; false returns at once.
                if (!flag) return Unit
                val viewModel = (target as VelvaVelResultFragment).viewModel
                CoroutineLauncher.launch(
                    d0_2.i(viewModel),
                    null,
                    null,
                    ShowSavedMessageContinuation(viewModel, null),
                    3,
                )
                Unit
            }
            27 -> {
                val flag = input as Boolean
                // As in kind 26, a false flag does nothing and a true one fires the action.
                if (!flag) return Unit
                (target as PassportAction).invoke()
                Unit
            }
            28 -> {
                val typeProjection = input as TypeProjection
                target as I_2
                // A null variance marks a star projection, rendered as "*".
                val variance = typeProjection.variance
                    ?: return "*"
                val type = typeProjection.type
                // Types of the target's own class are named through a(true), and any other type
                // through toString. For example, OUT with "String" yields "out String".
                val typeName = (type as? I_2)?.a(true) ?: type.toString()
                return when (variance) {
                    Variance.INVARIANT -> typeName
                    Variance.IN -> "in $typeName"
                    Variance.OUT -> "out $typeName"
                }
            }
            else -> {
                // Builds the navigation args from three Float entries in the map. A missing or
                // non-Float entry makes the cast throw, and the target may be null.
                val saved = input as Map<*, *>
                return EditorNavigationArgs(
                    saved["minHeight"] as Float,
                    saved["maxHeight"] as Float,
                    target as CoroutineScopeHolder?,
                    saved["height"] as Float,
                )
            }
        }
    }
}
