package app.event;

import app.preferences.Preference2;

/**
 * Marker interface that adds no members to Preference2.
 */
public interface ExitEvent extends Preference2 {
}
