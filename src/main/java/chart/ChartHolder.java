/*
 * Keeps a Chart reference while implementing Chart.Callback without overriding anything.
 */
package chart;

public final class ChartHolder implements Chart.Callback {
    public final Chart chart;

    public ChartHolder(Chart chart) {
        this.chart = chart;
    }
}
