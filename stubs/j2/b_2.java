// Stands for androidx.compose.ui.graphics.painter.Painter's stability flag ($stable); Compose 1.7.5's
// Painter declares none, which the compiler treats as 0.
package j2;

public final class b_2 {
    public static final int g = 0;
}
