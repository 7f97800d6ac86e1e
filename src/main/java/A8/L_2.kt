package A8

import okhttp3.Call
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit's builder under its shrunk name, with the fields the compiled definitions set directly:
 * [c] the call factory (the OkHttp client), [e] the converter factories. [c] with a string sets the
 * base URL and [f] builds the Retrofit instance from all three.
 */
class L_2 {
    /** The call factory (OkHttp client) the built Retrofit sends its calls through. */
    @JvmField
    var c: Call.Factory? = null

    /** The converter factories, in the order they are consulted. */
    @JvmField
    val e: ArrayList<Converter.Factory> = ArrayList()

    private var baseUrl: String? = null

    /** Sets the base URL (Retrofit.Builder.baseUrl). */
    fun c(baseUrl: String): L_2 {
        this.baseUrl = baseUrl
        return this
    }

    /** Builds the Retrofit instance (Retrofit.Builder.build). */
    fun f(): Retrofit {
        val builder = Retrofit.Builder()
        c?.let { builder.callFactory(it) }
        baseUrl?.let { builder.baseUrl(it) }
        e.forEach { builder.addConverterFactory(it) }
        return builder.build()
    }
}
