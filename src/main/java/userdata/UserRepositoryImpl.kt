package userdata

import com.google.firebase.auth.FirebaseAuth

/**
 * The user repository App holds for the leaderboard and profile screens: the Firebase account.
 */
class UserRepositoryImpl : UserRepository {
    override fun getUserId(): String? = FirebaseAuth.getInstance().currentUser?.uid

    override fun getNickname(): String? = getUserId()

    override fun getDisplayName(): String = FirebaseAuth.getInstance().currentUser?.displayName ?: ""
}
