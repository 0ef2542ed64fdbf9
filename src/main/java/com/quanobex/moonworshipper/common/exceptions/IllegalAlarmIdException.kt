/*
 * Appends ", Alarm ID is -1" to the caller's message.
 */
package com.quanobex.moonworshipper.common.exceptions

class IllegalAlarmIdException(msg: String) : IllegalStateException("$msg, Alarm ID is -1")
