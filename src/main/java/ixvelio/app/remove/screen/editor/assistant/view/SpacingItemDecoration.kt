/*
 * Gives every list item the same margin on all four sides, so neighbours sit twice the spacing
 * apart. For example, a spacing of 4 px leaves 8 px between items.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.apply {
            left = spacing
            right = spacing
            top = spacing
            bottom = spacing
        }
    }
}
