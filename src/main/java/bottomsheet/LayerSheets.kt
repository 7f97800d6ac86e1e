package bottomsheet

/**
 * The layer editor's insert sheet, under the names the editor uses: opened on a tab to add a new
 * layer, or with KEY_NEW_LAYER false to replace the selected image.
 */
typealias InsertNewLayerBottomSheetFragment = app.insertlayer.sheet.ReplaceBackgroundBottomSheetFragment

typealias ReplaceImageBottomSheet = app.insertlayer.sheet.InsertLayerBottomSheetFragment
