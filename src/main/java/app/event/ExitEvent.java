package app.event;

import app.preferences.Preference;

/**
 * Marker interface that adds no members to Preference.
 */
public interface ExitEvent extends Preference<String> {
}
