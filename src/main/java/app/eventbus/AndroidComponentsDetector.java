/*
 * Checks by reflection whether Android's main looper can be reached, and builds the Android
 * components through AndroidComponentsImpl's no-argument constructor; failures become false or
 * null instead of exceptions.
 */
package app.eventbus;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidComponentsDetector {

    public static boolean hasAndroidComponents() {
        try {
            // A checked exception may only be caught if the try block can throw it, so this dead
            // throw keeps the catch below legal.
            if (false) throw new ClassNotFoundException();  // Dont remove to enforce compilation
            Class<?> d = AndroidComponentsImpl.class;
            return true;
        } catch (ClassNotFoundException ignored) {
        }
        return false;
    }

    public static AndroidComponents createAndroidComponents() {
        try {
            Class<?> d = AndroidComponentsImpl.class;
            return (AndroidComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isMainLooperAvailable() {
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            // invoke gets null as its target because getMainLooper is static; a null looper also
            // counts as unavailable.
            Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null);
            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                InvocationTargetException ignored) {
        }
        return false;
    }
}
