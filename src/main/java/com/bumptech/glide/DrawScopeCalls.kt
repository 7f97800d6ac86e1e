@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.DrawTransform

// Compose drawing members in the packed forms f_2's draw code uses (sizes and offsets as raw Longs,
// clip operations as their Int values).

/** The packed bits of this size shifted right (the width's bits for 32). */
infix fun Size.shr(bitCount: Int): Long = packedValue shr bitCount

/** The packed bits of this size masked (the height's bits for 0xffffffff). */
infix fun Size.and(mask: Long): Long = packedValue and mask

/** Canvas.clipRect with the clip operation as its Int value (0 difference, 1 intersect). */
fun Canvas.clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    clipRect(left, top, right, bottom, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)

/** DrawTransform.scale about a packed pivot offset. */
fun DrawTransform.scale(scaleX: Float, scaleY: Float, pivot: Long) = scale(scaleX, scaleY, Offset(pivot))
