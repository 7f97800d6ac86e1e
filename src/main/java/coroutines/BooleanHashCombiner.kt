package coroutines

import org.tensorflow.lite.DataType

/** Names of TensorFlow Lite data types kept as R8-unboxed ints (ordinal + 1). */
object BooleanHashCombiner {
    /** Bytes per element of the [DataType] constant numbered [dataType], e.g. 1 (FLOAT32) gives 4. */
    @JvmStatic
    fun byteSize(dataType: Int): Int = DataType.values()[dataType - 1].byteSize()

    /** The [DataType] constant's name, e.g. 1 gives "FLOAT32". */
    @JvmStatic
    fun name(dataType: Int): String = DataType.values()[dataType - 1].name
}
