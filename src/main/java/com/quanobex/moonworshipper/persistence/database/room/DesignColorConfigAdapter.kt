/*
 * Converts DesignColorConfig subtypes to and from Gson JSON trees by handing each of four known
 * subtypes to a plain Gson instance. Serialization picks the subtype by its runtime class.
 * Deserialization picks it by the string in the object's "type" field.
 */
package com.quanobex.moonworshipper.persistence.database.room

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.xo.pixels.alarm.data.entity.DesignColorConfig
import java.lang.reflect.Type

class DesignColorConfigAdapter : JsonSerializer<DesignColorConfig>, JsonDeserializer<DesignColorConfig> {

    /**
     * This Gson has no adapters registered, so delegating to it cannot call back into serialize or
     * deserialize.
     */
    private val gson = Gson() // Internal Gson instance for default serialization/deserialization

    override fun serialize(
        src: DesignColorConfig?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null src, or any subtype other than these four, reaches the else branch and throws
        // IllegalArgumentException.
        return when (src) {
            is DesignColorConfig.Adaptive -> gson.toJsonTree(src, DesignColorConfig.Adaptive::class.java)
            is DesignColorConfig.PresetSimpleColorConfig -> gson.toJsonTree(src, DesignColorConfig.PresetSimpleColorConfig::class.java)
            is DesignColorConfig.PresetWithBrightness -> gson.toJsonTree(src, DesignColorConfig.PresetWithBrightness::class.java)
            is DesignColorConfig.CustomColor -> gson.toJsonTree(src, DesignColorConfig.CustomColor::class.java)
            else ->
                throw IllegalArgumentException("Unknown FontColorConfig type: $src")
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DesignColorConfig {

        // A null json or a missing "type" key gives a null type, which throws in the else branch.
        // A non-object element throws at asJsonObject. For example, {"type":"adaptive"} is read as
        // Adaptive.
        val type = json?.asJsonObject?.get("type")?.asString

        return when (type) {
            "presetSimple" -> gson.fromJson(json, DesignColorConfig.PresetSimpleColorConfig::class.java)
            "presetWithBrightness" -> gson.fromJson(json, DesignColorConfig.PresetWithBrightness::class.java)
            "adaptive" -> gson.fromJson(json, DesignColorConfig.Adaptive::class.java)
            "customColor" -> gson.fromJson(json, DesignColorConfig.CustomColor::class.java)
            else -> throw IllegalArgumentException("Unknown FontColorConfig type: $type")
        }
    }
}
