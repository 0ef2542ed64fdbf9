/*
 * Defers a session start: the constructor captures a SessionManager, Context and SessionInfo, and
 * run() hands all three to SessionManager.b on whatever thread executes it.
 */
package app.session;

import android.content.Context;

import com.google.firebase.perf.session.SessionManager;

public final class SessionStartTask implements Runnable {

    public final SessionManager sessionManager;
    public final SessionInfo session;
    public final Context context;

    public SessionStartTask(SessionManager sessionManager, Context context, SessionInfo session) {
        this.sessionManager = sessionManager;
        this.context = context;
        this.session = session;
    }

    @Override public final void run() {
        SessionManager.b(sessionManager, context, session);
    }
}
