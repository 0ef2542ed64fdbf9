/*
 * Public, non-final static CHANNEL_TAG, set to the same literal as CHANNEL_NAME.
 */
package app.alarm8;

public abstract class ChannelTags {

    public static String CHANNEL_TAG = "xm.y";
}
