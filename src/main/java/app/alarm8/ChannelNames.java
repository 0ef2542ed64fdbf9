/*
 * Holds CHANNEL_NAME as a public static field that is not final.
 */
package app.alarm8;

public abstract class ChannelNames {

    public static String CHANNEL_NAME = "xm.y";

}
