/*
 * Computes the popup's position from its content size, anchor bounds, layout direction and window
 * size, then writes it into the shared LongRef, so callers read result.element after invoke.
 */
package app.remove.lambda

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.LongRef
import app.remove.lambda.t_2

class PopupPositionLambda(val result: LongRef, val popup: t_2, val popupContentSize: h1.k, val anchorBounds: Long, val windowSize: Long):
	Lambda<Any?>(0), () -> Any? {
	override fun invoke(): Any {
		val popupPosition = popup.positionProvider.a(popupContentSize, anchorBounds, popup.parentLayoutDirection, windowSize)
		result.element = popupPosition
		return Unit
	}
}
