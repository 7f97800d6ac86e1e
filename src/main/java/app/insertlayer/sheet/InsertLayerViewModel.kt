package app.insertlayer.sheet

/** The insert/replace sheet's view model under the name the sheet uses. */
typealias InsertLayerViewModel = editor.InsertLayerViewModel
