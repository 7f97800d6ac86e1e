package qualifiers

/** Firebase's @UiThread executor qualifier under the name the executor factories import. */
typealias UiThread = com.google.firebase.annotations.concurrent.UiThread
