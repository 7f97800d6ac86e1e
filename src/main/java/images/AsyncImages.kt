/*
 * Wraps Coil's AsyncImage for callers that pass a composer and flags by hand, with nullable
 * arguments in place of defaults. In both methods a null modifier becomes the empty Modifier and a
 * null contentScale becomes Fit. The changed, changed1 and defaults arguments are accepted but not
 * passed on.
 */
package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import lambdas.invokeComposable

/** Coil's AsyncImage in the explicit-composer form the banner composables call. */
object AsyncImages {
    /**
     * AsyncImage(model, contentDescription, modifier, placeholder, error, fallback, onLoading,
     * onSuccess, contentScale): loads [model] (a URL or other Coil data) into [modifier]'s bounds.
     */
    @JvmStatic
    fun image(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier?,
        placeholder: Painter?,
        error: Painter?,
        fallback: Painter?,
        onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
        onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
        contentScale: ContentScale?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // When no fallback is given, the error painter is used, so a null model shows the same
        // image as a failed load.
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier ?: Modifier,
            placeholder = placeholder,
            error = error,
            fallback = fallback ?: error,
            onLoading = onLoading,
            onSuccess = onSuccess,
            contentScale = contentScale ?: ContentScale.Fit,
        )
    }

    /**
     * AsyncImage(model, contentDescription, modifier, placeholder, error, onLoading, onSuccess,
     * onError, contentScale) with the state callbacks given as plain one-argument functions.
     */
    @JvmStatic
    fun asyncImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier?,
        placeholder: Painter?,
        error: Painter?,
        onLoading: ((Any?) -> Any?)?,
        onSuccess: ((Any?) -> Any?)?,
        onError: ((Any?) -> Any?)?,
        contentScale: ContentScale?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        // Each untyped callback is wrapped in a lambda of the state type AsyncImage expects, and
        // the callback's result is dropped. A null callback stays null. This form passes no
        // fallback, so AsyncImage's own default applies.
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier ?: Modifier,
            placeholder = placeholder,
            error = error,
            onLoading = onLoading?.let { callback -> { state: AsyncImagePainter.State.Loading -> callback(state) } },
            onSuccess = onSuccess?.let { callback -> { state: AsyncImagePainter.State.Success -> callback(state) } },
            onError = onError?.let { callback -> { state: AsyncImagePainter.State.Error -> callback(state) } },
            contentScale = contentScale ?: ContentScale.Fit,
        )
    }
}
