package templatepicker

/** The template image picker's view model: the template editor flow's (slots, gallery, background removal). */
typealias EditorViewModel = app.editor.navigation.EditorViewModel
