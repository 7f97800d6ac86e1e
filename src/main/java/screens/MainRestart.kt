package screens

import androidx.compose.runtime.Composer
import com.bumptech.glide.f_2
import app.screen.LoginViewModel

/** Recomposes the login navigation host (f_2.f) with the arguments it was first called with. */
class MainRestart(
    private val onExit: () -> Unit,
    private val viewModel: LoginViewModel,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        f_2.f(onExit, viewModel, composer, androidx.compose.runtime.v_2.C(changed or 1))
    }
}
