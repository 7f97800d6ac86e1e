package coroutines

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

/**
 * Context key derived from [baseKey]; [safeCast] returns the element when it belongs to this key.
 */
class TypedKey<B : Element, E : Element>(
    val baseKey: Key<B>,
    val safeCast: (element: Element) -> E?
) : Key<E>
