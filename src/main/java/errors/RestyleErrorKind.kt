package errors

/** Kind of failure an AI styling screen reports; GENERIC covers any failed request. */
enum class RestyleErrorKind {
    GENERIC,
}
