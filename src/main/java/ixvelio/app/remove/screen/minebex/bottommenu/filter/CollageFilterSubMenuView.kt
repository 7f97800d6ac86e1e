/*
 * Builds a white vertical panel that stacks a LUT filter menu above an editor bottom bar, with a
 * BottomBarHelper made for this view at the bottom position.
 */
package ixvelio.app.remove.screen.minebex.bottommenu.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import bottombar.BottomBarHelper
import bottombar.BottomBarPosition
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView

class CollageFilterSubMenuView(context: Context, attributes: AttributeSet?) :
    LinearLayout(context, attributes) {
    val filterMenuView: LutFilterMenuView by lazy { LutFilterMenuView(context) }
    val bottomBarView: EditorBottomBar by lazy { EditorBottomBar(context) }
    val bottomBarHelper: BottomBarHelper =
        BottomBarHelper(this, BottomBarPosition.BOTTOM)

    init {
        setBackgroundColor(Color.WHITE)
        orientation = VERTICAL
        addView(filterMenuView)
        addView(bottomBarView)
        // An empty click listener makes the panel clickable, so taps on its empty areas stop here
        // instead of reaching views beneath it.
        setOnClickListener { }
    }

}
