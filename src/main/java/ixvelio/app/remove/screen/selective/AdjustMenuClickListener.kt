/*
 * Handles clicks on the adjust menu, branching on the index. Index 0 toggles the segment list's
 * visibility. Other indexes reset everything and then report the controller's selected item again;
 * that item must be non-null.
 */
package ixvelio.app.remove.screen.selective

import android.view.View

class AdjustMenuClickListener(private val index: Int, private val binding: SelectiveEditorAdjustMenu) :
    View.OnClickListener {
    constructor(binding: SelectiveEditorAdjustMenu, index: Int) : this(index, binding)

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val rvSegments = binding.binding.rvSegments
                binding.setSegmentsVisible(rvSegments.visibility != View.VISIBLE)
            }
            else -> {
                binding.resetAll()
                binding.adjustListener?.onAdjustSelected(binding.adjustController.selectedItem!!)
            }
        }
    }
}
