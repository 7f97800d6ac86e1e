package ads

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * The main editor's LUT filter: GPUImage's lookup filter (the LUT image is set with setBitmap) with
 * the strength the user chose. [intensity] is the share of the graded colour (0..1), [opacity] a
 * further factor on it (1 leaves the intensity as it is).
 */
class AdHelper : GPUImageLookupFilter(1f) {
    @set:JvmName("storeIntensity")
    var intensity: Float = 1f
    var opacity: Float = 1f

    fun setIntensity(intensity: Float, opacity: Float) {
        this.intensity = intensity
        this.opacity = opacity
        super.setIntensity(intensity * opacity)
    }

    /** Sets the filter's strength (0..1), the opacity kept as it is. */
    fun setStrength(strength: Float) = setIntensity(strength, opacity)
}
