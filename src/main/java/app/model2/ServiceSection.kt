package app.model2

/** The editor menu section a service is listed under; [key] is its name in the services config. */
enum class ServiceSection(val key: String) {
    NONE(""),
    ;

    companion object {
        /** Every section, for lookup by [key]. */
        @JvmField
        val all: List<ServiceSection> = entries
    }
}
