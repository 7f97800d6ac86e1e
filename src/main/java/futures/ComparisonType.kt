package futures

import com.google.common.util.concurrent.AbstractFuture

/** The future whose fields an atomic helper updates. */
typealias ComparisonType = AbstractFuture<*>
