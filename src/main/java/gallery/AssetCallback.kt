package gallery

import assets.MediaAsset

/** A gallery item's click, select (kind 1) or remove (kind 2) action: hands the item's asset to [callback]. */
class AssetCallback(
    private val callback: Function1<*, *>?,
    private val asset: MediaAsset,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as ((MediaAsset) -> Any?)?)?.invoke(asset)
    }
}
