/*
 * Gson-mapped user profile with mutable fields. The JSON key for totalAchievementsCompleted is
 * spelled total_achivements_completed, and Gson fills the field only from that exact key.
 */
package app.social

import com.google.gson.annotations.SerializedName

data class WakeyUserEntity(
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("last_k_achievements")
    var lastKAchievements: List<Int>,
    @SerializedName("total_achivements_completed")
    var totalAchievementsCompleted: Int,
    @SerializedName("total_score")
    var totalScore: Int
)
