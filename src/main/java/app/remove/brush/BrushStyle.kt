/*
 * Pairs a shader description with an opacity and exposes them as a BrushBase whose shader is that
 * description and whose packed color is always the library default.
 */
package app.remove.brush

import graphics.ColorDefaults
import graphics.ColorInfo
import graphics.ShaderInfo

class BrushStyle(
    val value: ShaderInfo,
    override val alpha: Float
) : BrushBase {

    override val shader: ColorInfo get() = value

    override val packedColor: Long
        get() = ColorDefaults.defaultColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        // compareTo treats NaN alphas as equal and tells 0.0f apart from -0.0f, which agrees with
        // Float.hashCode.
        return value == other.value && alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
