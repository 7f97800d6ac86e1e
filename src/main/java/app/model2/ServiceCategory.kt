package app.model2

/** The group a service is shown in on the services sheet; [key] is its name in the services config. */
enum class ServiceCategory(val key: String) {
    Design("design"),
    ;

    companion object {
        /** Every category, for lookup by [key]. */
        @JvmField
        val all: List<ServiceCategory> = entries
    }
}
