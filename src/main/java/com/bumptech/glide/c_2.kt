package com.bumptech.glide

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.common.base.Preconditions

/** Library helpers that the code calls under short names. */
abstract class c_2 {
    companion object {
        /** StateFlow.collectAsState() in its compiled form, as the state the collection writes into. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun x(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: Composer): androidx.compose.runtime.MutableState<Any?> =
            androidx.compose.runtime.v_2.l(flow, composer, 0) as androidx.compose.runtime.MutableState<Any?>

        /** The onboarding survey bound to its view model (app.editor.compose.SurveyScreen). */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun g(callback: functions.ValueCallback2, modifier: Modifier, viewModel: app.editor.compose.OnboardSurveyViewModel) {
            app.editor.compose.SurveyScreen(callback, modifier, viewModel)
        }

        /** The onboarding survey page for a state (app.editor.compose.SurveyContent). */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun e(uiState: app.editor.compose.UiState, callback: functions.ValueCallback2, modifier: Modifier) {
            app.editor.compose.SurveyContent(uiState, callback, modifier)
        }

        /** One option of the onboarding survey (app.editor.compose.SurveyOption). */
        @androidx.compose.runtime.Composable
        @JvmStatic
        fun f(text: String, selected: Boolean, enabled: Boolean, action: functions.ActionCallback, modifier: Modifier = Modifier) {
            app.editor.compose.SurveyOption(text, selected, enabled, action, modifier)
        }

        /** Activity Compose `BackHandler(enabled, onBack)` in its compiled form. */
        @JvmStatic
        fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
            ComposeCalls.backHandler(enabled, onBack, composer, changed, defaults)
        }

        /** Runs [action] on the view's thread after [delayMillis]. */
        @JvmStatic
        fun A(view: View, delayMillis: Long, action: Runnable) {
            view.postDelayed(action, delayMillis)
        }

        /** The same for a dispatched action ([app.dialogs.TaskDispatcher] and other kind callbacks). */
        @JvmStatic
        fun A(view: View, delayMillis: Long, action: () -> Any?) {
            view.postDelayed({ action() }, delayMillis)
        }

        /** Material 3 `Card(modifier, shape, colors, elevation, border, content)` in its compiled form. */
        @JvmStatic
        fun c(
            modifier: Modifier?,
            shape: Shape?,
            colors: CardColors?,
            elevation: CardElevation?,
            border: BorderStroke?,
            content: Function3<*, *, *, *>,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            ComposeCalls.card(modifier, shape, colors, elevation, border, content, composer, changed, defaults)
        }

        /** Navigation's `NavDestination.hierarchy`: the destination, then each parent graph up to the root. */
        @JvmStatic
        fun D(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy

        /** Compose `Font(resId, weight)` with the normal style. */
        @JvmStatic
        fun d(resId: Int, weight: FontWeight): Font = Font(resId, weight)

        /** Sp as a Java caller reads it: the packed value of the [TextUnit]. */
        @JvmStatic
        @JvmName("F")
        fun spPacked(value: Double): Long = ComposeCalls.sp(value)

        /** [value] in sp. */
        @JvmStatic
        fun G(value: Int): TextUnit = value.sp

        /** Sp of an int for Java callers, packed as a long. */
        @JvmStatic
        @JvmName("G")
        fun spPacked(value: Int): Long = ComposeCalls.sp(value)

        /** `bundleOf(pairs)`. */
        @JvmStatic
        fun j(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

        /** `checkNotNull(value) { "$name == null" }` without a result: throws for a null [value]. */
        @JvmStatic
        fun q(value: Any?, name: String) {
            if (value == null) throw NullPointerException("$name == null")
        }

        /** Guava `checkArgument(expression, template, arg)`. */
        @JvmStatic
        fun l(arg: Long, template: String, expression: Boolean) {
            Preconditions.checkArgument(expression, template, arg)
        }

        /**
         * Lays the watermark [mark] over the lower end corner of [bitmap] as [target] shows it
         * (fit-centre), so the mark sits on the picture rather than on the empty margins.
         */
        @JvmStatic
        fun L(mark: View, target: View, bitmap: Bitmap) {
            val viewWidth = target.width - target.paddingLeft - target.paddingRight
            val viewHeight = target.height - target.paddingTop - target.paddingBottom
            if (viewWidth <= 0 || viewHeight <= 0 || bitmap.width <= 0 || bitmap.height <= 0) return
            val scale = minOf(viewWidth.toFloat() / bitmap.width, viewHeight.toFloat() / bitmap.height)
            val shownWidth = bitmap.width * scale
            val shownHeight = bitmap.height * scale
            val right = target.left + target.paddingLeft + (viewWidth + shownWidth) / 2f
            val bottom = target.top + target.paddingTop + (viewHeight + shownHeight) / 2f
            mark.translationX = right - mark.width - mark.left
            mark.translationY = bottom - mark.height - mark.top
        }

        /** Sets [action] as the view's click listener. */
        @JvmStatic
        fun M(view: View, action: (View) -> Any?) {
            view.setOnClickListener { action(it) }
        }

        /** Guava `checkArgument(expression, message)`. */
        @JvmStatic
        fun n(message: String, expression: Boolean) {
            Preconditions.checkArgument(expression, message)
        }

        /** Guava `checkArgument(expression)`. */
        @JvmStatic
        fun o(expression: Boolean) {
            Preconditions.checkArgument(expression)
        }

        /** Guava `checkNotNull(reference, name)`. */
        @JvmStatic
        fun <T> q(reference: T?, name: String): T = Preconditions.checkNotNull(reference, name)

        /** Guava `checkState(expression, template, arg)`. */
        @JvmStatic
        fun u(arg: Any?, template: String, expression: Boolean) {
            Preconditions.checkState(expression, template, arg)
        }

        /** Guava `checkState(expression, message)`. */
        @JvmStatic
        fun v(message: String, expression: Boolean) {
            Preconditions.checkState(expression, message)
        }
    }
}
