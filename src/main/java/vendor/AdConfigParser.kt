package vendor

/** Builds AdColony ad options from a mediation ad config. */
class AdConfigParser private constructor() {
    /** AdColony ad options of one request. */
    class AdOptions(@JvmField val adConfig: Any?)

    companion object {
        private val instance = AdConfigParser()

        @JvmStatic
        fun getInstance(): AdConfigParser = instance

        @JvmStatic
        fun buildOptions(adConfig: Any?): AdOptions = AdOptions(adConfig)
    }
}
