package app.analytics2

/**
 * What a dispatcher hands to the events it sends, so an event can shape itself for it.
 */
interface DispatchProvider
