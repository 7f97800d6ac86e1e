package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import lambdas.invokeComposable

/** Material (2) button and the video banner's size helpers, in the explicit-composer form. */
object Widgets {

    /**
     * Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
     * contentPadding, content); defaults mask bits 2, 3, 4, 6 and 8 leave enabled, the
     * interaction source, elevation, border and padding at their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        elevation: ButtonElevation?,
        shape: Shape?,
        border: BorderStroke?,
        colors: ButtonColors?,
        contentPadding: PaddingValues?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        val body = content as Any as @Composable RowScope.() -> Unit
        Button(
            onClick = onClick,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            interactionSource = if (defaults and 8 != 0) null else interactionSource,
            elevation = if (defaults and 16 != 0 || elevation == null) ButtonDefaults.elevation() else elevation,
            shape = if (defaults and 32 != 0 || shape == null) androidx.compose.material.MaterialTheme.shapes.small else shape,
            border = if (defaults and 64 != 0) null else border,
            colors = if (defaults and 128 != 0 || colors == null) ButtonDefaults.buttonColors() else colors,
            contentPadding = if (defaults and 256 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding,
            content = body,
        )
    }

    /**
     * The display size of [player]'s video (pixels taken as dp; only its aspect ratio is used), remembered in the composition and kept up to date while it is
     * remembered; DpSize.Unspecified until the player reports one.
     */
    @JvmStatic
    fun rememberVideoSize(player: Player?, composer: Composer): VideoSizeState {
        var state = composer.rememberedValue()
        if (state === Composer.Empty || (state as VideoSizeState).player !== player) {
            state = VideoSizeState(player)
            composer.updateRememberedValue(state)
        }
        return state as VideoSizeState
    }

    /** [modifier] sized to [size]'s aspect ratio; unchanged while the size is not known. */
    @JvmStatic
    fun aspectRatioModifier(modifier: Modifier, size: DpSize, composer: Composer, changed: Int): Modifier =
        if (size == DpSize.Unspecified || size.width.value <= 0f || size.height.value <= 0f) modifier
        else modifier.aspectRatio(size.width.value / size.height.value)

    /** A player's video size as state; listens to the player while remembered. */
    class VideoSizeState(val player: Player?) : RememberObserver, Player.Listener {
        val state: MutableState<DpSize> = mutableStateOf(sizeOf(player?.videoSize))

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            state.value = sizeOf(videoSize)
        }

        override fun onRemembered() {
            player?.addListener(this)
        }

        override fun onForgotten() {
            player?.removeListener(this)
        }

        override fun onAbandoned() {
            player?.removeListener(this)
        }

        private companion object {
            fun sizeOf(videoSize: VideoSize?): DpSize =
                if (videoSize == null || videoSize.width == 0 || videoSize.height == 0) DpSize.Unspecified
                else DpSize((videoSize.width * videoSize.pixelWidthHeightRatio).dp, videoSize.height.dp)
        }
    }
}
