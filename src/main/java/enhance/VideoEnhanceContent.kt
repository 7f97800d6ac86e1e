/*
 * Draws one row of the video enhancer's list in Compose. VideoEnhanceItem takes the composer and
 * change flags that compiled callers pass, and hands invokeComposable that composer along with a
 * lambda that calls Item. Item keeps no state of its own: each composition reads the thumbnail
 * path, quality title, status flags and progress straight from the EnhanceVideoTask, and the row
 * calls the given callback when tapped.
 */
package enhance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import callbacks.ActionCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import lambdas.invokeComposable
import java.io.File

/** The video enhancer's list items. */
object VideoEnhanceContent {

    /**
     * One enhancement job: the source video's frame, its quality and how far the job is (a progress
     * bar while the server works, ready or failed after); a tap calls [onClick]. Compiled form, as
     * the list's restart lambda calls it.
     */
    @JvmStatic
    fun VideoEnhanceItem(
        modifier: Modifier,
        task: EnhanceVideoTask,
        onClick: ActionCallback,
        composer: Composer,
        changed: Int,
    ) = invokeComposable(composer) { Item(modifier, task, onClick) }

    @Composable
    private fun Item(modifier: Modifier, task: EnhanceVideoTask, onClick: ActionCallback) {
        // clickable comes before padding, so the 12dp padding is part of the tap area.
        Row(
            modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The model is a File only when the task has an originPath and null otherwise; Crop
            // fills the 64dp square before clip rounds its corners.
            AsyncImage(
                model = task.originPath?.let { File(it) },
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
            )
            // weight(1f) gives the text column whatever width is left after the thumbnail and the
            // 12dp gap.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(task.qualityTitle, style = MaterialTheme.typography.titleSmall)
                // Branch order decides the status: a task flagged both failed and completed shows
                // as failed, and one flagged neither counts as still processing.
                when {
                    task.isFailedAITask -> Text(
                        stringResource(R.string.enhance_item_failed),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error,
                    )
                    task.isCompleted -> Text(stringResource(R.string.enhance_item_completed), style = MaterialTheme.typography.bodySmall)
                    else -> {
                        Text(stringResource(R.string.enhance_item_processing, task.progress), style = MaterialTheme.typography.bodySmall)
                        // progress is read as a percent, clamped, then scaled: 45 gives 0.45, 130
                        // gives 1.0 and -5 gives 0, while the text above shows the raw number.
                        LinearProgressIndicator(
                            progress = { task.progress.coerceIn(0, 100) / 100f },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}
