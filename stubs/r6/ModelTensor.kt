// Stands in for the Facebook SDK's MTensor (under the name the code uses); not served by any registry.
package r6

/** A float tensor of the given shape, stored flat. */
class ModelTensor(val shape: IntArray) {
    val data: FloatArray = FloatArray(shape.fold(1) { size, dim -> size * dim })
}
