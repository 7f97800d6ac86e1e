package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ixvelio.app.remove.R

/** An editor's save button; [setCounter] shows how many saves it offers. */
class SaveButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    fun setCounter(count: Int) {
        text = context.getString(R.string.velvavel_save_count, count)
    }
}
