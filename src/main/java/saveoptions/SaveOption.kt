package saveoptions

/** How a result is saved: free (with the free-plan limits) or with a Pro plan. */
enum class SaveOption {
    FREE,
    PRO,
}
