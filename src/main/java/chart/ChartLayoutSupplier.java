/*
 * Defers a layout computation. Each invoke passes the captured chart and both labels to
 * Chart.computeLayout and returns its result, and nothing is cached between calls.
 */
package chart;

public final class ChartLayoutSupplier implements kotlin.jvm.functions.Function0 {
    public final Chart chart;
    public final Label label;
    public final Label otherLabel;

    public ChartLayoutSupplier(Chart chart, Label label, Label otherLabel) {
        this.chart = chart;
        this.label = label;
        this.otherLabel = otherLabel;
    }

    @Override
    public final Object invoke() {
        return Chart.computeLayout(chart, label, otherLabel);
    }
}
