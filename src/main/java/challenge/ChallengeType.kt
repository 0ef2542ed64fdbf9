package challenge

/** The typing sheet's choices (AlarmViewModel.applyChallengeType). */
enum class ChallengeType { Phrase, Captcha, Remove }
