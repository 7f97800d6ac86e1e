package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/** JSON body of a backend error response; [errorCode] 400001/400002 mean a usage limit was hit. */
data class ErrorMessage(
    @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("message") val message: String? = null
)
