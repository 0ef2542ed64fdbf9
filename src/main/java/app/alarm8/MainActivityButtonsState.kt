/*
 * Holds the flags that decide which main-screen buttons and modes show. Every flag defaults to
 * false, so a bare instance shows none.
 */
package app.alarm8

data class MainActivityButtonsState(
  val showNewAlarmButton: Boolean = false,
  val extendNewAlarmButton: Boolean = false,
  val showObbeliaButton: Boolean = false,
  val showTryCloudyButton: Boolean = false,
  val vacationMode: Boolean = false,
  val showUpdateAvailable: Boolean = false,
  val showMissingLocationPermissionsButton: Boolean = false
)
