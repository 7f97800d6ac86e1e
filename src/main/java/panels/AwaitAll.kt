package panels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dispatch.ActionCallback
import app.editor.navigation.RemoveBgProgress
import app.ui.RemoveBgPanelState
import ixvelio.app.remove.R
import lambdas.invokeComposable

/** The background-removal panel, in the compiled form its restart lambda calls. */
object AwaitAll {
    /**
     * The removal progress of [state] (see [RemoveBgProgress]) with its close button ([onClose]),
     * and a done button ([onDone]) that is enabled once every photo is done.
     */
    @JvmStatic
    fun RemoveBgPanel(state: RemoveBgPanelState, onClose: ActionCallback, onDone: ActionCallback, composer: Composer, changed: Int) =
        invokeComposable(composer) { Panel(state, onClose, onDone) }
}

@Composable
private fun Panel(state: RemoveBgPanelState, onClose: ActionCallback, onDone: ActionCallback) {
    Column(modifier = Modifier.fillMaxWidth()) {
        RemoveBgProgress.content(state, onClose, null, currentComposer, 0)
        Button(
            onClick = { onDone() },
            enabled = state.allCompleted,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
        ) {
            Text(text = stringResource(R.string.remove_bg_progress_done))
        }
    }
}
