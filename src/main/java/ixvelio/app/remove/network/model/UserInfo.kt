/*
 * Holds a user record that Gson fills from snake_case JSON keys, so a missing key leaves its field
 * null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("subscriber")
    val subscriber: Subscriber?,
    @SerializedName("subscriber_v2")
    val subscriberV2: SubscriberV2?
)
