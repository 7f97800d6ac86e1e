package app.passport.ui

/** Progress of a purchase, in the order the premium screen switches on (by ordinal). */
enum class PurchaseUiState {
    ShowLoading,
    HideLoading,
    Processing,
    PurchaseFailed,
    Purchased,
}
