package app.model2

/** The badge a service carries; [key] is its name in the services config. */
enum class ServiceTag(val key: String) {
    NONE(""),
    NEW("new"),
    ;

    companion object {
        /** Every tag, for lookup by [key]. */
        @JvmField
        val all: List<ServiceTag> = entries
    }
}
