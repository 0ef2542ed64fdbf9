package log

/** The app's log facade under the name the App imports. */
typealias Logger = logging.Logger
