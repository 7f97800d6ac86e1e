package filters

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import java.nio.FloatBuffer

/*
 * The layer editor's GPU adjustments (GPUImage filters). Each parameter is one uniform of the
 * filter's fragment shader; the adjust sliders set them through sliders.PassportAdjustListener.
 */

/** A fragment shader reading the input colour `c` and writing `rgb` (the body's expression) with c's alpha. */
private fun shader(rgb: String, uniforms: String = "uniform highp float value;", prelude: String = ""): String = """
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
$uniforms
const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);
void main() {
    highp vec4 c = texture2D(inputImageTexture, textureCoordinate);
    highp float luma = dot(c.rgb, W);
    $prelude
    gl_FragColor = vec4(clamp($rgb, 0.0, 1.0), c.a);
}
"""

/** Uploads [values] as a 3x3 (kind 1) or 4x4 (any other kind) matrix uniform of the program in use. */
private fun uploadMatrix(location: Int, values: FloatArray, kind: Int) {
    if (kind == 1) {
        GLES20.glUniformMatrix3fv(location, 1, false, values, 0)
    } else {
        GLES20.glUniformMatrix4fv(location, 1, false, values, 0)
    }
}

/** The base of every adjustment: a GPUImage filter whose uniforms the sliders can set. */
open class AdjustType(fragmentShader: String = NO_FILTER_FRAGMENT_SHADER) :
    GPUImageFilter(NO_FILTER_VERTEX_SHADER, fragmentShader) {

    /** Sets the float uniform at [location] to [value] when the filter next draws. */
    fun update(value: Float, location: Int) = setFloat(location, value)

    /** Sets the float-array uniform at [location] to [values] when the filter next draws. */
    fun updateArray(location: Int, values: FloatArray) = setFloatArray(location, values)

    /** Runs [task] on the GL thread before the filter next draws. */
    fun queueTask(task: Runnable) = runOnDraw(task)

    protected fun uniform(name: String): Int = GLES20.glGetUniformLocation(program, name)
}

/** An adjustment with one float parameter, [value], in uniform `value` (location [other]). */
open class ValueAdjustType(fragmentShader: String, @JvmField var value: Float) : AdjustType(fragmentShader) {
    @JvmField
    var other = 0

    override fun onInit() {
        super.onInit()
        other = uniform("value")
    }

    override fun onInitialized() {
        super.onInitialized()
        update(value, other)
    }
}

/** An adjustment with a second float parameter, [value2], in uniform `value2` (location [other2]). */
open class TwoValueAdjustType(fragmentShader: String, value: Float, @JvmField var value2: Float) :
    ValueAdjustType(fragmentShader, value) {
    @JvmField
    var other2 = 0

    override fun onInit() {
        super.onInit()
        other2 = uniform("value2")
    }

    override fun onInitialized() {
        super.onInitialized()
        update(value2, other2)
    }
}

/** An adjustment whose one parameter is set through [setValue] (uniform `value`). */
abstract class SettableAdjustType(fragmentShader: String, private var current: Float) : AdjustType(fragmentShader) {
    private var location = 0

    open fun setValue(value: Float) {
        current = value
        update(value, location)
    }

    override fun onInit() {
        super.onInit()
        location = uniform("value")
    }

    override fun onInitialized() {
        super.onInitialized()
        setValue(current)
    }
}

/** Brightness: adds value / 4 to each channel (-4..4, neutral 0). */
class BrightnessAdjustType : ValueAdjustType(shader("c.rgb + vec3(value / 4.0)"), 0f)

/** Contrast around mid-grey (0..2, neutral 1). */
class ContrastAdjustType : ValueAdjustType(shader("(c.rgb - 0.5) * value + 0.5"), 1f)

/** Saturation (0 grey .. 2, neutral 1). */
class SaturationAdjustType : ValueAdjustType(shader("mix(vec3(luma), c.rgb, value)"), 1f)

/** Exposure (0..15, neutral 0): multiplies by 2^(value / 15), up to one stop brighter. */
class ExposureAdjustType : ValueAdjustType(shader("c.rgb * pow(2.0, value / 15.0)"), 0f)

/** Highlights: lifts (value > 1) or lowers the bright half of the range (0..2, neutral 1). */
class HighlightsAdjustType :
    ValueAdjustType(shader("c.rgb + (value - 1.0) * 0.25 * smoothstep(0.5, 1.0, luma)"), 1f)

/** Shadows: lifts (value > 0) or deepens the dark half of the range (-1..1, neutral 0). */
class ShadowsAdjustType :
    ValueAdjustType(shader("c.rgb + value * 0.25 * (1.0 - smoothstep(0.0, 0.5, luma))"), 0f)

/** Temperature: warms (value > 0) or cools the image (-10..10, neutral 0). */
class TemperatureAdjustType : ValueAdjustType(shader("c.rgb + vec3(value, 0.0, -value) * 0.01"), 0f)

/** Clarity: mid-tone contrast (0..1, neutral 0). */
class ClarityAdjustType :
    ValueAdjustType(shader("mix(c.rgb, (c.rgb - luma) * 1.5 + luma, value * (1.0 - abs(luma - 0.5) * 2.0))"), 0f)

/** Softness: pulls the colours towards their mean, softening contrast (0..3, neutral 0). */
class SoftnessAdjustType : ValueAdjustType(shader("mix(c.rgb, vec3(luma), value / 6.0)"), 0f)

/** Dehaze: removes a grey veil by stretching the range away from it (0..1, neutral 0). */
class DehazeAdjustType : ValueAdjustType(shader("(c.rgb - value * 0.2) / (1.0 - value * 0.2)"), 0f)

/** Sharpen: boosts the difference to the luma (1..100, neutral 1). */
class SharpenAdjustType : ValueAdjustType(shader("c.rgb + (c.rgb - vec3(luma)) * (value - 1.0) / 100.0"), 1f)

/** Noise: adds a pseudo-random offset per pixel of strength value (about -0.5..0.5, neutral 0). */
class NoiseAdjustType : ValueAdjustType(
    shader(
        "c.rgb + vec3(value * 0.2 * (fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) - 0.5))",
    ),
    0f,
)

/** White balance: removes the colour cast of the average grey (0..1, neutral 0). */
class WhiteBalanceAdjustType : ValueAdjustType(shader("mix(c.rgb, c.rgb * (luma / max(c.rgb, vec3(0.001))), value * 0.3)"), 0f)

/** Hue rotation by value turns (0..1, neutral 0). */
class HueAdjustType : ValueAdjustType(
    shader(
        "vec3(dot(yiq, vec3(1.0, 0.956, 0.621)), dot(yiq, vec3(1.0, -0.272, -0.647)), dot(yiq, vec3(1.0, -1.106, 1.703)))",
        prelude = """
    highp float angle = value * 6.2831853;
    highp vec3 q = vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114)), dot(c.rgb, vec3(0.596, -0.274, -0.322)), dot(c.rgb, vec3(0.211, -0.523, 0.312)));
    highp vec3 yiq = vec3(q.x, q.y * cos(angle) - q.z * sin(angle), q.y * sin(angle) + q.z * cos(angle));""",
    ),
    0f,
)

/** Fade: lifts the blacks towards grey (0..2, neutral 0). */
class FadeAdjustType : ValueAdjustType(shader("mix(c.rgb, vec3(0.5), value * 0.25)"), 0f)

/** Tint: shifts green (value < 0.5) against magenta (0..1, neutral 0.5). */
class TintAdjustType : ValueAdjustType(shader("c.rgb + vec3(value - 0.5, 0.5 - value, value - 0.5) * 0.1"), 0.5f)

/** Split tone: warms the highlights and cools the shadows (0..1, neutral 0). */
class SplitToneAdjustType :
    ValueAdjustType(shader("c.rgb + value * 0.1 * (luma - 0.5) * vec3(1.0, 0.0, -1.0)"), 0f)

/**
 * Grain: a fine noise of strength [value] (0..0.006) over a coarse grain of the amount given to
 * [setValue] (0..0.06).
 */
class GrainAdjustType : ValueAdjustType(
    shader(
        "c.rgb + vec3((value + amount) * (fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) - 0.5) * 4.0)",
        uniforms = "uniform highp float value;\nuniform highp float amount;",
    ),
    0f,
) {
    private var amount = 0f
    private var amountLocation = 0

    fun setValue(amount: Float) {
        this.amount = amount
        update(amount, amountLocation)
    }

    override fun onInit() {
        super.onInit()
        amountLocation = uniform("amount")
    }

    override fun onInitialized() {
        super.onInitialized()
        update(amount, amountLocation)
    }
}

/** Colour: overall saturation (value, 0..1) and a warm/cool balance (value2, -1..1). */
class ColorAdjustType : TwoValueAdjustType(
    shader("mix(vec3(luma), c.rgb, 0.5 + value) + vec3(value2, 0.0, -value2) * 0.05", "uniform highp float value;\nuniform highp float value2;"),
    0.5f,
    0f,
)

/** Tint mix: red (value) and blue (value2) channel offsets (-0.3..0.3 each, neutral 0). */
class TintMixAdjustType : TwoValueAdjustType(
    shader("c.rgb + vec3(value, 0.0, value2)", "uniform highp float value;\nuniform highp float value2;"),
    0f,
    0f,
)

/** Colour balance: red (value) and blue (value2) gains (0..1 each, neutral 0.5). */
class ColorBalanceAdjustType : TwoValueAdjustType(
    shader("c.rgb * vec3(0.5 + value, 1.0, 0.5 + value2)", "uniform highp float value;\nuniform highp float value2;"),
    0.5f,
    0.5f,
)

/** A two-point tone curve: maps the range value..value2 onto 0..1 (neutral 0 and 1). */
class DualCurveAdjustType : TwoValueAdjustType(
    shader("(c.rgb - value) / max(value2 - value, 0.001)", "uniform highp float value;\nuniform highp float value2;"),
    0f,
    1f,
)

/** Vignette: darkens towards the corners, from the inner, middle and outer [weights] (0..1 each). */
class VignetteAdjustType : AdjustType(
    shader(
        "c.rgb * (1.0 - (weights[0] * smoothstep(0.3, 0.5, d) + weights[1] * smoothstep(0.5, 0.7, d) + weights[2] * smoothstep(0.7, 0.9, d)) / 3.0)",
        uniforms = "uniform highp float weights[3];",
        prelude = "highp float d = distance(textureCoordinate, vec2(0.5));",
    ),
) {
    @JvmField
    var weights = floatArrayOf(0f, 0f, 0f)

    @JvmField
    var location = 0

    override fun onInit() {
        super.onInit()
        location = uniform("weights")
    }

    override fun onInitialized() {
        super.onInitialized()
        updateArray(location, weights)
    }
}

/** A 3x3 convolution with [kernel] (uniform `kernel`, location [size]). */
class ConvolutionAdjustType : AdjustType(
    """
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform highp mat3 kernel;
uniform highp vec2 texel;
void main() {
    highp vec4 c = texture2D(inputImageTexture, textureCoordinate);
    highp vec3 sum = vec3(0.0);
    for (int i = 0; i < 3; i++) {
        for (int j = 0; j < 3; j++) {
            sum += texture2D(inputImageTexture, textureCoordinate + vec2(float(i - 1), float(j - 1)) * texel).rgb * kernel[i][j];
        }
    }
    gl_FragColor = vec4(clamp(sum, 0.0, 1.0), c.a);
}
""",
) {
    @JvmField
    var kernel = floatArrayOf(0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f)

    @JvmField
    var size = 0

    private var texelLocation = 0

    override fun onInit() {
        super.onInit()
        size = uniform("kernel")
        texelLocation = uniform("texel")
    }

    override fun onInitialized() {
        super.onInitialized()
        queueTask(KernelTask(this, size, kernel, 1))
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        setFloatVec2(texelLocation, floatArrayOf(1f / width, 1f / height))
    }
}

/** A 4x4 colour [matrix] (uniform `colorMatrix`, location [index]). */
class MatrixAdjustType : AdjustType(shader("(colorMatrix * vec4(c.rgb, 1.0)).rgb", "uniform highp mat4 colorMatrix;")) {
    @JvmField
    var matrix = floatArrayOf(1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 1f)

    @JvmField
    var index = 0

    override fun onInit() {
        super.onInit()
        index = uniform("colorMatrix")
    }

    override fun onInitialized() {
        super.onInitialized()
        queueTask(RotationTask(this, index, matrix, 2))
    }
}

/** Uploads a convolution kernel ([kind] 1: 3x3) to [location] when [filter] next draws. */
class KernelTask(private val filter: AdjustType, private val location: Int, private val kernel: FloatArray, private val kind: Int) : Runnable {
    override fun run() {
        filter.ifNeedInit()
        uploadMatrix(location, kernel, kind)
    }
}

/** Uploads a rotation matrix ([kind] 2: 4x4) to [location] when [filter] next draws. */
class RotationTask(private val filter: AdjustType, private val location: Int, private val matrix: FloatArray, private val kind: Int) : Runnable {
    override fun run() {
        filter.ifNeedInit()
        uploadMatrix(location, matrix, kind)
    }
}

/** A gamma curve: raises each channel to 1 / value (0..5, neutral 1). */
open class SingleValueAdjustType(
    fragmentShader: String = shader("pow(c.rgb, vec3(1.0 / max(value, 0.001)))"),
) : SettableAdjustType(fragmentShader, 1f)

/** A gamma step that also scales the result by a tone level ([tone], uniform `tone` at [toneLocation]). */
class ToneStepAdjustType : SingleValueAdjustType(
    shader("pow(c.rgb, vec3(1.0 / max(value, 0.001))) * tone", "uniform highp float value;\nuniform highp float tone;"),
) {
    @JvmField
    var tone = 1f

    @JvmField
    var toneLocation = 0

    override fun onInit() {
        super.onInit()
        toneLocation = uniform("tone")
    }

    override fun onInitialized() {
        super.onInitialized()
        update(tone, toneLocation)
    }
}

/** Rotates the image by value degrees around its centre (0..360). */
class RotateAdjustType : SettableAdjustType(
    """
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform highp float value;
void main() {
    highp float a = radians(value);
    highp vec2 p = textureCoordinate - 0.5;
    highp vec2 r = vec2(p.x * cos(a) - p.y * sin(a), p.x * sin(a) + p.y * cos(a)) + 0.5;
    gl_FragColor = (r.x < 0.0 || r.x > 1.0 || r.y < 0.0 || r.y > 1.0) ? vec4(0.0) : texture2D(inputImageTexture, r);
}
""",
    0f,
)

/** Vibrance: saturates the less saturated colours more (0..1, neutral 0). */
class VibranceAdjustType : SettableAdjustType(
    shader("mix(vec3(luma), c.rgb, 1.0 + value * (1.0 - (max(c.r, max(c.g, c.b)) - min(c.r, min(c.g, c.b)))))"),
    0f,
)

/** Blur: averages the pixel with its neighbours value texels away (0..4, neutral 0). */
class BlurAdjustType : SettableAdjustType(
    """
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform highp float value;
void main() {
    highp vec2 o = vec2(value * 0.002);
    highp vec4 c = texture2D(inputImageTexture, textureCoordinate);
    highp vec4 sum = c + texture2D(inputImageTexture, textureCoordinate + o) + texture2D(inputImageTexture, textureCoordinate - o)
        + texture2D(inputImageTexture, textureCoordinate + vec2(o.x, -o.y)) + texture2D(inputImageTexture, textureCoordinate + vec2(-o.x, o.y));
    gl_FragColor = vec4((sum / 5.0).rgb, c.a);
}
""",
    0f,
)

/** A processing step blending the image towards its greyscale (0..1, neutral 0). */
class ProcessStep : SettableAdjustType(shader("mix(c.rgb, vec3(luma), value)"), 0f)

/** Blue shift: moves the blue channel (-1.2..1.2, neutral 0). */
class BlueShiftAdjustType : SettableAdjustType(shader("c.rgb + vec3(0.0, 0.0, value * 0.1)"), 0f)

/** Warmth as a white-balance temperature in kelvin (0..10000, neutral 5000). */
class WarmthAdjustType : SettableAdjustType(
    shader("c.rgb * vec3(1.0 + (value - 5000.0) / 50000.0, 1.0, 1.0 - (value - 5000.0) / 50000.0)"),
    5000f,
)

/** An adjustment made of [steps] applied in order (a GPUImage filter group). */
abstract class StepsAdjustType(@JvmField val steps: List<AdjustType>) : AdjustType() {
    private val group = GPUImageFilterGroup(steps)

    override fun onInit() {
        super.onInit()
        group.ifNeedInit()
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        group.onOutputSizeChanged(width, height)
    }

    override fun onDraw(textureId: Int, cubeBuffer: FloatBuffer, textureBuffer: FloatBuffer) =
        group.onDraw(textureId, cubeBuffer, textureBuffer)

    override fun onDestroy() {
        group.destroy()
        super.onDestroy()
    }
}

/** Levels: a black-point fade followed by a gamma step (steps[1]). */
class LevelsAdjustType : StepsAdjustType(listOf(FadeAdjustType(), SingleValueAdjustType()))

/** Curves: a two-point curve followed by a gamma step with a pinned tone (steps[1]). */
class CurveAdjustType : StepsAdjustType(listOf(DualCurveAdjustType(), ToneStepAdjustType()))
