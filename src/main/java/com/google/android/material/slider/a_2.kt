package com.google.android.material.slider

/** Material's slider change listener under its shrunk name: [a] is onValueChange. */
interface a_2 : Slider.OnChangeListener {
    fun a(slider: Any, value: Float, fromUser: Boolean)

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) = a(slider, value, fromUser)
}
