/*
 * Base for challenge types, identified by the challengeType string that each subclass passes in.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
abstract class ChallengeEntity(
    val challengeType: String
)
