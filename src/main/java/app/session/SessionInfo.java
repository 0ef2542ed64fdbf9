/*
 * Holds one performance session: its ID, a verbose flag and gauge metadata. create strips hyphens
 * from the ID and sets verbose by random sampling. toProto and toProtoArray turn sessions into
 * CheckResult messages, and toProtoArray can move a verbose session to the front. The object
 * round-trips through a Parcel, so writeToParcel and the private Parcel constructor must keep the
 * same field order.
 */
package app.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.config.a_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import gauge.GaugeMetadata;
import gauge.GaugeMetadataManager;

import metrics.CheckResult;
import metrics.SessionVerbosity;

/**
 * Information about a Firebase Performance session.
 */
public class SessionInfo implements Parcelable {

    /**
     * Rebuilds instances through the private Parcel constructor, so reading follows
     * writeToParcel's order.
     */
    public static final Creator<SessionInfo> CREATOR =
        new Creator<SessionInfo>() {
            public SessionInfo createFromParcel(Parcel source) {
                return new SessionInfo(source);
            }

            public SessionInfo[] newArray(int size) {
                return new SessionInfo[size];
            }
        };

    /** A unique ID for this session. */
    private final String sessionId;

    /** Whether or not to record more verbose data. */
    private boolean verbose;

    private final GaugeMetadata gaugeMetadata;

    private SessionInfo(Parcel in) {
        this.verbose = false;
        // Reads in the order written: ID string, verbose byte (non-zero means true), then gauge
        // metadata.
        this.sessionId = in.readString();
        this.verbose = in.readByte() != 0;
        this.gaugeMetadata = in.readParcelable(GaugeMetadata.class.getClassLoader());
    }

    public SessionInfo(String sessionId, GaugeMetadataManager gaugeMetadataManager) {
        this.verbose = false;
        this.sessionId = sessionId;
        this.gaugeMetadata = gaugeMetadataManager.getGaugeMetadata();
    }

    /**
     * Returns a CheckResult[] from a list of SessionInfo objects. The first session with
     * gauges and system events enabled is swapped into the first slot; all other sessions
     * keep their positions. Returns null if sessionInfos is empty.
     */
    public static CheckResult[] toProtoArray(List<SessionInfo> sessionInfos) {
        if (sessionInfos.isEmpty()) {
            return null;
        }

        CheckResult[] checkResults = new CheckResult[sessionInfos.size()];
        // Kept aside so it can be moved into the slot of the session that takes index 0.
        CheckResult firstSessionProto = sessionInfos.get(0).toProto();
        boolean isGaugeEnabledSessionFirst = false;

        for (int i = 1; i < sessionInfos.size(); i++) {
            CheckResult sessionProto = sessionInfos.get(i).toProto();
            // Only the first verbose session at index 1 or later swaps places with index 0; e.g.
            // A, B(verbose), C(verbose) gives B, A, C.
            if (!isGaugeEnabledSessionFirst && sessionInfos.get(i).isGaugeAndSystemEnabled()) {
                checkResults[0] = sessionProto;
                checkResults[i] = firstSessionProto;
                isGaugeEnabledSessionFirst = true;
            } else {
                checkResults[i] = sessionProto;
            }
        }

        // With no later verbose session, the original order is kept by putting the first session
        // back at index 0.
        if (!isGaugeEnabledSessionFirst) {
            checkResults[0] = firstSessionProto;
        }
        return checkResults;
    }

    public static SessionInfo create(String sessionId) {
        // Hyphens are dropped, so "ab-12-cd" becomes "ab12cd".
        sessionId = sessionId.replace("-", "");
        SessionInfo session =
            new SessionInfo(sessionId, new GaugeMetadataManager());
        session.setVerbose(shouldSample());
        return session;
    }

    public static boolean shouldSample() {
        a_2 config = a_2.g();
        // The && short-circuits, so Math.random is drawn only when K() returns true.
        return config.K() && Math.random() < config.D();
    }

    public CheckResult toProto() {
        CheckResult.Builder builder = CheckResult.newBuilder().setSessionId(sessionId);
        if (verbose) {
            // A non-verbose session yields a message with no verbosity entry.
            builder.addVerbosity(SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS);
        }
        return (CheckResult) builder.build();
    }

    public GaugeMetadata getGaugeMetadata() {
        return gaugeMetadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public boolean isExpired() {
        // The conversion truncates: 119,999,999 microseconds becomes 1 minute, and the session
        // counts as expired only when strictly above A().
        long sessionDurationInMinutes =
            TimeUnit.MICROSECONDS.toMinutes(gaugeMetadata.getDurationMicros());
        return sessionDurationInMinutes > a_2.g().A();
    }

    /**
     * @return {@code true} if this session should be logged with gauges and system events attached.
     */
    public boolean isGaugeAndSystemEnabled() {
        return verbose;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor's reads.
        dest.writeString(sessionId);
        dest.writeByte((byte) (verbose ? 1 : 0));
        dest.writeParcelable(gaugeMetadata, 0);
    }
}
