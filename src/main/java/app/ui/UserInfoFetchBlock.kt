/*
 * Emits one of five Compose layouts, chosen by the fixed size value, and uses first, second and
 * third as that layout's data and callbacks; the receiver argument is ignored. Value 0 draws an
 * action row with a divider, 1 a plan list under a title row, 2 an image with a ScreenStatus
 * overlay, 3 a passport thumbnail with load callbacks, and any other value an enhance-task row.
 * Each branch casts the three fields to its own types. A field of another type, or null where a
 * non-null type is expected, makes the cast throw. Every layout node follows the same order:
 * measure policy, P, m() and the materialized modifier first, then setMeasurePolicy, setLocals,
 * setKeyHash and setModifier.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.LayoutWeightElement
import app.compose.check.Preconditions
import app.compose.graphics.Colors
import app.compose.graphics.GraphicsKit
import app.compose.graphics.TintFilter
import app.compose.groups.GroupOutlines
import app.compose.image.Images
import app.compose.insets.InsetModifiers
import app.compose.layout.Arrangements
import app.compose.layout.BoxLayouts
import app.compose.layout.ColumnLayouts
import app.compose.layout.RowLayouts
import app.compose.modifier.ModifierSupport
import app.compose.node.NodeOps
import app.compose.outline.NodeOutlines
import app.compose.scale.ContentScales
import app.compose.shape.Shapes
import app.compose.state.StateLambda
import app.compose.text.StringOutlines
import app.compose.ui.Alignments
import app.compose.ui.EmptyModifier
import app.editor.navigation.FailedStatus
import app.editor.navigation.ProgressState
import app.editor.status.ScreenStatus
import app.passport.callbacks.ImageStateCallback
import app.passport.plans.PlanItems
import app.passport.ui.PlanSheetSingletons
import app.passport.ui.PlanState
import app.passport.ui2.rememberPainterState
import app.melvovan.removebg.RemoveBgState
import app.ui.theme.ColorPalette
import app.util.ImageLoader
import app.video.enhance.EnhanceTaskViews
import app.viewmodel.factories.AppColorScheme
import app.viewmodel.factories.Button2
import app.viewmodel.factories.Dividers
import app.viewmodel.factories.LocalColors
import app.viewmodel.factories.LocalTypography
import app.viewmodel.factories.Text2
import app.viewmodel.factories.ThemeHolder
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Composable content block; [size] selects which of the screens' contents is emitted.
 */
class UserInfoFetchBlock(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val size: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Every branch returns Unit. Branch 0 is the only branch that never reads changedValue.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        return when (size) {
            // Branch 0 has no check on changedValue, so it builds the whole box every time it is
            // invoked.
            0 -> {
                val composer = composerValue as androidx.compose.runtime.o_2
                val modifier = EmptyModifier.INSTANCE
                val boxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.a, Colors.neutral,
                    GraphicsKit.rectangleShape
                )
                val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
                // P, m() and the materialized modifier are all captured before X(). The setters
                // below apply these captured values to the node.
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = ModifierSupport.materialize(composer, boxModifier)
                val createNode = NodeOps.createNode
                composer.X()
                if (composer.O) {
                    composer.l(createNode)
                } else {
                    composer.h0()
                }
                androidx.compose.runtime.v_2.A(composer, NodeOps.setMeasurePolicy, measurePolicy)
                androidx.compose.runtime.v_2.A(composer, NodeOps.setLocals, locals)
                val setKeyHash = NodeOps.setKeyHash
                // setKeyHash runs only when O is set or H() differs from the captured keyHash. If
                // O is clear and H() already returns keyHash, the write is skipped.
                if (composer.O || composer.H() != keyHash) {
                    NodeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.A(composer, NodeOps.setModifier, materialized)
                // enabled comes from HomeUiState.isAssistantToolAvailable. second and third become
                // the row's two actions in that order, and the row receives the modifier with the
                // 16 value.
                val enabled = (first as HomeUiState).isAssistantToolAvailable
                val paddedModifier = androidx.compose.foundation.layout.c_2.g(modifier, 16f)
                val secondAction = third as Function0<*>
                ScreenStatus.actionRow(enabled, second as Function0<*>, secondAction, paddedModifier, composer, 3072)
                // The divider comes after the action row in the same box. Its color comes from
                // GraphicsKit.color with a fixed value.
                Dividers.horizontalDivider(null, 0.0f, GraphicsKit.color(343176320), composer, 384, 3)
                composer.p(true)
                Unit
            }
            // Branch 1 expects first as PlanState, second as the close action and third as the
            // one-argument selection callback.
            1 -> {
                val composer = composerValue as androidx.compose.runtime.o_2
                val changed = (changedValue as Number).toInt()
                // Only bits 0x01 and 0x10 of changed are tested. For changed = 0x12, 0x12 and 0x11
                // gives 16, so if x() also returns true, N() is called and nothing is emitted. For
                // changed = 0x13 the result is 17, and the content is built.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val horizontalPadding = 16f
                    // horizontalPadding (16) is also passed to the spacer after the note, so
                    // changing it affects both places.
                    val columnModifier = androidx.compose.foundation.layout.c_2.i(fillWidth, horizontalPadding, 0.0f, 2)
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = ModifierSupport.materialize(composer, columnModifier)
                    val createNode = NodeOps.createNode
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = NodeOps.setLocals
                    androidx.compose.runtime.v_2.A(composer, setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.O || composer.H() != keyHash) {
                        NodeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    androidx.compose.runtime.v_2.A(composer, setModifier, materialized)
                    val centerVertically = Alignments.centerVertically
                    // The row nested in the column reuses createNode and the setters captured for
                    // the column. It reads its own P, m() and materialized modifier, so its key
                    // hash is compared on its own.
                    val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = ModifierSupport.materialize(composer, fillWidth)
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, rowPolicy)
                    androidx.compose.runtime.v_2.A(composer, setLocals, rowLocals)
                    if (composer.O || composer.H() != rowKeyHash) {
                        NodeOutlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, setModifier, rowMaterialized)
                    // The title and, below it, the note are loaded from resource ids through
                    // L_2.t0. Their styles and colors come from composer.k reads cast to
                    // ThemeHolder and AppColorScheme.
                    val title = com.facebook.internal.L_2.t0(2132018380, composer)
                    val localTypography = LocalTypography.local
                    val titleStyle = (composer.k(localTypography) as ThemeHolder).titleLarge
                    val localColors = LocalColors.local
                    val titleColor = (composer.k(localColors) as AppColorScheme).onBackground
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The weight element with fill set to true gives the title the row's remaining
                    // width. This leaves the close button after it at the end of the row.
                    Text2.text(
                        title, LayoutWeightElement(com.facebook.appevents.o_2.j(1.0f, Float.MAX_VALUE), true),
                        titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 65528
                    )
                    val buttonColor = ColorPalette.buttonBackground
                    val buttonShape = Shapes.circle
                    val buttonModifier = androidx.compose.foundation.layout.d_2.i(modifier, 28f)
                    val buttonContent = PlanSheetSingletons.closeButtonContent
                    val onClose = second as Function0<*>
                    // The same second value goes to this button and, as onClose, to every plan
                    // item's action below.
                    Button2.button(
                        onClose, buttonModifier, false, buttonShape, buttonColor, 0L, 0.0f, null, null,
                        buttonContent, composer, 48, 996
                    )
                    composer.p(true)
                    composer.T(431012073)
                    val state = first as PlanState
                    val selectedPlan = state.selectedPlan
                    // The note appears only when a plan is selected and that plan is not a
                    // one-time purchase. With no selection, or with a one-time plan, nothing is
                    // emitted between the row and the spacer.
                    if (selectedPlan != null && !selectedPlan.isOneTimePurchase) {
                        val note = com.facebook.internal.L_2.t0(2132018585, composer)
                        val noteStyle = (composer.k(localTypography) as ThemeHolder).labelSmall
                        val noteColor = (composer.k(localColors) as AppColorScheme).onBackground
                        Text2.text(
                            note, androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                            noteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle,
                            composer, 48, 0, 65528
                        )
                    }
                    composer.p(false)
                    ModifierSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(modifier, horizontalPadding))
                    // A coroutine scope is created only when the value read back equals the empty
                    // marker. Otherwise the earlier value is cast and reused as the scope.
                    var remembered = composer.H()
                    val empty = androidx.compose.runtime.k.a
                    if (remembered == empty) {
                        remembered = androidx.compose.runtime.v_2.m(composer)
                        composer.e0(remembered)
                    }
                    val scope = remembered as CoroutineScope
                    composer.T(431030299)
                    val plans = state.plans
                    // A null or empty plans list emits no items.
                    if (plans != null) {
                        for (plan in plans) {
                            val current = state.selectedPlan
                            // With no selection, current?.productId is null, so a plan counts as
                            // selected only if its own productId is also null.
                            val isSelected = current?.productId == plan.productId
                            composer.T(-66114012)
                            val scopeChanged = composer.i(scope)
                            val onSelect = third as Function1<*, *>
                            // The click action is rebuilt when any of the checks on scope,
                            // onSelect or onClose reports true, or when nothing is stored yet.
                            // Otherwise the stored action is reused.
                            val inputsChanged = scopeChanged or composer.g(onSelect) or composer.g(onClose)
                            var action = composer.H()
                            if (inputsChanged || action == empty) {
                                action = ScopedAction(scope, onSelect, onClose, 4)
                                composer.e0(action)
                            }
                            val onClick = action as Function1<*, *>
                            composer.p(false)
                            // Each planItem gets its own isSelected value and the onClick built
                            // for it. Items are emitted in the order of state.plans.
                            PlanItems.planItem(
                                plan, isSelected, onClick, true,
                                androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, 2f, 0.0f, 0.0f, 13),
                                composer, 27648
                            )
                        }
                    }
                    composer.p(false)
                    // navigationBarsPadding is applied before the 24 value, so the final spacer
                    // also makes room for the navigation bar.
                    ModifierSupport.spacer(
                        composer,
                        androidx.compose.foundation.layout.d_2.c(InsetModifiers.navigationBarsPadding(modifier), 24f)
                    )
                    composer.p(true)
                }
                Unit
            }
            // Branch 2 expects first as a nullable RemovedImageData, second as RemoveBgState and
            // third as ScreenStatus.
            2 -> {
                val composer = composerValue as androidx.compose.runtime.o_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val fillSize = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.center, false)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = ModifierSupport.materialize(composer, fillSize)
                    val createNode = NodeOps.createNode
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, NodeOps.setMeasurePolicy, measurePolicy)
                    androidx.compose.runtime.v_2.A(composer, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.O || composer.H() != keyHash) {
                        NodeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, NodeOps.setModifier, materialized)
                    // The elvis operator covers the whole chain. A non-null removedImage whose
                    // rmbgUri is null also falls back to the state's imageUri.
                    val removedImage = first as RemovedImageData?
                    // Falls back to the state's image when no removed-background result is available
                    val imageUri = removedImage?.rmbgUri ?: (second as RemoveBgState).imageUri
                    // ContentScales.crop makes the image fill the box and crops it when its aspect
                    // ratio differs from the box.
                    Images.image(
                        rememberPainterState(0, composer, imageUri), null, fillSize, null, ContentScales.crop,
                        0.0f, null, composer, 25008, 104
                    )
                    val status = third as ScreenStatus
                    // ProgressState is checked first. A status of any other type draws nothing
                    // over the image, but it still passes its own number to T and calls p(false).
                    if (status is ProgressState) {
                        composer.T(2073981581)
                        kotlin.jvm.internal.l_2.k(null, composer, 0)
                        kotlin.jvm.internal.l_2.m(null, composer, 0)
                        composer.p(false)
                    } else if (status is FailedStatus) {
                        composer.T(2074153755)
                        kotlin.jvm.internal.l_2.l(null, composer, 0)
                        composer.p(false)
                    } else {
                        composer.T(2074229581)
                        composer.p(false)
                    }
                    composer.p(true)
                }
                Unit
            }
            // Branch 3 expects first as PassportTemplate, with second and third as the two states
            // handed to the image callbacks.
            3 -> {
                val composer = composerValue as androidx.compose.runtime.o_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val thumbnail = (first as PassportTemplate).thumbnail
                    val imageModifier = androidx.compose.foundation.layout.d_2.p(EmptyModifier.INSTANCE, null, 3)
                    val placeholder = com.facebook.appevents.o_2.E(2131231932, composer, 6)
                    composer.T(-344045541)
                    var onLoading = composer.H()
                    val empty = androidx.compose.runtime.k.a
                    val primaryState = second as androidx.compose.runtime.a0_2
                    // Each callback is created only when the value read back equals the empty
                    // marker, and it is never rebuilt afterwards. It keeps the state objects seen
                    // at its first creation, even if later calls pass different ones.
                    if (onLoading == empty) {
                        onLoading = StateLambda(primaryState, 10)
                        composer.e0(onLoading)
                    }
                    val loadingCallback = onLoading as Function1<*, *>
                    // nextRemembered receives each callback's own number and returns the value
                    // compared against the empty marker. The order is loading, then success, then
                    // error.
                    var onSuccess = GroupOutlines.nextRemembered(-344037744, composer, false)
                    val secondaryState = third as androidx.compose.runtime.a0_2
                    if (onSuccess == empty) {
                        // The success and error callbacks share both states and differ only in the
                        // selector, 2 or 3.
                        onSuccess = ImageStateCallback(primaryState, secondaryState, 2)
                        composer.e0(onSuccess)
                    }
                    val successCallback = onSuccess as Function1<*, *>
                    var onError = GroupOutlines.nextRemembered(-344043503, composer, false)
                    if (onError == empty) {
                        onError = ImageStateCallback(primaryState, secondaryState, 3)
                        composer.e0(onError)
                    }
                    val errorCallback = onError as Function1<*, *>
                    composer.p(false)
                    // asyncImage receives an empty string as its second argument, plus the
                    // placeholder painter and the three callbacks.
                    ImageLoader.asyncImage(
                        thumbnail, "", imageModifier, null, placeholder, loadingCallback, successCallback,
                        errorCallback, null, composer, 114819504, 0, 65064
                    )
                }
                Unit
            }
            else -> {
                // The else branch expects first as EnhanceVideoTask, second as a state holding a
                // Bitmap and third as a state holding a Boolean.
                val composer = composerValue as androidx.compose.runtime.o_2
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val padding = 16f
                    // padding (16) is used for the row and passed again for the icon's modifier,
                    // so changing it affects both.
                    val rowModifier = androidx.compose.foundation.layout.c_2.h(modifier, padding, 12f)
                    val centerVertically = Alignments.centerVertically
                    val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = ModifierSupport.materialize(composer, rowModifier)
                    val createNode = NodeOps.createNode
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = NodeOps.setLocals
                    androidx.compose.runtime.v_2.A(composer, setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.O || composer.H() != keyHash) {
                        NodeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    androidx.compose.runtime.v_2.A(composer, setModifier, materialized)
                    // The bitmap and the icon share one center-aligned box. The icon is emitted
                    // after the bitmap, so it is drawn over it.
                    val boxModifier = androidx.compose.foundation.layout.d_2.p(modifier, null, 3)
                    val boxPolicy = BoxLayouts.measurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.m()
                    val boxMaterialized = ModifierSupport.materialize(composer, boxModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, boxPolicy)
                    androidx.compose.runtime.v_2.A(composer, setLocals, boxLocals)
                    if (composer.O || composer.H() != boxKeyHash) {
                        NodeOutlines.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, setModifier, boxMaterialized)
                    // The state's value is cast to a non-null Bitmap, so a null or non-Bitmap
                    // value throws during composition.
                    ImageLoader.bitmapImage(
                        (second as androidx.compose.runtime.a0_2).value as Bitmap, "",
                        androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.m(modifier, 30f), 40f),
                        null, null, composer, 432, 4088
                    )
                    val tint = Colors.neutral
                    val tintFilter = TintFilter(tint, 5)
                    val iconModifier = androidx.compose.foundation.layout.d_2.i(modifier, padding)
                    // The icon comes from a fixed resource id, with an empty string as its
                    // description and the tint filter built above.
                    ImageLoader.resourceImage(2131231448, "", iconModifier, null, tintFilter, composer, 100663734, 3832)
                    composer.p(true)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The text column takes the row's remaining width through the weight element.
                    // It receives the 20 value for both startPadding and endPadding.
                    val weighted = androidx.compose.foundation.layout.d_2.o(
                        LayoutWeightElement(com.facebook.appevents.o_2.j(1.0f, Float.MAX_VALUE), true)
                    )
                    val startPadding = 20f
                    val endPadding = startPadding
                    val columnModifier = androidx.compose.foundation.layout.c_2.k(weighted, startPadding, 0.0f, endPadding, 0.0f, 10)
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = ModifierSupport.materialize(composer, columnModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(createNode)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, columnPolicy)
                    androidx.compose.runtime.v_2.A(composer, setLocals, columnLocals)
                    if (composer.O || composer.H() != columnKeyHash) {
                        NodeOutlines.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, setModifier, columnMaterialized)
                    val label = com.facebook.internal.L_2.t0(2132019167, composer)
                    val task = first as EnhanceVideoTask
                    // StringOutlines.join receives the label, " - " and qualityTitle. For a
                    // qualityTitle of "HD", the line shows the label, a dash with a space on each
                    // side, then "HD".
                    Text2.text(
                        StringOutlines.join(label, " - ", task.qualityTitle), null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(LocalTypography.local) as ThemeHolder).labelLarge, composer, 0, 0, 65534
                    )
                    ModifierSupport.spacer(composer, androidx.compose.foundation.layout.d_2.c(modifier, 2f))
                    // flagState.value is read and cast separately for taskDetails and for
                    // taskTrailing, so each gets the value current at its own read. A non-Boolean
                    // value throws.
                    val flagState: androidx.compose.runtime.a1_2 = third as androidx.compose.runtime.a0_2
                    EnhanceTaskViews.taskDetails(flagState.value as Boolean, task, composer, 0)
                    composer.p(true)
                    EnhanceTaskViews.taskTrailing(flagState.value as Boolean, task, composer, 0)
                    composer.p(true)
                }
                Unit
            }
        }
    }
}
