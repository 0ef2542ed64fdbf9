package model

/**
 * Which characters a captcha challenge is made of.
 */
enum class CaptchaComplexity { NUMERIC, ALPHABETIC, ALPHANUMERIC }
