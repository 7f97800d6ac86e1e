/*
 * Draws a card with the video enhancer's title and message from string resources. A tap looks up
 * the remote config's enhance_video service and hands it to the home navigator.
 */
package promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import home.LocalHomeNavigator
import ixvelio.app.remove.R

/**
 * The home card that introduces the video enhancer (shown only while the enhance_video tool is
 * offered); a tap opens the tool through the home's navigator.
 */
@Composable
fun EnhanceVideoPromo(modifier: Modifier = Modifier) {
    val navigator = LocalHomeNavigator.current
    // Takes the first service whose id is enhance_video, or null when the remote list has none.
    // With null the card still draws, but a tap does nothing.
    val tool = app.billing.RemoteConfig.services().firstOrNull { it.service == "enhance_video" }
    // fillMaxWidth comes before padding, so the card spans the full width less 16 dp on each side.
    Card(
        onClick = { if (tool != null) navigator.openTool(tool) },
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.onboarding_video_enhancer_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.onboarding_video_enhancer_message), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
