package app.enhancer

/** AndroidX's ComponentDialog (the dialog a DialogFragment makes), under the name its caller uses. */
typealias RemoveDialog = androidx.activity.ComponentDialog
