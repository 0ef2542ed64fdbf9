/*
 * Holds the header content, wrapped once by r1.m_2.b under key 1580428417.
 */
package challenge.setup

object TypingSelectionSingletons {

    val headerLambda: Function3<Any?, Any?, Any?, Any?> = r1.m_2.b(
        1580428417,
        false,
        TypingSelectionHeader
    )
}
