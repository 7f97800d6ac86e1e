package t2

import androidx.media3.common.Tracks

/* Media3 members the shrunk code calls by their obfuscated names, handing on to the real calls. */

/** Player.isCommandAvailable. */
fun e_2.c(command: Int): Boolean = isCommandAvailable(command)

/** Timeline.isEmpty. */
fun S.p(): Boolean = isEmpty

/** Timeline.getPeriod(periodIndex, period, setIds). */
fun S.f(periodIndex: Int, period: P_2, setIds: Boolean): P_2 = getPeriod(periodIndex, period, setIds)

/** Timeline.getIndexOfPeriod. */
fun S.b(uid: Any): Int = getIndexOfPeriod(uid)

/** Timeline.Period.uid. */
val P_2.b: Any? get() = uid

/** Timeline.Period.windowIndex. */
val P_2.c: Int get() = windowIndex

/** Tracks.getGroups. */
val Tracks.a: List<Tracks.Group> get() = groups

/** Tracks.isTypeSelected. */
fun Tracks.a(trackType: Int): Boolean = isTypeSelected(trackType)

/** VideoSize.width. */
val d0_2.a: Int get() = width

/** VideoSize.height. */
val d0_2.b: Int get() = height

/** VideoSize.pixelWidthHeightRatio. */
val d0_2.c: Float get() = pixelWidthHeightRatio
