package app.remove.callbacks

/**
 * Two values kept together: in its (dataType, dynamic) form it is a float tensor buffer ([shape],
 * [flatSize] and the backing [buffer]); in its two-value form a state record with its owner.
 */
class StateRecordPair(val first: Any?, val second: Any?) {
    /** A tensor buffer of TFLite [dataType] (1 = FLOAT32), [dynamic] when its shape may change. */
    constructor(dataType: Int, dynamic: Boolean) : this(dataType as Any?, dynamic as Any?)

    var flatSize: Int = 0
    var shape: Any? = null
    var buffer: Any? = null

    companion object {
        /** Number of elements of a tensor of [shape] (1 for a scalar). */
        @JvmStatic
        fun computeFlatSize(shape: IntArray): Int = shape.fold(1) { size, dim -> size * dim }
    }
}
