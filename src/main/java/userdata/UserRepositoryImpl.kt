package userdata

/**
 * The user repository App holds for the leaderboard and profile screens.
 */
class UserRepositoryImpl : UserRepository
