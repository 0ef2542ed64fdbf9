package com.quanobex.moonworshipper.ui.main.events

/**
 * Posted on the EventBus for each tap on the moon in a tap challenge.
 */
class PuzzleSolvedEvent
