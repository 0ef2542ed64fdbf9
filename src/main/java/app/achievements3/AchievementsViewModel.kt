/*
 * Builds a paged stream of the user's stored achievement records for display. A Pager loads pages
 * of 20 from the repository's paging source, and each record is joined with its achievement
 * definition from Achievements and a relative time string into a UserAchievementUiModel. The
 * stream is cached in viewModelScope, so collecting it again reuses pages already loaded until the
 * view model is cleared. The nested factory is how the view model gets its repository.
 */
package app.achievements3

import app.achievements.Achievements
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import org.ocpsoft.prettytime.PrettyTime as DateFormatter
import java.util.Date
import kotlinx.coroutines.flow.map
import app.profile.ui.UserAchievementUiModel
import achievements.data.UserAchievementRepository

class AchievementsViewModel(
    private val userAchievementRepository: UserAchievementRepository,
) : ViewModel() {
    /**
     * Created on first use and then shared by every mapped item. The relative text is computed
     * when an item is mapped, so cached pages keep that text.
     */
    private val dateFormat: DateFormatter by lazy {
        DateFormatter()
    }

    /**
     * Paging calls the factory lambda for each new generation, so a fresh source is requested
     * after every invalidation.
     */
    val achievements =
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { userAchievementRepository.getPagingSource() },
        ).flow
            .map { pagingData ->
                pagingData.map {
                    val achievement = Achievements.findById(it.achievementId)

                    UserAchievementUiModel(
                        id = it.id,
                        achievementIcon = achievement.stepCount,
                        achievementName = achievement.startValue,
                        achievementDescription = achievement.endValue,
                        formattedRelativeDateTime = dateFormat.format(Date(it.timestamp)),
                        score = achievement.weight,
                    )
                }
            }
            .cachedIn(viewModelScope)

    class AchievementsViewModelFactory(
        private val userAchievementRepository: UserAchievementRepository,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts AchievementsViewModel or any supertype of it; any other requested class
            // throws.
            if (modelClass.isAssignableFrom(AchievementsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return AchievementsViewModel(
                    userAchievementRepository = userAchievementRepository,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
