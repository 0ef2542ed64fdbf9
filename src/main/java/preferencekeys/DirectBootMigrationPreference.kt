package preferencekeys

import app.event.AlarmEvent

/**
 * True once the database has been moved to device-protected storage.
 */
class DirectBootMigrationPreference @JvmOverloads constructor(override var value: Boolean? = null) : AlarmEvent {
    override val key: String = "direct_boot_migration"
    override val defaultValue: Boolean = false
}
