/*
 * Empty abstract class; subclasses must implement all four listed interfaces.
 */
package app.di;

public abstract class AppServiceBase
implements to.b_2,
        xo.a_2.a_3,
        xo.b_2.d_2,
        zo.a_2 { }
