package app.personality

import com.google.gson.Gson

/** The snoozebot's personality; stored by name ("snoozebot_personality", default SNARKY). */
enum class PersonalityType {
    SNARKY;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): PersonalityType = entries.firstOrNull { it.name == value } ?: SNARKY

        @JvmStatic
        fun fromJson(json: String?): PersonalityType = Gson().fromJson(json, PersonalityType::class.java) ?: SNARKY
    }
}

/** What the user did (or did not do) that a personality responds to. */
enum class ResponseAction { INACTION }

/** One response a personality gives to an action. */
class PersonalityResponse

/** Finds the response a personality gives to an action, if any. */
interface ResponseProvider {
    fun getResponse(personalityType: PersonalityType, action: ResponseAction): PersonalityResponse?
}

/** Scores a personality type. */
interface PersonalityScorer {
    fun score(personalityType: PersonalityType): Int
}
