package collect

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The frame every home banner page is drawn in. */
object BannerModifiers {
    /** [modifier] clipped to the banner's rounded frame. */
    @JvmStatic
    fun frame(modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(16.dp))
}
