/*
 * Runs one selection's adjustments on the GPU. It applies them to a copy of each pixel and blends
 * that copy back over the original by a per-pixel weight. The weight comes from the mask's alpha,
 * given as the second texture, or, in manual mode, from distance to the anchor and closeness to
 * its colour. The uniforms are filled from params once the program exists. texelSize follows the
 * output size for the sharpening taps.
 */
package ixvelio.app.remove.screen.selective

import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter

/**
 * One selection's adjustments as a GPUImage shader: brightness, contrast, saturation, warmth,
 * vignette and sharpness are applied where the selection is, i.e. where [mask] (the second input)
 * is opaque, or for a manual selection (no mask) within its radius around the anchor and close to
 * the anchor's colour. [overlay] tints the selection while it is being edited.
 */
class SelectiveAdjustFilter(
    mask: Bitmap?,
    private val params: SplashNavigateState,
    private val overlay: Boolean,
) : GPUImageTwoInputFilter(FRAGMENT_SHADER) {

    /**
     * With no mask the second texture is never set, so only the manual branch yields a weight.
     */
    init {
        if (mask != null) setBitmap(mask)
    }

    /**
     * glGetUniformLocation needs the linked program, so this runs after super. GPUImage's setters
     * queue each value for the next draw.
     */
    override fun onInitialized() {
        super.onInitialized()
        // A name the shader lacks gives location -1, and GL ignores uniform calls there.
        fun uniform(name: String) = GLES20.glGetUniformLocation(program, name)
        setFloat(uniform("brightness"), params.brightness)
        setFloat(uniform("contrast"), params.contrast)
        setFloat(uniform("saturation"), params.saturation)
        setFloat(uniform("warmth"), params.warmth)
        setFloat(uniform("vignette"), params.vignette)
        setFloat(uniform("sharpness"), params.sharpness)
        // Passed as a float because the shader tests manual > 0.5.
        setFloat(uniform("manual"), if (params.isManual) 1f else 0f)
        // The shader measures distance(textureCoordinate, anchor), so x, y and radius are in 0..1
        // texture space.
        setFloatVec2(uniform("anchor"), floatArrayOf(params.x, params.y))
        setFloat(uniform("radius"), params.radius)
        val color = params.anchorColor
        // Packed colour to 0..1 channels to match texture samples; e.g. (255, 128, 0) gives (1,
        // 0.502, 0). Alpha is dropped.
        setFloatVec3(uniform("anchorColor"), floatArrayOf(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f))
        setFloat(uniform("tolerance"), params.tolerance)
        setFloat(uniform("overlay"), if (overlay) 1f else 0f)
    }

    override fun onOutputSizeChanged(width: Int, height: Int) {
        super.onOutputSizeChanged(width, height)
        // One pixel step in texture space, e.g. 1000×500 gives (0.001, 0.002). It is set here
        // because the size is unknown at init.
        setFloatVec2(GLES20.glGetUniformLocation(program, "texelSize"), floatArrayOf(1f / width, 1f / height))
    }

    private companion object {
        /**
         * Steps run in this order: sharpen against the 4-neighbour mean, add brightness, scale
         * contrast about 0.5 (0.7 at 1.5 becomes 0.8), mix with luminance by saturation, shift red
         * up and blue down by 0.1×warmth, then darken between 0.3 and 0.75 from centre. In manual
         * mode with radius 0.2 the weight is full within 0.16 and zero at 0.2. With tolerance 0.6,
         * colour distance under 0.2 gives full weight and 0.4 gives none. The overlay tints up to
         * 40% toward blue, scaled by weight. The original alpha is kept.
         */
        const val FRAGMENT_SHADER = """
varying highp vec2 textureCoordinate;
varying highp vec2 textureCoordinate2;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform lowp float brightness;
uniform lowp float contrast;
uniform lowp float saturation;
uniform lowp float warmth;
uniform lowp float vignette;
uniform highp float sharpness;
uniform highp vec2 texelSize;
uniform lowp float manual;
uniform highp vec2 anchor;
uniform highp float radius;
uniform lowp vec3 anchorColor;
uniform lowp float tolerance;
uniform lowp float overlay;

void main() {
    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
    highp vec3 c = color.rgb;
    highp vec3 around = (texture2D(inputImageTexture, textureCoordinate + vec2(texelSize.x, 0.0)).rgb
        + texture2D(inputImageTexture, textureCoordinate - vec2(texelSize.x, 0.0)).rgb
        + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, texelSize.y)).rgb
        + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, texelSize.y)).rgb) * 0.25;
    c = c + (c - around) * sharpness * 2.0;
    c = c + vec3(brightness);
    c = (c - vec3(0.5)) * contrast + vec3(0.5);
    highp float luminance = dot(c, vec3(0.2125, 0.7154, 0.0721));
    c = mix(vec3(luminance), c, saturation);
    c = c + vec3(warmth * 0.1, 0.0, -warmth * 0.1);
    c = c * (1.0 - vignette * smoothstep(0.3, 0.75, distance(textureCoordinate, vec2(0.5))));
    highp float weight;
    if (manual > 0.5) {
        highp float inside = 1.0 - smoothstep(radius * 0.8, radius, distance(textureCoordinate, anchor));
        highp float near = 1.0 - smoothstep((1.0 - tolerance) * 0.5, 1.0 - tolerance, distance(color.rgb, anchorColor));
        weight = inside * near;
    } else {
        weight = texture2D(inputImageTexture2, textureCoordinate2).a;
    }
    highp vec3 result = mix(color.rgb, clamp(c, 0.0, 1.0), weight);
    result = mix(result, vec3(0.3, 0.49, 1.0), overlay * weight * 0.4);
    gl_FragColor = vec4(result, color.a);
}
"""
    }
}
