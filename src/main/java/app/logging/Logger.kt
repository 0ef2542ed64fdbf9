package app.logging

/** The app's log facade under the name the media, ads and service code imports. */
typealias Logger = logging.Logger
