/*
 * Empty abstract class that only combines three interfaces for subclasses.
 */
package app.di;

import alarm.internal.AlarmServiceInjector;

public abstract class AppHelperBase
implements AlarmServiceInjector,
to.c_2,
zo.a_2 { }
