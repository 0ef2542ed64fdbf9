package userdata

/**
 * The signed-in user of the app's account features.
 */
interface UserRepository
