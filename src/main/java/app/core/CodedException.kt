/*
 * An unchecked exception that carries an integer code alongside its message. Some constructors
 * take the code from the caller, while others fix it by source: 2 for a Response, 1 for a
 * RawResponse, 11 for an Epoxy model, 18 for a bare message and 6 for a bare cause. The message
 * getter and toProtoException both read the state set here after construction.
 */
package app.core

import androidx.datastore.preferences.protobuf.B_2
import com.airbnb.epoxy.C_2
import network.Response
import http.RawResponse

open class CodedException : RuntimeException {
    val code: Int

    /**
     * The message comes from messageFor, so code 8 gets the missing-fields text, while an unlisted
     * code such as 3 gets the null-context text.
     */
    constructor(code: Int) : super(messageFor(code)) {
        this.code = code
    }

    constructor(code: Int, message: String?, flag: Boolean) : super(message) {
        this.code = code
    }

    constructor(code: Int, flag: Boolean) : super() {
        this.code = code
    }

    /**
     * Reads the status code and message from raw(), giving for example "HTTP 404 Not Found"; the
     * RawResponse form below puts a colon after the code instead.
     */
    constructor(response: Response) : super("HTTP " + response.raw().code + " " + response.raw().message) {
        code = 2
    }

    constructor(rawResponse: RawResponse) : super("HTTP " + rawResponse.code + ": " + rawResponse.message) {
        code = 1
    }

    /**
     * The message is the caller's text, then the position and the model's toString, then fixed
     * guidance about changing models after they are added to a controller.
     */
    constructor(model: C_2, message: String, position: Int) : super(
        StringBuilder(message).append(" Position: ").append(position).append(" Model: ").append(model.toString())
            .append("\n\nEpoxy attribute fields on a model cannot be changed once the model is added to a controller. Check that these fields are not updated, or that the assigned objects are not mutated, outside of the buildModels method. The only exception is if the change is made inside an Interceptor callback. Consider using an interceptor if you need to change a model after it is added to the controller and before it is set on the adapter. If the model is already set on the adapter then you must call `requestModelBuild` instead to recreate all models.")
            .toString()
    ) {
        code = 11
    }

    constructor(message: String) : super(message) {
        code = 18
    }

    constructor(message: String?, code: Int) : super(message) {
        this.code = code
    }

    constructor(message: String?, cause: Throwable?, code: Int) : super(message, cause) {
        this.code = code
    }

    constructor(cause: Throwable?) : super(cause) {
        code = 6
    }

    constructor(flag: Boolean, code: Int) : super() {
        this.code = code
    }

    /**
     * Code 15 replaces whatever text the constructor stored; every other code returns the stored
     * text unchanged, which may be null.
     */
    override val message: String?
        get() = when (code) {
            15 -> "Chain of Causes for CompositeException In Order Received =>"
            else -> super.message
        }

    fun toProtoException(): B_2 {
        return B_2(message)
    }

    companion object {
        private fun messageFor(code: Int): String {
            return when (code) {
                8 -> "Message was missing required fields.  (Lite runtime could not determine which fields were missing)."
                12 -> "No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact"
                17 -> "MediaMetadataRetriever failed to retrieve a frame without throwing, check the adb logs for .*MetadataRetriever.* prior to this exception for details"
                else -> "Context cannot be null"
            }
        }
    }
}
