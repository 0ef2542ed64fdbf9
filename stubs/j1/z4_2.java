// Stands for androidx.compose.runtime.SnapshotIntStateKt.
package j1;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class z4_2 {
    public static MutableIntState a(int value) { return SnapshotIntStateKt.mutableIntStateOf(value); }
}
