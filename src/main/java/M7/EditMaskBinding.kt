package M7

import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/**
 * Views of the edit mask screen (layout 0x7f0d0024). The screen looks each one up itself, checks
 * it is there and stores it here before wiring any listener; [kind] tells which screen filled it
 * (0 for the edit mask screen).
 */
class EditMaskBinding(val kind: Int) {
    lateinit var backButton: ImageButton
    lateinit var panelLayout: ConstraintLayout
    lateinit var sizePreview: View
    lateinit var confirmButton: MaterialButton
    lateinit var miniMap: MiniMapImageView
    lateinit var compareButton: ImageButton
    lateinit var redoButton: ImageButton
    lateinit var slider: Slider
    lateinit var tabLayout: TabLayout
    lateinit var toolbar: Toolbar
    lateinit var undoButton: ImageButton
    lateinit var editorView: RemoveBackgroundEditorView

    /** The compare button under the name the compare touch listener reads. */
    val btnCompare: ImageButton get() = compareButton

    /** The brush size preview under the name the slider listeners read. */
    val brushPreview: View get() = sizePreview
}
