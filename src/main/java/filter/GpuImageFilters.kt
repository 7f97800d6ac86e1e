package filter

import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3TextureSamplingFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTransformFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/*
 * The GPUImage filters the passport preview's adjust setters (AdjustEffectSetter, AdjustLevelSetter,
 * chosen in PassportAdjustItem) name, each the real jp.co.cyberagent.android.gpuimage filter. The
 * setters were written against the filters' own setters inlined: they assign the parameter field
 * (`value`, `secondValue`, ...) and upload it with `setFloat(value, location)`. The real fields and
 * uniform locations are private, so here the fields are the callers' copies and setFloat hands the
 * fields on to the filter's public setter (which stores and uploads them); `valueLocation`-style
 * fields are -1 (GL's "no uniform"). The order of PassportAdjustItem's checks is that of GPUImage's
 * FilterAdjuster, and the ranges the setters map onto name the parameter.
 */

/** GPUImage's sharpen filter (sharpness -4..4). */
class ExposureType : GPUImageSharpenFilter(), AdjustType {
    @JvmField var value = 0f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setSharpness(value)
}

/** GPUImage's sepia filter (intensity 0..2). */
class PickerUiState : GPUImageSepiaToneFilter(), AdjustType {
    @JvmField var value = 1f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setIntensity(value)
}

/** GPUImage's contrast filter (0..2). */
class PremiumDialogCallback : GPUImageContrastFilter(), AdjustType {
    @JvmField var value = 1.2f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setContrast(value)
}

/** GPUImage's gamma filter (0..3). */
class ErrorKind : GPUImageGammaFilter(), AdjustType {
    @JvmField var value = 1.2f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setGamma(value)
}

/** GPUImage's brightness filter. */
class AdjustListener : GPUImageBrightnessFilter(), AdjustType {
    @JvmField var value = 0f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setBrightness(value)
}

/** A 3x3 texture-sampling filter whose line size the setters set as its value. */
interface StartProcessingBlock : AdjustType {
    fun setValue(value: Float)
}

/** GPUImage's 3x3 texture-sampling filter over [fragmentShader]; its value is the line size (0..5). */
class TextureSamplingFilter(fragmentShader: String) : GPUImage3x3TextureSamplingFilter(fragmentShader), StartProcessingBlock {
    override fun setValue(value: Float) = setLineSize(value)
}

/** GPUImage's Sobel threshold filter (the threshold-edge group's second filter); value is the line size. */
class ToneCurveType : GPUImageSobelThresholdFilter(), StartProcessingBlock {
    @JvmField var value = 0.9f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setThreshold(value)
    override fun setValue(value: Float) = setLineSize(value)
}

/** GPUImage's Sobel edge-detection group; its second filter is the line-size sampler. */
class IoDispatcher : GPUImageSobelEdgeDetectionFilter(), AdjustType {
    /** The group's filters (the real group's own list). */
    @JvmField val filters: MutableList<GPUImageFilter> = getFilters()

    init {
        filters[1] = TextureSamplingFilter(SOBEL_EDGE_DETECTION)
        updateMergedFilters()
    }
}

/** GPUImage's threshold edge-detection group; its second filter is the Sobel threshold filter. */
class ReplaceLayerImageJob : GPUImageThresholdEdgeDetectionFilter(), AdjustType {
    /** The group's filters (the real group's own list). */
    @JvmField val filters: MutableList<GPUImageFilter> = getFilters()

    init {
        filters[1] = ToneCurveType()
        updateMergedFilters()
    }
}

/** GPUImage's emboss filter; its value is the intensity (0..4). */
class GrainType : GPUImageEmbossFilter(), AdjustType {
    fun setValue(value: Float) = setIntensity(value)
}

/** GPUImage's 3x3 convolution filter; [kernel] is uploaded by [KernelApplier] on the GL thread. */
class EditorScreenState : GPUImage3x3ConvolutionFilter(), AdjustType {
    @JvmField var kernel = floatArrayOf(0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f)
    @JvmField var kernelLocation = -1
    public override fun runOnDraw(runnable: Runnable) = super.runOnDraw(runnable)
}

/** GPUImage's hue filter; its value is the hue in degrees (0..360). */
class ScaleType : GPUImageHueFilter(), AdjustType {
    fun setValue(value: Float) = setHue(value)
}

/** GPUImage's posterize filter; its value is the colour levels (1..50). */
class SaturationType : GPUImagePosterizeFilter(), AdjustType {
    @JvmField var value = 10f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setColorLevels(value.toInt())
}

/** GPUImage's pixelation filter (pixel size 1..100). */
class SkyWizardViewModel : GPUImagePixelationFilter(), AdjustType {
    @JvmField var value = 1f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setPixel(value)
}

/** GPUImage's saturation filter (0..2). */
class AccessibilityDelegate : GPUImageSaturationFilter(), AdjustType {
    @JvmField var value = 1f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setSaturation(value)
}

/** GPUImage's exposure filter (-10..10). */
class EditRepository : GPUImageExposureFilter(), AdjustType {
    @JvmField var value = 0f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setExposure(value)
}

/** GPUImage's highlight/shadow filter: value the shadows, secondValue the highlights (0..1). */
class PremiumPlanViewModel : GPUImageHighlightShadowFilter(), AdjustType {
    @JvmField var value = 0f
    @JvmField var valueLocation = -1
    @JvmField var secondValue = 1f
    @JvmField var secondValueLocation = -1
    fun setFloat(value: Float, location: Int) {
        setShadows(this.value)
        setHighlights(secondValue)
    }
}

/** GPUImage's monochrome filter (intensity 0..1). */
class FaceCrop : GPUImageMonochromeFilter(), AdjustType {
    @JvmField var value = 1f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setIntensity(value)
}

/** GPUImage's opacity filter (0..1). */
class EditorViewModel : GPUImageOpacityFilter(), AdjustType {
    @JvmField var value = 1f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setOpacity(value)
}

/** GPUImage's white balance filter; its value is the temperature. */
class BridgeMessage : GPUImageWhiteBalanceFilter(), AdjustType {
    fun setValue(value: Float) = setTemperature(value)
}

/** GPUImage's vignette filter: value the start, secondValue the end of the darkening. */
class DialogStateCollector : GPUImageVignetteFilter(), AdjustType {
    @JvmField var value = 0.3f
    @JvmField var valueLocation = -1
    @JvmField var secondValue = 0.75f
    @JvmField var secondValueLocation = -1
    fun setFloat(value: Float, location: Int) {
        setVignetteStart(this.value)
        setVignetteEnd(secondValue)
    }
}

/** GPUImage's luminance threshold filter (0..1). */
class BrightnessType : GPUImageLuminanceThresholdFilter(), AdjustType {
    @JvmField var value = 0.5f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setThreshold(value)
}

/** GPUImage's Gaussian blur filter; its value is the blur size (0..1). */
class ProcessStep : GPUImageGaussianBlurFilter(), AdjustType {
    fun setValue(value: Float) = setBlurSize(value)
}

/** GPUImage's crosshatch filter: its value is the spacing, secondValue the line width. */
class NoiseType : GPUImageCrosshatchFilter(), AdjustType {
    @JvmField var secondValue = 0.003f
    @JvmField var secondValueLocation = -1
    fun setValue(value: Float) = setCrossHatchSpacing(value)
    fun setFloat(value: Float, location: Int) = setLineWidth(secondValue)
}

/** GPUImage's bulge distortion filter: value the radius, secondValue the scale. */
class SplashNavigateState : GPUImageBulgeDistortionFilter(), AdjustType {
    @JvmField var value = 0.25f
    @JvmField var valueLocation = -1
    @JvmField var secondValue = 0.5f
    @JvmField var secondValueLocation = -1
    fun setFloat(value: Float, location: Int) {
        setRadius(this.value)
        setScale(secondValue)
    }
}

/**
 * GPUImage's glass sphere filter (radius 0..1). The selective editor builds its vignette item under
 * this name with the vignette filter's arguments; it uses the item only to tell its adjustments
 * apart, so those arguments set nothing here.
 */
class VignetteType() : GPUImageGlassSphereFilter(), AdjustType {
    constructor(center: PointF, color: FloatArray, start: Float, end: Float) : this()

    @JvmField var value = 0.25f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setRadius(value)
}

/** GPUImage's haze filter: value the distance, secondValue the slope. */
class ColorBalanceType : GPUImageHazeFilter(), AdjustType {
    @JvmField var value = 0.2f
    @JvmField var valueLocation = -1
    @JvmField var secondValue = 0f
    @JvmField var secondValueLocation = -1
    fun setFloat(value: Float, location: Int) {
        setDistance(this.value)
        setSlope(secondValue)
    }
}

/** GPUImage's sphere refraction filter (radius 0..1). */
class AiExpressionViewModel : GPUImageSphereRefractionFilter(), AdjustType {
    @JvmField var value = 0.25f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setRadius(value)
}

/** GPUImage's swirl filter (angle 0..2). */
class PremiumPlanCatalog : GPUImageSwirlFilter(), AdjustType {
    @JvmField var value = 1f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setAngle(value)
}

/** GPUImage's colour balance filter; [values] are the midtones. */
class EditorUiState : GPUImageColorBalanceFilter(), AdjustType {
    @JvmField var values = floatArrayOf(0f, 0f, 0f)
    @JvmField var valuesLocation = -1

    /** The midtones when [location] is [valuesLocation]; otherwise the real upload. */
    public override fun setFloatVec3(location: Int, arrayValue: FloatArray) {
        if (location == valuesLocation) setMidtones(arrayValue) else super.setFloatVec3(location, arrayValue)
    }
}

/** GPUImage's levels filter; its value is the mid level (min 0, max 1). */
class ExpressionViewModel : GPUImageLevelsFilter(), AdjustType {
    fun setValue(value: Float) = setMin(0f, value, 1f)
}

/** GPUImage's bilateral blur filter (distance normalisation 0..15). */
class BlurType : GPUImageBilateralBlurFilter(), AdjustType {
    @JvmField var value = 8f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setDistanceNormalizationFactor(value)
}

/** GPUImage's transform filter; [matrix] is set by [ImageLoader] on the GL thread. */
class ClickListener : GPUImageTransformFilter(), AdjustType {
    @JvmField var matrix = FloatArray(16).also { android.opengl.Matrix.setIdentityM(it, 0) }
    @JvmField var matrixLocation = -1
    public override fun runOnDraw(runnable: Runnable) = super.runOnDraw(runnable)
}

/** GPUImage's solarize filter (threshold 0..1). */
class TintType : GPUImageSolarizeFilter(), AdjustType {
    @JvmField var value = 0.5f
    @JvmField var valueLocation = -1
    fun setFloat(value: Float, location: Int) = setThreshold(value)
}

/** GPUImage's vibrance filter; its value is the vibrance (-1.2..1.2). */
class HueShiftType : GPUImageVibranceFilter(), AdjustType {
    fun setValue(value: Float) = setVibrance(value)
}

/** The GL-thread step of a convolution kernel change (kind 1): the kernel goes to the filter. */
class KernelApplier(
    private val filter: EditorScreenState,
    private val location: Int,
    private val kernel: FloatArray,
    private val kind: Int,
) : Runnable {
    override fun run() = filter.setConvolutionKernel(kernel)
}

/** The GL-thread step of a transform change (kind 2): the matrix goes to the filter. */
class ImageLoader(
    private val filter: ClickListener,
    private val location: Int,
    private val matrix: FloatArray,
    private val kind: Int,
) : Runnable {
    override fun run() = filter.setTransform3D(matrix)
}
