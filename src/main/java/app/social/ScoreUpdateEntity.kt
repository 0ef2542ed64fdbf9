/*
 * Gson-mapped payload carrying a user ID, a nickname, an integer achievement ID and a score under
 * snake_case JSON keys.
 */
package app.social

import com.google.gson.annotations.SerializedName

data class ScoreUpdateEntity(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("achievement_id")
    val achievementId: Int,
    @SerializedName("score")
    val score: Int
)
