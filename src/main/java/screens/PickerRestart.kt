package screens

import androidx.compose.runtime.Composer
import com.bumptech.glide.f_2
import picker.PickerViewModel

/** Recomposes the image picker host (f_2.d) with the arguments it was first called with. */
class PickerRestart(
    private val viewModel: PickerViewModel,
    private val onExit: () -> Unit,
    private val onCameraClick: () -> Unit,
    private val onHandleImageSuccess: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        f_2.d(viewModel, onExit, onCameraClick, onHandleImageSuccess, composer, androidx.compose.runtime.v_2.C(changed or 1))
    }
}
