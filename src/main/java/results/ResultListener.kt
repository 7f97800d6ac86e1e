package results

/** AndroidX's ActivityResultCallback for results of any type, under the name its callers use. */
typealias ResultListener = androidx.activity.result.ActivityResultCallback<Any?>
