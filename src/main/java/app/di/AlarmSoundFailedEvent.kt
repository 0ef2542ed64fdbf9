package app.di

/**
 * Posted on the EventBus when the alarm sound could not be started; the ringing screen asks the
 * service to retry.
 */
class AlarmSoundFailedEvent
