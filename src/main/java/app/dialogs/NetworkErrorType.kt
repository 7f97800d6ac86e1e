package app.dialogs

/** Why a network request failed: no connection, or an error answer from the API. */
enum class NetworkErrorType {
    INTERNET,
    API,
}
