package qualifiers

/** Firebase's @Background executor qualifier under the name the executor factories import. */
typealias Background = com.google.firebase.annotations.concurrent.Background
