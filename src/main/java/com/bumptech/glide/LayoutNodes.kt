@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import androidx.compose.ui.node.LayoutNode

/** The parent of a Compose layout node (LayoutNode.parent), null at the root. */
internal fun LayoutNode.parentNode(): LayoutNode? = parent
