// Stands for dagger.hilt.android.internal.managers.SavedStateHandleHolder; holds the real one.
package xo;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class g_2 {
    private final SavedStateHandleHolder holder;

    g_2(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    public void a() {
        holder.clear();
    }

    public boolean b() {
        return holder.isInvalid();
    }

    public void c(CreationExtras extras) {
        holder.setExtras(extras);
    }
}
