@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package com.bumptech.glide

import androidx.compose.runtime.Applier
import androidx.compose.runtime.composer.gapbuffer.SlotWriter

// Slot writer and applier members under the obfuscated names f_2 calls them by.

/** The group the writer is in (SlotWriter.parent). */
val SlotWriter.v: Int get() = parent

/** The end of the current group (SlotWriter.currentGroupEnd). */
val SlotWriter.u: Int get() = currentGroupEnd

/** Skips to the end of the current group (SlotWriter.skipToGroupEnd). */
fun SlotWriter.J() = skipToGroupEnd()

/** Whether the group at [index] is a node group (SlotWriter.isNode). */
fun SlotWriter.w(index: Int): Boolean = isNode(index)

/** Moves the applier up to the parent node (Applier.up). */
fun Applier<*>.n() = up()
