// Stands for org.michaelevans.aftermath.Aftermath (the Aftermath library, not served): hands an
// activity result to the delegate generated for the activity's class (Name$$Aftermath), if any.
package org.michaelevans.aftermath;

import android.app.Activity;
import android.content.Intent;

public final class Aftermath {
    private Aftermath() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void onActivityResult(Activity target, int requestCode, int resultCode, Intent data) {
        IAftermathDelegate delegate;
        try {
            delegate = (IAftermathDelegate) Class.forName(target.getClass().getName() + "$$Aftermath")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException noDelegate) {
            return;
        }
        delegate.onActivityResult(target, requestCode, resultCode, data);
    }
}
