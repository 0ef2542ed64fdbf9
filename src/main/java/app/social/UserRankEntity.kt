/*
 * Gson-mapped rank record with mutable fields, where the list of last achievement IDs is nullable.
 */
package app.social

import com.google.gson.annotations.SerializedName

data class UserRankEntity(
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("last_achievements")
    var lastAchievements: List<Int>?,
    @SerializedName("total_score")
    var totalScore: Int
)
