package app.alarm8

sealed class MainActivityState {

  data object Loading : MainActivityState()

  /**
   * The only state carrying data: whether to show the obbelia button.
   */
  data class Alarms(val showObbeliaButton: Boolean): MainActivityState()

  data object Empty : MainActivityState()

  data object Vacation : MainActivityState()
}
