// v5.a_2 stands for androidx.lifecycle.viewmodel.CreationExtras; b_2.c is CreationExtras.Empty.
package v5;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class a_2 {
    private a_2() {}

    public static final class b_2 {
        public static final CreationExtras c = CreationExtras.Empty.INSTANCE;

        private b_2() {}
    }
}
