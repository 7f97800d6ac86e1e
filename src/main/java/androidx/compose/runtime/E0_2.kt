@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package androidx.compose.runtime

import androidx.compose.runtime.composer.gapbuffer.SlotWriter

/** The slot table writer (internal to the runtime), under its obfuscated name. */
typealias E0_2 = SlotWriter

/** Ends the current group (SlotWriter.endGroup). */
fun SlotWriter.i(): Int = endGroup()
