/*
 * Creates TaskClient instances by wrapping the given context and options in TaskClientImpl.
 */
package app.games.client;

import android.content.Context;

import app.games.impl.TaskClientImpl;

public abstract class ClientFactory {

  public static TaskClient create(Context context, ClientOptions client) {
    return new TaskClientImpl(context, client);
  }
}
