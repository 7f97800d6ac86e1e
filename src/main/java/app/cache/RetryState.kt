package app.cache

/** The state of a cache journal whose writes may fail; a failed write marks it as having errors. */
class RetryState {
    var hasErrors = false
}
