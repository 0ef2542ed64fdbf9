package app.alarm8

/**
 * Which parts of the home screen show, as AlarmListViewModel.homeCardsState works them out.
 */
data class HomeCardsState(
    val showList: Boolean,
    val isLoading: Boolean,
    val showAds: Boolean,
    val showRatingCard: Boolean,
    val showEmptyState: Boolean,
    val showUpdateCard: Boolean,
    val showLocationCard: Boolean,
)
