@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.util

import androidx.collection.ScatterMap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.drawSelectionHandle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.v_2
import bannerdata.LottieBannerData
import bannerdata.StaticImageData
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import graphics.ColorUtil
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import lambdas.invokeComposable
import modifiers.ComposedModifierHolder
import selection.ClickableHandler
import ui.Alignments
import androidx.compose.foundation.a_2 as Backgrounds
import androidx.compose.foundation.layout.d_2 as Sizes
import android.support.v4.media.session.a_2 as LottieCompositions
import com.facebook.appevents.o_2 as DurationUnits

// Library members under the names the helpers in CommonHelpersKt.kt call them by. Each hands on to
// the real Compose, Lottie, Material Components or Kotlin call.

/** The recompose block of a restart scope; setting it calls ScopeUpdateScope.updateScope (it cannot be read back). */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) {
        if (block != null) updateScope(block)
    }

// --- The selection handle image (drawWithCache) ---

/** The draw-cache parameters (size, layout direction, density) of a CacheDrawScope. */
val CacheDrawScope.params: BuildDrawCacheParams
    get() = cacheParams

/** The Android bitmap behind an ImageBitmap. */
val ImageBitmap.bitmap: android.graphics.Bitmap
    get() = asAndroidBitmap()

/** The draw state (density, layout direction, canvas and packed size) of a CanvasDrawScope. */
val CanvasDrawScope.drawState: DrawState
    get() = DrawState(drawParams)

/** A DrawScope's size, packed. */
fun DrawScope.size(): Long = size.packedValue

/** CanvasDrawScope's draw parameters with the size in its packed form. */
class DrawState(private val params: CanvasDrawScope.DrawParams) {
    var density: Density
        get() = params.density
        set(value) {
            params.density = value
        }

    var layoutDirection: LayoutDirection
        get() = params.layoutDirection
        set(value) {
            params.layoutDirection = value
        }

    var canvas: Canvas
        get() = params.canvas
        set(value) {
            params.canvas = value
        }

    var size: Long
        get() = params.size.packedValue
        set(value) {
            params.size = Size(value)
        }
}

/** ImageBitmap(width, height, config) where config is ImageBitmapConfig's value (1 is Alpha8). */
fun ColorUtil.createBitmap(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(
    width, height,
    when (config) {
        1 -> ImageBitmapConfig.Alpha8
        2 -> ImageBitmapConfig.Rgb565
        3 -> ImageBitmapConfig.F16
        else -> ImageBitmapConfig.Argb8888
    },
)

/** Canvas(image): a canvas drawing into [image]. */
fun ColorUtil.createCanvas(image: ImageBitmap): Canvas = Canvas(image)

/** Color(argb) of an ARGB value. */
fun ColorUtil.color(argb: Long): Color = Color(argb)

/** [foreground] composited over [background]. */
fun ColorUtil.compositeOver(foreground: Color, background: Color): Color = foreground.compositeOver(background)

/** The relative luminance (0 to 1) of the colour packed in [value]. */
fun ColorUtil.luminance(value: ULong): Float = Color(value).luminance()

// --- Colours ---

/** Black, the colour the handle image is cleared with and the service button's container. */
val Color.Companion.CLEAR: Color
    get() = Black

/** The carousel's indicator and placeholder colour. */
val Color.Companion.HIGHLIGHT: Color
    get() = White

/** Color.copy with a defaults mask: bit 0 keeps the alpha (mask 14 changes the alpha only). */
fun Color.Companion.copy(color: Color, mask: Int, alpha: Float): Color =
    if (mask and 1 != 0) color else color.copy(alpha = alpha)

/** The primary colour (a Material 2 button's container). */
fun androidx.compose.material.Colors.containerColor(): Color = primary

fun androidx.compose.material.Colors.onSurfaceColor(): Color = onSurface

fun androidx.compose.material.Colors.surfaceColor(): Color = surface

fun androidx.compose.material.Colors.isLight(): Boolean = isLight

// --- Layout nodes ---

/** The layout node a measure scope measures. */
fun LookaheadCapablePlaceable.layoutNode(): LayoutNode = layoutNode

/** The node's children with virtual children folded in. */
fun LayoutNode.children(): List<LayoutNode> = foldedChildren

fun LayoutNode.parent(): LayoutNode? = parent

/** What the node measures its children as during lookahead. */
fun LayoutNode.lookaheadDelegate(): List<Measurable> = childLookaheadMeasurables

/** What the node measures its children as. */
fun LayoutNode.measureDelegate(): List<Measurable> = childMeasurables

/** The order the node was placed in among its siblings. */
fun LayoutNode.placeOrder(): Int = placeOrder

// --- Semantics ---

fun SemanticsNode.config(): androidx.compose.ui.semantics.SemanticsConfiguration = config

fun SemanticsNode.parent(): SemanticsNode? = parent

/** The node's bounds in the root. */
fun SemanticsNode.bounds(): Rect = boundsInRoot

/** The rectangle's top left corner, packed. */
fun Rect.topLeft(): Long = topLeft.packedValue

/** [node]'s children, replaced semantics included; mask bit 2 leaves deactivated nodes out. */
fun children(node: SemanticsNode, includeReplacedSemantics: Boolean, mask: Int): List<SemanticsNode> =
    node.getChildren(includeReplacedSemantics = includeReplacedSemantics, includeFakeNodes = false,
        includeDeactivatedNodes = mask and 4 == 0)

/** The value of semantics property [key] in a configuration's properties, or null. */
@Suppress("UNCHECKED_CAST")
fun <T> ScatterMap<SemanticsPropertyKey<*>, Any?>.getOrNull(key: SemanticsPropertyKey<T>): T? = get(key) as T?

// --- Modifiers and composables ---

/** Modifier.background(color, shape). */
fun Backgrounds.b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

/**
 * Modifier.clickable(enabled, onClickLabel, role, onClick) with a defaults mask: bit 0 leaves it
 * enabled, bits 1 and 2 leave the label and role unset.
 */
fun Backgrounds.e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = null as Role?,
        onClick = onClick,
    )

/** Modifier.width(width.dp) of a whole number of dp. */
fun Sizes.m(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

/** rememberLottieComposition(spec): loads the animation once per spec. */
fun LottieCompositions.T(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult {
    var result: LottieCompositionResult? = null
    invokeComposable(composer) { result = rememberLottieComposition(spec) }
    return result!!
}

/** An empty Spacer(modifier). */
fun ComposedModifierHolder.spacer(composer: Composer, modifier: Modifier) = invokeComposable(composer) {
    Spacer(modifier)
}

/** [modifier] drawing the selection handle icon that [handler] describes. */
fun ComposedModifierHolder.drawWithHandle(modifier: Modifier, handler: ClickableHandler): Modifier =
    modifier.drawSelectionHandle(handler.iconVisible, handler.isLeft)

/** DisposableEffect(key) { effect }. */
@Suppress("UNUSED_PARAMETER")
fun ImageLoader.disposableEffect(
    key: Any?,
    effect: (DisposableEffectScope) -> DisposableEffectResult,
    composer: Composer,
    changed: Int,
) = v_2.c(key, effect, composer)

/** Where a Box places its content by default. */
val Alignments.BOX_CONTENT: Alignment
    get() = Alignment.TopStart

/** Where the banner carousel's page indicator sits. */
val Alignments.INDICATOR: Alignment
    get() = Alignment.BottomStart

/** Where the banner placeholder's footer bar sits. */
val Alignments.FOOTER: Alignment
    get() = Alignment.BottomCenter

// --- Banners ---

/** The animation URL of a Lottie banner. */
val LottieBannerData.source: String
    get() = url

/** The image URL of a still-image banner. */
val StaticImageData.image: String
    get() = url

// --- Text, serialization, durations ---

/** The first line's indent. */
val TextIndent.first: TextUnit
    get() = firstLine

/** The other lines' indent. */
val TextIndent.second: TextUnit
    get() = restLine

fun SerialDescriptor.isNullable(): Boolean = isNullable

/** [value] converted from [sourceUnit] to [targetUnit], truncating. */
fun DurationUnits.t(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
