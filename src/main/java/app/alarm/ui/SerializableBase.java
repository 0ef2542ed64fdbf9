/*
 * Empty abstract base whose subclasses become Serializable through it without declaring anything.
 */
package app.alarm.ui;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
