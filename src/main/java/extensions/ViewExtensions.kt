package extensions

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.File

/** Sets [action] as the view's click listener. */
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Hands each value of [flow] to [action] while [owner] is at least STARTED. */
fun <T> observe(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Unit): Job =
    observeAtLeast(flow, owner, Lifecycle.State.STARTED, action)

/** Hands each value of [flow] to [action] while [owner] is at least in [state]. */
fun <T> observeAtLeast(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, action: (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(state) { flow.collect { action(it) } }
    }

private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic")

/** True when [path] names a picture: an image file name or an existing local image file. */
fun isImagePath(path: String?): Boolean {
    if (path.isNullOrBlank()) return false
    val extension = path.substringAfterLast('.', "").substringBefore('?').lowercase()
    return extension in IMAGE_EXTENSIONS || File(path).isFile
}
