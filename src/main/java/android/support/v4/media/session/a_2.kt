package android.support.v4.media.session

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import app.AnalyticsEvent
import androidx.compose.ui.draw.rotate
import androidx.core.os.bundleOf
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import java.io.File
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.input.pointer.pointerInput

/** Display-unit helper under its shrunk name: [z] converts dp to pixels. */
object a_2 {
    /** The home screen's search icon, built on first use (see app.passport.ui2.HomeComposables). */
    @JvmField
    var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** One walkthrough step of the onboarding (app.editor.compose.WalkthroughPage). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun e(
        data: app.editor.compose.WalkthroughData,
        isCurrent: Boolean,
        showSkip: Boolean,
        onSkip: () -> Any?,
        modifier: androidx.compose.ui.Modifier,
    ) {
        app.editor.compose.WalkthroughPage(data, isCurrent, showSkip, onSkip, modifier)
    }

    /** A walkthrough button, colours as packed ARGB values (app.editor.compose.WalkthroughButton). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun i(
        label: String,
        onClick: () -> Any?,
        modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
        containerColor: Long = androidx.compose.material3.MaterialTheme.colorScheme.primary.value.toLong(),
        contentColor: Long = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary.value.toLong(),
    ) {
        app.editor.compose.WalkthroughButton(label, onClick, modifier, containerColor, contentColor)
    }

    /**
     * A short message for the user: shown once as a toast each time [message] changes. An empty
     * message means something is still loading: a spinner then covers the screen and takes its
     * touches.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun f(message: String) {
        if (message.isNotEmpty()) {
            val context = androidx.compose.ui.platform.LocalContext.current
            androidx.compose.runtime.LaunchedEffect(message) {
                android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
            }
            return
        }
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.4f))
                .pointerInput(Unit) { awaitPointerEventScope { while (true) awaitPointerEvent() } },
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            androidx.compose.material3.CircularProgressIndicator()
        }
    }

    /** Modifier.rotate(degrees). */
    @JvmStatic
    fun U(modifier: androidx.compose.ui.Modifier, degrees: Float): androidx.compose.ui.Modifier =
        modifier.rotate(degrees)

    /** rememberLottieComposition(LottieCompositionSpec.Url(url)): loads the animation at [spec]'s URL once per spec. */
    @JvmStatic
    fun T(spec: animations.UrlSpec, composer: androidx.compose.runtime.Composer): animations.CompositionResult {
        var result: com.airbnb.lottie.compose.LottieCompositionResult? = null
        lambdas.invokeComposable(composer) {
            result = com.airbnb.lottie.compose.rememberLottieComposition(spec.spec)
        }
        return animations.CompositionResult(result!!)
    }

    @JvmStatic
    fun z(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The analytics event of a subscribe click on the limited-deal offer for [productId]. */
    @JvmStatic
    fun V(productId: String?): AnalyticsEvent =
        AnalyticsEvent("LIMITED_DEAL_SCREEN_CLICK_SUBSCRIBE", bundleOf("product_id" to productId))

    /** Pads [view] at the top by the status bar height, keeping its own top padding. */
    @JvmStatic
    fun P(view: View) {
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
    }

    /** Pads [view] at the bottom by the navigation bar height plus [extraDp]. */
    @JvmStatic
    fun O(view: View, extraDp: Float) {
        val extra = z(view.context, extraDp).toInt()
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(bottom = extra + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
    }

    /** True when [path] names an existing file. */
    @JvmStatic
    fun G(path: String?): Boolean = path != null && File(path).exists()

    /** Parses a colour string such as "#FF0000"; an unreadable one gives transparent. */
    @JvmStatic
    fun a0(color: String?): Int = runCatching { Color.parseColor(color) }.getOrDefault(Color.TRANSPARENT)

    /** Applies [info]'s rotation, uniform scale and translation to [view]. */
    @JvmStatic
    fun d0(view: View, info: touch.TransformInfo) {
        view.rotation = info.rotation
        view.scaleX = info.scale
        view.scaleY = info.scale
        view.translationX = info.translationX
        view.translationY = info.translationY
    }

    /** True when [event]'s raw (screen) position lies within [view]'s bounds on screen. */
    @JvmStatic
    fun F(event: MotionEvent, view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        return x >= location[0] && x <= location[0] + view.width &&
            y >= location[1] && y <= location[1] + view.height
    }
    /**
     * Sizes [view] to the largest box of [aspectRatio] (width / height) that fits [maxWidth] x
     * [maxHeight] less [margin] on each side, plus the margins.
     */
    @JvmStatic
    fun e0(view: View, aspectRatio: Float, maxWidth: Int, maxHeight: Int, margin: Float) {
        val availableWidth = maxWidth - 2 * margin
        val availableHeight = maxHeight - 2 * margin
        var width = availableWidth
        var height = width / aspectRatio
        if (height > availableHeight) {
            height = availableHeight
            width = height * aspectRatio
        }
        val params = view.layoutParams ?: android.view.ViewGroup.LayoutParams(0, 0)
        params.width = (width + 2 * margin).toInt()
        params.height = (height + 2 * margin).toInt()
        view.layoutParams = params
    }
}
