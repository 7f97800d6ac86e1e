package app.scan

/** A candidate area found by a scan, with the [region] it covers. */
class ScanArea(@JvmField val region: ScanRegion)

/** A rectangular region of [width] by [height] pixels. */
class ScanRegion(@JvmField val width: Int, @JvmField val height: Int) {
    fun area(): Int = width * height
}
