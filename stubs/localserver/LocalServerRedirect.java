// The setting that points the app's outside calls at LocalServer: where the system property
// moonworshipper.server is set (e.g. -Dmoonworshipper.server=http://127.0.0.1:8765), each request
// goes to that address with its original host as the first path segment; unset, requests go to
// the addresses the code gives. It makes the call itself on a plain client, since the clients
// the app builds may allow TLS only and the local server speaks plain HTTP.
package localserver;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class LocalServerRedirect implements Interceptor {
    public static final String PROPERTY = "moonworshipper.server";
    public static final LocalServerRedirect INSTANCE = new LocalServerRedirect();
    private static final OkHttpClient LOCAL = new OkHttpClient();

    public static boolean isSet() {
        String base = System.getProperty(PROPERTY);
        return base != null && !base.isEmpty();
    }

    private static HttpUrl rewrite(HttpUrl url) {
        HttpUrl server = HttpUrl.get(System.getProperty(PROPERTY));
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                .encodedPath("/" + url.host() + url.encodedPath()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return isSet() ? execute(chain.request()) : chain.proceed(chain.request());
    }

    /** Sends [request] to the local server. */
    public static Response execute(Request request) throws IOException {
        return LOCAL.newCall(request.newBuilder().url(rewrite(request.url())).build()).execute();
    }
}
