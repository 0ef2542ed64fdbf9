/*
 * Declares one method, inject, that receives the MainActivity instance to fill.
 */
package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
