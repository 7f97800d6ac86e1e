package app.banner

/** Kinds of home top banner, matched case-insensitively against the config's `type` by [key]. */
enum class BannerType(val key: String) {
    IMAGE("image"),
    LOTTIE("lottie"),
    PROCESSING("processing"),
    LINK("link"),
}
