/*
 * Single-method contract that receives the App instance to configure.
 */
package app.di;

import com.quanobex.moonworshipper.App;

public interface AppConfigurer {
   void configure(App app);

}
