package app.eventbus;

import android.os.Looper;

import androidx.annotation.NonNull;

import pq.c_2;
import pq.f_2;
import pq.h_2;
import pq.l_2;

public class DefaultMainThreadSupport implements h_2 {

    @NonNull
    @Override
    public l_2 a(@NonNull c_2 eventBus) {
        return new f_2(eventBus, Looper.getMainLooper(), 10);
    }

    @Override
    public boolean b() {
        // False on any thread without a Looper, since myLooper then returns null.
        return (Looper.getMainLooper() == Looper.myLooper());
    }
}
