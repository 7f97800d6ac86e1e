/*
 * Collects stateless helpers in the companion of an abstract class: drawable pass-throughs,
 * date-range labels, palette getters, analytics events, template image placement, modifier-node
 * ancestor and subtree walks, blur draw helpers, span-to-clipboard encoding, and several Compose
 * screens written directly against the composer. No helper keeps state between calls; each takes
 * what it needs as arguments and returns a value or draws. The composables share one order: call V
 * with a fixed key, fold each argument into a 3-bit field of a dirty mask, either take the skip
 * branch or emit nodes, and finally set d on the scope from r() to a restart object holding the
 * original arguments. Template code runs B0 into j for one processed image, while k0 spreads
 * several images across a template; both size replacement images by the same scale rule. The top
 * bar c calls the premium button g or the deal button e, remapping its own dirty bits into their
 * parameter slots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.bumptech.glide

import activity.BackDispatcher
import activity.CallbackOwner
import android.content.ClipData
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.Annotation
import android.text.BoringLayout
import android.text.InputFilter
import android.text.Layout
import android.text.SpannableString
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.view.autofill.AutofillManager
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.E0_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.V
import androidx.compose.runtime.X
import androidx.compose.runtime.d
import androidx.compose.runtime.e0
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.h
import androidx.compose.runtime.h0
import androidx.compose.runtime.i
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.r
import androidx.compose.runtime.x
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.Easings
import animation.Repeatables
import animation.Transitions
import animation.Tween
import app.AnalyticsEvent
import app.NavControllers
import assets.MediaAsset
import assets.MediaType
import backpress.BackCallback
import blur.BlurNode
import blur.BlurTint
import blur.LayerContentDrawer
import blur.ScrimDrawer
import bools.Booleans
import brushes.Gradients
import callbacks.DefaultCallbacks
import checks.Preconditions
import collections.MutableVector
import colors.PaletteColors
import com.facebook.internal.L_2
import com.google.android.material.datepicker.F_2
import common.Types
import composehelpers.Groups
import composeext.ComposerExt
import composeui.ComposeUi
import concepts.ConceptFactory
import drawablecompat.DrawableApi21
import drawablecompat.DrawableApi23
import drawablecompat.WrappedDrawable
import drawcontext.DrawContext
import drawing.DrawTransform
import drawscope.DrawScope
import drawscope.drawBrushRect
import drawscope.drawColorRect
import effects.ReadObservers
import encoding.SpanEncoder
import errors.InlineErrors
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.labelWeight
import gallery.AssetCallback
import gallery.AssetItemRestart
import gallery.GalleryContents
import picker.ThumbnailSize
import geometry.OffsetMath
import geometry.Rect
import geometry.SizeMath
import graphics.BitmapImage
import graphics.BlendColorFilter
import graphics.Brush
import graphics.Color
import graphics.GraphicsContext
import graphics.Shapes
import app.screen.LoginViewModel as HomeViewModel
import images.Images
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Formatter
import java.util.Locale
import kotlin.random.Random
import lambdas.ComposableLambdas
import layers.GraphicsLayer
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.RowPolicies
import material.Buttons
import material.Icons
import material.Texts
import material.Typography
import material.TypographyLocals
import measure.BoundsHelpers
import measure.ContentScales
import measure.LayoutCoordinates
import media.UriPainters
import modifiers.InsetPadding
import navhost.NavHosts
import navigation.Navigator
import node.DelegatingNode
import node.LayerRecorder
import node.record
import node.NodeSetters
import node.NodeUtils
import node.ObserverNode
import node.TraversableNode
import node.TraversalAction
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import picker.PickerGraph
import picker.PickerTransitions
import picker.PickerViewModel
import platform.ClipEntry
import app.view.CompositionLocals
import screens.ButtonContents
import screens.ButtonRestart
import screens.ClickAction
import screens.DealButtonContent
import screens.DealButtonRestart
import screens.MainGraph
import screens.MainRestart
import screens.PickerRestart
import screens.TopBarRestart
import shapes.RoundedShapes
import sizes.SizeRounding
import ixvelio.app.remove.data.DailyLimitUsageConfig
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import templates.TemplateChecks
import text.AnnotatedString
import text.Range
import text.SpanStyle
import theme.AppColors
import thumbnails.ThumbnailPainters
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierNode
import units.TextUnit
import util.ValuePair
import vector.CompatVectorDrawable

abstract class f_2 : androidx.core.widget.j_2 {
    abstract fun D0(transformationMethod: TransformationMethod): TransformationMethod

    abstract fun K(inputFilters: Array<InputFilter>): Array<InputFilter>

    abstract fun a0(): Boolean

    abstract fun l0(value: Boolean)

    abstract fun n0(value: Boolean)

    companion object {
        @JvmStatic
        fun A(drawable: Drawable): ColorFilter? {
            // Reads the filter through DrawableApi21; the result is nullable, so a drawable
            // without a colour filter gives null.
            return DrawableApi21.getColorFilter(drawable)
        }

        @JvmStatic
        fun A0(drawable: Drawable?): Drawable? {
            // A WrappedDrawable yields the drawable it wraps. Any other drawable, and null itself,
            // is returned as is.
            if (drawable is WrappedDrawable) {
                return drawable.wrappedDrawable
            }
            return drawable
        }

        @JvmStatic
        fun B(start: Long?, end: Long?): ValuePair {
            // Builds the start and end labels of a date range. A null bound keeps its slot null,
            // and the other date is formatted alone through C, which adds the year only when it
            // differs from the current one.
            val pair: ValuePair
            if (start == null && end == null) {
                pair = ValuePair(null, null)
            } else if (start == null) {
                val text = C(end!!)
                pair = ValuePair(null, text)
            } else if (end == null) {
                val text = C(start)
                pair = ValuePair(text, null)
            } else {
                // Both bounds are present. Field 1 of java.util.Calendar is YEAR. If both dates
                // fall in the current year, neither label shows a year. If they share some other
                // year, only the end label carries it. If the years differ, both labels do.
                // Example: 3 and 9 March of a past year give O for the start and V for the end.
                val today = F_2.f()
                val startCalendar = F_2.g(null)
                startCalendar.timeInMillis = start
                val endCalendar = F_2.g(null)
                endCalendar.timeInMillis = end
                // The same-year test comes before the current-year test, so a range that starts
                // last year and ends this year falls to the last branch and shows both years.
                if (startCalendar.get(1) == endCalendar.get(1)) {
                    if (startCalendar.get(1) == today.get(1)) {
                        val startText = O(start, Locale.getDefault())
                        val endText = O(end, Locale.getDefault())
                        pair = ValuePair(startText, endText)
                    } else {
                        val startText = O(start, Locale.getDefault())
                        val endText = V(end, Locale.getDefault())
                        pair = ValuePair(startText, endText)
                    }
                } else {
                    val startText = V(start, Locale.getDefault())
                    val endText = V(end, Locale.getDefault())
                    pair = ValuePair(startText, endText)
                }
            }
            return pair
        }

        @JvmStatic
        fun B0(
            image: RemovedImageData,
            templateCategories: List<MelvoVanHomeTemplateCategory>
        ): ArrayList<MelvoVanHomeTemplateCategory> {
            // First pass: a category whose items are null gets an empty list. Every template for
            // which TemplateChecks.keepsPreview is false loses its preview, and the other
            // templates are kept as they are.
            val prepared = templateCategories.map { category ->
                val items = category.items ?: emptyList()
                val templates = items.map { template ->
                    if (!TemplateChecks.keepsPreview(template)) template.copy(preview = null) else template
                }
                category.copy(items = templates)
            }
            // Second pass: rebuilds every template's concepts from the processed image through j.
            // The result keeps the order and number of the input categories, and the ArrayList is
            // sized to that number up front.
            val result = ArrayList<MelvoVanHomeTemplateCategory>(prepared.size)
            for (category in prepared) {
                val items = category.items ?: emptyList()
                val templates = items.map { template -> template.copy(concepts = j(image, template)) }
                result.add(category.copy(items = templates))
            }
            return result
        }

        @JvmStatic
        fun C(time: Long): String {
            // Uses O, whose pattern has no year, when field 1 (YEAR) of the time equals that of
            // F_2.f(). Otherwise it uses V, whose pattern starts with y.
            val today = F_2.f()
            val calendar = F_2.g(null)
            calendar.timeInMillis = time
            if (today.get(1) == calendar.get(1)) {
                return O(time, Locale.getDefault())
            }
            return V(time, Locale.getDefault())
        }

        @JvmStatic
        fun C0(coordinates: LayoutCoordinates): Rect {
            // Maps the top-left and bottom-right corners of the local bounds into root coordinates
            // separately, then builds the Rect from the two mapped points.
            val bounds = BoundsHelpers.bounds(coordinates)
            val topLeft = coordinates.toRootPosition(bounds.topLeft())
            val bottomRight = coordinates.toRootPosition(
                (bounds.right.toRawBits().toLong() shl 32) or (bounds.bottom.toRawBits().toLong() and 0xffffffffL)
            )
            // Unpacks each mapped corner the same way: shr 32 yields x and the low mask yields y.
            return Rect(
                Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()), Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        // D through J, P through S, U and z each return a packed colour Long straight from
        // PaletteColors. None of them computes anything.
        @JvmStatic
        fun D(): Long {
            return PaletteColors.red
        }

        @JvmStatic
        fun E(): Long {
            return PaletteColors.gray
        }

        @JvmStatic
        fun F(): Long {
            return PaletteColors.lightGray
        }

        @JvmStatic
        fun G(): Long {
            return PaletteColors.white
        }

        @JvmStatic
        fun H(): Long {
            return PaletteColors.darkGray
        }

        @JvmStatic
        fun I(): Long {
            return PaletteColors.yellow
        }

        @JvmStatic
        fun J(): Long {
            return PaletteColors.cyan
        }

        @JvmStatic
        fun L(drawable: CompatVectorDrawable): Int {
            // Reads the layout direction through DrawableApi23; the result is a plain Int as the
            // platform reports it.
            return DrawableApi23.getLayoutDirection(drawable)
        }

        @JvmStatic
        fun M(config: DailyLimitUsageConfig, service: String): Int? {
            // Compares service names ignoring case, so "Remove" and "REMOVE" match. Only the first
            // matching item counts. The result is null when the list is null or nothing matches.
            return config.limitUsageServicesItems
                ?.firstOrNull { it.service.equals(service, ignoreCase = true) }
                ?.saveLimit
        }

        @JvmStatic
        fun N(config: DailyLimitUsageConfig, service: String?): Int? {
            // Same lookup as M but returns genLimit. A later duplicate entry for the same service
            // is never reached.
            return config.limitUsageServicesItems
                ?.firstOrNull { it.service.equals(service, ignoreCase = true) }
                ?.genLimit
        }

        @JvmStatic
        fun O(time: Long, locale: Locale): String {
            // Formats with the pattern "MMMd", obtained through F_2.b for the given locale. It has
            // no year field; V differs only by the leading y.
            return F_2.b("MMMd", locale).format(Date(time))
        }

        @JvmStatic
        fun P(): Long {
            return PaletteColors.unspecified
        }

        @JvmStatic
        fun Q(): Long {
            return PaletteColors.transparent
        }

        @JvmStatic
        fun R(): Long {
            return PaletteColors.magenta
        }

        @JvmStatic
        fun S(): Long {
            return PaletteColors.blue
        }

        @JvmStatic
        fun T(resId: Int, composer: o_2): String {
            // The LocalConfiguration value is read and discarded. The text comes from the
            // Resources of the Context under LocalContext, so an id that is not a string resource
            // makes getString throw Resources.NotFoundException.
            composer.k(LocalConfiguration)
            return (composer.k(LocalContext) as Context).resources.getString(resId)
        }

        @JvmStatic
        fun U(): Long {
            return PaletteColors.green
        }

        @JvmStatic
        fun V(time: Long, locale: Locale): String {
            return F_2.b("yMMMd", locale).format(Date(time))
        }

        @JvmStatic
        fun W(resources: Resources, resId: Int): BitmapImage {
            // Loads with a null theme. A resource that is not a BitmapDrawable, such as a vector,
            // fails the cast with ClassCastException rather than returning a fallback.
            val drawable = resources.getDrawable(resId, null)
            val bitmap = (drawable as BitmapDrawable).bitmap
            return BitmapImage(bitmap)
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun X(
            drawable: Drawable,
            resources: Resources,
            parser: XmlPullParser,
            attrs: AttributeSet,
            theme: Resources.Theme?
        ) {
            // Inflation goes through DrawableApi21. Parser failures surface as the declared
            // IOException or XmlPullParserException.
            DrawableApi21.inflate(drawable, resources, parser, attrs, theme)
        }

        @JvmStatic
        fun Y(drawable: Drawable): Boolean {
            return drawable.isAutoMirrored
        }

        @JvmStatic
        fun Z(text: CharSequence, paint: TextPaint, heuristic: TextDirectionHeuristic): BoringLayout.Metrics? {
            // Null has two sources: the heuristic judges the whole text right-to-left, or
            // BoringLayout.isBoring finds the text not boring, for example when it has a line
            // break. Only a non-null result can be handed to p, which needs metrics.
            if (!heuristic.isRtl(text, 0, text.length)) {
                return BoringLayout.isBoring(text, paint, null)
            }
            return null
        }

        @JvmStatic
        fun a(
            asset: MediaAsset,
            isSelected: Boolean,
            useThumbnail: Boolean,
            onClick: Function1<*, *>,
            modifier: Modifier?,
            showSelection: Boolean,
            selectionIndex: Int?,
            showRemoveButton: Boolean,
            isLoading: Boolean,
            onRemove: Function1<*, *>?,
            onSelectClick: Function1<*, *>?,
            composer: o_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // Draws one media asset as a tappable tile: a cropped image, a dark overlay, a top
            // gradient with selection state, a bottom gradient with video duration, an optional
            // remove button and a spinner while loading. Each argument owns a 3-bit field in
            // changed. For example, asset sits in bits 1-3 and gets 4 when composer.i(asset) is
            // true and 2 otherwise, unless the caller already filled that field.
            composer.V(1824043498)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(asset)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // isSelected fills bits 4-6, useThumbnail bits 7-9, and so on, each 3 bits higher.
                // The value is 32 or 16 for the second field and 256 or 128 for the third.
                dirty = dirty or (if (composer.h(isSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(useThumbnail)) 256 else 128)
            }
            // onClick takes bits 10-12. The modifier field 0x6000 is always set, so the modifier
            // never prevents the skip test below from passing.
            var dirty2 = (if ((changed and 0xc00) == 0) dirty or (if (composer.i(onClick)) 2048 else 1024) else dirty) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(showSelection)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                // selectionIndex is nullable and goes through composer.g. The Boolean fields go
                // through h, and the objects and lambdas go through i.
                dirty2 = dirty2 or (if (composer.g(selectionIndex)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(showRemoveButton)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.h(isLoading)) 67108864 else 33554432)
            }
            // Bit 0x200 of defaults marks onRemove as left at its default. Its field is then
            // forced to 0x30000000, and further down a cached DefaultCallbacks(14) replaces the
            // passed value.
            val onRemoveDefault = defaults and 0x200
            var restartOnRemove: Function1<*, *>?
            if (onRemoveDefault != 0) {
                dirty2 = dirty2 or 0x30000000
                restartOnRemove = onRemove
            } else {
                restartOnRemove = onRemove
                if ((changed and 0x30000000) == 0) {
                    dirty2 = dirty2 or (if (composer.i(onRemove)) 536870912 else 268435456)
                }
            }
            val dirty1: Int
            // Ten arguments already fill bits 1-30 of the first mask. onSelectClick's field
            // therefore lives in bits 1-3 of changed1 and dirty1.
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.i(onSelectClick)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val restartModifier: Modifier?
            if ((dirty2 and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.x()) {
                composer.N()
                restartModifier = modifier
            } else {
                // root is the EmptyModifier that every child chain below starts from. empty is the
                // k.a marker that each cached read from H() is compared against.
                val root = EmptyModifier.INSTANCE
                val empty = androidx.compose.runtime.k.a
                val removeAction: Function1<*, *>?
                if (onRemoveDefault != 0) {
                    // H() is compared with the k.a marker, and only on a match is a new
                    // DefaultCallbacks(14) built and stored with e0. Later passes read back the
                    // stored instance instead of allocating.
                    composer.T(-820764020)
                    var value = composer.H()
                    if (value == empty) {
                        value = DefaultCallbacks(14)
                        composer.e0(value)
                    }
                    removeAction = value as Function1<*, *>
                    composer.p(false)
                } else {
                    removeAction = onRemove
                }
                // The tile's base modifier is built from root with 1.0f through a_2.a. The click
                // handler is added on top of it through a_2.e.
                val square = androidx.compose.foundation.layout.a_2.a(root, 1.0f)
                composer.T(-820759396)
                // onClickChanged holds only when the onClick field is exactly 2048, set either by
                // the composer.i(onClick) check above or by the caller. Together with
                // composer.i(asset) it decides whether AssetCallback(onClick, asset, 0) is rebuilt
                // or the stored one reused.
                val onClickChanged = (dirty2 and 0x1c00) == 2048
                val clickInvalid = composer.i(asset) or onClickChanged
                var clickValue = composer.H()
                if (clickInvalid || clickValue == empty) {
                    clickValue = AssetCallback(onClick, asset, 0)
                    composer.e0(clickValue)
                }
                val clickAction = clickValue as () -> Unit
                composer.p(false)
                val clickable = androidx.compose.foundation.a_2.e(square, false, null, clickAction, 7)
                val topStart = Alignments.topStart
                val boxPolicy = Boxes.measurePolicy(topStart, false)
                // Every layout node here follows one sequence: capture P and m(), materialize the
                // modifier, call X(), then call l(constructor) when O is true and h0() otherwise.
                // Next, v_2.A applies the measure policy, the local map, the key hash and the
                // modifier. The key hash is applied only when O is true or H() differs from the
                // captured P. The top bar, selection row and bottom bar repeat the sequence
                // unchanged.
                val hash = composer.P
                val localMap = composer.m()
                val materialized = ComposeUi.materialize(composer, clickable)
                val constructor = NodeSetters.constructor
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, boxPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                androidx.compose.runtime.v_2.A(composer, setLocalMap, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.O || composer.H() != hash) {
                    ComposerExt.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                androidx.compose.runtime.v_2.A(composer, setModifier, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val crop = ContentScales.crop
                // useThumbnail picks a ThumbnailSize.SMALL painter keyed on the asset. Otherwise
                // the full image is painted from asset.uri. Both use ContentScales.crop, so the
                // picture fills the tile and any overflow is cut off.
                if (useThumbnail) {
                    composer.T(154057173)
                    Images.image(
                        ThumbnailPainters.rememberPainter(asset, ThumbnailSize.SMALL, null, composer, 4), null,
                        androidx.compose.foundation.layout.d_2.c, null, crop, 0.0f, null, composer, 25008, 104
                    )
                    composer.p(false)
                } else {
                    composer.T(154413053)
                    Images.image(
                        UriPainters.rememberUriPainter(0, composer, asset.uri), null,
                        androidx.compose.foundation.layout.d_2.c, null, crop, 0.0f, null, composer, 25008, 104
                    )
                    composer.p(false)
                }
                composer.T(-1241936588)
                // dark overlay while selected in selection mode or while loading
                if (showSelection && isSelected || isLoading) {
                    // Because && binds before ||, isLoading alone is enough to draw this box of
                    // black at 0.56 alpha, whether or not selection mode is on. Selection alone
                    // needs both showSelection and isSelected.
                    Boxes.emptyBox(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.a,
                            Color.withAlpha(Color.black, 14, 0.56f), Shapes.rectangle
                        ), composer, 6
                    )
                }
                composer.p(false)
                // The top bar is aligned top-center inside the tile's box scope and made to fill
                // the width through d_2.a.
                val topBar = boxScope.a(root, Alignments.topCenter)
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                val topBarFilled = topBar.then(fillWidth)
                // Both gradient bars are 26 high. The top bar fades from black at 0.4 alpha to
                // transparent; the bottom bar runs from transparent to the same shade.
                val barHeight = 26f
                val topBarSized = androidx.compose.foundation.layout.d_2.c(topBarFilled, barHeight)
                val black = Color.black
                val topShade = Color.withAlpha(black, 14, 0.4f)
                val transparent = Color.transparent
                val topBarBackground = androidx.compose.foundation.a_2.a(
                    topBarSized, Gradients.vertical(listOf(Color(topShade), Color(transparent))), null, 6
                )
                val topPolicy = Boxes.measurePolicy(topStart, false)
                val topHash = composer.P
                val topLocalMap = composer.m()
                val topMaterialized = ComposeUi.materialize(composer, topBarBackground)
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, topPolicy)
                androidx.compose.runtime.v_2.A(composer, setLocalMap, topLocalMap)
                if (composer.O || composer.H() != topHash) {
                    ComposerExt.updateCompositeKeyHash(topHash, composer, topHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.A(composer, setModifier, topMaterialized)
                composer.T(133130004)
                // The selection row exists only in selection mode. It is aligned top-end with 8 of
                // top and end padding; the 9 passed to c_2.k leaves the other two sides at their
                // defaults.
                if (showSelection) {
                    val centerVertically = Alignments.centerVertically
                    val rowAligned = boxScope.a(root, Alignments.topEnd)
                    val topPadding = 8f
                    val endPadding = 8f
                    val rowPadded = androidx.compose.foundation.layout.c_2.k(rowAligned, 0.0f, topPadding, endPadding, 0.0f, 9)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowHash = composer.P
                    val rowLocalMap = composer.m()
                    val rowMaterialized = ComposeUi.materialize(composer, rowPadded)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, rowPolicy)
                    androidx.compose.runtime.v_2.A(composer, setLocalMap, rowLocalMap)
                    if (composer.O || composer.H() != rowHash) {
                        ComposerExt.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    androidx.compose.runtime.v_2.A(composer, setModifier, rowMaterialized)
                    composer.T(-594854409)
                    // The number appears only for a selected asset whose index is non-null. A
                    // selected asset with a null index shows the checked icon alone. The 4-wide
                    // spacer separates the number from the icon.
                    if (isSelected && selectionIndex != null) {
                        Texts.text(
                            selectionIndex.toString(), null, Color.white, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (composer.k(TypographyLocals.localTypography) as Typography).smallStyle,
                            composer, 384, 0, 65530
                        )
                        ComposeUi.spacer(composer, androidx.compose.foundation.layout.d_2.m(root, 4f))
                    }
                    composer.p(false)
                    // When selected, the checked icon is clickable and calls
                    // AssetCallback(onSelectClick, asset, 1). When not selected, the other icon
                    // gets no click handler of its own, so only the tile's onClick applies there.
                    if (isSelected) {
                        composer.T(-1260214989)
                        val checkedIcon = com.facebook.appevents.o_2.E(2131230878, composer, 6)
                        val iconSize = androidx.compose.foundation.layout.d_2.i(root, 20f)
                        composer.T(-594831647)
                        // (dirty1 and 0xe) == 4 reads onSelectClick's field from the second mask.
                        // A change to onSelectClick or to asset rebuilds the cached callback.
                        val selectInvalid = ((dirty1 and 0xe) == 4) or composer.i(asset)
                        var selectValue = composer.H()
                        if (selectInvalid || selectValue == empty) {
                            selectValue = AssetCallback(onSelectClick, asset, 1)
                            composer.e0(selectValue)
                        }
                        val selectAction = selectValue as () -> Unit
                        composer.p(false)
                        Images.image(
                            checkedIcon, null, androidx.compose.foundation.a_2.e(iconSize, false, null, selectAction, 7),
                            null, null, 0.0f, null, composer, 48, 120
                        )
                        composer.p(false)
                    } else {
                        composer.T(-1259823366)
                        Images.image(
                            com.facebook.appevents.o_2.E(2131230879, composer, 6), null,
                            androidx.compose.foundation.layout.d_2.i(root, 20f), null, null, 0.0f, null, composer, 432, 120
                        )
                        composer.p(false)
                    }
                    // The p(true) calls here and after each bar match the X() of that node one for
                    // one, while each p(false) follows a keyed T(...) call. Moving one of them out
                    // of its branch breaks that matching.
                    composer.p(true)
                }
                composer.p(false)
                composer.p(true)
                val bottomBarSized = androidx.compose.foundation.layout.d_2.c(
                    boxScope.a(root, Alignments.bottomCenter).then(fillWidth), barHeight
                )
                val bottomShade = Color.withAlpha(black, 14, 0.4f)
                val bottomBarBackground = androidx.compose.foundation.a_2.a(
                    bottomBarSized, Gradients.vertical(listOf(Color(transparent), Color(bottomShade))), null, 6
                )
                val bottomPolicy = Boxes.measurePolicy(topStart, false)
                val bottomHash = composer.P
                val bottomLocalMap = composer.m()
                val bottomMaterialized = ComposeUi.materialize(composer, bottomBarBackground)
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, bottomPolicy)
                androidx.compose.runtime.v_2.A(composer, setLocalMap, bottomLocalMap)
                if (composer.O || composer.H() != bottomHash) {
                    ComposerExt.updateCompositeKeyHash(bottomHash, composer, bottomHash, setKeyHash)
                }
                androidx.compose.runtime.v_2.A(composer, setModifier, bottomMaterialized)
                composer.T(133190072)
                val video = MediaType.VIDEO
                // Only VIDEO assets with a non-null durationMs get a label. Example: 3 725 000 ms
                // gives totalSeconds 3725, hours 1, minutes 62 % 60 = 2 and seconds 5, so the
                // label is "1:02:05". 65 000 ms has no hours and gives "1:05"; minutes are taken
                // modulo 60 so they never repeat the hours.
                if (asset.type == video) {
                    val duration = asset.durationMs
                    if (duration != null) {
                        val totalSeconds = (duration / 1000).toInt()
                        val seconds = totalSeconds % 60
                        val minutes = totalSeconds / 60 % 60
                        val hours = totalSeconds / 3600
                        val text: String
                        if (hours > 0) {
                            text = Formatter().format("%d:%02d:%02d", hours, minutes, seconds).toString()
                        } else {
                            text = Formatter().format("%d:%02d", minutes, seconds).toString()
                        }
                        val white = Color.white
                        val style = (composer.k(TypographyLocals.localTypography) as Typography).smallStyle
                        // The duration sits bottom-end with 8 of end and bottom padding, in white
                        // using the theme's small text style.
                        val textAligned = boxScope.a(root, Alignments.bottomEnd)
                        val endPadding = 8f
                        val bottomPadding = 8f
                        Texts.text(
                            text, androidx.compose.foundation.layout.c_2.k(textAligned, 0.0f, 0.0f, endPadding, bottomPadding, 3),
                            white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                            384, 0, 65528
                        )
                    }
                }
                composer.p(false)
                composer.p(true)
                composer.T(-1241837934)
                val removeCallback: Function1<*, *>?
                if (showRemoveButton) {
                    composer.T(-1241836447)
                    // With onRemove defaulted, the field was forced to 0x30000000. ANDed with
                    // 0x70000000 that stays 0x30000000, not 0x20000000, so only an asset change
                    // rebuilds the callback.
                    val onRemoveChanged = (dirty2 and 0x70000000) == 536870912
                    val removeInvalid = composer.i(asset) or onRemoveChanged
                    var removeValue = composer.H()
                    if (!removeInvalid && removeValue != empty) {
                        removeCallback = removeAction
                    } else {
                        removeCallback = removeAction
                        removeValue = AssetCallback(removeCallback, asset, 2)
                        composer.e0(removeValue)
                    }
                    val removeClick = removeValue as () -> Unit
                    composer.p(false)
                    Buttons.button(
                        removeClick,
                        androidx.compose.foundation.layout.d_2.j(boxScope.a(root, Alignments.bottomStart), 28f, 32f),
                        false, RoundedShapes.circle, transparent, 0L, 0.0f, null, null,
                        GalleryContents.removeButtonContent, composer, 24576, 996
                    )
                } else {
                    // Without the button, removeCallback still carries the resolved action,
                    // default or passed, so the restart object receives the same value either way.
                    removeCallback = removeAction
                }
                composer.p(false)
                composer.T(-1241815603)
                // While loading, an infinite transition animates a float from 0 to 360. Each turn
                // takes 1000 ms with linear easing and repeats without end. The value rotates the
                // spinner icon, which is centered through Alignments.center.
                if (isLoading) {
                    val transition = Transitions.rememberInfinite("loading", composer, 0)
                    val linear = Easings.linear
                    val rotation = Transitions.animateFloat(
                        transition, 0.0f, 360.0f, Repeatables.infinite(Tween(1000, 0, linear), 0L, 6),
                        "loading", composer, 29112, 0
                    )
                    val spinner = com.facebook.appevents.o_2.E(2131231556, composer, 6)
                    val unspecified = Color.unspecified
                    Icons.icon(
                        spinner, null,
                        android.support.v4.media.session.a_2.U(
                            androidx.compose.foundation.layout.d_2.i(boxScope.a(root, Alignments.center), 30f),
                            (rotation.value as Number).toFloat()
                        ), unspecified, composer, 3120, 0
                    )
                }
                composer.p(false)
                composer.p(true)
                // After a full pass the restart object receives root, the EmptyModifier. The skip
                // branch passes the caller's modifier instead.
                restartModifier = root
                restartOnRemove = removeCallback
            }
            // When r() returns a scope, its d field gets an AssetItemRestart. It carries every
            // argument plus the unmodified changed, changed1 and defaults masks, not the computed
            // dirty masks.
            val scope = composer.r()
            if (scope != null) {
                scope.d = AssetItemRestart(
                    asset, isSelected, useThumbnail, onClick, restartModifier, showSelection, selectionIndex,
                    showRemoveButton, isLoading, restartOnRemove, onSelectClick, changed, changed1, defaults
                )
            }
        }

        @JvmStatic
        fun b(changed: Int, composer: o_2, onClick: () -> Unit, modifier: Modifier?) {
            composer.V(-774137349)
            // A clickable card: card background, then a column centered both ways holding an
            // image, a 4-high spacer and a string resource in FontWeight.labelWeight. The modifier
            // field 0x30 is forced, so only onClick's field decides the skip test (dirty and 0x13)
            // == 18.
            val dirty = (if ((changed and 6) == 0) (if (composer.i(onClick)) 4 else 2) or changed else changed) or 0x30
            val restartModifier: Modifier?
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
                restartModifier = modifier
            } else {
                val root = EmptyModifier.INSTANCE
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.a(root, 1.0f), AppColors.cardBackground, Shapes.rectangle
                )
                composer.T(-836223586)
                // ClickAction(onClick, 3) is rebuilt only when the onClick field equals 4 or H()
                // holds the k.a marker. Otherwise the stored callback is reused.
                val onClickChanged = (dirty and 0xe) == 4
                var value = composer.H()
                if (onClickChanged || value == androidx.compose.runtime.k.a) {
                    value = ClickAction(onClick, 3)
                    composer.e0(value)
                }
                val clickAction = value as () -> Unit
                composer.p(false)
                val clickable = androidx.compose.foundation.a_2.e(background, false, null, clickAction, 7)
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, centerHorizontally, composer, 54)
                val hash = composer.P
                val localMap = composer.m()
                val materialized = ComposeUi.materialize(composer, clickable)
                val constructor = NodeSetters.constructor
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setMeasurePolicy, columnPolicy)
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setLocalMap, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.O || composer.H() != hash) {
                    ComposerExt.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setModifier, materialized)
                Images.image(
                    com.facebook.appevents.o_2.E(2131230877, composer, 6), null, null, null, null, 0.0f, null,
                    composer, 48, 124
                )
                ComposeUi.spacer(composer, androidx.compose.foundation.layout.d_2.c(root, 4f))
                Texts.text(
                    L_2.t0(2132017433, composer), null, AppColors.textPrimary, 0L, null, FontWeight.labelWeight, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034
                )
                composer.p(true)
                // As in a, a full pass hands root rather than the caller's modifier to the restart
                // object.
                restartModifier = root
            }
            val scope = composer.r()
            if (scope != null) {
                // Passes a trailing 5, while g passes 0 to the same ButtonRestart type.
                scope.d = ButtonRestart(onClick, restartModifier, changed, 5)
            }
        }

        @JvmStatic
        fun b0(view: RecyclerView, position: Int): Boolean {
            // The check includes both ends. The layout manager must be a LinearLayoutManager or
            // the cast throws. With nothing visible, both finders return RecyclerView.NO_POSITION
            // (-1), so only a position of -1 would pass.
            val firstVisible = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastVisible = (view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            return firstVisible <= position && position <= lastVisible
        }

        /**
         * The home's top bar (see the other [c]) called from composable code: [dealButtonColor] is
         * a Compose colour, handed on as its packed value.
         */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun c(
            isPremium: Boolean,
            showLimitedDeal: Boolean,
            showGradient: Boolean,
            onDealEnded: () -> Unit,
            discountDurationMs: Long,
            discountExpiredAt: Long,
            onActionPremiumClick: () -> Unit,
            onActionSettingClick: () -> Unit,
            dealButtonColor: androidx.compose.ui.graphics.Color,
            modifier: Modifier = Modifier,
        ) = c(
            isPremium, showLimitedDeal, showGradient, onDealEnded, discountDurationMs, discountExpiredAt,
            onActionPremiumClick, onActionSettingClick, dealButtonColor.value.toLong(), modifier,
            androidx.compose.runtime.currentComposer, 0,
        )

        // Home top bar: a row, optionally over a white-to-transparent gradient, padded by insets.
        // It holds the settings button, a weighted spacer, and then for non-premium users either
        // the plain premium button g or, with showLimitedDeal, the countdown deal button e.
        // Premium users see the settings button only. Ten arguments fill bits 1-30 of dirty, and
        // modifier's field is forced to 0x30000000.
        @JvmStatic
        fun c(
            isPremium: Boolean,
            showLimitedDeal: Boolean,
            showGradient: Boolean,
            onDealEnded: () -> Unit,
            discountDurationMs: Long,
            discountExpiredAt: Long,
            onActionPremiumClick: () -> Unit,
            onActionSettingClick: () -> Unit,
            dealButtonColor: Long,
            modifier: Modifier?,
            composer: o_2,
            changed: Int
        ) {
            composer.V(-1078181770)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.h(isPremium)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(showLimitedDeal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(showGradient)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onDealEnded)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(discountDurationMs)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.f(discountExpiredAt)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.i(onActionPremiumClick)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.i(onActionSettingClick)) 8388608 else 4194304)
            }
            val dirty2 = (if ((changed and 0x6000000) == 0) dirty or (if (composer.f(dealButtonColor)) 67108864 else 33554432) else dirty) or 0x30000000
            val restartModifier: Modifier?
            if ((dirty2 and 0x12492493) == 306783378 && composer.x()) {
                composer.N()
                restartModifier = modifier
            } else {
                val root = EmptyModifier.INSTANCE
                val fillWidth: Modifier = androidx.compose.foundation.layout.d_2.a
                val background: Modifier
                // Without showGradient the row gets only the fill-width modifier; the gradient is
                // the only change that flag makes.
                if (showGradient) {
                    val white = Color.white
                    val transparent = Color.transparent
                    background = androidx.compose.foundation.a_2.a(
                        fillWidth, Gradients.vertical(listOf(Color(white), Color(transparent))), null, 6
                    )
                } else {
                    background = fillWidth
                }
                val padded = InsetPadding.insetsPadding(background)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                val hash = composer.P
                val localMap = composer.m()
                val materialized = ComposeUi.materialize(composer, padded)
                val constructor = NodeSetters.constructor
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setMeasurePolicy, rowPolicy)
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setLocalMap, localMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.O || composer.H() != hash) {
                    ComposerExt.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
                }
                androidx.compose.runtime.v_2.A(composer, NodeSetters.setModifier, materialized)
                val buttonColor = AppColors.buttonBackground
                val circle = RoundedShapes.circle
                val horizontalPadding = 16f
                // ((dirty2 shr 21) and 0xe) moves onActionSettingClick's field from bits 22-24
                // down to bits 1-3, the slot of Buttons.button's first argument. 0x30 fills the
                // slot of the modifier.
                Buttons.button(
                    onActionSettingClick,
                    androidx.compose.foundation.layout.d_2.i(
                        androidx.compose.foundation.layout.c_2.i(root, horizontalPadding, 0.0f, 2), 32f
                    ),
                    false, circle, buttonColor, 0L, 0.0f, null, null, ButtonContents.settingsContent, composer,
                    ((dirty2 shr 21) and 0xe) or 0x30, 996
                )
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // A LayoutWeightElement with fill set to true takes the width left over in the
                // row, pushing the premium or deal button to the far end.
                ComposeUi.spacer(
                    composer,
                    fillWidth.then(LayoutWeightElement(com.facebook.appevents.o_2.j(1.0f, Float.MAX_VALUE), true))
                )
                composer.T(4798042)
                if (!isPremium) {
                    if (!showLimitedDeal) {
                        composer.T(148778550)
                        // g gets onActionPremiumClick's field, moved from bits 19-21 down to bits
                        // 1-3 where g reads onClick, plus 0x30 for its modifier.
                        g(
                            ((dirty2 shr 18) and 0xe) or 0x30, composer, onActionPremiumClick,
                            androidx.compose.foundation.layout.c_2.i(root, horizontalPadding, 0.0f, 2)
                        )
                        composer.p(false)
                    } else {
                        composer.T(148971556)
                        val dealModifier = androidx.compose.foundation.layout.c_2.i(root, horizontalPadding, 0.0f, 2)
                        // dirty2 shr 9 moves discountDurationMs (bits 13-15) to 4-6,
                        // discountExpiredAt (16-18) to 7-9 and onActionPremiumClick (19-21) to
                        // 10-12. dirty2 shl 3 moves onDealEnded (10-12) to 13-15. dealButtonColor
                        // (25-27) shifted right by 24 lands in 1-3, and 0x30000 fills e's modifier
                        // field. Each target matches that parameter's position in e.
                        val shifted = dirty2 shr 9
                        e(
                            dealButtonColor, discountDurationMs, discountExpiredAt, onActionPremiumClick, onDealEnded,
                            dealModifier, composer,
                            ((dirty2 shr 24) and 0xe) or 0x30000 or (shifted and 0x70) or (shifted and 0x380) or
                                (shifted and 0x1c00) or ((dirty2 shl 3) and 0xe000)
                        )
                        composer.p(false)
                    }
                }
                composer.p(false)
                composer.p(true)
                restartModifier = root
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = TopBarRestart(
                    isPremium, showLimitedDeal, showGradient, onDealEnded, discountDurationMs, discountExpiredAt,
                    onActionPremiumClick, onActionSettingClick, dealButtonColor, restartModifier, changed
                )
            }
        }

        @JvmStatic
        fun c0(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun d(
            viewModel: PickerViewModel,
            onExit: () -> Unit,
            onCameraClick: () -> Unit,
            onHandleImageSuccess: Function2<*, *, *>,
            composer: o_2,
            changed: Int
        ) {
            // Picker flow: remembers a nav controller, keeps four transition lambdas, builds the
            // PickerGraph and hosts it with start route "picker". Four argument fields are in use,
            // and the skip test is (dirty and 0x493) == 0x492.
            composer.V(-880121944)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onExit)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onCameraClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onHandleImageSuccess)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.N()
            } else {
                // The controller is remembered with an empty navigator array, so only the
                // navigators the host adds itself are present.
                val navController = NavControllers.rememberController(emptyArray<Navigator>(), composer)
                composer.T(-1581466365)
                var enterValue = composer.H()
                val empty = androidx.compose.runtime.k.a
                if (enterValue == empty) {
                    enterValue = DefaultCallbacks(29)
                    composer.e0(enterValue)
                }
                val enterTransition = enterValue as Function1<*, *>
                // The enter transition is read with H(), and the other three with
                // Groups.nextGroupValue under their own keys. Each is built and stored with e0
                // only when its read returns k.a, so the four instances stay fixed after the first
                // pass.
                var exitValue = Groups.nextGroupValue(-1581462460, composer, false)
                if (exitValue == empty) {
                    exitValue = PickerTransitions(0)
                    composer.e0(exitValue)
                }
                val exitTransition = exitValue as Function1<*, *>
                var popEnterValue = Groups.nextGroupValue(-1581458399, composer, false)
                if (popEnterValue == empty) {
                    popEnterValue = PickerTransitions(1)
                    composer.e0(popEnterValue)
                }
                val popEnterTransition = popEnterValue as Function1<*, *>
                var popExitValue = Groups.nextGroupValue(-1581454462, composer, false)
                if (popExitValue == empty) {
                    popExitValue = PickerTransitions(2)
                    composer.e0(popExitValue)
                }
                val popExitTransition = popExitValue as Function1<*, *>
                composer.p(false)
                composer.T(-1581450011)
                // The graph is rebuilt when composer.i is true for navController or viewModel, or
                // when a callback field holds its 4 value: 32 for onExit, 256 for onCameraClick,
                // 2048 for onHandleImageSuccess.
                val graphInvalid = composer.i(navController) or ((dirty and 0x70) == 32) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or composer.i(viewModel)
                var graphValue = composer.H()
                if (graphInvalid || graphValue == empty) {
                    val graph = PickerGraph(navController, onExit, onCameraClick, onHandleImageSuccess, viewModel)
                    composer.e0(graph)
                    graphValue = graph
                }
                val builder = graphValue as Function1<*, *>
                composer.p(false)
                NavHosts.navHost(
                    navController, "picker", null, null, null, enterTransition, exitTransition, popEnterTransition,
                    popExitTransition, builder, composer, 115015728, 28
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // PickerRestart keeps the raw changed mask so the restart starts from the caller's
                // bits again.
                scope.d = PickerRestart(viewModel, onExit, onCameraClick, onHandleImageSuccess, changed, 6)
            }
        }

        @JvmStatic
        fun d0(outline: LayerOutline?): Boolean {
            // True when outline is null or its id equals LayerOutline.None's id; false for every
            // other outline.
            if (outline != null) {
                val id = outline.id
                if (id != LayerOutline.None.id) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun e(
            containerColor: Long,
            discountDurationMs: Long,
            discountExpiredAt: Long,
            onClick: () -> Unit,
            onLimitedDealEnded: () -> Unit,
            modifier: Modifier?,
            composer: o_2,
            changed: Int
        ) {
            // Deal button: Buttons.button with RoundedShapes.rounded(20) and the given
            // containerColor. Its content is a lambda remembered under key -1119511176 around
            // DealButtonContent, which carries the duration, the expiry and onLimitedDealEnded.
            // Six fields are in use, and the skip test is (dirty2 and 0x12493) == 0x12492.
            composer.V(-1526768349)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(containerColor)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(discountDurationMs)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(discountExpiredAt)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(onLimitedDealEnded)) 16384 else 8192)
            }
            // modifier is nullable and goes through composer.g, the same check used for
            // selectionIndex in a and for g's modifier.
            val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.g(modifier)) 131072 else 65536) else dirty
            if ((dirty2 and 0x12493) == 74898 && composer.x()) {
                composer.N()
            } else {
                // ((dirty2 shr 9) and 0xe) moves onClick (bits 10-12) to the button's slot 1-3.
                // (dirty2 shr 12) and 0x70 moves modifier (16-18) to 4-6. (dirty2 shl 12) and
                // 0xe000 moves containerColor (1-3) to 13-15, the fifth slot.
                Buttons.button(
                    onClick, modifier, false, RoundedShapes.rounded(20), containerColor, 0L, 0.0f, null, null,
                    ComposableLambdas.rememberLambda(
                        -1119511176, DealButtonContent(discountDurationMs, discountExpiredAt, onLimitedDealEnded), composer
                    ),
                    composer,
                    ((dirty2 shr 9) and 0xe) or ((dirty2 shr 12) and 0x70) or (0xe000 and (dirty2 shl 12)), 996
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = DealButtonRestart(
                    containerColor, discountDurationMs, discountExpiredAt, onClick, onLimitedDealEnded, modifier, changed
                )
            }
        }

        @JvmStatic
        fun e0(drawable: Drawable) {
            // Ends any running state-change animation on the drawable at once.
            drawable.jumpToCurrentState()
        }

        @JvmStatic
        fun f(onExit: () -> Unit, viewModel: HomeViewModel, composer: o_2, changed: Int) {
            // Main flow: follows the same pattern as d, with route "main", DefaultCallbacks(5) to
            // (8) as the four transitions and MainGraph(onExit, navController, viewModel, 1) as
            // the builder. Two fields are in use, and (dirty and 0x13) == 18 allows the skip.
            composer.V(-1376474511)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(onExit)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(viewModel)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val navController = NavControllers.rememberController(emptyArray<Navigator>(), composer)
                composer.T(-878036552)
                var enterValue = composer.H()
                val empty = androidx.compose.runtime.k.a
                if (enterValue == empty) {
                    enterValue = DefaultCallbacks(5)
                    composer.e0(enterValue)
                }
                val enterTransition = enterValue as Function1<*, *>
                var exitValue = Groups.nextGroupValue(-878032647, composer, false)
                if (exitValue == empty) {
                    exitValue = DefaultCallbacks(6)
                    composer.e0(exitValue)
                }
                val exitTransition = exitValue as Function1<*, *>
                var popEnterValue = Groups.nextGroupValue(-878028586, composer, false)
                if (popEnterValue == empty) {
                    popEnterValue = DefaultCallbacks(7)
                    composer.e0(popEnterValue)
                }
                val popEnterTransition = popEnterValue as Function1<*, *>
                var popExitValue = Groups.nextGroupValue(-878024649, composer, false)
                if (popExitValue == empty) {
                    popExitValue = DefaultCallbacks(8)
                    composer.e0(popExitValue)
                }
                val popExitTransition = popExitValue as Function1<*, *>
                composer.p(false)
                composer.T(-878021009)
                // The builder is rebuilt when the onExit field reads 4, or when composer.i is true
                // for navController or viewModel.
                val graphInvalid = ((dirty and 0xe) == 4) or composer.i(navController) or composer.i(viewModel)
                var graphValue = composer.H()
                if (graphInvalid || graphValue == empty) {
                    graphValue = MainGraph(onExit, navController, viewModel, 1)
                    composer.e0(graphValue)
                }
                val builder = graphValue as Function1<*, *>
                composer.p(false)
                NavHosts.navHost(
                    navController, "main", null, null, null, enterTransition, exitTransition, popEnterTransition,
                    popExitTransition, builder, composer, 115015728, 28
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = MainRestart(onExit, viewModel, changed, 4)
            }
        }

        @JvmStatic
        fun Random.f0(range: IntRange): Int {
            // Draws uniformly from the inclusive range using nextInt(from, until), whose end is
            // exclusive. An empty range such as 5..4 throws IllegalArgumentException naming the
            // range.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var first = range.first
            var last = range.last
            val result: Int
            // When last is below Int.MAX_VALUE, it can be bumped by one: 1..6 becomes nextInt(1,
            // 7).
            if (last < Int.MAX_VALUE) {
                last++
                result = this.nextInt(first, last)
            } else if (first > Int.MIN_VALUE) {
                first--
                result = this.nextInt(first, last) + 1
            } else {
                // Only the full Int range reaches here, and plain nextInt() already covers it.
                result = this.nextInt()
            }
            return result
        }

        @JvmStatic
        fun g(changed: Int, composer: o_2, onClick: () -> Unit, modifier: Modifier?) {
            // Premium button. onClick and modifier sit in bits 1-6 here and in Buttons.button
            // alike, so dirty and 0x7e passes both fields through unchanged.
            composer.V(-680564118)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.N()
            } else {
                val buttonColor = AppColors.buttonBackground
                Buttons.button(
                    onClick, modifier, false, RoundedShapes.rounded(20), buttonColor, 0L, 0.0f, null, null,
                    ButtonContents.premiumContent, composer, dirty and 0x7e, 996
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ButtonRestart(onClick, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun g0(virtualId: Int, view: View, manager: AutofillManager, isVisible: Boolean) {
            // Forwards the visibility change of one virtual view through autofill.AutofillApi.
            autofill.AutofillApi.notifyVisibilityChanged(virtualId, view, manager, isVisible)
        }

        @JvmStatic
        fun h(file: File, other: File?, reason: String?): String {
            // Example: a.txt, b.txt and "exists" give "a.txt -> b.txt: exists". Each null part is
            // left out, so with both null only the first path remains.
            val builder = StringBuilder(file.toString())
            if (other != null) {
                builder.append(" -> $other")
            }
            if (reason != null) {
                builder.append(": " + reason)
            }
            return builder.toString()
        }

        @JvmStatic
        fun h0(productId: String?): AnalyticsEvent {
            // The pair goes through c_2.j and the result is merged into the event's params Bundle
            // with putAll. When params is null, the product id is dropped and the bare event is
            // returned.
            val event = AnalyticsEvent("POPUP_PURCHASED_FAILED")
            val bundle = c_2.j("product_id" to productId)
            val params = event.params as Bundle?
            if (params != null) {
                params.putAll(bundle)
            }
            return event
        }

        @JvmStatic
        fun BackDispatcher.i(owner: CallbackOwner?, onBackPressed: Function1<*, *>?, mask: Int) {
            // Bit 1 of mask drops owner even when one is passed, the same pattern as a defaulted
            // argument. Without an owner the callback is added through the single-argument
            // addCallback.
            var callbackOwner = owner
            if ((mask and 1) != 0) {
                callbackOwner = null
            }
            // The callback is built with true as its second argument before either addCallback
            // path runs.
            val callback = BackCallback(onBackPressed, true)
            if (callbackOwner != null) {
                addCallback(callbackOwner, callback)
            } else {
                addCallback(callback)
            }
        }

        @JvmStatic
        fun i0(writer: E0_2, applier: androidx.compose.runtime.c_2, index: Int) {
            // Repeats the J(), conditional n(), i() sequence on the writer until index lies
            // strictly between the writer's v and u, or until v and index are both 0. applier.n()
            // runs only in rounds where writer.w(writer.v) is true.
            while (true) {
                val parent = writer.v
                if (index > parent && index < writer.u || parent == 0 && index == 0) {
                    return
                }
                writer.J()
                if (writer.w(writer.v)) {
                    applier.n()
                }
                writer.i()
            }
        }

        @JvmStatic
        fun j(removingData: RemovedImageData, template: Template): List<Concept> {
            // Builds two concepts from the processed image with the template's aspect ratio: one
            // from removedConcept and one from originalConcept. Each slot's isNotRemoveBg flag
            // picks between them.
            val concept = ConceptFactory.removedConcept(removingData, template.aspectRatio)
            val originalConcept = ConceptFactory.originalConcept(removingData, template.aspectRatio)
            val nonNullConcepts = template.nonNullConcepts
            val list: List<Concept>
            // A template without concepts gets a list built by o_2.D from the removed concept
            // alone.
            if (nonNullConcepts.isEmpty()) {
                list = com.facebook.appevents.o_2.D(concept)
            } else {
                list = nonNullConcepts.map { slot ->
                    var result = slot
                    // A slot is replaced only when it is replaceable and both the removed concept
                    // and the slot have an image. This gate looks at the removed concept's image
                    // even when the original will be used; the original's image is checked
                    // separately below.
                    if (Booleans.isTrue(slot.isReplaceable) && concept.image != null && slot.image != null) {
                        val source: Concept
                        if (Booleans.isTrue(slot.isNotRemoveBg)) {
                            source = originalConcept
                        } else {
                            source = concept
                        }
                        val image = source.image
                        if (image != null) {
                            // The scale is the larger of slot width and slot height measured in
                            // aspect units. Example: a 300×150 slot with aspect 3:2 gives max(100,
                            // 75) = 100, so the size from e_2.x is multiplied by 100 and truncated
                            // by toInt. A null width or height on the slot or source image throws
                            // NullPointerException.
                            val max = Math.max(
                                slot.image!!.width!!.toFloat() / template.aspectRatio.width,
                                slot.image!!.height!!.toFloat() / template.aspectRatio.height
                            )
                            val size = e_2.x(
                                image.width!!.toFloat() / image.height!!, template.aspectRatio.width, template.aspectRatio.height
                            )
                            val scaledWidth = (size.width * max).toInt()
                            val scaledHeight = (size.height * max).toInt()
                            // id and label come from the source concept.
                            // originalWidth/originalHeight keep the slot's own size, and
                            // wasReplaced marks the swap.
                            result = slot.copy(
                                id = source.id,
                                image = image.copy(
                                    width = scaledWidth,
                                    height = scaledHeight,
                                    originalWidth = slot.image!!.width,
                                    originalHeight = slot.image!!.height
                                ),
                                label = source.label,
                                wasReplaced = true
                            )
                        }
                    }
                    result
                }
            }
            return list
        }

        @JvmStatic
        fun j0(responseCode: Int, productId: String?): AnalyticsEvent {
            val event = AnalyticsEvent("PREMIUM_PLAN_PURCHASED_FAILED")
            val code = responseCode.toString()
            val pairs = arrayOf("product_id" to productId, "response_code" to code)
            val bundle = c_2.j(*pairs)
            val params = event.params as Bundle?
            if (params != null) {
                params.putAll(bundle)
            }
            return event
        }

        @JvmStatic
        fun k(drawable: Drawable, theme: Resources.Theme) {
            DrawableApi21.applyTheme(drawable, theme)
        }

        /** [k0] for any list of images (the template picker's processed photos). */
        @JvmStatic
        fun k0(removedImageDataList: List<RemovedImageData>, template: Template): Template =
            k0(ArrayList(removedImageDataList), template)

        @JvmStatic
        fun k0(removedImageDataList: ArrayList<RemovedImageData>, template: Template): Template {
            // Hands processed images out to replaceable concepts in order and returns a copy of
            // the template with the new concept list. Non-replaceable concepts and concepts left
            // without an image stay unchanged.
            val nonNullConcepts = template.nonNullConcepts
            // with a main concept, the first image is reserved for it
            var nextIndex = 0
            // Any main concept, replaceable or not, reserves index 0, so the others start at 1.
            // Example: images [A, B, C] and replaceable concepts main, s1, s2 give main→A, s1→B,
            // s2→C. With no main concept, s1→A and s2→B.
            if (nonNullConcepts.any { Booleans.isTrue(it.isMain) }) {
                nextIndex = 1
            }
            val concepts = template.nonNullConcepts.map { original ->
                var concept = original
                if (Booleans.isTrue(concept.isReplaceable)) {
                    val data: RemovedImageData?
                    if (Booleans.isTrue(concept.isMain)) {
                        // Every main concept takes the first image, so a template with two main
                        // concepts gives both of them A.
                        data = removedImageDataList.firstOrNull()
                    } else {
                        data = removedImageDataList.getOrNull(nextIndex)
                        // The index advances for each replaceable non-main concept, even one that
                        // has no image of its own and so ends up unchanged. That concept still
                        // uses up its image.
                        nextIndex++
                    }
                    if (data != null) {
                        var source = ConceptFactory.removedConcept(data, template.aspectRatio)
                        val originalSource = ConceptFactory.originalConcept(data, template.aspectRatio)
                        // With isNotRemoveBg set, the concept built from the unprocessed image
                        // replaces the removed-background one.
                        if (Booleans.isTrue(concept.isNotRemoveBg)) {
                            source = originalSource
                        }
                        val image = concept.image
                        if (image != null) {
                            val sourceImage = source.image
                            if (sourceImage != null) {
                                // Same scale rule as in j: the larger of the concept's width and
                                // height in aspect units multiplies the e_2.x size. originalWidth
                                // and originalHeight keep the concept's own size.
                                val max = Math.max(
                                    concept.image!!.width!!.toFloat() / template.aspectRatio.width,
                                    concept.image!!.height!!.toFloat() / template.aspectRatio.height
                                )
                                val size = e_2.x(
                                    sourceImage.width!!.toFloat() / sourceImage.height!!,
                                    template.aspectRatio.width, template.aspectRatio.height
                                )
                                val scaledWidth = (size.width * max).toInt()
                                val scaledHeight = (size.height * max).toInt()
                                concept = concept.copy(
                                    id = source.id,
                                    image = sourceImage.copy(
                                        width = scaledWidth,
                                        height = scaledHeight,
                                        originalWidth = image.width,
                                        originalHeight = image.height
                                    ),
                                    label = source.label,
                                    wasReplaced = true
                                )
                            }
                        }
                    }
                }
                concept
            }
            // Only the concepts change; every other template field is copied as is.
            return template.copy(concepts = concepts)
        }

        @JvmStatic
        fun l(from: Number, until: Number): String {
            // The message prints the range half-open, for example "Random range is empty: [5, 5)."
            // for from 5 and until 5.
            return "Random range is empty: [$from, $until)."
        }

        @JvmStatic
        fun m(drawable: Drawable) {
            DrawableApi21.clearColorFilter(drawable)
        }

        @JvmStatic
        fun m0(drawable: Drawable, mirrored: Boolean) {
            drawable.isAutoMirrored = mirrored
        }

        @JvmStatic
        fun n(from: Int, until: Int) {
            // Requires until strictly above from. Equal bounds also throw, since the end is
            // exclusive.
            if (until <= from) {
                val message = l(from, until)
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun o(from: Long, until: Long) {
            // The Long counterpart of n, with the same rule and message.
            if (until <= from) {
                val message = l(from, until)
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun o0(drawable: Drawable, x: Float, y: Float) {
            DrawableApi21.setHotspot(drawable, x, y)
        }

        @JvmStatic
        fun p(
            text: CharSequence,
            paint: TextPaint,
            width: Int,
            alignment: Layout.Alignment,
            metrics: BoringLayout.Metrics,
            includePadding: Boolean,
            ellipsize: TextUtils.TruncateAt?,
            ellipsizedWidth: Int
        ): BoringLayout {
            // Fixes line spacing at multiplier 1.0 and extra 0.0. The metrics must be non-null and
            // are expected to come from Z.
            return BoringLayout(text, paint, width, alignment, 1.0f, 0.0f, metrics, includePadding, ellipsize, ellipsizedWidth)
        }

        @JvmStatic
        fun p0(drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
            DrawableApi21.setHotspotBounds(drawable, left, top, right, bottom)
        }

        @JvmStatic
        fun q(recorder: LayerRecorder, node: BlurNode, scale: Float, size: Long, offset: Long): GraphicsLayer? {
            // Scales the packed size and rounds it to an IntSize through SizeRounding, with width
            // in the high 32 bits and height in the low 32. If either dimension is zero or
            // negative, null is returned and no layer is created. Otherwise a new layer from the
            // node's GraphicsContext is recorded at that size with LayerContentDrawer and
            // returned.
            val scaledSize = SizeRounding.toIntSize(SizeMath.times(size, scale))
            if ((scaledSize shr 32).toInt() > 0 && (0xffffffffL and scaledSize).toInt() > 0) {
                val layer = (NodeUtils.currentValueOf(node, CompositionLocals.graphicsContext) as GraphicsContext).createGraphicsLayer()
                recorder.record(layer, scaledSize, LayerContentDrawer(node, scale, offset))
                return layer
            }
            return null
        }

        @JvmStatic
        fun q0(drawable: Drawable, tint: Int) {
            DrawableApi21.setTint(drawable, tint)
        }

        @JvmStatic
        fun r(scope: DrawScope, offset: Long, contentSize: Long, clip: Boolean, block: (DrawScope) -> Unit) {
            // Cover scale: the larger of the two ratios between draw size and content size.
            // Example: draw 200×100 over content 100×100 gives max(2.0, 1.0) = 2, so the scaled
            // content is 200 high and clip decides whether the overflow shows. A zero content
            // dimension makes the ratio infinite or NaN.
            val scale = Math.max(
                Float.fromBits((scope.size shr 32).toInt()) / Float.fromBits((contentSize shr 32).toInt()),
                Float.fromBits((scope.size and 0xffffffffL).toInt()) / Float.fromBits((contentSize and 0xffffffffL).toInt())
            )
            val width = Float.fromBits((scope.size shr 32).toInt())
            val height = Float.fromBits((scope.size and 0xffffffffL).toInt())
            val context = scope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                val transform = context.transform as DrawTransform
                // The clip spans 0,0 to the scope's own width and height, so anything drawn
                // outside the draw area is cut when clip is set.
                if (clip) {
                    context.canvas.clipRect(0.0f, 0.0f, width, height, 1)
                }
                // -0x7fffffff80000000L is 0x8000000080000000, the sign bits of both packed halves:
                // true when the offset has a non-finite component
                if ((((0x7f8000007f800000L xor (offset and 0x7f8000007f800000L)) - 4294967297L) and -0x7fffffff80000000L) != 0L ||
                    OffsetMath.areEqual(offset, 0L)
                ) {
                    // With no usable offset (zero, or the non-finite case above), the content is
                    // scaled about the origin, pivot 0L, and drawn. The inner finally restores the
                    // canvas and size even when block throws.
                    val inner = scope.drawContext
                    val innerSize = inner.size
                    inner.canvas.save()
                    try {
                        (inner.transform as DrawTransform).scale(scale, scale, 0L)
                        block(scope)
                    } finally {
                        inner.canvas.restore()
                        inner.size = innerSize
                    }
                } else {
                    // Otherwise the content is translated first, so scaling happens in the shifted
                    // frame. The matching negative translate sits in a finally, so an exception in
                    // block still leaves the transform as it was.
                    val dx = Float.fromBits((offset shr 32).toInt())
                    val dy = Float.fromBits((offset and 0xffffffffL).toInt())
                    (scope.drawContext.transform as DrawTransform).translate(dx, dy)
                    try {
                        val inner = scope.drawContext
                        val innerSize = inner.size
                        inner.canvas.save()
                        try {
                            (inner.transform as DrawTransform).scale(scale, scale, 0L)
                            block(scope)
                        } finally {
                            inner.canvas.restore()
                            inner.size = innerSize
                        }
                    } finally {
                        (scope.drawContext.transform as DrawTransform).translate(-dx, -dy)
                    }
                }
            } finally {
                // Runs on every path, including a throwing block, and hands the size saved before
                // the outer canvas.save to ComposerExt.restoreDrawContext.
                ComposerExt.restoreDrawContext(context, previousSize)
            }
        }

        @JvmStatic
        fun r0(drawable: Drawable, tintList: ColorStateList?) {
            DrawableApi21.setTintList(drawable, tintList)
        }

        @JvmStatic
        fun s(scope: DrawScope, tint: BlurTint, node: ObserverNode, topLeft: Long, size: Long, mask: Brush?) {
            // Four cases. With brush and mask, drawing is deferred through ReadObservers to a
            // ScrimDrawer. With brush only, a brush rect is drawn at topLeft over the whole scope
            // with the tint's blend mode. With mask only, the mask brush is drawn through a
            // BlendColorFilter of the tint colour. With neither, a plain colour rect is drawn
            // using the size argument, the only case that reads it.
            val brush = tint.brush
            if (brush != null) {
                if (mask != null) {
                    ReadObservers.observeReads(node, ScrimDrawer(scope, topLeft, tint, mask))
                } else {
                    DrawScope.drawBrushRect(scope, brush, topLeft, scope.size, 0.0f, null, null, tint.blendMode, 56)
                }
            } else if (mask != null) {
                DrawScope.drawBrushRect(scope, mask, topLeft, scope.size, 0.0f, null, BlendColorFilter(tint.color, 5), 0, 88)
            } else {
                val blendMode = tint.blendMode
                DrawScope.drawColorRect(scope, tint.color, size, 0.0f, blendMode, 58)
            }
        }

        @JvmStatic
        fun s0(drawable: Drawable, mode: PorterDuff.Mode?) {
            DrawableApi21.setTintMode(drawable, mode)
        }

        @JvmStatic
        fun t(scope: DrawScope, tint: BlurTint, node: ObserverNode) {
            // Covers the whole draw area without a mask: topLeft 0 is the origin and the size is
            // the scope's own.
            s(scope, tint, node, 0L, scope.size.packedValue, null)
        }

        @JvmStatic
        fun t0(productId: String?): AnalyticsEvent {
            val event = AnalyticsEvent("PREMIUM_PLAN_PURCHASING")
            val bundle = c_2.j("product_id" to productId)
            val params = event.params as Bundle?
            if (params != null) {
                params.putAll(bundle)
            }
            return event
        }

        @JvmStatic
        fun u(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun u0(productId: String?): AnalyticsEvent {
            val event = AnalyticsEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE")
            val bundle = c_2.j("product_id" to productId)
            val params = event.params as Bundle?
            if (params != null) {
                params.putAll(bundle)
            }
            return event
        }

        @JvmStatic
        fun v(value: Int): Int {
            // Index of the highest set bit, that is floor(log2). v(1) = 0, v(8) = 3 and v(9) = 3.
            // v(0) is 31 - 32 = -1, and any negative value gives 31.
            return 31 - Integer.numberOfLeadingZeros(value)
        }

        @JvmStatic
        fun v0(value: Int, bitCount: Int): Int {
            // Takes the top bitCount bits as an unsigned value. Example: 0xF0000000 with bitCount
            // 4 gives 0xF0000000 ushr 28 = 15. The mask -bitCount shr 31 is all ones for a
            // positive bitCount and 0 otherwise; that matters for bitCount 0, where ushr 32 shifts
            // by nothing and would keep the whole value.
            return (value ushr (32 - bitCount)) and (-bitCount shr 31)
        }

        @JvmStatic
        fun w(start: TraversableNode): TraversableNode? {
            // Walks ancestors and returns the first TraversableNode with the same traverseKey and
            // the same type as start, or null when the root is passed. Bit 0x40000 in kindSet
            // marks nodes worth inspecting, and delegating nodes are opened up along the way.
            val self = start as ModifierNode
            // Starting from a detached node would have no chain to walk, so
            // InlineErrors.throwIllegalState is called first.
            if (!self.node.isAttached) {
                InlineErrors.throwIllegalState("visitAncestors called on an unattached node")
            }
            // The search begins at start's parent inside its own layout node's chain. Each later
            // layout node is entered at its chain's tail and walked head-ward through parent.
            var current: ModifierNode? = self.node.parent
            var layoutNode = NodeUtils.requireLayoutNode(start)
            while (layoutNode != null) {
                // A layout node whose head lacks the 0x40000 bit in aggregateChildKindSet is
                // passed over whole, without visiting its chain.
                if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: ModifierNode? = current
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    val traversable: TraversableNode = candidate
                                    if (start.traverseKey == traversable.traverseKey && Types.areSameType(start, traversable)) {
                                        return traversable
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                    // Delegate expansion: the first delegate carrying the bit
                                    // becomes the candidate. From the second on, the pending
                                    // candidate and each further delegate are pushed onto a stack
                                    // created on first need with room for 16, and NodeUtils.pop
                                    // later returns them.
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // count == 1 means candidate now holds that single delegate,
                                    // so continue examines it directly without popping.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                // Moves up one layout node and resumes at its chain's tail. When no parent is
                // left, current is cleared and the outer loop ends.
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) {
                        current = chain.tail
                        continue
                    }
                }
                current = null
            }
            return null
        }

        @JvmStatic
        fun w0(attr: Int, context: Context): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            array.recycle()
            return resourceId
        }

        @JvmStatic
        fun x(start: ModifierNode, key: Any): TraversableNode? {
            // Same ancestor walk as w. The match is any TraversableNode whose traverseKey equals
            // key, with no type check, so nodes of different classes sharing a key also match.
            if (!start.node.isAttached) {
                InlineErrors.throwIllegalState("visitAncestors called on an unattached node")
            }
            var current: ModifierNode? = start.node.parent
            var layoutNode = NodeUtils.requireLayoutNode(start)
            while (layoutNode != null) {
                if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: ModifierNode? = current
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    val traversable: TraversableNode = candidate
                                    if (key == traversable.traverseKey) {
                                        return traversable
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) {
                        current = chain.tail
                        continue
                    }
                }
                current = null
            }
            return null
        }

        @JvmStatic
        fun x0(annotatedString: AnnotatedString): ClipEntry {
            // Builds a ClipEntry from ClipData.newPlainText with the label "plain text". With no
            // span styles the raw text is used. Otherwise each SpanStyle is written into a Parcel
            // as tag bytes followed by values, only for properties that are set, Base64-encoded
            // with flag 0 (DEFAULT) and attached as an Annotation over the span's range.
            var spans: List<*> = emptyList<Any?>()
            val spanStyles = annotatedString.spanStyles
            // A null spanStyles list counts as empty, so the plain text goes to the clipboard.
            val empty = (spanStyles ?: spans).isEmpty()
            var text: CharSequence = annotatedString.text
            if (!empty) {
                val string = SpannableString(text)
                val encoder = SpanEncoder(15)
                encoder.parcel = Parcel.obtain()
                if (spanStyles != null) {
                    spans = spanStyles
                }
                val size = spans.size
                for (index in 0 until size) {
                    val range = spans[index] as Range
                    val style = range.item as SpanStyle
                    (encoder.parcel as Parcel).recycle()
                    encoder.parcel = Parcel.obtain()
                    val color = style.textForegroundStyle.color
                    val unspecified = Color.unspecified
                    if (!Color.areEqual(color, unspecified)) {
                        // Tag 1 is followed by the foreground colour as a raw Long; it is left out
                        // when the colour equals Color.unspecified.
                        encoder.encodeByte(1)
                        val foreground = style.textForegroundStyle.color
                        (encoder.parcel as Parcel).writeLong(foreground)
                    }
                    val unspecifiedUnit = TextUnit.unspecified
                    val fontSize = style.fontSize
                    if (!TextUnit.areEqual(fontSize, unspecifiedUnit)) {
                        // Tags 2 and 7 carry font size and letter spacing through encodeTextUnit,
                        // each skipped when the unit equals TextUnit.unspecified.
                        encoder.encodeByte(2)
                        encoder.encodeTextUnit(fontSize)
                    }
                    val fontWeight = style.fontWeight
                    if (fontWeight != null) {
                        encoder.encodeByte(3)
                        (encoder.parcel as Parcel).writeInt(fontWeight.weight)
                    }
                    val fontStyle = style.fontStyle
                    if (fontStyle != null) {
                        encoder.encodeByte(4)
                        val value = fontStyle.value
                        // Writes 1 only when the value equals 1; 0 and any other value give 0.
                        encoder.encodeByte((if (FontStyle.areEqual(value, 0) || !FontStyle.areEqual(value, 1)) 0 else 1).toByte())
                    }
                    val fontSynthesis = style.fontSynthesis
                    if (fontSynthesis != null) {
                        encoder.encodeByte(5)
                        val value = fontSynthesis.value
                        val encoded: Int
                        // Mapping: 0 → 0, 65535 → 1, 1 → 2, 2 → 3, anything else → 0.
                        if (!FontSynthesis.areEqual(value, 0)) {
                            if (FontSynthesis.areEqual(value, 65535)) {
                                encoded = 1
                            } else if (FontSynthesis.areEqual(value, 1)) {
                                encoded = 2
                            } else if (FontSynthesis.areEqual(value, 2)) {
                                encoded = 3
                            } else {
                                encoded = 0
                            }
                        } else {
                            encoded = 0
                        }
                        encoder.encodeByte(encoded.toByte())
                    }
                    val featureSettings = style.fontFeatureSettings
                    if (featureSettings != null) {
                        encoder.encodeByte(6)
                        (encoder.parcel as Parcel).writeString(featureSettings)
                    }
                    val letterSpacing = style.letterSpacing
                    if (!TextUnit.areEqual(letterSpacing, unspecifiedUnit)) {
                        encoder.encodeByte(7)
                        encoder.encodeTextUnit(letterSpacing)
                    }
                    val baselineShift = style.baselineShift
                    if (baselineShift != null) {
                        // Tag 8 carries only the multiplier; tag 9 writes scaleX then skewX, in
                        // that order.
                        encoder.encodeByte(8)
                        encoder.encodeFloat(baselineShift.multiplier)
                    }
                    val transform = style.textGeometricTransform
                    if (transform != null) {
                        encoder.encodeByte(9)
                        encoder.encodeFloat(transform.scaleX)
                        encoder.encodeFloat(transform.skewX)
                    }
                    val background = style.background
                    if (!Color.areEqual(background, unspecified)) {
                        // Tag 10 is the background colour as a raw Long, skipped when unspecified;
                        // tag 11 carries the decoration mask as an Int.
                        encoder.encodeByte(10)
                        (encoder.parcel as Parcel).writeLong(background)
                    }
                    val decoration = style.textDecoration
                    if (decoration != null) {
                        encoder.encodeByte(11)
                        (encoder.parcel as Parcel).writeInt(decoration.mask)
                    }
                    val shadow = style.shadow
                    if (shadow != null) {
                        encoder.encodeByte(12)
                        (encoder.parcel as Parcel).writeLong(shadow.color)
                        // The shadow offset is unpacked into x (high 32 bits) and y (low 32) and
                        // written after the colour and before the blur radius.
                        val shadowOffset = shadow.offset
                        encoder.encodeFloat(Float.fromBits((shadowOffset shr 32).toInt()))
                        encoder.encodeFloat(Float.fromBits((shadowOffset and 0xffffffffL).toInt()))
                        encoder.encodeFloat(shadow.blurRadius)
                    }
                    val encoded = Base64.encodeToString((encoder.parcel as Parcel).marshall(), 0)
                    // Flags 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                    // edge does not extend the annotation.
                    string.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), range.start, range.end, 33)
                }
                text = string
            }
            val data = ClipData.newPlainText("plain text", text)
            return ClipEntry(data)
        }

        @JvmStatic
        fun y(drawable: Drawable): Int {
            return drawable.alpha
        }

        @JvmStatic
        fun y0(start: TraversableNode, block: (TraversableNode) -> Boolean) {
            // Same ancestor walk as w. block runs on every TraversableNode with start's key and
            // type, nearest first. false stops the walk, and true moves on to farther ancestors.
            val self = start as ModifierNode
            if (!self.node.isAttached) {
                InlineErrors.throwIllegalState("visitAncestors called on an unattached node")
            }
            var current: ModifierNode? = self.node.parent
            var layoutNode = NodeUtils.requireLayoutNode(start)
            while (layoutNode != null) {
                if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x40000) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x40000) != 0) {
                            var candidate: ModifierNode? = current
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    val traversable: TraversableNode = candidate
                                    var proceed = true
                                    if (start.traverseKey == traversable.traverseKey && Types.areSameType(start, traversable)) {
                                        proceed = block(traversable)
                                    }
                                    if (!proceed) {
                                        return
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.pop(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) {
                        current = chain.tail
                        continue
                    }
                }
                current = null
            }
        }

        @JvmStatic
        fun z(): Long {
            return PaletteColors.black
        }

        @JvmStatic
        fun z0(start: TraversableNode, block: (TraversableNode) -> TraversalAction) {
            // Depth-first walk below start. block sees only nodes with start's key and type.
            // CancelTraversal ends the walk. SkipSubtreeAndContinueTraversal drops the rest of the
            // current branch's chain and does not queue its children. Every other result continues
            // the walk.
            val self = start as ModifierNode
            if (!self.node.isAttached) {
                InlineErrors.throwIllegalState("visitSubtreeIf called on an unattached node")
            }
            val branches = MutableVector(arrayOfNulls<ModifierNode>(16))
            val root = self.node
            val child = root.child
            // With no child in start's own chain, the walk begins from start's children through
            // addChildrenOf; otherwise it begins from that child.
            if (child == null) {
                NodeUtils.addChildrenOf(branches, root)
            } else {
                branches.add(child)
            }
            outer@ while (true) {
                var size = branches.size
                if (size == 0) {
                    return
                }
                // Removing from the end makes branches a stack, so the branch pushed last is
                // visited first.
                size--
                val branch = branches.removeAt(size) as ModifierNode
                // A branch without 0x40000 in aggregateChildKindSet is not scanned, but its
                // children are still queued below.
                if ((branch.aggregateChildKindSet and 0x40000) != 0) {
                    var node: ModifierNode? = branch
                    while (node != null) {
                        if ((node.kindSet and 0x40000) != 0) {
                            var candidate: ModifierNode? = node
                            var stack: MutableVector<ModifierNode>? = null
                            while (candidate != null) {
                                if (candidate is TraversableNode) {
                                    val traversable: TraversableNode = candidate
                                    val action: TraversalAction
                                    if (start.traverseKey == traversable.traverseKey && Types.areSameType(start, traversable)) {
                                        action = block(traversable)
                                    } else {
                                        action = TraversalAction.ContinueTraversal
                                    }
                                    if (action == TraversalAction.CancelTraversal) {
                                        return
                                    }
                                    if (action == TraversalAction.SkipSubtreeAndContinueTraversal) {
                                        continue@outer
                                    }
                                } else if ((candidate.kindSet and 0x40000) != 0 && candidate is DelegatingNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x40000) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeUtils.pop(stack)
                            }
                        }
                        node = node.child
                    }
                }
                // Reached only when no match asked to skip: queues the children of this branch so
                // their chains are scanned in later rounds.
                NodeUtils.addChildrenOf(branches, branch)
            }
        }
    }
}
