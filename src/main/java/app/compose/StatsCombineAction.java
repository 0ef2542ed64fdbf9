/*
 * Function2 that captures what one statistic card needs: a title, an index, a highlight flag, a
 * FlagSource, a two-argument extractor and two int values. On each invoke it passes them, in that
 * order, to statisticCardEntry and returns its result. Its own two arguments follow them, cast to
 * j1.t_2 and Integer; a non-Integer second argument throws ClassCastException.
 */
package app.compose;

public final class StatsCombineAction implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int index;
    public final boolean highlighted;
    public final FlagSource flag;
    public final kotlin.jvm.functions.Function2 extractor;
    public final int labelRes;
    public final int descriptionRes;

    public StatsCombineAction(String title, int index, boolean highlighted, FlagSource flag, kotlin.jvm.functions.Function2 extractor, int labelRes, int descriptionRes) {
        this.title = title;
        this.index = index;
        this.highlighted = highlighted;
        this.flag = flag;
        this.extractor = extractor;
        this.labelRes = labelRes;
        this.descriptionRes = descriptionRes;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return StatisticsCardsKt.statisticCardEntry(title, index, highlighted, flag, extractor, labelRes, descriptionRes, (j1.t_2) composer, (Integer) changed);
    }
}
