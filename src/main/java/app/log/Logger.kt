package app.log

/** The app's log facade under the name the country and ads code imports. */
typealias Logger = logging.Logger
