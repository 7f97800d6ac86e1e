/*
 * Works as one callback type whose kind picks one of several unrelated actions, with four untyped
 * slots holding the captured values. The second constructor fixes kind 3 for the filtered country
 * list. Each branch casts the input and the slots to the types it expects, so a mismatch throws
 * ClassCastException only when invoked. Kind 0 returns a StopEffectResult and kind 4 returns a
 * DisposeAction for their Compose effects; the other kinds return Unit.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.effects.DisposeAction
import app.enhancer.EnhanceVideoViewModel
import app.lazylist.GridItemSpan
import app.editor.navigation.NavRoutes
import app.observers.StateObserver
import app.passport.ui2.CountryListContent
import app.passport.ui2.HomeLambdas
import app.video.VideoSource
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.FeedItemData
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView
import ixvelio.app.remove.melvovan.screen.home.view.ThumbnailLoadCallback
import ixvelio.app.remove.melvovan.screen.home.view.ThumbnailRequestListener

class MultiActionCallback : (Any?) -> Any? {
    /**
     * Chosen at construction; the meaning of first through fourth depends entirely on it.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The slot order is deliberate: query goes to fourth, onSelect to second and selected to
     * third, matching what branch 3 reads.
     */
    constructor(items: List<*>, query: MutableState<*>, onSelect: Function1<*, *>, selected: String) {
        this.kind = 3
        this.first = items
        this.fourth = query
        this.second = onSelect
        this.third = selected
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 builds a new ExoPlayer on each call, prepares the video's URI, and
                // publishes the player through playerState. The returned StopEffectResult gets the
                // same state.
                val scope = input as LifecycleStartStopEffectScope
                val context = first as Context
                val player = ExoPlayer.Builder(context).build()
                val onEnded = third as () -> Unit
                // The listener is attached before prepare, so onEnded is in place before playback
                // can start or end.
                player.addListener(PlaybackListener(onEnded))
                player.setMediaItem(MediaItem.fromUri((second as VideoSource).uri))
                player.prepare()
                val playerState = fourth as MutableState<Any?>
                playerState.value = player
                return StopEffectResult(scope, playerState, 0)
            }
            1 -> {
                // Kind 1 only launches SyncSubscriptionContinuation in the captured scope and
                // returns right away; the work runs later in that coroutine.
                val item = input as FeedItemData
                val viewModel = second as OnboardingViewModel
                val state = fourth as MutableState<*>
                val controller = third as HomePageController
                (first as CoroutineScope).launch(
                    block = SyncSubscriptionContinuation(viewModel, item, controller, state, null)
                )
                return Unit
            }
            2 -> {
                val view = input as View
                EditorPreviewView.onPreviewClick(
                    first as EditorPreviewView,
                    second as kotlin.jvm.internal.C_2,
                    third as kotlin.jvm.internal.C_2,
                    fourth as kotlin.jvm.internal.C_2,
                    view
                )
                return Unit
            }
            3 -> {
                val scope = input as LazyListScope
                val items = first as Iterable<*>
                // Keeps the names that contain the query, ignoring case. For example, the query
                // "ger" keeps "Germany" and "Niger".
                val filtered = ArrayList<Any?>()
                val query = fourth as MutableState<*>
                for (item in items) {
                    if ((item as String).contains(query.value as String, ignoreCase = true)) {
                        filtered.add(item)
                    }
                }
                val size = filtered.size
                val contentType = GridItemSpan(6, filtered)
                val onSelect = second as Function1<*, *>
                val selected = third as String
                val itemContent = CountryListContent(filtered, onSelect, selected, query)
                // Emits one row per match without keys, followed by a single trailing item from
                // HomeLambdas.lambdaTwo.
                scope.items(
                    size,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                scope.item(content = HomeLambdas.lambdaTwo)
                return Unit
            }
            4 -> {
                input as DisposableEffectScope
                // Kind 4 pushes the task into the view model's taskState, adds a StateObserver to
                // the owner's lifecycle, and returns a DisposeAction that holds the owner and the
                // observer.
                val viewModel = first as EnhanceVideoViewModel
                val task = second as EnhanceVideoTask
                viewModel.taskState.update { task }
                val observer = StateObserver(fourth as MutableState<*>, 4)
                val lifecycleOwner = third as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                return DisposeAction(6, lifecycleOwner, observer)
            }
            else -> {
                // Any kind above 4 loads a thumbnail URI into the template item's image with Coil.
                // The listener carries the routes and the start and end callbacks. enqueue is
                // asynchronous, so this returns before loading ends.
                val uri = input as Uri
                val imageView = (first as TemplateItemView).binding.image
                val imageLoader = Coil.imageLoader(imageView.context)
                val context = imageView.context
                val builder = ImageRequest.Builder(context)
                builder.data(uri)
                builder.target(imageView)
                val listener = ThumbnailRequestListener()
                listener.routes = second as NavRoutes
                listener.startCallback = third as ThumbnailLoadCallback
                listener.endCallback = fourth as ThumbnailLoadCallback
                builder.listener(listener)
                imageLoader.enqueue(builder.build())
                return Unit
            }
        }
    }
}
