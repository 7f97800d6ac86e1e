package app.passport.ui

/** How the premium plan screen is shown; sent to the screen by its ordinal as "screen_mode". */
enum class PlanType {
    NORMAL,
    POPUP,
    LIMITED_DEAL,
}
