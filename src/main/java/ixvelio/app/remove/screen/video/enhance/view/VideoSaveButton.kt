package ixvelio.app.remove.screen.video.enhance.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.remove.bindings.SaveButtonState
import ixvelio.app.remove.R

/** The result screen's Save: shows the free saves left ([setCounter]) and whether the limit is reached ([setState]). */
class VideoSaveButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setCounter(count: Int?) {
        text = context.getString(R.string.video_enhancer_save) + (count?.let { " ($it)" } ?: "")
    }

    fun setState(state: SaveButtonState) {
        alpha = if (state == SaveButtonState.ENABLE) 1f else 0.5f
    }
}
