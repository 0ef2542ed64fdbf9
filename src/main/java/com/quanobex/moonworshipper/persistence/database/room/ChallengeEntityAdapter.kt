/*
 * Gson adapter for ChallengeEntity that maps a challengeType string to one of two typing challenge
 * subtypes and back. Both directions use a private plain Gson instance, not the supplied context,
 * so adapters registered on the calling Gson do not apply to the subtype contents.
 */
package com.quanobex.moonworshipper.persistence.database.room

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import com.xo.pixels.alarm.data.entity.ChallengeEntity
import com.xo.pixels.alarm.data.entity.TypingChallengeEntity.CaptchaChallengeEntity
import com.xo.pixels.alarm.data.entity.TypingChallengeEntity.PhraseChallengeEntity
import java.lang.reflect.Type

class ChallengeEntityAdapter : JsonDeserializer<ChallengeEntity>, JsonSerializer<ChallengeEntity> {
    private val gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ChallengeEntity? {
        val jsonObject = json.asJsonObject
        try {
            // A missing challengeType makes get return null and asString throw
            // NullPointerException, which is caught below so the challenge reads as null instead
            // of failing.
            val challengeType = jsonObject.get("challengeType").asString
            // For example "phrase" yields PhraseChallengeEntity, while an unknown value such as
            // "math" throws JsonParseException, which is not caught.
            when (challengeType) {
                "phrase" -> return gson.fromJson(json, PhraseChallengeEntity::class.java)
                "captcha" -> return gson.fromJson(json, CaptchaChallengeEntity::class.java)
                else -> throw JsonParseException("Unknown challengeType: $challengeType")
            }
        } catch (e: NullPointerException) {
            return null
        }
    }

    override fun serialize(src: ChallengeEntity, typeOfSrc: Type, context: JsonSerializationContext) = serializeChallenge(src, typeOfSrc, context)

    fun serializeChallenge(src: ChallengeEntity, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Each subtype is written with its own TypeToken; any other ChallengeEntity subclass
        // throws IllegalArgumentException.
        return when (src) {
            is PhraseChallengeEntity -> gson.toJsonTree(src, PhraseChallengeTypeToken().type)
            is CaptchaChallengeEntity -> gson.toJsonTree(src, CaptchaChallengeTypeToken().type)
            else -> throw IllegalArgumentException("Unknown ChallengeEntity type: ${src.javaClass}")
        }
    }

    private class PhraseChallengeTypeToken : TypeToken<PhraseChallengeEntity>()
    private class CaptchaChallengeTypeToken : TypeToken<CaptchaChallengeEntity>()
}
