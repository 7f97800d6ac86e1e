package app.rating

/** The remove-watermark sheet, under the package the fragment-side launcher imports it from. */
typealias WaterMarkBottomSheet = app.watermark.WaterMarkBottomSheet

/** The sheet's result listener, under the name the fragment-side launcher uses. */
typealias FragmentResultListener = app.watermark.OnDialogDismissListener
