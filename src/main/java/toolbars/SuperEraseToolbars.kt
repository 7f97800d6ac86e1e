/*
 * Draws the super-erase demo's top bar from a VelvaVelState. VelvaVelToolbar is the entry point,
 * called with an explicit Composer, and it passes control to the private Toolbar composable
 * through invokeComposable. The bar is one full-width row holding a back button, the subtitle and
 * a next button. Taps change no state here; they call back out, onBack with no argument and
 * onAction with the state's step.
 */
package toolbars

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch.ActionCallback
import app.velvavel.ui.VelvaVelState
import callbacks.ValueCallback2
import ixvelio.app.remove.R
import lambdas.invokeComposable

/** The super-erase demo's toolbars, in the compiled form their restart lambdas call. */
object SuperEraseToolbars {
    /**
     * A back button ([onBack]), the subtitle of the step [state] shows, and a next button that
     * hands the step to [onAction].
     */
    @JvmStatic
    fun VelvaVelToolbar(state: VelvaVelState, onAction: ValueCallback2, onBack: ActionCallback, composer: Composer, changed: Int) =
        invokeComposable(composer) { Toolbar(state, onAction, onBack) }
}

@Composable
private fun Toolbar(state: VelvaVelState, onAction: ValueCallback2, onBack: ActionCallback) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onBack() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // A weight of 1 gives the subtitle all the width left after the two buttons, which pushes
        // the next button to the row's end.
        Text(text = state.subtitle, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        // The click lambda reads state.step when the button is tapped, so it sends the step held
        // by the state object at that moment.
        TextButton(onClick = { onAction(state.step) }) {
            Text(text = stringResource(R.string.velvavel_toolbar_next))
        }
    }
}
