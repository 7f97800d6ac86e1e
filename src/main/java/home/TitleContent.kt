package home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import lambdas.invokeComposable
import panel.PanelEvent

/** The title of the grid panel's top bar ([kind] 4): the title of [event]. */
class TitleContent(@JvmField val event: PanelEvent?, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val title = event?.title.orEmpty()
        invokeComposable(composer) { Text(title) }
    }
}
