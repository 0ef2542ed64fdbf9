/*
 * Retrofit service for leaderboard calls: it fetches a user's rank and the top N users, and sends
 * score or nickname updates as PUT bodies. Each endpoint carries an absolute URL, which overrides
 * any base URL.
 */
package com.quanobex.moonworshipper.features.achievements.dao

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import app.social.NicknameUpdateEntity
import app.social.ScoreUpdateEntity
import app.social.UserRankEntity
import app.social.WakeyUserEntity

interface UserAchievementsApi {
    @GET("https://user-rank.api.example")
    suspend fun getUserRank(
        @Query("user_id") userId: String
    ): UserRankEntity

    @GET("https://top-users.api.example")
    suspend fun getTopUsers(@Query("top_n") userCount: Int): List<WakeyUserEntity>

    /**
     * Returning Response lets callers read the HTTP status themselves, while the two GET methods
     * throw on a non-2xx reply.
     */
    @PUT("https://score.api.example")
    suspend fun updateScore(@Body scoreUpdate: ScoreUpdateEntity): Response<Unit>

    @PUT("https://nickname.api.example")
    suspend fun updateNickname(@Body nicknameUpdate: NicknameUpdateEntity): Response<Unit>
}
