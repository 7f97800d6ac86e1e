/*
 * Collector that reads an Int from each incoming StateQuery, using mapper as the key, and forwards
 * it downstream with 0 in place of null. Both kind branches do the same thing.
 */
package app.preferences

import app.state.BackgroundDispatcher
import app.state.StateQuery
import kotlinx.coroutines.flow.FlowCollector

class IntMappingCollector(
	private val upstream: FlowCollector<Int>, 
	val mapper: BackgroundDispatcher,
	private val kind: Int
) : FlowCollector<Any> {

	override suspend fun emit(value: Any) {
		when (this.kind) {
			0 -> {
				val b = value as StateQuery
				// A result that is not an Int fails this cast with ClassCastException. A null
				// result becomes 0, so downstream never receives null.
				val cGetFunctionBack = b.get(this.mapper) as Int?
				this.upstream.emit((cGetFunctionBack ?: 0.toInt()))
			}

			else -> {
				val b = value as StateQuery
				val cGetFunctionBack = b.get(this.mapper) as Int?
				this.upstream.emit((cGetFunctionBack ?: 0.toInt()))
			}
		}
	}
}
