/*
 * Contract for a skin: start, stop and release hooks plus four int resource getters.
 */
package app.qualavia;

public interface AlarmSkin {
    void start();

    void stop();

    int getSmilingSunIcon();

    int getSkyGradient();

    int getSunShineIcon();

    int getOverlayResId();

    void release();
}
