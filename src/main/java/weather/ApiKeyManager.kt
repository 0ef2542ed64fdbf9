package weather

import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import logging.Logger

/**
 * Holds the weather API key; a key is valid when it has 32 or more characters.
 */
class ApiKeyManager(private val wakeySimplePrefs: AppStatePreferences) {

    private var apiKey: String = ""
    
    /**
     * Any non-empty cached key is loaded without a length check; getApiKey checks it again.
     */
    init {
        // Initialize with a safe default if needed
        apiKey = ""
        
        // Try to load cached key in init block
        val cachedKey = wakeySimplePrefs.cachedOpenWeatherApiKey
        if (!cachedKey.isNullOrEmpty()) {
            apiKey = cachedKey
            Logger.d("OpenWeatherApiKeyManager: Loaded cached API key on init (length: ${cachedKey.length})")
        }
    }
    
    /**
     * Priority: a valid new key, then a valid cached key, then the new key as given. Only a valid
     * new key is cached. Example: a 20-character new key with a 32-character cached key keeps the
     * cached one.
     */
    fun updateApiKey(newApiKey: String) {
        val cachedKey = wakeySimplePrefs.cachedOpenWeatherApiKey
        
        // Check if the new API key from Remote Config is valid
        if (isValidKey(newApiKey)) {
            // Use the new key if it's valid
            apiKey = newApiKey
            wakeySimplePrefs.setCachedOpenWeatherApiKey(apiKey)
            Logger.d("OpenWeatherApiKeyManager: Updated API key from Remote Config (length: ${newApiKey.length})")
        } else if (!cachedKey.isNullOrEmpty() && isValidKey(cachedKey)) {
            // If new key is invalid but cached key is valid, use the cached key
            apiKey = cachedKey
            Logger.i("OpenWeatherApiKeyManager: Remote Config API key invalid (length: ${newApiKey.length}), keeping cached key (length: ${cachedKey.length})")
        } else {
            // No valid key available - keep the new value even if invalid
            apiKey = newApiKey
            Logger.w("OpenWeatherApiKeyManager: No valid API key available - Remote Config: ${newApiKey.length} chars, No cached key")
        }
    }

    private fun isValidKey(key: String): Boolean {
        // Valid keys are non-empty and at least 32 characters long
        return key.length >= 32 && key.isNotEmpty()
    }

    /**
     * Can still return a short or empty key when neither key is valid; callers must handle that.
     */
    fun getApiKey(): String {
        // If current apiKey is valid, return it
        if (isValidKey(apiKey)) {
            return apiKey
        }
        
        // Try cached key as fallback
        val cachedKey = wakeySimplePrefs.cachedOpenWeatherApiKey
        if (!cachedKey.isNullOrEmpty() && isValidKey(cachedKey)) {
            Logger.d("OpenWeatherApiKeyManager: Using cached API key as fallback (length: ${cachedKey.length})")
            // Update the stored key
            apiKey = cachedKey
            return cachedKey
        }
        
        // No valid key available
        Logger.i("OpenWeatherApiKeyManager: No valid API key available - Current: ${apiKey.length} chars, Cached: ${cachedKey?.length ?: 0} chars")
        
        return apiKey
    }
}
