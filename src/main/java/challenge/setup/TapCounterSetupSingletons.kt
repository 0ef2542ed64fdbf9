/*
 * Holds the two tap-counter contents, each wrapped once by r1.m_2.b under the key its render
 * method also passes to j1.e0_2.n.
 */
package challenge.setup

object TapCounterSetupSingletons {

    val deleteButtonLambda: Function3<Any?, Any?, Any?, Any?> = r1.m_2.b(
        1837900686,
        false,
        TapCounterDeleteButton
    )

    val saveButtonLambda: Function3<Any?, Any?, Any?, Any?> = r1.m_2.b(
        861928073,
        false,
        TapCounterSaveButton
    )
}
