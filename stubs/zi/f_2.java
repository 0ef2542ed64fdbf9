// zi.f_2 stands for com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter;
// a(context, value, position) is its format.
package zi;

import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext;
import com.patrykandpatrick.vico.core.cartesian.axis.Axis;
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter;

public interface f_2 extends CartesianValueFormatter {
    CharSequence a(CartesianMeasuringContext context, double value, Axis.Position.Vertical verticalAxisPosition);

    @Override
    default CharSequence format(CartesianMeasuringContext context, double value, Axis.Position.Vertical verticalAxisPosition) {
        return a(context, value, verticalAxisPosition);
    }
}
