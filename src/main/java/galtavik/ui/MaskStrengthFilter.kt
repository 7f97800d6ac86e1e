package galtavik.ui

import android.graphics.Bitmap
import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter

/**
 * A GPUImage filter that applies its effect where a mask (the second input, white = full effect)
 * covers the picture, scaled by [strength] (0..1, uniform `strength`).
 */
abstract class MaskStrengthFilter(fragmentShader: String) : GPUImageTwoInputFilter(fragmentShader) {
    @JvmField
    var strength = 1f

    /** The location of the `strength` uniform, known once the filter is initialised. */
    @JvmField
    var strengthUniform = 0

    /** Uses [bitmap] as the mask of the effect. */
    fun setMaskBitmap(bitmap: Bitmap) = setBitmap(bitmap)

    /** Sets the strength uniform at [location] to [value]; before initialisation it is kept for then. */
    fun applyStrength(value: Float, location: Int) {
        if (isInitialized) setFloat(location, value) else strength = value
    }

    /** [strength] under the name the AI skin processor sets it by. */
    var intensity: Float
        get() = strength
        set(value) {
            strength = value
        }

    /** [strengthUniform] under the name the AI skin processor reads it by. */
    val intensityLocation: Int get() = strengthUniform

    /** [applyStrength] under the name the AI skin processor calls it by. */
    fun applyFloat(value: Float, location: Int) = applyStrength(value, location)

    override fun onInit() {
        super.onInit()
        strengthUniform = GLES20.glGetUniformLocation(program, "strength")
    }

    override fun onInitialized() {
        super.onInitialized()
        setFloat(strengthUniform, strength)
    }

    companion object {
        /** A fragment shader over the picture `c` and the mask amount `m` (times strength) writing `rgb`. */
        @JvmStatic
        fun shader(rgb: String): String = """
varying highp vec2 textureCoordinate;
varying highp vec2 textureCoordinate2;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform highp float strength;
void main() {
    highp vec4 c = texture2D(inputImageTexture, textureCoordinate);
    highp float m = texture2D(inputImageTexture2, textureCoordinate2).r * clamp(strength, 0.0, 1.0);
    gl_FragColor = vec4(clamp($rgb, 0.0, 1.0), c.a);
}
"""
    }
}
