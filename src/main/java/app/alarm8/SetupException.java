/*
 * A checked throwable with no state of its own; it extends Throwable directly rather than
 * Exception.
 */
package app.alarm8;

public final class SetupException extends Throwable {
}
