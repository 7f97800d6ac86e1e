package qualifiers

/** Firebase's @Blocking executor qualifier under the name the executor factories import. */
typealias Blocking = com.google.firebase.annotations.concurrent.Blocking
