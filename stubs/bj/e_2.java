// bj.e_2 stands for com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker; c_2 is
// its ValueFormatter (a(context, targets) is format).
package bj;

import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext;
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker;
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker;
import java.util.List;

public final class e_2 {
    /**
     * Unlike Vico's marker, this can't be built; it holds only the formatter.
     */
    private e_2() {}

    public interface c_2 extends DefaultCartesianMarker.ValueFormatter {
        CharSequence a(CartesianDrawingContext context, List targets);

        @Override
        default CharSequence format(CartesianDrawingContext context, List<? extends CartesianMarker.Target> targets) {
            return a(context, targets);
        }
    }
}
