package q0

import androidx.compose.ui.geometry.Size

/** Compose's Size boxed from its packed form (width's float bits high, height's low), under its shrunk name. */
fun g_2(packed: Long): Size = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
