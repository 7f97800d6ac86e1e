package sheet

/** Material's BottomSheetDialogFragment, under the name its subclasses extend. */
typealias SheetDialogFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
