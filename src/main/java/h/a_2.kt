package h

/** androidx's activity result callback under its shrunk name. */
typealias a_2<O> = androidx.activity.result.ActivityResultCallback<O>
