/*
 * Empty abstract class; subclasses must implement all three listed interfaces.
 */
package app.di;

public abstract class AppWidgetBase
implements to.d_2,
        wo.c_2.c_3,
        zo.a_2 { }
