package ixvelio.app.remove.screen.editor.addtext.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView

/** The card of a colour row that opens the colour picker; its model fills it and sets [clickListener]. */
class TextAddColorItemView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    var clickListener: View.OnClickListener? = null
}
