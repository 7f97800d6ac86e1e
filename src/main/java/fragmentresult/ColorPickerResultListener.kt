package fragmentresult

/** The colour picker's fragment-result adapter under the name the text and background menus use. */
typealias ColorPickerResultListener = Yd.C_2
