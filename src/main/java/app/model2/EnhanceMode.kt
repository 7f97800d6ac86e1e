package app.model2

/** How strongly an AI effect's result is enhanced afterwards. */
enum class EnhanceMode {
    FINE,
    ULTRA,
}
