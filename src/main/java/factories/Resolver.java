/*
 * Single method taking a map, two Function2 callbacks and a Continuation that receives its result.
 */
package factories;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public interface Resolver {
    Object resolve(Map values, Function2 first, Function2 second, Continuation completion);
}
