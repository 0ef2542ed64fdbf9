/*
 * Analytics event sent as reddit_community_opened, adding no parameters beyond those InfoEvent
 * supplies.
 */
package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent

class RedditCommunityOpenedEvent : InfoEvent {
  override fun eventName(kit: DispatchProvider) = "reddit_community_opened"
}
