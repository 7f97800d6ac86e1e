/*
 * Receives values from the activity's flows and pushes them into its views: kind 0 treats each
 * value as the source image Uri, and any other kind treats it as a whole BlurBgUiState. Each state
 * is applied in full, so every view is set from that state alone rather than from a change.
 * getFunctionDelegate, equals and hashCode make the collector compare by the function reference it
 * adapts: setOriginalImage for kind 0 and updateUi for the others.
 */
package ixvelio.app.remove.screen.blurbg

import android.net.Uri
import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import loader.ImageLoaderProvider
import request.ImageRequestBuilder

internal class BlurBgFlowCollector(
    private val activity: BlurBgActivity,
    private val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // setOriginalImage
                // The cast throws if the flow emits anything but a Uri, null included.
                val uri = value as Uri
                // The same Uri feeds the blur view and the GPU preview, so the live preview and
                // the rendered result start from one picture.
                activity.binding.blurBgView.setOriginalImage(uri)
                activity.binding.content.imageContainer.gpuImageView.setImage(uri)
                val thumbnail = activity.binding.noBlurThumbnail
                val imageLoader = ImageLoaderProvider.imageLoader(thumbnail.context)
                // The request is built on the thumbnail's own context and only enqueued, so the
                // unblurred thumbnail loads without suspending this collector.
                val request = ImageRequestBuilder(thumbnail.context)
                request.data = uri
                request.target(thumbnail)
                imageLoader.enqueue(request.build())
            }

            else -> { // updateUi
                val state = value as BlurBgUiState
                // Each state either shows the overlay with its string resource or hides it, so the
                // loading indicator always follows the latest state.
                if (state.isLoading) {
                    val message = activity.getString(2132017663)
                    activity.showLoading(message)
                } else {
                    activity.hideLoading()
                }
                val blurBgView = activity.binding.blurBgView
                val filter = state.selectedFilter
                // With no selection a null type is passed on to the view.
                blurBgView.setFilter(filter?.type)
                val backgroundBitmap = state.backgroundBitmap
                // A null bitmap leaves the view's previous image in place rather than clearing it.
                if (backgroundBitmap != null) {
                    blurBgView.setBlurBgImage(backgroundBitmap)
                }
                val objectBitmap = state.objectBitmap
                if (objectBitmap != null) {
                    blurBgView.setObjectImage(objectBitmap)
                }
                // The GPU preview covers the picture only while the slider is dragged.
                val gpuImageView = activity.binding.content.imageContainer.gpuImageView
                val adjustment = state.blurAdjustment
                // The reference check avoids reassigning a filter that is already set; when
                // adjustment is null the old filter stays and the view is just hidden.
                if (adjustment != null && gpuImageView.filter !== adjustment.filter) {
                    gpuImageView.filter = adjustment.filter
                }
                gpuImageView.visibility = if (adjustment != null) View.VISIBLE else View.GONE
                // The no-blur item shows as selected exactly when no filter is selected.
                activity.binding.noBlurItem.isSelected = filter == null
                val controller = activity.epoxyController
                // The list, the selection and the thumbnails are handed over from the same state,
                // so the controller sees one consistent snapshot.
                controller.setItems(state.blurFilters)
                controller.setSelectedItem(filter)
                controller.setThumbnails(state.thumbnails)
                // With no filter the slider falls back to 0.
                activity.binding.intensitySlider.setValue(filter?.intensity ?: 0.0f)
                activity.binding.filterActions.visibility = if (filter != null) View.VISIBLE else View.GONE
                // The slider group is only ever hidden here, never shown.
                if (filter == null) {
                    activity.binding.intensitySliderGroup.visibility = View.GONE
                }
                val topAppBar = activity.binding.topAppBar
                topAppBar.setUndoButtonEnabled(state.canUndo)
                topAppBar.setRedoButtonEnabled(state.canRedo)
                // Done is enabled only while a filter is selected.
                activity.binding.bottomBar.setButtonDoneEnabled(filter != null)
            }
        }
    }

    /**
     * A new reference is built on every call, so equals and hashCode rely on the reference's own
     * equality, not on identity.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2,
            activity,
            BlurBgActivity::class.java,
            "setOriginalImage",
            "setOriginalImage(Landroid/net/Uri;)V",
            4,
        )

        else -> AdaptedFunctionReference(
            2,
            activity,
            BlurBgActivity::class.java,
            "updateUi",
            "updateUi(Lsnapedit/app/remove/screen/blurbg/BlurBgUiState;)V",
            4,
        )
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Both branches compare the same way: any FlowCollector that is also a FunctionAdapter
            // with an equal delegate counts as equal, whatever its class.
            0 -> other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // The hash follows the delegate, so it agrees with equals.
            0 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }
    }
}
