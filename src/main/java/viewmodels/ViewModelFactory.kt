package viewmodels

import androidx.activity.ComponentActivity
import galtavik.ui.GaltaVikViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Gets the Koin view model of an editor screen; [kind] names the screen (15: AI skin). */
class ViewModelFactory(private val activity: ComponentActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        15 -> activity.getViewModel<GaltaVikViewModel>()
        else -> throw IllegalArgumentException("No editor view model of kind $kind")
    }
}
