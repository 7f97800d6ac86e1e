package y

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.OverscrollFactory
import androidx.compose.runtime.ProvidableCompositionLocal

/** Compose foundation's overscroll composition locals under their shrunk holder: [a] is LocalOverscrollFactory. */
object s0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<OverscrollFactory?> = LocalOverscrollFactory
}
