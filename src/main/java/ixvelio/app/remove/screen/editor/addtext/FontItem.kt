package ixvelio.app.remove.screen.editor.addtext

data class FontItem(
    val fontId: Int,
    val sampleText: String,
    val fontSize: Float
) {
    /**
     * Defaults to the sample "Aa" at 24 sp.
     */
    constructor(fontId: Int) : this(fontId, "Aa", 24.0f)

    /** A named entry: [sampleText] at [fontSize] in the font [fontId]. */
    constructor(sampleText: String, fontSize: Float, fontId: Int) : this(fontId, sampleText, fontSize)

    override fun toString(): String = "FontItem(font=$fontId, text=$sampleText, fontSize=$fontSize)"
}
