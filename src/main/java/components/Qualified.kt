package components

/** Firebase's qualified component key under the name the executor factories import. */
typealias Qualified<T> = com.google.firebase.components.Qualified<T>
