/*
 * Empty abstract class joining five interfaces, AppConfigurer among them.
 */
package app.di;

import alarm.internal.ReceiverInjector;

public abstract class AppModuleBase
implements AppConfigurer,
ReceiverInjector,
xo.b_2.b_3,
xo.h_2.a_2,
zo.a_2 { }
