/*
 * A private Gson TypeToken that captures the generic type Map<String, List<String>> at runtime.
 */
package com.quanobex.moonworshipper.persistence.preferences.personality

import com.google.gson.reflect.TypeToken

private class StringListMapTypeToken : TypeToken<Map<String, List<String>>>()
