// Stands in for the Facebook SDK's ml Model (under the name the code uses); not served by any registry.
package r6

/** An on-device model built from its named weight tensors. */
class ModelLabels(val weights: Map<String?, ModelTensor?>) {
    companion object {
        /** Renames of weight keys as stored in the file; none are needed here. */
        @JvmStatic
        val keyMapping: Map<String?, String?> = emptyMap()
    }
}
