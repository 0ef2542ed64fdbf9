package userdata

/**
 * The signed-in user of the app's account features.
 */
interface UserRepository {
    /** The account's id, null while no one is signed in. */
    fun getUserId(): String?

    /** The key the score server ranks the user under (the account's id), null while signed out. */
    fun getNickname(): String?

    fun getDisplayName(): String
}
