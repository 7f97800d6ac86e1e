package results

/** The Activity Result API's callback (ActivityResultCallback), for results of any type. */
typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any?>
