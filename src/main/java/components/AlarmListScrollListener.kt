package components

/** Listener AlarmListComposeView accepts for scrolls of its list; the view reports none. */
interface AlarmListScrollListener
