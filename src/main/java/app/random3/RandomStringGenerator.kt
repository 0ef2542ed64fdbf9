/*
 * Builds a random string of the requested length, drawing each character independently from a
 * charset picked by CaptchaComplexity.
 */
package app.random3

import model.CaptchaComplexity

object RandomStringGenerator {
  fun generate(length: Int, complexity: CaptchaComplexity): String {
    // The charsets hold 10, 52 and 62 characters.
    val charset = when (complexity) {
      CaptchaComplexity.NUMERIC -> ('0'..'9').toList()
      CaptchaComplexity.ALPHABETIC -> ('A'..'Z').toList() + ('a'..'z').toList()
      CaptchaComplexity.ALPHANUMERIC -> ('A'..'Z').toList() + ('a'..'z').toList() + ('0'..'9').toList()
    }
    // A length of 0 gives an empty string, while a negative length makes List throw.
    return List(length) { charset.random() }.joinToString("")
  }
}
