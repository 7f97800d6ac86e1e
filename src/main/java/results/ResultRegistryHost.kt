package results

/** The Activity Result API's registry owner (ActivityResultRegistryOwner), as the login launcher checks for it. */
typealias ResultRegistryHost = androidx.activity.result.ActivityResultRegistryOwner
