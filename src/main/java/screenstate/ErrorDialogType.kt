package screenstate

/**
 * Kind of a typed error dialog. BaseActivity picks title, message, icon and button labels by the
 * ordinal, so the order of the constants matters.
 */
enum class ErrorDialogType {
    NETWORK,
    TIMEOUT,
    SERVER,
}
