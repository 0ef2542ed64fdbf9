// Stands for androidx.work.impl.model.WorkSpecKt.
package v9;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

public final class o1_2 {
    private o1_2() {
    }

    public static WorkGenerationalId a(WorkSpec workSpec) {
        return WorkSpecKt.generationalId(workSpec);
    }
}
