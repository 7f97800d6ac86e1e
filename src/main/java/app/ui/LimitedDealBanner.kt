/*
 * Builds a banner row with an icon followed by a column. The column holds the limited-time-offer
 * title and, when the deal timing is set, a live countdown. The instance is invoked as a
 * two-argument function with a composer and an int. The row is opened first, the column is opened
 * inside it, and both are closed together at the end, so nodes are emitted in the order row, icon,
 * column, title, countdown.
 */
package app.ui

import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.T
import androidx.compose.runtime.X
import androidx.compose.runtime.h0
import androidx.compose.runtime.k
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x
import androidx.compose.ui.Modifier
import app.components.ImageStateHelper
import ixvelio.app.remove.R
import W.Y1_2
import W.f2_2
import W.g2_2
import W.m
import W.o

/**
 * Holds the deal's start, its length and the callback. Each invoke rebuilds the banner from only
 * these three values.
 */
class LimitedDealBanner(
  private val startTimeMillis: Long,
  private val durationMillis: Long,
  private val onAction: () -> Unit,
) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as androidx.compose.runtime.o_2
    // Only the low two bits of the second argument are tested. For example, 6 gives 6 and 3 = 2,
    // so composer.x() decides the branch, while 7 gives 3 and always builds the banner.
    if ((p2 as Number).toInt() and 0x3 == 0x2 && composer.x()) {
      composer.N()
    } else {
      val modifier = Modifier
      // Row node: icon followed by a column with the title and the countdown
      val rowModifier = androidx.compose.foundation.layout.d_2.c(
        androidx.compose.foundation.layout.d_2.m(modifier, 79f),
        32f,
      )
      // The row and the column are emitted by the same sequence: measure policy, composer.P,
      // composer.m(), the materialized modifier, composer.X(), then composer.l(nodeFactory) or
      // composer.h0() depending on composer.O, then the four setter calls.
      val rowMeasurePolicy = E.s0_2.a(E.k.e, k0.c_2.k, composer, 54)
      val rowKeyHash = composer.P
      val rowLocals = composer.m()
      val rowMaterialized = g5.a_2.w(composer, rowModifier)
      // nodeFactory is read once and used again for the column.
      val nodeFactory = J0.k.b
      composer.X()
      if (composer.O) {
        composer.l(nodeFactory)
      } else {
        composer.h0()
      }
      // The setter handles are kept in locals so the column below applies the same four without
      // reading them again.
      val setMeasurePolicy = J0.k.f
      androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, rowMeasurePolicy)
      val setLocals = J0.k.e
      androidx.compose.runtime.v_2.A(composer, setLocals, rowLocals)
      val setKeyHash = J0.k.g
      // The key hash is written only when composer.O is true or composer.H() differs from the hash
      // captured above.
      if (composer.O || composer.H() != rowKeyHash) {
        s7.a_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      val setModifier = J0.k.d
      androidx.compose.runtime.v_2.A(composer, setModifier, rowMaterialized)
      q9.e_2.a(
        com.facebook.appevents.o_2.E(R.drawable.ic_limited_banner, composer, 6),
        null,
        androidx.compose.foundation.layout.d_2.i(modifier, 20f),
        null,
        null,
        0.0f,
        null,
        composer,
        432,
        120,
      )

      // Column node holding the texts
      val columnModifier = androidx.compose.foundation.layout.c_2.k(modifier, 4f, 0.0f, 0.0f, 0.0f, 14)
      val columnMeasurePolicy = E.y_2.a(E.k.c, k0.c_2.n, composer, 48)
      val columnKeyHash = composer.P
      val columnLocals = composer.m()
      val columnMaterialized = g5.a_2.w(composer, columnModifier)
      composer.X()
      if (composer.O) {
        composer.l(nodeFactory)
      } else {
        composer.h0()
      }
      androidx.compose.runtime.v_2.A(composer, setMeasurePolicy, columnMeasurePolicy)
      androidx.compose.runtime.v_2.A(composer, setLocals, columnLocals)
      if (composer.O || composer.H() != columnKeyHash) {
        s7.a_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      androidx.compose.runtime.v_2.A(composer, setModifier, columnMaterialized)

      val title = com.facebook.internal.L_2.t0(R.string.limited_time_offer, composer)
      val typographyLocal = g2_2.a
      val titleStyle = U0.O_2.b(
        (composer.k(typographyLocal) as f2_2).m,
        0L, 0L, null, null, 0L, null, 0, 0L, U0.y_2(), null,
        16252927,
      )
      val fontWeight = Y0.z_2.j
      val textColor = r0.s_2.d
      // The title and the countdown use the same textColor, so changing it here changes both.
      Y1_2.b(
        title, null, textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        titleStyle, composer, 196992, 0, 65498,
      )
      composer.T(-1549275498)
      // The countdown is shown only when both values are positive; a zero or negative start or
      // duration leaves the title alone. For example, a one-hour deal started 5000 ms ago gives
      // (3600000 - 5000) / 1000 = 3595 seconds, shown as 0:59:55.
      if (startTimeMillis > 0L && durationMillis > 0L) {
        // onAction is passed in the onFinished position, so it runs when the remaining seconds
        // reach zero. A null modifier is passed in place of one.
        ImageStateHelper.CountdownText(
          startTimeMillis,
          durationMillis,
          null,
          U0.O_2.b(
            (composer.k(typographyLocal) as f2_2).o,
            0L, com.bumptech.glide.c_2.G(8), null, null, 0L, null, 0, 0L, U0.y_2(), null,
            16252925,
          ),
          textColor,
          onAction,
          composer,
          24576,
          4,
        )
      }
      // These calls run on both sides of the countdown condition, so the composer gets the same
      // sequence whether or not the countdown is shown.
      composer.p(false)
      composer.p(true)
      composer.p(true)
    }
    return Unit
  }
}
