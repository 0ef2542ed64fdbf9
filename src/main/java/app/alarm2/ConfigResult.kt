package app.alarm2

/**
 * Represents the result of a configuration operation
 */
sealed class ConfigResult {
    /**
     * Operation completed successfully
     */
    data class Success(val configuration: AlarmConfiguration) : ConfigResult()
    
    /**
     * Operation failed; carries the exception and a fallback configuration
     */
    data class Error(
        val exception: Exception,
        val fallbackConfiguration: AlarmConfiguration
    ) : ConfigResult()
}
