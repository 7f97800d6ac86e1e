package app.result

/** androidx.activity's result callback, for results of any type, under the name some callers use. */
typealias EditorScreenState = androidx.activity.result.ActivityResultCallback<Any?>
