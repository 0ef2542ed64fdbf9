/*
 * Gson-mapped payload carrying a user ID and a nickname under snake_case keys.
 */
package app.social

import com.google.gson.annotations.SerializedName

data class NicknameUpdateEntity(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("nickname")
    val nickname: String
)
