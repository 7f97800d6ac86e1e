package sheet

/** Material's BottomSheetDialog, under the name its callers create it by. */
typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
