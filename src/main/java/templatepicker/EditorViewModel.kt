package templatepicker

/** The template image picker shows the gallery through the picker's view model. */
typealias EditorViewModel = picker.PickerViewModel
