/*
 * Supplies the profile screen with a name state, recent achievements as UI models, and edit-dialog
 * visibility. profileState combines the auth user flow with a local name flow and maps each user
 * to a guest or editable name. latestAchievements wraps the repository flow in a hand-written Flow
 * that converts each emitted list through this view model's toAchievementUi. updateDisplayName
 * writes the name to auth, reloads the user, bumps the local name flow so profileState recomputes,
 * then syncs the nickname remotely.
 */
package com.quanobex.moonworshipper.features.profile

import timber.log.Timber
import achievements.data.AchievementsApiFacade
import achievements.data.UserAchievementRepository
import userdata.UserRepository
import model.UserAchievement
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.achievements.Achievements
import app.actiontracker.LocalDataSource
import app.auth2.AuthRepository
import app.profile.ui.AchievementUi
import app.social.NicknameUpdateEntity
import com.google.firebase.auth.FirebaseUser
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date

class ProfileViewModel(
    private val app: App,
    private val userRepository: UserRepository,
    private val wakeyActionRepository: LocalDataSource,
    private val userAchievementRepository: UserAchievementRepository,
    private val remoteUserAchievementRepository: AchievementsApiFacade
) : ViewModel() {


    /**
     * Starts empty because combine waits for one value from each source, so profileState can emit
     * as soon as the user flow does.
     */
    private val displayNameState = MutableStateFlow("")

    // displayNameState only serves to re-emit the user after a name change
    val profileState: Flow<ProfileNameState> = combine(
        AuthRepository.userFlow, displayNameState
    ) { user, name ->
        return@combine resolveDisplayName(user)
    }

    /**
     * The flow is cold, so every collector starts its own collection of the repository flow.
     */
    val latestAchievements: Flow<List<AchievementUi>> = MappedAchievementsFlow(userAchievementRepository.getTopUserAchievements(3), this)


    /**
     * Created on first use and reused; PrettyTime renders dates relative to now, such as "3 days
     * ago".
     */
    private val dateFormatter by lazy { createDateFormatter() }

    private fun createDateFormatter() = PrettyTime()

    /**
     * Matches the catalog entry by type id; first throws NoSuchElementException when nothing
     * matches, which fails the collecting flow. The timestamp is passed to Date as epoch
     * milliseconds.
     */
    private fun UserAchievement.toAchievementUi() : AchievementUi {
        val item = Achievements.all.first { it.type.id == achievementId }
        return AchievementUi(iconRes = item.stepCount,
            titleRes = item.startValue, description = app.getString(item.endValue), dateUnlocked = dateFormatter.format(Date(timestamp)))
    }

    /**
     * A map operator written by hand: collecting it collects upstream with a collector that
     * converts each list before forwarding it.
     */
    class MappedAchievementsFlow(private val upstream: Flow<List<UserAchievement>>, private val viewModel: ProfileViewModel) :
        Flow<List<AchievementUi>> {


        override suspend fun collect(collector: FlowCollector<List<AchievementUi>>) = upstream.collect(
            ProfileViewModel.MappedAchievementsFlow.MappedAchievementsCollector(
                collector, viewModel
            )
        )

        /**
         * Keeps the view model so the member extension toAchievementUi can be reached through run.
         */
        class MappedAchievementsCollector(private val downstream: FlowCollector<List<AchievementUi>>, private val viewModel: ProfileViewModel) :
            FlowCollector<List<UserAchievement>> {


            override suspend fun emit(value: List<UserAchievement>) {

                downstream.emit( value.map {viewModel.run{ it.toAchievementUi()} })
            }
        }
    }


    /**
     * A null or empty account name shows the anonymous label but opens the editor blank, so the
     * label is never offered as editable text.
     */
    private fun resolveDisplayName(user: FirebaseUser?): ProfileNameState.BaseName {
        if (user == null) {
            return ProfileNameState.GuestName(app.getString(R.string.guest))
        }

        return ProfileNameState.EditableName(
            displayName = user.displayName?.takeIf { it.isNotEmpty() }
                ?: app.getString(R.string.anonymous_user),
            displayNameForEdit = user.displayName?.takeIf { it.isNotEmpty() } ?: ""
        )
    }

    private val resultState = MutableStateFlow<ProfileNameState?>(null)
    private val resultFlow: StateFlow<ProfileNameState?> = resultState

    /**
     * True while the edit-profile dialog should show; only the two methods below change it.
     */
    private val loadingState = MutableStateFlow(false)
    val isEditProfileDialogVisible: StateFlow<Boolean> = loadingState


    fun dismissEditProfileDialog() {
        loadingState.value = false
    }

    fun onEditProfileClicked() {
        loadingState.value = true
    }

    fun signOut() {
        AuthRepository.signOut()

    }

    /**
     * StateFlow skips a value equal to its current one, so submitting the same name twice does not
     * make profileState emit again.
     */
    fun updateDisplayName(displayName: String) {
        viewModelScope.launch {
            AuthRepository.updateDisplayName(displayName)
            AuthRepository.reloadUser()
            displayNameState.value = displayName

            // The remote sync only logs failures, including a missing user id hitting !!, and
            // keeps the auth name already set.
            try {
                val updateObject = NicknameUpdateEntity(userRepository.getUserId()!!, displayName)
                remoteUserAchievementRepository.updateNickname(updateObject)
            } catch (exception: Exception) {
                Timber.e(exception, "Error updating display name" )
            }

        }
    }


    /**
     * The view model takes the local data source before the achievement repository, so the
     * arguments are reordered here.
     */
    class ProfileViewModelFactory(
        private val app: App,
        private val userRepository: UserRepository,
        private val userAchievementRepository: UserAchievementRepository,
        private val wakeyActionsRepository: LocalDataSource,
        private val remoteUserAchievementRepository: AchievementsApiFacade
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts ProfileViewModel or any supertype of it; any other class throws
            // IllegalArgumentException.
            if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ProfileViewModel(
                    app,
                    userRepository,
                    wakeyActionsRepository,
                    userAchievementRepository,
                    remoteUserAchievementRepository
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
