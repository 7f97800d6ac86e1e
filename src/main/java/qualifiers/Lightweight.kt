package qualifiers

/** Firebase's @Lightweight executor qualifier under the name the executor factories import. */
typealias Lightweight = com.google.firebase.annotations.concurrent.Lightweight
