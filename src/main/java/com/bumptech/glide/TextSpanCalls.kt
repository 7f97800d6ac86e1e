package com.bumptech.glide

import android.os.Parcel
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.unit.TextUnit

// Compose text values in the packed forms f_2's clipboard encoder uses (colours and offsets as raw
// Longs, font styles as their Int values).

/** Writes [color] as its packed Long value. */
fun Parcel.writeLong(color: Color) = writeLong(color.value.toLong())

/** Whether [a] is the packed colour [b]. */
fun graphics.Color.areEqual(a: Color, b: Long): Boolean = a.value.toLong() == b

/** TextUnit.Unspecified. */
val TextUnit.Companion.unspecified: TextUnit get() = TextUnit.Unspecified

/** Whether two text units are equal. */
fun TextUnit.Companion.areEqual(a: TextUnit, b: TextUnit): Boolean = a == b

/** Whether two FontStyle values are equal. */
fun FontStyle.Companion.areEqual(a: Int, b: Int): Boolean = a == b

/** Whether two FontSynthesis values are equal. */
fun FontSynthesis.Companion.areEqual(a: Int, b: Int): Boolean = a == b

/** The packed bits of this offset shifted right (x's bits for 32). */
infix fun Offset.shr(bitCount: Int): Long = packedValue shr bitCount

/** The packed bits of this offset masked (y's bits for 0xffffffff). */
infix fun Offset.and(mask: Long): Long = packedValue and mask
