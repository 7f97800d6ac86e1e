/*
 * Shows a label string that, when any assets are selected, gets a parenthesised count appended.
 */
package picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.android.gms.ads.initialization.constants.LjRrKAuLjN
import app.media.gallery.SnapAsset

class SelectedCountLabel(private val selectedAssets: List<SnapAsset>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val text: String
        // With three assets selected, the text becomes the resource string, then " (3", then
        // LjRrKAuLjN.EVuRjKyECYt. With none selected, it is the resource string alone.
        if (selectedAssets.isNotEmpty()) {
            text = stringResource(2132017442) + " (" + selectedAssets.size + LjRrKAuLjN.EVuRjKyECYt
        } else {
            text = stringResource(2132017442)
        }
        Text(text)
    }
}
