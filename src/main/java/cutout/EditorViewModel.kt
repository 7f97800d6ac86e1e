package cutout

/** The cut-out editor view model under the name the cut-out editor screen imports. */
typealias EditorViewModel = editor.EditorViewModel
