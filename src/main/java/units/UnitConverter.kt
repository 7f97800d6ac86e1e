package units

class UnitConverter() {
    companion object {
        /**
         * Converts [value] given in [unit] to pixels; centimetres and millimetres are turned into inches first.
         */
        fun toPixels(value: Float, unit: String, displayDensity: Int): Float {
            // Only the pixel names ignore case; "cm" and "mm" must be lowercase.
            if (unit.equals("px", true) || unit.equals("pixel", true)) {
                return value
            } else {
                // Any other unit is taken as inches. For example, 2.54 "cm" at density 160 gives 1
                // inch, so 160 pixels.
                val dpi = when {
                    unit == "cm" -> value / 2.54f
                    unit == "mm" -> value / 25.4f
                    else -> value
                }
                return dpi * displayDensity.toFloat()
            }
        }
    }
}
