/*
 * Builds an addition puzzle: two operands are drawn independently from the chosen difficulty's
 * range, and the answer and question text are fixed once at construction.
 */
package com.quanobex.moonworshipper.alarm

import com.quanobex.moonworshipper.R

class MathPuzzle(private val difficulty: Difficulty) {

    private val first = (difficulty.min..difficulty.max).random()
    private val second = (difficulty.min..difficulty.max).random()

    val sum: Int
    val question: String

    init {
        val sign = Sign.PLUS
        sum = first + second
        question = "$first + $second = "
    }

    /**
     * min and max bound each operand inclusively, so EASIEST gives sums from 8 to 60; title is a
     * string resource id for display.
     */
    enum class Difficulty(val min: Int, val max: Int, val title: Int) {
        EASIEST(4, 30, R.string.puzzleDifficulty_easiest),
        EASY(11, 100, R.string.puzzleDifficulty_easy),
        HARD(100, 500, R.string.puzzleDifficulty_hard),
        HARDER(500, 10000, R.string.puzzleDifficulty_harder),
        HARDEST(1000, 100000, R.string.puzzleDifficulty_hardest)
    }

    enum class Sign {
        PLUS,
        MINUS
    }
}
