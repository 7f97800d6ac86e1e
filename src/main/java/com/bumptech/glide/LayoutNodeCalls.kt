@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com.bumptech.glide

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode

// Compose UI members under the names f_2's node walks and bounds helpers call them by.

/** The parent layout node, null past the root (LayoutNode.parent). */
fun LayoutNode.parentNode() = parent

/** [position] (a packed Offset) mapped to root coordinates (LayoutCoordinates.localToRoot), packed again. */
fun LayoutCoordinates.toRootPosition(position: Long): Long = localToRoot(Offset(position)).packedValue

/** The top-left corner of this rectangle, packed as an Offset (Rect.topLeft). */
fun androidx.compose.ui.geometry.Rect.topLeft(): Long = topLeft.packedValue
