/*
 * Pairs a status string with the UserData that Gson reads from the data key.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val userData: UserData?
)
