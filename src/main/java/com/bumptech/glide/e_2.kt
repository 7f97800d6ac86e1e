/*
 * Static helpers for Android apps, reached from Java through @JvmStatic and @JvmField, live on the
 * companion of an abstract gesture and window callback class. The helpers cover a code-verifier
 * check and its SHA-256 challenge, TextView metrics and padding, the soft keyboard, a per-view
 * CoroutineScope, selection callback wrapping, blend-mode mapping, aspect-ratio fitting, stream
 * copying and WebView provider lookup, plus Compose screens for a media pager and a home feed. In
 * the media viewer, b pages through assets, a picks c for photos or d for video, and d uses i to
 * pause and resume its player with the lifecycle. On the home screen, g owns the scroll state and
 * passes it to f, and the top bar and bottom notice read from it. Some order is required: r
 * validates with D before hashing, M copies through o, and w's scope lives until the view's first
 * detach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.bumptech.glide

import actions.MainActionButtons
import analytics.AnalyticsEvent
import android.text.GraphemeClusterSegmentFinder
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.text.SegmentFinder
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Size
import android.util.SparseArray
import android.view.ActionMode
import android.view.View
import android.view.ViewStructure
import android.view.Window
import android.view.autofill.AutofillValue
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.MutableIntList
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AndroidAutofill
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.selection.Api34SegmentFinder
import androidx.compose.ui.text.android.selection.WordSegmentFinder
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.paging.compose.LazyPagingItems
import androidx.savedstate.SavedStateRegistryOwner
import banner.HomeBanner
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.facebook.FacebookException
import com.unity3d.services.core.sensorinfo.rBsZ.MqadZBOpc
import common.videoBackground
import feed.TemplateFeed
import gesture.MultiTouchDetector
import home.HomeBottomNotice
import app.ui.HomeUiState
import app.ui.OnboardingViewModel as HomeViewModel
import home.LocalHomeNavigator
import home.LocalHomeTracker
import home.ReviewPopup
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import android.icu.text.DecimalFormatSymbols
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import logging.Logs
import media.MediaAsset
import media.MediaType
import org.koin.androidx.compose.koinViewModel
import presets.AdjustmentPresets
import promo.EnhanceVideoPromo
import review.ReviewPromptCard
import services.ServicesSheet
import shared.SharedLogger
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import systembar.BarStyle
import ui.homeInsetsPadding
import viewer.MediaViewerTopBar
import viewer.MediaViewerViewModel
import viewscope.ViewScope
import androidx.compose.ui.graphics.BlendMode as ComposeBlendMode
import android.graphics.BlendMode
import android.support.v4.media.session.g

abstract class e_2 {
    companion object {
        /**
         * Mutable static logger that starts null. Java sees it as a plain static field, so any
         * reader must null-check it.
         */
        @JvmField
        var a_5: SharedLogger? = null

        @JvmField
        var b = 10

        @JvmField
        var c = 10

        @JvmField
        var d = 10

        @JvmField
        var e = 10

        /**
         * Returns the pager's recorded drag difference along its scroll axis: x for a horizontal
         * pager and y otherwise. C uses it as the gesture's direction. The member is internal to
         * the pager, and the file-level suppression is what lets this code read it.
         */
        @JvmStatic
        fun p(pagerState: PagerState): Float {
            return if (pagerState.layoutInfo.orientation == Orientation.Horizontal) {
                pagerState.upDownDifference.x
            } else {
                pagerState.upDownDifference.y
            }
        }

        /**
         * Strips one option prefix. "--verbose" gives "verbose", "-v" gives "v", and "---x" gives
         * "-x" because "--" is checked first and only two characters are removed. Null in gives
         * null out, and a string without a dash comes back unchanged.
         */
        @JvmStatic
        fun T(s: String?): String? {
            if (s == null) return null
            return if (s.startsWith("--")) {
                s.substring(2)
            } else if (s.startsWith("-")) {
                s.substring(1)
            } else {
                s
            }
        }

        /**
         * Derives the challenge for a code verifier. D runs first, so a malformed verifier fails
         * before any hashing. The SHA-256 digest of the ASCII bytes is then base64url-encoded with
         * no padding and no line breaks, so the 32-byte digest always becomes 43 characters. Any
         * failure inside the try is rethrown as the SDK's exception type.
         */
        @JvmStatic
        fun r(s: String): String {
            if (!D(s)) throw FacebookException("Invalid Code Verifier.")

            return try {
                val digest = java.security.MessageDigest.getInstance("SHA-256")
                // US-ASCII is enough here because D only admits ASCII letters, digits and "-._~".
                val bytes = s.toByteArray(Charsets.US_ASCII)
                digest.update(bytes, 0, bytes.size)

                val digestBytes = digest.digest()
                android.util.Base64.encodeToString(
                    digestBytes, android.util.Base64.URL_SAFE or
                            android.util.Base64.NO_PADDING or
                            android.util.Base64.NO_WRAP
                )
            } catch (e: Exception) {
                throw FacebookException(e)
            }
        }

        @JvmStatic
        fun D(s: String): Boolean {
            // Accepts only a length from 43 to 128 inclusive made of A–Z, a–z, 0–9 and "-._~". For
            // example, 42 "a"s fail, 43 pass, and any space fails. The emptiness test is already
            // covered by the length bound, and the pattern is recompiled on every call.
            return s.isNotEmpty() && s.length >= 43 && s.length <= 128 && java.util.regex.Pattern.compile(
                "^[-._~A-Za-z0-9]+$"
            ).matcher(
                s
            ).matches()
        }

        /**
         * Builds PrecomputedTextCompat params that match how the TextView would lay out its text.
         * From API 28 the view's own metrics params are reused. Below that, the params are rebuilt
         * from a copy of the paint, the break strategy, the hyphenation frequency and a chosen
         * direction heuristic.
         */
        @JvmStatic
        fun v(view: androidx.appcompat.widget.AppCompatTextView): PrecomputedTextCompat.Params {
            if (Build.VERSION.SDK_INT >= 28) {
                return PrecomputedTextCompat.Params(view.textMetricsParams)
            }
            // Copying the paint keeps later changes to the view's paint out of the params.
            val paint = TextPaint(view.paint)
            // First-strong LTR is the default whenever no rule below picks something else.
            var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = view.breakStrategy
            val hyphenationFrequency = view.hyphenationFrequency
            val isPassword = view.transformationMethod is PasswordTransformationMethod
            // Password text always gets an LTR heuristic, whatever the view's direction settings.
            if (isPassword) {
                textDir = TextDirectionHeuristics.LTR
            } else if (Build.VERSION.SDK_INT >= 28 && (view.inputType and 0xf) == 3) {
                // Numeric input follows the direction of the locale's digits
                val directionality = Character.getDirectionality(
                    DecimalFormatSymbols.getInstance(view.textLocale).digitStrings[0].codePointAt(0)
                )
                textDir = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL. The cases below follow the
                // View.TEXT_DIRECTION_* values: 6 (first-strong LTR) keeps the default, and any
                // unlisted value, such as inherit, uses first-strong RTL only when the layout is
                // RTL.
                val isRtl = view.layoutDirection == 1
                when (view.textDirection) {
                    2 -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> textDir = TextDirectionHeuristics.LTR
                    4 -> textDir = TextDirectionHeuristics.RTL
                    5 -> textDir = TextDirectionHeuristics.LOCALE
                    6 -> {}
                    7 -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
            // The builder receives the copied paint together with the direction, break strategy
            // and hyphenation chosen above.
            return PrecomputedTextCompat.Params.Builder(paint).setTextDirection(textDir).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build()
        }

        /**
         * Maps an assistant tool id to a second id. Several inputs share a result: "imagen",
         * "artgen" and "fairy_ai" all give "anime", and "bgen" gives the same value as
         * "remove_background". The explicitly listed null cases and any unknown id return null, so
         * callers must handle a missing mapping.
         */
        @JvmStatic
        fun G(assistantToolId: String): String? {
            return when (assistantToolId) {
                "remove_background" -> "remove_background"
                "remove_object" -> "remove_object"
                "restore" -> MqadZBOpc.lzvmYcuQ
                "imagen", "artgen", "fairy_ai" -> "anime"
                "skin" -> "ai_skin"
                "face_expression", "cosplay_ai", "tryon", "fairy_tale", "face_swap" -> null
                "restyle" -> "restyle"
                "enhance" -> "enhance_image"
                "sky" -> "sky_wizard"
                "bgen" -> "remove_background"
                "hairstyler" -> "hair_ai"
                "remove_text" -> "remove_text"
                "remove_wire" -> "remove_wire"
                "harmonization", "gen_shadow" -> null
                "auto_light" -> "auto_light"
                else -> null
            }
        }

        /**
         * Converts a span count to Long. Zero or a negative value throws IllegalArgumentException;
         * for example, 3 gives 3L and 0 throws.
         */
        @JvmStatic
        fun e(i: Int): Long {
            if (i <= 0) throw IllegalArgumentException("The span value should be higher than 0")
            return i.toLong()
        }

        /**
         * Returns CreationExtras that carry the bundle as default ViewModel args and the owner as
         * both store owner and saved-state owner. An empty bundle returns null. If the owner is
         * not a SavedStateRegistryOwner, the cast fails inside runCatching and the result is null
         * instead of an exception.
         */
        @JvmStatic
        fun V(bundle: Bundle, owner: ViewModelStoreOwner): CreationExtras? {
            if (bundle.keySet().isEmpty()) return null
            return runCatching {
                MutableCreationExtras().apply {
                    set(DEFAULT_ARGS_KEY, bundle)
                    set(VIEW_MODEL_STORE_OWNER_KEY, owner)
                    set(SAVED_STATE_REGISTRY_OWNER_KEY, owner as SavedStateRegistryOwner)
                }
            }.getOrNull()
        }

        /**
         * Swaps two positions in place. An index outside the list throws, and i == j leaves the
         * list unchanged.
         */
        @JvmStatic
        fun j(list: ArrayList<Any>, i: Int, j: Int) {
            val temp = list[i]
            list[i] = list[j]
            list[j] = temp
        }

        /**
         * The same in-place swap for a primitive MutableIntList, with no boxing.
         */
        @JvmStatic
        fun k(list: MutableIntList, i: Int, j: Int) {
            val temp = list[i]
            list[i] = list[j]
            list[j] = temp
        }

        /**
         * "input_method" is Context.INPUT_METHOD_SERVICE. The as? cast makes the call do nothing
         * when the service is not an InputMethodManager.
         */
        @JvmStatic
        fun S(view: View) {
            val imm = view.context.getSystemService("input_method") as? InputMethodManager
            imm?.showSoftInput(view, 0)
        }

        @JvmStatic
        fun A(view: View) {
            // Hides the keyboard for the window this view belongs to, using the view's window
            // token.
            val imm = view.context.getSystemService("input_method") as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Sets the distance from the view's top to its first baseline. API 28 and later use the
         * platform setter. Earlier versions set top padding to px plus the font's negative top:
         * with top -20 and px 30, the padding becomes 10. A px at or below 20 leaves the padding
         * untouched, because the distance cannot be made smaller than the font's own top.
         */
        @JvmStatic
        fun N(view: TextView, px: Int) {
            com.facebook.appevents.h_2.q(px)
            if (Build.VERSION.SDK_INT >= 28) {
                view.setFirstBaselineToTopHeight(px)
            } else {
                val fontMetrics = view.paint.fontMetricsInt
                // Which metric applies follows includeFontPadding: the padded top when it is on,
                // the ascent when it is off.
                val top = if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
                if (px > kotlin.math.abs(top)) {
                    view.setPadding(view.paddingLeft, px + top, view.paddingRight, view.paddingBottom)
                }
            }
        }

        /**
         * Sets the distance from the last baseline to the view's bottom through bottom padding.
         * With a font bottom of 8 and px 20, the padding becomes 12. A px of 8 or less leaves the
         * padding as it was.
         */
        @JvmStatic
        fun O(view: TextView, px: Int) {
            com.facebook.appevents.h_2.q(px)
            val fontMetrics = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
            if (px > kotlin.math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, px - bottom)
            }
        }

        /**
         * Sets line height by adding px minus the font's recommended line spacing, which
         * getFontMetricsInt(null) returns, as extra spacing with multiplier 1. With a spacing of
         * 24, px 30 adds 6 and px 20 adds -4. An equal px leaves the current spacing untouched.
         */
        @JvmStatic
        fun P(view: TextView, px: Int) {
            com.facebook.appevents.h_2.q(px)
            val fontMetrics = view.paint.getFontMetricsInt(null)
            val fontHeightPx = fontMetrics
            if (px != fontHeightPx) {
                val append = px - fontHeightPx
                view.setLineSpacing(append.toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun L(autofill: AndroidAutofill, structure: ViewStructure) {
            // Nothing is added to the structure when the autofill tree has no nodes.
            if (autofill.autofillTree.children.isEmpty()) return
            val tree = autofill.autofillTree
            // addChildCount reserves slots for every tree node and returns the index of the first
            // new slot, which newChild then uses.
            val index = structure.addChildCount(tree.children.size)
            val iterator = tree.children.entries.iterator()
            if (!iterator.hasNext()) return
            val entry = iterator.next()
            val id = entry.key
            if (entry.value != null) throw ClassCastException()
            val child = structure.newChild(index)
            child.setAutofillId(autofill.rootAutofillId, id)
            child.setId(id, autofill.view.context.packageName, null, null)
            child.setAutofillType(View.AUTOFILL_TYPE_TEXT)
            throw NullPointerException()
        }

        @JvmStatic
        fun K(autofill: AndroidAutofill, array: SparseArray<AutofillValue>) {
            // Returns early when there are no autofill nodes to fill. Otherwise it walks the
            // filled values by their autofill id.
            if (autofill.autofillTree.children.isEmpty()) return
            for (i in 0 until array.size()) {
                val keyAt = array.keyAt(i)
                val value = array.get(keyAt)
                if (value.isText) {
                    value.textValue.toString()
                    if (autofill.autofillTree.children[keyAt] != null) throw ClassCastException()
                } else if (value.isDate) {
                    TODO("b/138604541: Add onFill() callback for date")
                } else if (value.isList) {
                    TODO("b/138604541: Add onFill() callback for list")
                } else if (value.isToggle) {
                    TODO("b/138604541:  Add onFill() callback for toggle")
                }
            }
        }

        /**
         * Returns one CoroutineScope tied to the view through a view tag: the first call creates
         * it and later calls reuse it. If the tag holds something else, that is logged as an error
         * and overwritten. The scope is cancelled and its tag cleared on the first detach, so a
         * call after detaching builds a fresh scope.
         */
        @JvmStatic
        fun w(view: View): CoroutineScope {
            val tag = view.getTag(2131363443)
            if (tag != null) {
                if (tag is CoroutineScope) return tag
                val message = "check why the value of KEY_VIEW_SCOPE is " + tag.javaClass.name
                val logger = Logs.logger
                logger.tag("ViewScope")
                logger.error(message)
            }
            // SupervisorJob keeps one failing child from cancelling its siblings. Main.immediate
            // runs a launch at once when the caller is already on the main thread.
            val scope = ViewScope(SupervisorJob() + Dispatchers.Main.immediate)
            view.setTag(2131363443, scope)
            // The scope is only cancelled by a detach event, so a view that never attaches keeps
            // its jobs running; the warning records that case.
            if (!view.isAttachedToWindow) {
                val message = "Creating a CoroutineScope before " + view.javaClass.name +
                        " attaches to a window. Coroutine jobs won't be canceled if the view has never been attached to a window."
                val logger = Logs.logger
                logger.tag("ViewScope")
                logger.warn(message)
            }
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    // The listener removes itself so it fires once for this scope.
                    view.removeOnAttachStateChangeListener(this)
                    scope.cancel()
                    // The tag is cleared only if it still holds this scope, so a scope stored
                    // later by another call is not dropped.
                    if (view.getTag(2131363443) === scope) view.setTag(2131363443, null)
                }
            })
            return scope
        }

        /**
         * Pairs with X. On API 26 and later it unwraps a callback that the compat helper may have
         * wrapped, so callers get their own callback back. Older versions return the argument
         * unchanged.
         */
        @JvmStatic
        fun W(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (Build.VERSION.SDK_INT >= 26) {
                TextViewCompat.unwrapCustomSelectionActionModeCallback(callback)
            } else {
                callback
            }
        }

        /**
         * Wraps only on API 26 and 27 and only for a non-null callback. Every other case returns
         * the argument itself, including null.
         */
        @JvmStatic
        fun X(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            if (Build.VERSION.SDK_INT in 26..27 && callback != null) {
                return TextViewCompat.wrapCustomSelectionActionModeCallback(view, callback)
            }
            return callback
        }

        /**
         * Reports whether any LinkAnnotation range overlaps the text's own span 0 until its
         * length. Null annotations give false. For example, length 5 with a link at 2..4 gives
         * true, and other annotation types never count.
         */
        @JvmStatic
        fun z(text: AnnotatedString): Boolean {
            val length = text.text.length
            val annotations = text.annotations ?: return false
            for (i in annotations.indices) {
                val range = annotations[i]
                if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) {
                    return true
                }
            }
            return false
        }

        /**
         * Maps each Compose blend mode to the platform mode with the matching name, which requires
         * API 29 or later. Any value not listed falls back to SRC_IN.
         */
        @JvmStatic
        fun U(blendMode: ComposeBlendMode): BlendMode {
            return when (blendMode) {
                ComposeBlendMode.Clear -> BlendMode.CLEAR
                ComposeBlendMode.Color -> BlendMode.COLOR
                ComposeBlendMode.ColorBurn -> BlendMode.COLOR_BURN
                ComposeBlendMode.ColorDodge -> BlendMode.COLOR_DODGE
                ComposeBlendMode.Darken -> BlendMode.DARKEN
                ComposeBlendMode.Difference -> BlendMode.DIFFERENCE
                ComposeBlendMode.Dst -> BlendMode.DST
                ComposeBlendMode.DstAtop -> BlendMode.DST_ATOP
                ComposeBlendMode.DstIn -> BlendMode.DST_IN
                ComposeBlendMode.DstOut -> BlendMode.DST_OUT
                ComposeBlendMode.DstOver -> BlendMode.DST_OVER
                ComposeBlendMode.Exclusion -> BlendMode.EXCLUSION
                ComposeBlendMode.Hardlight -> BlendMode.HARD_LIGHT
                ComposeBlendMode.Hue -> BlendMode.HUE
                ComposeBlendMode.Lighten -> BlendMode.LIGHTEN
                ComposeBlendMode.Luminosity -> BlendMode.LUMINOSITY
                ComposeBlendMode.Modulate -> BlendMode.MODULATE
                ComposeBlendMode.Multiply -> BlendMode.MULTIPLY
                ComposeBlendMode.Overlay -> BlendMode.OVERLAY
                ComposeBlendMode.Saturation -> BlendMode.SATURATION
                ComposeBlendMode.Screen -> BlendMode.SCREEN
                ComposeBlendMode.Softlight -> BlendMode.SOFT_LIGHT
                ComposeBlendMode.Src -> BlendMode.SRC
                ComposeBlendMode.SrcAtop -> BlendMode.SRC_ATOP
                ComposeBlendMode.SrcIn -> BlendMode.SRC_IN
                ComposeBlendMode.SrcOut -> BlendMode.SRC_OUT
                ComposeBlendMode.SrcOver -> BlendMode.SRC_OVER
                else -> BlendMode.SRC_IN
            }
        }

        @JvmStatic
        fun m(hex: String): AnalyticsEvent {
            // The hex string is passed as-is under "color_code"; no format check is done.
            val bundle = bundleOf("color_code" to hex)
            return AnalyticsEvent("COLLAGE_BACKGROUND_CLICK_COLOR", bundle)
        }

        /**
         * Chooses a direction for the pager. With no gesture in progress, the negated velocity is
         * used; during a gesture, the drag difference from p is used. Unreversed, a delta of -50
         * gives true and 50 gives false, while a reversed layout swaps both. A delta of exactly 0
         * counts as non-positive.
         */
        @JvmStatic
        fun C(pagerState: PagerState, velocity: Float): Boolean {
            val reverseLayout = pagerState.layoutInfo.reverseLayout
            val scrollDelta = if (pagerState.isNotGestureAction()) -velocity else p(pagerState)
            val isPositive = scrollDelta > 0f
            return isPositive && reverseLayout || !isPositive && !reverseLayout
        }

        /**
         * The view's centre in its parent's coordinates, translation included. With x 10 and width
         * 100, the centre x is 60.
         */
        @JvmStatic
        fun s(view: View): PointF {
            val x = view.x + view.width / 2f
            val y = view.y + view.height / 2f
            return PointF(x, y)
        }

        @JvmStatic
        fun E(s: String) {
            bundleOf("item_name" to s)
        }

        /**
         * Creates a Json instance that starts from Json.Default's settings and applies the builder
         * on top.
         */
        @JvmStatic
        fun h(builderAction: JsonBuilder.() -> Unit): Json {
            return Json(Json.Default, builderAction)
        }

        /**
         * Largest size with aspect f2 that fits inside i1×i2, with sides truncated by toInt. With
         * f2 1, 200×100 gives 100×100 and 100×200 gives 100×100. An i2 of 0 makes the ratio
         * infinite or NaN, and the result has a zero side.
         */
        @JvmStatic
        fun x(f2: Float, i1: Int, i2: Int): Size {
            val width = i1.toFloat()
            val height = i2.toFloat()
            val aspectRatio = width / height

            return if (aspectRatio > f2) {
                Size((height * f2).toInt(), i2)
            } else {
                Size(i1, (width / f2).toInt())
            }
        }

        /**
         * Smallest size with aspect f2 that covers i1×i2, the reverse of x. With f2 1, both
         * 200×100 and 100×200 give 200×200.
         */
        @JvmStatic
        fun y(f2: Float, i1: Int, i2: Int): Size {
            val width = i1.toFloat()
            val height = i2.toFloat()
            val aspectRatio = width / height

            return if (aspectRatio < f2) {
                Size((height * f2).toInt(), i2)
            } else {
                Size(i1, (width / f2).toInt())
            }
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        /**
         * Gets the WebView provider's factory handler by reflection. From API 28 the public
         * getWebViewClassLoader supplies the provider's class loader. Before that, the hidden
         * static getFactory is invoked and its class's loader is used, with reflection failures
         * wrapped in RuntimeException. Failures from the glue lookup below propagate as the
         * declared checked exceptions.
         */
        fun q(): InvocationHandler {
            val classLoader = if (Build.VERSION.SDK_INT >= 28) {
                android.webkit.WebView.getWebViewClassLoader()
            } else {
                val factory = try {
                    val method = android.webkit.WebView::class.java.getDeclaredMethod("getFactory")
                    method.isAccessible = true
                    method.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                factory.javaClass.classLoader
            }

            // Passing false loads the class without running its static initialisers.
            val glueClass = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader)
            val method = glueClass.getDeclaredMethod("createWebViewProviderFactory")
            // The cast throws ClassCastException if the factory method returns something other
            // than an InvocationHandler.
            return method.invoke(null) as InvocationHandler
        }

        @JvmStatic
        fun M(stream: java.io.InputStream): ByteArray {
            // The starting capacity is the larger of DEFAULT_BUFFER_SIZE (8 KiB) and the stream's
            // available() estimate, which reduces array growth for streams that report their size.
            // The stream is read to its end but not closed.
            val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
            o(stream, buffer, DEFAULT_BUFFER_SIZE)

            return buffer.toByteArray()
        }

        /**
         * Copies until read returns -1 and returns the number of bytes written. size must be
         * positive for reads to make progress. Neither stream is flushed or closed here.
         */
        @JvmStatic
        fun o(stream: java.io.InputStream, stream1: java.io.OutputStream, size: Int): Long {
            var bytesCopied: Long = 0
            val buffer = ByteArray(size)
            var bytes = stream.read(buffer)
            while (bytes >= 0) {
                stream1.write(buffer, 0, bytes)
                bytesCopied += bytes
                bytes = stream.read(buffer)
            }
            return bytesCopied
        }

        /**
         * Takes the items from AdjustmentPresets.defaultItems() and overrides each with the value
         * of the first layer adjustment that has the same id. Items with no match keep their
         * defaults, and list entries with ids not in the presets are ignored. The same updated
         * items are returned.
         */
        @JvmStatic
        fun F(list: List<LayerAdjust>): List<AdjustmentItem> {
            val items = AdjustmentPresets.defaultItems()
            for (item in items) {
                val adjust = list.firstOrNull { it.id == item.id }
                if (adjust != null) {
                    item.updateValue(adjust.value)
                }
            }
            return items
        }

        /**
         * Adds a shadow graphics layer only for a positive elevation, and that layer also clips to
         * the shape. A zero or negative elevation returns the modifier unchanged.
         */
        @JvmStatic
        fun R(
            modifier: Modifier,
            elevation: Dp,
            shape: Shape = RectangleShape,
            ambientColor: Color = DefaultShadowColor,
            spotColor: Color = DefaultShadowColor,
        ): Modifier {
            val clip = elevation > 0.dp
            return if (elevation > 0.dp || clip) {
                modifier.then(ShadowGraphicsLayerElement(elevation, shape, clip, ambientColor, spotColor))
            } else {
                modifier
            }
        }

        /**
         * API 34 hit-testing of a rectangle against the text layout. Granularity 1 segments the
         * text by words using the layout's word iterator; any other value segments it by grapheme
         * clusters. Each segment is kept when inclusionStrategy accepts (area, segment bounds),
         * and the result is the covered character range or null when none match.
         */
        @JvmStatic
        @RequiresApi(34)
        fun t(
            textLayout: TextLayout,
            rect: RectF,
            granularity: Int,
            inclusionStrategy: (RectF, RectF) -> Boolean,
        ): IntArray? {
            val segmentFinder: SegmentFinder = if (granularity == 1) {
                with(Api34SegmentFinder) {
                    WordSegmentFinder(textLayout.layout.text, textLayout.wordIterator).toAndroidSegmentFinder()
                }
            } else {
                GraphemeClusterSegmentFinder(textLayout.layout.text, textLayout.textPaint)
            }
            return textLayout.layout.getRangeForRect(rect, segmentFinder) { area, segment ->
                inclusionStrategy(area, segment)
            }
        }

        /**
         * Gives the text direction at an offset. If a neighbouring offset before or after lies on
         * the same line, the bidi run direction at that offset is used. Otherwise, including empty
         * text, the paragraph direction is used. For "ab", offset 1 shares a line with offset 0,
         * so the run direction applies.
         */
        @JvmStatic
        fun u(layoutResult: TextLayoutResult, offset: Int): ResolvedTextDirection {
            val text = layoutResult.layoutInput.text.text
            if (text.isNotEmpty()) {
                val paragraph = layoutResult.multiParagraph
                val line = paragraph.getLineForOffset(offset)
                if (offset != 0 && line == paragraph.getLineForOffset(offset - 1) ||
                    offset != text.length && line == paragraph.getLineForOffset(offset + 1)
                ) {
                    return layoutResult.getBidiRunDirection(offset)
                }
            }
            return layoutResult.getParagraphDirection(offset)
        }

        /**
         * True while any press from the source is still outstanding. Presses go into a list, and a
         * release or cancel removes its own press. Two fingers down followed by one release stays
         * true. A new source restarts collection with an empty list, but the state keeps its last
         * value until the next interaction.
         */
        @Composable
        @JvmStatic
        fun n(interactionSource: InteractionSource): State<Boolean> {
            val isPressed = remember { mutableStateOf(false) }
            LaunchedEffect(interactionSource) {
                val pressInteractions = mutableListOf<PressInteraction.Press>()
                interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is PressInteraction.Press -> pressInteractions.add(interaction)
                        is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                        is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
                    }
                    isPressed.value = pressInteractions.isNotEmpty()
                }
            }
            return isPressed
        }

        @Composable
        @JvmStatic
        fun a(asset: MediaAsset, isPlaying: Boolean, modifier: Modifier) {
            // Only a photo goes to c; every other media type is treated as video and gets the play
            // flag.
            Box(modifier, contentAlignment = Alignment.Center) {
                if (asset.type == MediaType.PHOTO) {
                    c(asset)
                } else {
                    d(asset, isPlaying)
                }
            }
        }

        /**
         * Pages through paged media assets, starting at the index of initialAssetId in the already
         * loaded snapshot. A missing id (-1) or index 0 both start at 0. The start page is
         * computed once per initialAssetId, so items that load later do not move it. The page
         * count follows itemCount, and a null placeholder page shows nothing.
         */
        @Composable
        @JvmStatic
        fun b(
            assets: LazyPagingItems<MediaAsset>,
            viewModel: MediaViewerViewModel,
            initialAssetId: Long?,
            onNavigateUp: () -> Unit,
            onAssetClick: (MediaAsset) -> Unit,
            modifier: Modifier = Modifier,
        ) {
            val uiState by viewModel.uiState.collectAsState()
            val initialPage = remember(initialAssetId) {
                assets.itemSnapshotList.items
                    .indexOfFirst { it.id == initialAssetId }
                    .takeIf { it > 0 } ?: 0
            }
            val pagerState = rememberPagerState(initialPage = initialPage) { assets.itemCount }
            Scaffold(
                modifier = modifier,
                topBar = { MediaViewerTopBar(pagerState, assets, uiState, onNavigateUp) },
            ) { padding ->
                HorizontalPager(state = pagerState, modifier = Modifier.padding(padding)) { page ->
                    assets[page]?.let { asset ->
                        a(
                            asset,
                            pagerState.currentPage == page,
                            Modifier.fillMaxSize().clickable { onAssetClick(asset) },
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun c(asset: MediaAsset, modifier: Modifier = Modifier) {
            // Shows the asset URI as an image filling the box, with no content description.
            AsyncImage(model = asset.uri, contentDescription = null, modifier = modifier.fillMaxSize())
        }

        /**
         * Keeps one ExoPlayer per composition, looping the current item. A new asset swaps in the
         * media item and prepares it, and the play flag sets playWhenReady. The player pauses and
         * resumes with the lifecycle through i. The photo view fades in over the video while it is
         * not playing.
         */
        @Composable
        @JvmStatic
        fun d(asset: MediaAsset, isPlaying: Boolean, modifier: Modifier = Modifier) {
            Box(modifier.fillMaxSize().videoBackground(), contentAlignment = Alignment.Center) {
                val context = LocalContext.current
                // remember has no key, so the same player is reused when the asset changes and is
                // only rebuilt if d leaves composition.
                val player = remember {
                    ExoPlayer.Builder(context).build().apply { repeatMode = Player.REPEAT_MODE_ONE }
                }
                LaunchedEffect(asset) {
                    player.setMediaItem(MediaItem.fromUri(asset.uri))
                    player.prepare()
                }
                LaunchedEffect(isPlaying) {
                    player.playWhenReady = isPlaying
                }
                // The PlayerView is created once and only attached to the player; useController
                // false hides the built-in controls.
                AndroidView(factory = {
                    PlayerView(context).apply {
                        this.player = player
                        useController = false
                    }
                })
                // Releases the player when d leaves composition; the player cannot be used after
                // release.
                DisposableEffect(Unit) {
                    onDispose { player.release() }
                }
                i({ player.pause() }, { player.play() })
                AnimatedVisibility(visible = !isPlaying, enter = fadeIn(), exit = fadeOut()) {
                    c(asset)
                }
            }
        }

        /**
         * Lays out the scrollable home feed and shows a floating copy of the main buttons. The
         * inline buttons report their bottom edge in root coordinates. The copy appears once that
         * edge is at or above 100dp: at density 2 the threshold is 200px, so a bottom of 180px
         * shows it.
         */
        @Composable
        @JvmStatic
        fun f(
            scrollState: ScrollState,
            uiState: HomeUiState,
            onMainButtonClick: () -> Unit,
            onAiAssistClick: () -> Unit,
            onViewMoreToolsClick: () -> Unit,
            onTemplateFeedItemClick: (Any) -> Unit,
            modifier: Modifier,
        ) {
            val density = LocalDensity.current
            // Float.MAX_VALUE keeps the inline buttons counted as visible until their first layout
            // pass reports a real position.
            val mainButtonsBottom = remember { mutableFloatStateOf(Float.MAX_VALUE) }
            val hideThresholdPx = with(density) { 100.dp.toPx() }
            val isMainButtonVisible by remember {
                derivedStateOf { mainButtonsBottom.floatValue > hideThresholdPx }
            }
            Box(modifier) {
                Column(Modifier.verticalScroll(scrollState)) {
                    HomeBanner(uiState.banners, Modifier.fillMaxWidth().aspectRatio(1.5f))
                    Spacer(Modifier.height(16.dp))
                    if (uiState.isFeatureEnabled("enhance_video")) {
                        EnhanceVideoPromo()
                    }
                    val tracker = LocalHomeTracker.current
                    kotlin.jvm.internal.l_2.u(
                        {
                            // The tracker runs before the navigation callback, so the event is
                            // recorded even if the callback changes the screen.
                            tracker.trackViewMoreTools()
                            onViewMoreToolsClick()
                        },
                        uiState, Modifier, androidx.compose.runtime.currentComposer, 0,
                    )
                    Spacer(Modifier.height(12.dp))
                    MainActionButtons(
                        uiState.isLoading,
                        onMainButtonClick,
                        onAiAssistClick,
                        Modifier.padding(horizontal = 16.dp).onGloballyPositioned {
                            mainButtonsBottom.floatValue = it.boundsInRoot().bottom
                        },
                    )
                    Spacer(Modifier.height(16.dp))
                    TemplateFeed(uiState.templateFeed, onTemplateFeedItemClick)
                    Spacer(Modifier.height(112.dp))
                }
                // Floating copy of the main buttons once they have scrolled out of view
                AnimatedVisibility(
                    visible = !isMainButtonVisible,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically { it } + fadeIn(),
                    exit = slideOutVertically { it } + fadeOut(),
                ) {
                    MainActionButtons(uiState.isLoading, onMainButtonClick, onAiAssistClick, Modifier.padding(16.dp))
                }
            }
        }

        /**
         * Builds the home screen from the ViewModel's ui, popup and services state flows. It hosts
         * the feed from f, a tools sheet, a review card or bottom notice, the top bar, an optional
         * Lottie header and the services sheet. The tools sheet opens from the feed's view-more
         * callback and closes through its own close callback.
         */
        @Composable
        @JvmStatic
        fun g(modifier: Modifier = Modifier, viewModel: HomeViewModel = koinViewModel()) {
            val uiState by viewModel.uiState.collectAsState()
            val scope = rememberCoroutineScope()
            val popupState by viewModel.popupState.collectAsState()
            var showToolsSheet by remember { mutableStateOf(false) }
            if (showToolsSheet) {
                val tracker = LocalHomeTracker.current
                val navigator = LocalHomeNavigator.current
                // Extra tools are listed before the main tools.
                val tools = uiState.extraTools + uiState.mainTools
                home.ToolsSheet(
                    tools,
                    uiState.isLoading,
                    {
                        tracker.trackPremiumClick()
                        navigator.openPremium()
                    },
                    { navigator.openAllTools() },
                    {
                        tracker.trackToolsSheetClose()
                        showToolsSheet = false
                    },
                    { tool ->
                        tracker.trackToolClick(tool)
                        navigator.openTool(tool)
                    },
                )
            }
            val scrollState = rememberScrollState()
            val context = LocalContext.current
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current
            // The collapse threshold is two-thirds of the screen width, computed once with no key.
            // A 360dp width gives 240dp, which is 720px at density 3. isScrolled turns true beyond
            // it and goes to the top bar.
            val collapseThresholdPx = remember {
                with(density) { (configuration.screenWidthDp * 2 / 3).dp.toPx() }
            }
            val isScrolled by remember { derivedStateOf { scrollState.value > collapseThresholdPx } }
            var toastMessageRes by remember { mutableStateOf<Int?>(null) }
            // A pending message is shown once and reset to null, so the next composition shows
            // nothing.
            toastMessageRes?.let {
                android.support.v4.media.session.a_2.f(com.facebook.internal.L_2.t0(it))
                toastMessageRes = null
            }
            Box(
                modifier.fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .homeInsetsPadding()
            ) {
                Column {
                    val tracker = LocalHomeTracker.current
                    val navigator = LocalHomeNavigator.current
                    f(
                        scrollState,
                        uiState,
                        {
                            tracker.trackMainButtonClick()
                            navigator.openGallery()
                        },
                        { navigator.openAiAssistant() },
                        { showToolsSheet = true },
                        { template ->
                            scope.launch {
                                // validateTemplate returns a message resource when the template
                                // cannot be opened, or null when it can. Only null leads to
                                // navigation.
                                toastMessageRes = viewModel.validateTemplate(template)
                                if (toastMessageRes == null) navigator.openTemplate(template)
                            }
                        },
                        Modifier.fillMaxSize().weight(1f),
                    )
                    // A review popup at the head of the queue replaces the bottom notice.
                    // Otherwise the notice shows only when one exists and the user is not premium.
                    if (popupState.popups.firstOrNull() is ReviewPopup) {
                        ReviewPromptCard(
                            { viewModel.dismissCurrentPopup() },
                            {
                                viewModel.dismissCurrentPopup()
                                navigator.openStoreReview()
                            },
                            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                        )
                    } else {
                        AnimatedVisibility(
                            visible = uiState.bottomNotice != null && !uiState.isPremium,
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                            enter = fadeIn(),
                            exit = fadeOut(),
                        ) {
                            HomeBottomNotice(uiState, viewModel, scrollState, context)
                        }
                    }
                }
                val navigator = LocalHomeNavigator.current
                // A hex string from the ui state overrides the fixed fallback colour. parseColor
                // throws IllegalArgumentException on a malformed string.
                val topBarColor = uiState.topBarColorHex
                    ?.let { Color(android.graphics.Color.parseColor(it)) }
                    ?: Color(0xFFFF2AB8)
                f_2.c(
                    uiState.isPremium,
                    uiState.hasLimitedDeal,
                    isScrolled,
                    viewModel::clearLimitedDeal,
                    uiState.limitedDealEndTime,
                    uiState.limitedDealDuration,
                    { navigator.openPremium() },
                    navigator::openSettingScreen,
                    topBarColor,
                )
                // The header animation loads from its URL only when enabled and the URL is
                // non-empty. It loops forever only when loop is exactly true; null or false plays
                // it once.
                if (uiState.headerAnimation.isAnimationEnabled) {
                    val animationUrl = uiState.headerAnimation.animationUrl
                    if (!animationUrl.isNullOrEmpty()) {
                        val composition = rememberLottieComposition(
                            LottieCompositionSpec.Url(uiState.headerAnimation.animationUrl ?: "")
                        )
                        val animationState = animateLottieCompositionAsState(
                            composition.value,
                            iterations = if (uiState.headerAnimation.loop == true) LottieConstants.IterateForever else 1,
                        )
                        LottieAnimation(
                            composition.value,
                            { animationState.progress },
                            Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
            // The services sheet opens on the state's visible flag and closes by asking the
            // ViewModel to hide it.
            val servicesState by viewModel.servicesState.collectAsState()
            if (servicesState.isVisible) {
                val navigator = LocalHomeNavigator.current
                ServicesSheet(servicesState, navigator::openService, { viewModel.hideServices() })
            }
            android.support.v4.media.session.a_2.g(popupState, viewModel::dismissCurrentPopup)
        }

        /**
         * Forwards ON_PAUSE and ON_RESUME of the current lifecycle owner to the callbacks and
         * ignores other events. The observer is re-registered when the owner changes and removed
         * on dispose. The callbacks are captured when the effect starts, so lambdas passed on
         * later recompositions take effect only after an owner change.
         */
        @Composable
        @JvmStatic
        fun i(onPause: () -> Unit, onResume: () -> Unit) {
            val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
            DisposableEffect(lifecycleOwner.value) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> onPause()
                        Lifecycle.Event.ON_RESUME -> onResume()
                        else -> Unit
                    }
                }
                val lifecycle = lifecycleOwner.value.lifecycle
                lifecycle.addObserver(observer)
                onDispose { lifecycle.removeObserver(observer) }
            }
        }
    }

    /**
     * Required callback for MultiTouchDetector events; every subclass must supply a Boolean
     * result.
     */
    abstract fun H(view: View, detector: MultiTouchDetector): Boolean

    abstract fun I(view: View, detector: MultiTouchDetector): Boolean

    /**
     * Optional MultiTouchDetector callback that does nothing unless overridden.
     */
    open fun J(view: View, detector: MultiTouchDetector) {}

    /** The same gesture callbacks for the layer gesture tracker of app.gesture3. */
    open fun H(view: View, detector: app.gesture3.MultiTouchTracker): Boolean = false

    /**
     * Returns false unless overridden, so tracker events are ignored by default.
     */
    open fun I(view: View, detector: app.gesture3.MultiTouchTracker): Boolean = false

    open fun J(view: View, detector: app.gesture3.MultiTouchTracker) {}

    /**
     * Hook that receives the window, a view, both bar styles and whether each bar is dark. It does
     * nothing unless a subclass overrides it.
     */
    open fun Q(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {}

    /**
     * Window hook with an empty default body.
     */
    open fun l(window: Window) {}
}
