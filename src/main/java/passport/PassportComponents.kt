/*
 * Builds Compose UI by calling the composer directly: a gradient promo banner, a country picker
 * backed by a modal bottom sheet, a search text field and a selectable country row. It also holds
 * small helpers for pointer input, undelivered-element callbacks and multi-factor records. Each
 * composable follows the same shape. It merges the caller's changed flags with per-parameter
 * composer checks into a dirty mask, and calls composer.N() instead of the body when that mask and
 * composer.x() allow. Otherwise it emits nodes, then stores a recompose object holding the same
 * arguments in the d field of the scope returned by composer.r(). CountryPicker keeps the
 * selection and a sheet-visibility flag in state objects and composes CountryPickerSheet only
 * while that flag is true. CountryPickerSheet owns the search query state.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package passport

import android.graphics.Shader
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.*
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.H_2
import androidx.compose.runtime.V_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p0_2
import brush.Gradients
import callbacks.FocusLambda
import checks.Failures
import collections.Lists
import com.facebook.internal.L_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzady
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import composable.ComposableLambdas
import context.ExecutionContext
import app.core.CodedException
import errors.Throwables
import flags.CountryFlags
import font.FontWeightSpec
import font.bold
import graphics.ColorMath
import graphics.ColorValue
import graphics.ShaderFill
import graphics.SolidFill
import groups.GroupHelpers
import handlers.ValueChangeLambda
import helpers.LayoutHelpers
import icons.ClearIconContent
import image.Images
import keyhash.KeyHashes
import app.ui.DismissLambda
import app.ui.FeedSectionComposable
import lambdas.ListCallbackRecompose
import app.ui.PassportContentLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.MeasureResult
import layout.RowColumnMeasurePolicy
import material.LocalColorsHolder
import material.LocalContentAlphaHolder
import material.LocalContentColorHolder
import material.MaterialColors
import material.MaterialText
import material.MaterialTextField
import material.TextFieldColorSet
import material.TextFieldDefaultsHolder
import material.error
import material.instance
import material.isLight
import material.onSurface
import material.primary
import measure.MeasurePolicy
import node.NodeFactory
import node.NodeSetter
import node.NodeSetters
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerPass
import pointer.PointerScope
import pointer.awaitEvent
import pointer.isConsumed
import recompose.BannerRecompose
import selection.SelectCountryLambda
import shape.RoundedShape
import shape.Shapes
import ixvelio.app.remove.screen.editor.assistant.view.CloseIconContent
import strings.Strings
import tasks.TaskScope
import text.TextStyleSpec
import theme.AppColors
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierChain
import ui.VerticalAlignment
import vector.PathClose
import vector.PathLine
import vector.PathMove
import vector.PathRelativeLine
import vector.VectorBuilder
import vector.VectorDefaults
import vector.VectorImage
import vectors.CheckIconCache
import widgets.BottomSheets
import widgets.IconButtons
import widgets.IconViews
import app.viewmodel.factories.LocalTypography
import app.viewmodel.factories.PhotoRepository
import widgets.Texts
import app.viewmodel.factories.ThemeHolder
import java.util.Locale

abstract class PassportComponents {
    companion object {

        /**
         * Draws a box whose content is a gradient row (spacer, bold white title, icon) plus an
         * image and a dismiss button. The box modifier carries onClick, and the button carries
         * onDismissRequest.
         */
        @JvmStatic
        fun PromoBanner(onDismissRequest: () -> Unit, onClick: () -> Unit, modifier: ModifierChain, composer: o_2, changed: Int) {
            composer.V(1522911364)
            var dirty: Int
            // Each parameter owns a slot in changed: mask 6 for onDismissRequest, 0x30 for onClick
            // and 0x180 for modifier. A zero slot means the caller gave no information, so a
            // composer check picks the higher bit of the slot (4, 32, 256) or the lower one (2,
            // 16, 128).
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(onDismissRequest)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.g(modifier)) 256 else 128) else dirty
            // 0x93 keeps bit 0 and the lower bit of each slot, and 146 is 2|16|128. Example:
            // changed = 0 with all three checks false gives dirty2 = 146, so composer.N() runs
            // when composer.x() is true. If composer.i(onClick) returned true, dirty2 = 2|32|128 =
            // 162, 162 and 0x93 = 130, and the body runs.
            if ((dirty2 and 0x93) == 146 && composer.x()) {
                composer.N()
            } else {
                composer.T(616178392)
                // onClickChanged is 1 only when onClick's slot holds exactly 32, that is, the
                // composer.i(onClick) check above returned true or the caller passed 32.
                val onClickChanged = if ((dirty2 and 0x70) == 32) 1 else 0
                var clickAction = composer.H()
                // A new DismissLambda wrapping onClick is built and handed to composer.e0 when the
                // value read from composer.H() equals androidx.compose.runtime.k.a or onClick is
                // flagged. Otherwise the value read back is cast and used as the handler.
                if (onClickChanged != 0 || clickAction == androidx.compose.runtime.k.a) {
                    clickAction = DismissLambda(onClick, 10)
                    composer.e0(clickAction)
                }
                val clickHandler = clickAction as () -> Unit
                composer.p(false)
                val clickableModifier: ModifierChain = androidx.compose.foundation.a_2.e(modifier, false, null, clickHandler, 7)
                // Top-start is only the box's default; the row and the image each set their own
                // alignment through boxScope.a.
                val boxPolicy: MeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val boxKeyHash = composer.P
                val boxLocals: j0_2 = composer.m()
                val boxModifier: ModifierChain = LayoutHelpers.materialize(composer, clickableModifier)
                val nodeFactory: NodeFactory = NodeSetters.nodeFactory
                composer.X()
                // composer.O chooses between composer.l(nodeFactory) and composer.h0(). The
                // setters after it run in both cases, but the key hash is pushed only when
                // composer.O is true or composer.H() differs from boxKeyHash.
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
                androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, boxPolicy)
                val setLocals: NodeSetter = NodeSetters.setLocals
                androidx.compose.runtime.v_2.A(composer, setLocals, boxLocals)
                val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                if (composer.O || composer.H() != boxKeyHash) {
                    KeyHashes.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier: NodeSetter = NodeSetters.setModifier
                androidx.compose.runtime.v_2.A(composer, setModifier, boxModifier)
                val boxScope: androidx.compose.foundation.layout.b_2 = androidx.compose.foundation.layout.b_2.a
                val emptyModifier: EmptyModifier = EmptyModifier.instance
                // The gradient row is aligned to the box's bottom center, takes the full width
                // from d_2.a, and gets the value 72 through d_2.c.
                val alignedModifier: ModifierChain = boxScope.a(emptyModifier, Alignments.bottomCenter)
                val fillWidth: ModifierChain = androidx.compose.foundation.layout.d_2.a
                val sizedModifier: ModifierChain = androidx.compose.foundation.layout.d_2.c(alignedModifier.then(fillWidth), 72f)
                // The three colours feed Gradients.horizontal in array order, so reordering the
                // entries reorders the gradient.
                val gradientColors = arrayOfNulls<ColorValue>(3)
                val firstColor = ColorMath.color(4283433647L)
                gradientColors[0] = ColorValue(firstColor)
                val secondColor = ColorMath.color(4278211055L)
                gradientColors[1] = ColorValue(secondColor)
                val thirdColor = ColorMath.color(4279957238L)
                gradientColors[2] = ColorValue(thirdColor)
                // The gradient is applied after the size modifier, with Shapes.shape, so it covers
                // the area sized by d_2.c.
                val gradientModifier: ModifierChain = androidx.compose.foundation.a_2.a(sizedModifier, Gradients.horizontal(Lists.of(gradientColors)), Shapes.shape, 4)
                val centerVertically: VerticalAlignment = Alignments.centerVertically
                // Row children are placed from the start and centred vertically; the same
                // nodeFactory and setters as the box are reused for the row node.
                val rowPolicy: MeasureResult = RowColumnMeasurePolicy.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals: j0_2 = composer.m()
                val rowModifier: ModifierChain = LayoutHelpers.materialize(composer, gradientModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, rowPolicy)
                androidx.compose.runtime.v_2.A(composer, setLocals, rowLocals)
                if (composer.O || composer.H() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.A(composer, setModifier, rowModifier)
                // The same imageWidth sizes both the start spacer and the image emitted later, so
                // changing it here keeps the two matched.
                val imageWidth = 133f
                // leaves room for the image drawn over the start of the banner
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.m(emptyModifier, imageWidth))
                // The title from L_2.t0 is drawn with the theme's bodyStyle, in bold and white.
                val title = L_2.t0(2132017182, composer)
                val titleStyle: TextStyleSpec = (composer.k(LocalTypography.local) as ThemeHolder).bodyStyle
                val bold: FontWeightSpec = FontWeightSpec.bold
                val white = ColorValue.white
                if (!(1.0f > 0.0)) {
                    Failures.illegalArgument("invalid weight; must be greater than zero")
                }
                // The title takes full width plus LayoutWeightElement with weight 1 and fill true,
                // so it gets whatever width is left after the 8 spacer, the icon and the 16
                // spacer.
                Texts.text(title, fillWidth.then(LayoutWeightElement(com.facebook.appevents.o_2.j(1.0f, Float.MAX_VALUE), true)), white, 0L,
                        null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196992, 0, 65496)
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.m(emptyModifier, 8f))
                IconViews.painterIcon(com.facebook.appevents.o_2.E(2131231268, composer, 6), null, null, white, composer, 3120, 4)
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.d_2.m(emptyModifier, 16f))
                composer.p(true)
                // The image is aligned to the box's bottomStart through boxScope.a, with width
                // imageWidth and 105 passed to d_2.c. It therefore sits over the spacer reserved
                // at the start of the row.
                Images.image(com.facebook.appevents.o_2.E(2131230880, composer, 6), null,
                        androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.m(boxScope.a(emptyModifier, Alignments.bottomStart),
                        imageWidth), 105f), null, null, 0.0f, null, composer, 48, 120)
                // The dismiss button gets 20 through d_2.i and draws CloseIconContent, remembered
                // under a fixed key. Its flags copy onDismissRequest's slot from dirty2 and add
                // 0x30030.
                IconButtons.iconButton(onDismissRequest, androidx.compose.foundation.layout.d_2.i(emptyModifier, 20f), false, null, null,
                        ComposableLambdas.remember(2021288385, CloseIconContent(), composer), composer,
                        (dirty2 and 0xe) or 0x30030, 28)
                composer.p(true)
            }
            // When composer.r() returns a scope, its d field receives a BannerRecompose with the
            // same three arguments and the original changed value, not dirty2.
            val scope: p0_2? = composer.r()
            if (scope != null) {
                scope.d = BannerRecompose(onDismissRequest, onClick, modifier, changed, 1)
            }
        }

        /**
         * Shows a modal bottom sheet on a white background. Its content gets the sheet state, the
         * country list, the callback, the selected country and a query state that starts as an
         * empty string.
         */
        @JvmStatic
        fun CountryPickerSheet(countries: List<*>, selectedCountry: String, onCountrySelected: (String) -> Unit, composer: o_2, changed: Int) {
            composer.V(1743134231)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(countries)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(selectedCountry)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onCountrySelected)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.N()
            } else {
                composer.T(2061030716)
                var queryValue = composer.H()
                val empty: V_2 = androidx.compose.runtime.k.a
                // The query state is created with v_2.w("") only when the value read back equals
                // the k.a marker. No parameter flag forces a new one, so a changed countries list
                // does not reset it.
                if (queryValue == empty) {
                    queryValue = androidx.compose.runtime.v_2.w("")
                    composer.e0(queryValue)
                }
                val query = queryValue as a0_2
                composer.p(false)
                val sheetState: PhotoRepository = BottomSheets.rememberSheetState(false, composer, 0, 3)
                composer.T(2061034536)
                var effectBlock = composer.H()
                // The effect block is built under the same marker test and passed to v_2.f with
                // Unit as its other argument; no parameter feeds into it.
                if (effectBlock == empty) {
                    effectBlock = CountrySheetLaunchedEffect(2, null)
                    composer.e0(effectBlock)
                }
                val effect = effectBlock as Function2<Any?, Any?, Any?>
                composer.p(false)
                androidx.compose.runtime.v_2.f(composer, effect, Unit)
                composer.T(2061038540)
                // A slot value of exactly 256 means onCountrySelected was flagged, by composer.i
                // or by the caller. That forces a new CountrySelectedDismissLambda capturing the
                // current callback.
                val callbackChanged = if ((dirty and 0x380) == 256) 1 else 0
                var dismissAction = composer.H()
                if (callbackChanged != 0 || dismissAction == empty) {
                    dismissAction = CountrySelectedDismissLambda(0, onCountrySelected)
                    composer.e0(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.p(false)
                // The sheet content is a CountrySheetContent remembered under a fixed key. It
                // captures sheetState, countries, onCountrySelected, selectedCountry and the query
                // state.
                BottomSheets.modalBottomSheet(onDismiss, null, sheetState, 0.0f, null, ColorValue.white, 0L, 0.0f, 0L, null, null, null,
                        ComposableLambdas.remember(-1277690892, CountrySheetContent(sheetState, countries, onCountrySelected, selectedCountry, query), composer),
                        composer, 196608, 384, 4058)
            }
            val scope: p0_2? = composer.r()
            if (scope != null) {
                // The recompose target is a FeedSectionComposable holding countries,
                // selectedCountry, onCountrySelected and the original changed value.
                scope.d = FeedSectionComposable(countries, selectedCountry, onCountrySelected, changed, 12, false)
            }
        }

        /**
         * Draws a full-width search text field with 12-rounded corners. A colour set is computed
         * inline from the composition locals, and a focus handler holds a task scope and the sheet
         * state.
         */
        @JvmStatic
        fun CountrySearchField(query: String, sheetState: PhotoRepository, onQueryChange: (String) -> Unit, composer: o_2, changed: Int) {
            composer.V(-141417601)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(query)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(sheetState)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (composer.i(onQueryChange)) 256 else 128) else dirty
            if ((dirty2 and 0x93) == 146 && composer.x()) {
                composer.N()
            } else {
                var scopeValue = composer.H()
                val empty: V_2 = androidx.compose.runtime.k.a
                // The task scope comes from v_2.m(composer) only when the value read back equals
                // the k.a marker; otherwise the value read back is cast and used.
                if (scopeValue == empty) {
                    scopeValue = androidx.compose.runtime.v_2.m(composer)
                    composer.e0(scopeValue)
                }
                val taskScope = scopeValue as TaskScope
                val fillWidth: ModifierChain = androidx.compose.foundation.layout.d_2.a
                composer.T(-2098752595)
                // The focus lambda is rebuilt when composer.i(taskScope) is true or sheetState's
                // slot holds exactly 32, so it always captures the scope and sheet state of this
                // pass.
                val focusChanged = composer.i(taskScope) or ((dirty2 and 0x70) == 32)
                var focusAction = composer.H()
                if (focusChanged || focusAction == empty) {
                    focusAction = FocusLambda(25, taskScope, sheetState)
                    composer.e0(focusAction)
                }
                val onFocusChanged = focusAction as Function1<Any?, Any?>
                composer.p(false)
                val fieldModifier: ModifierChain = androidx.compose.ui.focus.a_2.b(fillWidth, onFocusChanged)
                val shape: RoundedShape = Shapes.rounded(12)
                val defaults: TextFieldDefaultsHolder = TextFieldDefaultsHolder.instance
                var textColor = ColorValue.black
                val defaultBackground = ColorValue.withAlpha(textColor, 14, 0.04f)
                val unspecified = ColorValue.unspecified
                // 0x1fff9a is a constant, so each branch below that tests it is settled by the
                // code alone. Bit value 1 is clear, so textColor stays ColorValue.black. Bit 4 is
                // clear, so backgroundColor is black at alpha 0.04. Bits 0x20 and 0x40 are clear,
                // so both focused and unfocused indicator colours are unspecified.
                if ((0x1fff9a and 1) != 0) {
                    textColor = ColorValue.withAlpha((composer.k(LocalContentColorHolder.local) as ColorValue).value, 14, (composer.k(LocalContentAlphaHolder.local) as Number).toFloat())
                }
                val contentColorLocal: H_2 = LocalContentColorHolder.local
                val contentColor = (composer.k(contentColorLocal) as ColorValue).value
                val colorsLocal: b1_2 = LocalColorsHolder.local
                if ((composer.k(colorsLocal) as MaterialColors).isLight()) {
                    ColorMath.luminance(contentColor)
                } else {
                    ColorMath.luminance(contentColor)
                }
                // Every disabled variant reuses its enabled colour at alpha 0.38: text, indicator,
                // both icons, label and placeholder.
                val disabledTextColor = ColorValue.withAlpha(textColor, 14, 0.38f)
                val backgroundColor = if ((4 and 0x1fff9a) != 0) ColorValue.withAlpha((composer.k(colorsLocal) as MaterialColors).onSurface(), 14, 0.12f) else defaultBackground
                val cursorColor = (composer.k(colorsLocal) as MaterialColors).primary()
                val errorCursorColor = (composer.k(colorsLocal) as MaterialColors).error()
                val focusedIndicatorColor: Long
                if ((0x20 and 0x1fff9a) != 0) {
                    val indicatorPrimary = (composer.k(colorsLocal) as MaterialColors).primary()
                    val indicatorContent = (composer.k(contentColorLocal) as ColorValue).value
                    // The alpha is 1.0 when the content colour's luminance is above 0.5 on a light
                    // theme, or below 0.5 on a dark theme, and 0.87 otherwise. Example: light
                    // theme with white content (luminance 1.0) gives 1.0, and light theme with
                    // black content gives 0.87.
                    focusedIndicatorColor = ColorValue.withAlpha(indicatorPrimary, 14, if (if ((composer.k(colorsLocal) as MaterialColors).isLight()) ColorMath.luminance(indicatorContent) > 0.5 else ColorMath.luminance(indicatorContent) < 0.5) 1.0f else 0.87f)
                } else {
                    focusedIndicatorColor = unspecified
                }
                val unfocusedIndicatorColor = if ((0x1fff9a and 0x40) != 0) ColorValue.withAlpha((composer.k(colorsLocal) as MaterialColors).onSurface(), 14, 0.42f) else unspecified
                val indicatorContentColor = (composer.k(contentColorLocal) as ColorValue).value
                if ((composer.k(colorsLocal) as MaterialColors).isLight()) {
                    ColorMath.luminance(indicatorContentColor)
                } else {
                    ColorMath.luminance(indicatorContentColor)
                }
                val disabledIndicatorColor = ColorValue.withAlpha(unfocusedIndicatorColor, 14, 0.38f)
                val errorIndicatorColor = (composer.k(colorsLocal) as MaterialColors).error()
                // Leading and trailing icons both use onSurface at alpha 0.54, while error states
                // take the theme's error colour directly.
                val leadingIconColor = ColorValue.withAlpha((composer.k(colorsLocal) as MaterialColors).onSurface(), 14, 0.54f)
                val leadingContentColor = (composer.k(contentColorLocal) as ColorValue).value
                if ((composer.k(colorsLocal) as MaterialColors).isLight()) {
                    ColorMath.luminance(leadingContentColor)
                } else {
                    ColorMath.luminance(leadingContentColor)
                }
                val disabledLeadingIconColor = ColorValue.withAlpha(leadingIconColor, 14, 0.38f)
                val trailingIconColor = ColorValue.withAlpha((composer.k(colorsLocal) as MaterialColors).onSurface(), 14, 0.54f)
                val trailingContentColor = (composer.k(contentColorLocal) as ColorValue).value
                if ((composer.k(colorsLocal) as MaterialColors).isLight()) {
                    ColorMath.luminance(trailingContentColor)
                } else {
                    ColorMath.luminance(trailingContentColor)
                }
                val disabledTrailingIconColor = ColorValue.withAlpha(trailingIconColor, 14, 0.38f)
                val errorTrailingIconColor = (composer.k(colorsLocal) as MaterialColors).error()
                val labelPrimary = (composer.k(colorsLocal) as MaterialColors).primary()
                val focusedLabelContent = (composer.k(contentColorLocal) as ColorValue).value
                val focusedLabelColor = ColorValue.withAlpha(labelPrimary, 14,
                        if (if ((composer.k(colorsLocal) as MaterialColors).isLight()) ColorMath.luminance(focusedLabelContent) > 0.5 else ColorMath.luminance(focusedLabelContent) < 0.5) 1.0f else 0.87f)
                val labelOnSurface = (composer.k(colorsLocal) as MaterialColors).onSurface()
                val unfocusedLabelContent = (composer.k(contentColorLocal) as ColorValue).value
                val isLight = (composer.k(colorsLocal) as MaterialColors).isLight()
                val mediumAlpha = 0.6f
                // The unfocused label uses onSurface at 0.74 or 0.6, picked by the same luminance
                // test as the focused label; the placeholder reuses this rule.
                val unfocusedLabelColor = ColorValue.withAlpha(labelOnSurface, 14, if (if (isLight) ColorMath.luminance(unfocusedLabelContent) > 0.5 else ColorMath.luminance(unfocusedLabelContent) < 0.5) 0.74f else 0.6f)
                val disabledLabelContent = (composer.k(contentColorLocal) as ColorValue).value
                if ((composer.k(colorsLocal) as MaterialColors).isLight()) {
                    ColorMath.luminance(disabledLabelContent)
                } else {
                    ColorMath.luminance(disabledLabelContent)
                }
                val disabledLabelColor = ColorValue.withAlpha(unfocusedLabelColor, 14, 0.38f)
                val errorLabelColor = (composer.k(colorsLocal) as MaterialColors).error()
                val placeholderOnSurface = (composer.k(colorsLocal) as MaterialColors).onSurface()
                val placeholderContent = (composer.k(contentColorLocal) as ColorValue).value
                val placeholderColor = ColorValue.withAlpha(placeholderOnSurface, 14,
                        if (if ((composer.k(colorsLocal) as MaterialColors).isLight()) ColorMath.luminance(placeholderContent) > 0.5 else ColorMath.luminance(placeholderContent) < 0.5) 0.74f else mediumAlpha)
                val disabledPlaceholderContent = (composer.k(contentColorLocal) as ColorValue).value
                if ((composer.k(colorsLocal) as MaterialColors).isLight()) {
                    ColorMath.luminance(disabledPlaceholderContent)
                } else {
                    ColorMath.luminance(disabledPlaceholderContent)
                }
                val disabledPlaceholderColor = ColorValue.withAlpha(placeholderColor, 14, 0.38f)
                // leadingIconColor is passed in two positions of the constructor; all other
                // entries are the values computed above.
                val fieldColors = TextFieldColorSet(textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor, unfocusedIndicatorColor,
                        errorIndicatorColor, disabledIndicatorColor, leadingIconColor, disabledLeadingIconColor, leadingIconColor, trailingIconColor,
                        disabledTrailingIconColor, errorTrailingIconColor, backgroundColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor,
                        errorLabelColor, placeholderColor, disabledPlaceholderColor)
                composer.T(-2098744229)
                // A slot value of exactly 256 for onQueryChange forces a new ValueChangeLambda
                // wrapping the current callback.
                val queryCallbackChanged = if ((dirty2 and 0x380) == 256) 1 else 0
                var valueAction = composer.H()
                if (queryCallbackChanged != 0 || valueAction == empty) {
                    valueAction = ValueChangeLambda(7, onQueryChange)
                    composer.e0(valueAction)
                }
                val onValueChange = valueAction as Function1<Any?, Any?>
                composer.p(false)
                // The field's flags carry query's slot from dirty2. The placeholder and leading
                // icon come from PassportComposableSingletons. The trailing ClearIconContent,
                // remembered under a fixed key, gets the query and the callback.
                MaterialTextField.textField(query, onValueChange, fieldModifier, false, false, null, null,
                        PassportComposableSingletons.searchPlaceholder, PassportComposableSingletons.searchLeadingIcon,
                        ComposableLambdas.remember(-2033496200, ClearIconContent(query, onQueryChange, 3), composer), false, null, null, null, true, 0, 0,
                        null, shape, fieldColors, composer, (dirty2 and 0xe) or 0x36c00000, 24576)
            }
            val scope: p0_2? = composer.r()
            if (scope != null) {
                // The recompose target is a FeedSectionComposable holding query, sheetState,
                // onQueryChange and the original changed value.
                scope.d = FeedSectionComposable(query, sheetState, onQueryChange, changed, 13, false)
            }
        }

        /**
         * Lays out a vertically centred row showing a flag, three spaces and the country name in
         * the title style. When selected is true, it adds a weighted spacer and a check icon in
         * AppColors.accent.
         */
        @JvmStatic
        fun CountryRow(modifier: ModifierChain, country: String, selected: Boolean, composer: o_2, changed: Int) {
            composer.V(218560479)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(country)) 32 else 16)
            }
            // selected is checked with composer.h, the other two parameters with composer.g.
            // Example: changed = 0 and all three checks false give 2|16|128 = 146, so composer.N()
            // runs when composer.x() is true.
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.h(selected)) 256 else 128) else dirty) and 0x93) == 146 && composer.x()) {
                composer.N()
            } else {
                val centerVertically: VerticalAlignment = Alignments.centerVertically
                val rowPolicy: MeasureResult = RowColumnMeasurePolicy.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals: j0_2 = composer.m()
                val rowModifier: ModifierChain = LayoutHelpers.materialize(composer, modifier)
                val nodeFactory: NodeFactory = NodeSetters.nodeFactory
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setMeasurePolicy, rowPolicy)
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setLocals, rowLocals)
                val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                if (composer.O || composer.H() != rowKeyHash) {
                    KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setModifier, rowModifier)
                // Example: for "France" the label is CountryFlags.flagFor("France"), then three
                // spaces, then "France".
                val label = Strings.concat(CountryFlags.flagFor(country), "   ", country)
                val labelStyle: TextStyleSpec = (composer.k(LocalTypography.local) as ThemeHolder).titleStyle
                val emptyModifier: EmptyModifier = EmptyModifier.instance
                MaterialText.text(label, androidx.compose.foundation.layout.c_2.i(emptyModifier, 0.0f, 8f, 1), 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65532)
                composer.T(2118005029)
                // Unselected rows emit no spacer and no icon. For selected rows, the weight-1
                // spacer takes the leftover width and pushes the icon to the row's end.
                if (selected) {
                    if (!(1.0f > 0.0)) {
                        Failures.illegalArgument("invalid weight; must be greater than zero")
                    }
                    LayoutHelpers.spacer(composer, LayoutWeightElement(com.facebook.appevents.o_2.j(1.0f, Float.MAX_VALUE), true))
                    val iconModifier: ModifierChain = androidx.compose.foundation.layout.d_2.i(emptyModifier, 20f)
                    // CheckIconCache.check is a static field, so every row reads the same
                    // VectorImage once it is set.
                    var checkIcon: VectorImage? = CheckIconCache.check
                    if (checkIcon == null) {
                        // builds the check mark vector once and caches it
                        val builder = VectorBuilder("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidFill(ColorValue.black)
                        // Coordinates are in the 24 by 24 viewport given to VectorBuilder, and
                        // relative lines are offsets from the previous point. Example: from (4.83,
                        // 12) the offset (-1.42, 1.41) reaches (3.41, 13.41), and from (21, 7) the
                        // offset (-1.41, -1.41) reaches (19.59, 5.59).
                        val path = ArrayList<Any>(32)
                        path.add(PathMove(9.0f, 16.17f))
                        path.add(PathLine(4.83f, 12.0f))
                        path.add(PathRelativeLine(-1.42f, 1.41f))
                        path.add(PathLine(9.0f, 19.0f))
                        path.add(PathLine(21.0f, 7.0f))
                        path.add(PathRelativeLine(-1.41f, -1.41f))
                        path.add(PathClose.instance)
                        VectorBuilder.addPath(builder, path, fill)
                        checkIcon = builder.build()
                        CheckIconCache.check = checkIcon
                    }
                    IconViews.vectorIcon(checkIcon, "", iconModifier, AppColors.accent, composer, 3504, 0)
                }
                composer.p(false)
                composer.p(true)
            }
            val scope: p0_2? = composer.r()
            if (scope != null) {
                // The recompose target is a CountryRowRecompose with the same modifier, country,
                // selected value and original changed value.
                scope.d = CountryRowRecompose(modifier, country, selected, changed)
            }
        }

        /**
         * Keeps a sheet-visibility flag and a selected-country state seeded from the device
         * locale. It shows a modal bottom sheet with PassportContentLambda and, while the flag is
         * true, also composes CountryPickerSheet.
         */
        @JvmStatic
        fun CountryPicker(countries: List<*>, onCountrySelected: (String) -> Unit, composer: o_2, changed: Int) {
            composer.V(1494030895)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(countries)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val dirty2 = if ((changed and 0x30) == 0) dirty or (if (composer.i(onCountrySelected)) 32 else 16) else dirty
            // With only two parameters the mask is 0x13, and 18 is 2|16: both slots unflagged and
            // bit 0 clear.
            if ((dirty2 and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                // The name is always rendered in English because Locale.US is passed. Example: a
                // default locale of French in France yields "France".
                val displayCountry = Locale.getDefault().getDisplayCountry(Locale.US)
                composer.T(177334823)
                var effectBlock = composer.H()
                val empty: V_2 = androidx.compose.runtime.k.a
                if (effectBlock == empty) {
                    effectBlock = CountryPickerLaunchedEffect(2, null)
                    composer.e0(effectBlock)
                }
                val effect = effectBlock as Function2<Any?, Any?, Any?>
                composer.p(false)
                androidx.compose.runtime.v_2.f(composer, effect, Unit)
                composer.T(177338080)
                var sheetVisibleValue = composer.H()
                if (sheetVisibleValue == empty) {
                    sheetVisibleValue = androidx.compose.runtime.v_2.w(false)
                    composer.e0(sheetVisibleValue)
                }
                val sheetVisible = sheetVisibleValue as a0_2
                var selectedValue = GroupHelpers.nextReplaceGroup(177340073, composer, false)
                // displayCountry seeds selectedCountry only when the state is first created. A
                // later change of locale reaches the dismiss lambda through
                // composer.g(displayCountry), but not this state.
                if (selectedValue == empty) {
                    selectedValue = androidx.compose.runtime.v_2.w(displayCountry)
                    composer.e0(selectedValue)
                }
                val selectedCountry = selectedValue as a0_2
                composer.p(false)
                composer.T(177343063)
                // The dismiss lambda is rebuilt when the callback slot holds 32 or
                // composer.g(displayCountry) is true, so it captures the current callback and
                // country name.
                val dismissChanged = ((dirty2 and 0x70) == 32) or composer.g(displayCountry)
                var dismissAction = composer.H()
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = CountryPickerDismissLambda(onCountrySelected, displayCountry, 0)
                    composer.e0(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.p(false)
                BottomSheets.modalBottomSheet(onDismiss, null, null, 0.0f, null, ColorValue.white, 0L, 0.0f, 0L, null, null, null,
                        ComposableLambdas.remember(1327124850, PassportContentLambda(onCountrySelected, displayCountry, sheetVisible, selectedCountry), composer),
                        composer, 196608, 384, 4062)
                // CountryPickerSheet is composed only while sheetVisible holds true, and it
                // receives the current value of selectedCountry each pass.
                if (sheetVisible.value as Boolean) {
                    val current = selectedCountry.value as String
                    composer.T(177488568)
                    var selectAction = composer.H()
                    // SelectCountryLambda is built once, holding selectedCountry and sheetVisible.
                    // Those two states belong to this function, so no parameter flag needs to
                    // rebuild it.
                    if (selectAction == empty) {
                        selectAction = SelectCountryLambda(selectedCountry, sheetVisible, 1)
                        composer.e0(selectAction)
                    }
                    val onSelect = selectAction as (String) -> Unit
                    composer.p(false)
                    // The flags pass on countries' slot and fill the third slot with 0x180.
                    // CountryPickerSheet's (changed and 0x180) == 0 test then fails, so it never
                    // calls composer.i on onSelect. The second slot is 0, so current is checked
                    // there with composer.g.
                    CountryPickerSheet(countries, current, onSelect, composer, (dirty2 and 0xe) or 0x180)
                }
            }
            val scope: p0_2? = composer.r()
            if (scope != null) {
                // The recompose target is a ListCallbackRecompose with countries,
                // onCountrySelected and the original changed value.
                scope.d = ListCallbackRecompose(countries, onCountrySelected, changed, 9)
            }
        }

        /**
         * Wraps the given Shader in a ShaderFill and does nothing else.
         */
        @JvmStatic
        fun shaderFill(shader: Shader): ShaderFill {
            return ShaderFill(shader)
        }

        // Waits for an event in which every change is a fresh, unconsumed press and returns its first change.
        @JvmStatic
        suspend fun awaitFirstDown(scope: PointerScope): Any? {
            while (true) {
                // Each pass of the loop takes one event from the Main pass; the function returns
                // only from inside the loop.
                val event = scope.awaitEvent(PointerPass.Main) as PointerEventData
                // Events whose type shares no bit with 0x42 are ignored, and the loop waits for
                // the next one.
                if ((event.type and 0x42) != 0) {
                    val changes = event.changes as List<*>
                    val size = changes.size
                    var allDown = true
                    for (index in 0 until size) {
                        val change = changes[index] as PointerChange
                        // One failing change rejects the whole event. Example: if two pointers are
                        // down and the second was already pressed in the previous event, nothing
                        // is returned and the loop keeps waiting.
                        if (change.isConsumed() || change.previousPressed || !change.pressed) {
                            allDown = false
                            break
                        }
                    }
                    if (allDown) {
                        // Only the first change is returned, even when several fresh presses
                        // arrive in the same event.
                        return changes[0]
                    }
                }
            }
        }

        @JvmStatic
        fun callUndeliveredElement(onUndelivered: (Any?) -> Unit, element: Any?, context: ExecutionContext) {
            // Runs onUndelivered on element with no earlier exception. If the handler throws, the
            // resulting CodedException is passed with context to kotlin.jvm.internal.l_2.V; if it
            // completes, nothing else happens.
            val exception = callUndeliveredElementCatchingException(onUndelivered, element, null)
            if (exception != null) {
                kotlin.jvm.internal.l_2.V(context, exception)
            }
        }

        @JvmStatic
        fun callUndeliveredElementCatchingException(onUndelivered: (Any?) -> Unit, element: Any?, exception: CodedException?): CodedException? {
            try {
                onUndelivered.invoke(element)
            } catch (e: Throwable) {
                // A new CodedException, naming the element in its message, replaces the given one
                // when none was given or the given one's cause is the very Throwable just caught.
                // In that second case the old exception is dropped.
                if (exception == null || exception.cause === e) {
                    return CodedException("Exception in undelivered element handler for " + element, e, 16)
                }
                Throwables.addSuppressed(exception, e)
            }
            return exception
        }

        @JvmStatic
        fun callUndeliveredElementCatching(onUndelivered: (Any?) -> Unit, element: Any?): CodedException? {
            return callUndeliveredElementCatchingException(onUndelivered, element, null)
        }

        @JvmStatic
        fun resolveResourceName(view: View) {
            try {
                view.context.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun toMultiFactorInfo(response: zzady?): MultiFactorInfo? {
            if (response == null) {
                return null
            }
            if (!TextUtils.isEmpty(response.zzf())) {
                return PhoneMultiFactorInfo(response.zze(), response.zzd(), response.zza(),
                        Preconditions.checkNotEmpty(response.zzf()))
            }
            // Reached only when zzf() is empty. A non-null zzc() gives a TotpMultiFactorInfo, and
            // a null one makes the whole mapping null.
            return if (response.zzc() != null)
                TotpMultiFactorInfo(response.zze(), response.zzd(), response.zza(),
                        Preconditions.checkNotNull(response.zzc(), "totpInfo cannot be null.")) else null
        }

        @JvmStatic
        fun toMultiFactorInfoList(list: List<*>?): ArrayList<MultiFactorInfo> {
            // Null or empty input yields a new empty ArrayList, never null. Records that map to
            // null are dropped, so the result can be shorter than the input while keeping its
            // order.
            if (list != null && !list.isEmpty()) {
                val result = ArrayList<MultiFactorInfo>()
                // The list cast is unchecked: each element is cast to zzady as the loop reads it,
                // so an element of another type throws ClassCastException there.
                for (response in list as List<zzady>) {
                    val info = toMultiFactorInfo(response)
                    if (info != null) {
                        result.add(info)
                    }
                }
                return result
            }
            return ArrayList()
        }
    }
}
