package W

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import widgets.IconViews

/**
 * Material 3's IconKt under its obfuscated name, in its compiled form (composer, change flags,
 * defaults mask; see [IconViews]): [a] is Icon(painter, ...), [b] is Icon(imageVector, ...).
 */
object c0_2 {
    @JvmStatic
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) = IconViews.painterIcon(painter, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) = IconViews.vectorIcon(imageVector, contentDescription, modifier, tint, composer, changed, defaults)
}
