package app.ui;

import androidx.annotation.NonNull;
import androidx.compose.ui.window.PopupPositionProvider;

import t3.q_2;
import t3.s_2;
import t3.u_2;
import t3.w_2;

/**
 * Caches the last calculated popup position and returns it again as long as the window size,
 * the layout direction and the popup content size stay the same.
 */
final class CachingPopupPositionProvider implements PopupPositionProvider {

    private final PopupPositionProvider delegate;

    private q_2 lastResult;
    private u_2 lastSize;
    /**
     * Holds the last windowSize, which is compared against the next call's window size.
     */
    private u_2 lastOffset;
    private w_2 lastLayoutDirection;

    public CachingPopupPositionProvider(@NonNull PopupPositionProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public long a(@NonNull s_2 anchorBounds, long windowSize, @NonNull w_2 layoutDirection, long contentSize) {
        // lastResult is checked first, so the first call never dereferences the still-null fields.
        // anchorBounds is not compared, so a moved anchor with equal sizes and direction gets the
        // cached position.
        if (
                lastResult == null ||
                        !u_2.e(lastOffset.h(), windowSize) ||
                        lastLayoutDirection != layoutDirection ||
                        !u_2.e(lastSize.h(), contentSize)
        ) {
            // calculate the new position
            var calculatedPosition = delegate.a(anchorBounds, windowSize, layoutDirection, contentSize);

            // cache the inputs and the result
            lastOffset = u_2.b(windowSize);
            lastLayoutDirection = layoutDirection;
            lastSize = u_2.b(contentSize);
            lastResult = q_2.c(calculatedPosition);

            return calculatedPosition;
        }
        return lastResult.o();
    }
}
