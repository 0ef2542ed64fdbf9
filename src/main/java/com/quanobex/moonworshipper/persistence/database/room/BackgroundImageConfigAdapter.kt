/*
 * Gson adapter for the BackgroundImageConfig hierarchy: reading picks a concrete subtype from the
 * keys the JSON object carries, and writing hands the value straight back to Gson's serialization
 * context.
 */
package com.quanobex.moonworshipper.persistence.database.room

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.xo.pixels.alarm.data.entity.BackgroundImageConfig
import java.lang.reflect.Type

class BackgroundImageConfigAdapter : JsonSerializer<BackgroundImageConfig>, JsonDeserializer<BackgroundImageConfig> {
    override fun serialize(src: BackgroundImageConfig, typeOfSrc: Type, context: JsonSerializationContext)
            = serializeConfig(src, typeOfSrc, context)

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BackgroundImageConfig {
        // asJsonObject throws if the element is not a JSON object, such as an array or a
        // primitive.
        val jsonObject = json.asJsonObject
        return when {
            // The file key is checked first, so an object with both imageFileName and imageResId
            // is read as a file config; one with neither fails with JsonParseException.
            jsonObject.has("imageFileName") -> context.deserialize(json, BackgroundImageConfig.BackgroundFileImageConfig::class.java)
            jsonObject.has("imageResId") -> context.deserialize(json, BackgroundImageConfig.BackgroundResourceImageConfig::class.java)
            else -> throw JsonParseException("Unknown type of BackgroundImageConfig")
        }
    }

    fun serializeConfig(src: BackgroundImageConfig, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return context.serialize(src)
    }
}
