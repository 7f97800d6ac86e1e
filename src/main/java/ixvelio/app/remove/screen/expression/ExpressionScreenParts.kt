package ixvelio.app.remove.screen.expression

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import imaging.BitmapUtils
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView
import kotlinx.coroutines.flow.FlowCollector
import screenstate.UiEvent

/** Hands each UI event of the expression view model to the screen ([AiExpressionActivity.onUiEvent]). */
internal class SplashNavigateState(private val activity: AiExpressionActivity) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) = activity.onUiEvent(value)
}

/** Whether the item at [position] is on screen (the app's list helper `f_2.b0`). */
internal fun RecyclerView.isPositionVisible(position: Int): Boolean = com.bumptech.glide.f_2.b0(this, position)

/** The style list's loading state: shimmer while loading, retry when loading failed. */
internal fun TemplateMenuLoadingView.setStyleState(isLoading: Boolean, isFailed: Boolean) = setLoadingState(isLoading, isFailed)

/** The part of the bitmap inside [rect]. */
internal fun Bitmap.cropBitmap(rect: Rect): Bitmap = BitmapUtils.crop(this, rect)!!
