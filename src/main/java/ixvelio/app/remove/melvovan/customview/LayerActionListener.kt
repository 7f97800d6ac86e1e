package ixvelio.app.remove.melvovan.customview

/** What a colour row of the layer editor reports: the picker button, or a colour tapped in the row. */
interface LayerActionListener {
    fun openColorPicker()

    fun onColorChanged(color: String)
}
