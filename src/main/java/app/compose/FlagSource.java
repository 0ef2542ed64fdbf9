/*
 * Contract for an object that exposes a Boolean flag as a coroutine Flow.
 */
package app.compose;

public interface FlagSource {
    kotlinx.coroutines.flow.Flow<Boolean> getFlag();
}
