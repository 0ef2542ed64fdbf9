// Stands for androidx.compose.foundation.layout.WindowInsets (a is its Companion).
package d0;

import androidx.compose.foundation.layout.WindowInsets;

public final class j3_2 {
    public static final WindowInsets.Companion a = WindowInsets.Companion;
}
