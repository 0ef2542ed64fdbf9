package app.battery

/**
 * The type of BaseActivity.navigator, which nothing assigns; the screens call nothing on it.
 */
class BatteryLevelReceiver
