/*
 * Immutable value holding an int flag mask and two booleans, sendAnalytics and useCache, which
 * ClientFactory passes to TaskClientImpl. Because the constructor is package-private, code outside
 * the package gets instances through ClientOptionsBuilder. equals and hashCode cover all three
 * fields.
 */
package app.games.client;

import com.google.android.gms.common.internal.q_2;

public class ClientOptions {

  private final int flags;
  private final boolean sendAnalytics;
  private final boolean useCache;

  ClientOptions(int flags, boolean sendAnalytics, boolean useCache) {
    this.flags = flags;
    this.sendAnalytics = sendAnalytics;
    this.useCache = useCache;
  }

  public final int getFlags() {
    return flags;
  }

  public final boolean getUseCache() {
    return useCache;
  }

  public final boolean getSendAnalytics() {
    return sendAnalytics;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) return true;
    if (!(object instanceof ClientOptions)) return false;
    ClientOptions other = (ClientOptions) object;
    return flags == other.flags && sendAnalytics == other.sendAnalytics && useCache == other.useCache;
  }

  @Override
  public int hashCode() {
    return q_2.c(flags, sendAnalytics, useCache);
  }

  public static class ClientOptionsBuilder {

    private int flags = 0;
    private boolean sendAnalytics;
    private boolean useCache;

    public ClientOptions build() {
      return new ClientOptions(flags, sendAnalytics, useCache);
    }

    public ClientOptionsBuilder enableCache() {
      useCache = true;
      return this;
    }

    /**
     * The first flag overwrites any mask set earlier and the rest are OR-ed in. For example,
     * addFlags(1, 2, 4) yields 7, and a later addFlags(8) leaves 8.
     */
    public ClientOptionsBuilder addFlags(int flag, int... flags) {
      this.flags = flag;
      for (int f : flags) {
        this.flags |= f;
      }
      return this;
    }
  }
}
