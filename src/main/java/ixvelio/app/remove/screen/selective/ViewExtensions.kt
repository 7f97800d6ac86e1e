package ixvelio.app.remove.screen.selective

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** This many dp in pixels on this device. */
internal fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** The scope of the lifecycle the view is shown in (a main-thread scope before it is attached). */
internal fun View.viewScope(): CoroutineScope = findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
