/*
 * Builder: module supplies a CallbackHolder, then build returns the AppComponent.
 */
package app.builders;

import app.components.AppComponent;
import hilt.CallbackHolder;

public interface AppComponentBuilder {
    AppComponentBuilder module(CallbackHolder callbackHolder);

    AppComponent build();
}
