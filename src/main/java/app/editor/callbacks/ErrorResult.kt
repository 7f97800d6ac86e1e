/*
 * Result state recording which layer failed and the error that was thrown.
 */
package app.editor.callbacks

data class ErrorResult(val layerId: Int, val throwable: Throwable) : ResultState() {
    override fun toString(): String = "Error(layerId=$layerId, throwable=$throwable)"
}
