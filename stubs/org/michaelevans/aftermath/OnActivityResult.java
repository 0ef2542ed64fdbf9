// Stands for org.michaelevans.aftermath.OnActivityResult (the Aftermath library, not served): marks the
// method a generated Name$$Aftermath router calls with the result of the given request code.
package org.michaelevans.aftermath;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnActivityResult {
    int value();
}
