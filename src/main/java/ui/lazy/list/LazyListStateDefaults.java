/*
 * Supplies an empty default LazyListMeasureResult built once at class load, and
 * rememberLazyListState, which keeps a LazyListState across recomposition and saved-state
 * restoration. The remember step stores a factory lambda for the requested starting index and
 * offset and renews it when either argument changes. rememberSaveable calls that factory only when
 * it holds no remembered or restored state.
 */
package ui.lazy.list;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.gestures.Orientation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import androidx.compose.ui.layout.MeasureResult;
import layout.MeasureResultDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

import java.util.List;
import java.util.Map;

public abstract class LazyListStateDefaults {
   private static final LazyListMeasureResult defaultState;

   static {
      // A measure result with no content: width and height are never assigned and stay 0, there
      // are no alignment lines, and placeChildren places nothing.
      MeasureResult defaultMeasureResult = new MeasureResult() {
         private int width;
         private int height;
         private final Map alignmentLines = MapsKt.emptyMap();

         @Override
         public int getWidth() {
            return this.width;
         }

         @Override
         public int getHeight() {
            return this.height;
         }

         @Override
         public Map getAlignmentLines() {
            return this.alignmentLines;
         }

         @Override
         public Function1 getRulers() {
            return MeasureResultDefaults.getRulers(this);
         }

         @Override
         public void placeChildren() {
         }
      };
      List emptyList = CollectionsKt.emptyList();
      Orientation orientation = Orientation.Vertical;
      CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
      Density density = DensityKt.Density(1.0F, 0.0F, 2, null);
      long constraints = ConstraintsKt.Constraints(0, 0, 0, 0, 15, null);
      // Every count, offset, list and nullable argument of the default state is zero, empty or
      // null, with vertical orientation and density 1.0.
      defaultState = new LazyListMeasureResult(null, 0, false, 0.0F, defaultMeasureResult, 0.0F, false, scope, density, constraints, emptyList, 0, 0, 0, false, orientation, 0, 0, null);
   }

   public static final LazyListMeasureResult getDefaultState() {
      return defaultState;
   }

   public static final LazyListState rememberLazyListState(int initialFirstVisibleItemIndex, int initialFirstVisibleItemScrollOffset, Composer composer, int changed, int defaults) {
      // Each set bit in defaults resets one argument to 0: bit 1 resets the index and bit 2 the
      // offset, so defaults 3 resets both.
      if ((defaults & 1) != 0) {
         initialFirstVisibleItemIndex = 0;
      }

      if ((defaults & 2) != 0) {
         initialFirstVisibleItemScrollOffset = 0;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1470655220, changed, -1, "androidx.compose.foundation.lazy.rememberLazyListState (LazyListState.kt:78)");
      }

      Object[] inputs = new Object[0];
      Saver saver = LazyListState.Companion.getSaver();
      // Both arguments are always checked so the composer records each of them.
      boolean indexChanged = (changed & 14 ^ 6) > 4 && composer.changed(initialFirstVisibleItemIndex) || (changed & 6) == 4;
      // The index test above and this offset test read separate bit groups of changed. For the
      // index, changed 0 gives (0 & 14) ^ 6 = 6, which is above 4, so the composer is asked.
      // changed 4 gives 2, which skips the composer, yet 4 & 6 = 4 still counts the index as
      // changed. This line applies the same steps with the masks 112, 48 and 32.
      boolean offsetChanged = (changed & 112 ^ 48) > 32 && composer.changed(initialFirstVisibleItemScrollOffset) || (changed & 48) == 32;
      boolean invalid = indexChanged | offsetChanged;
      Object remembered = composer.rememberedValue();
      // The factory is rebuilt when an input has changed or nothing is remembered yet, so it
      // always captures the current arguments.
      if (invalid || remembered == Composer.Companion.getEmpty()) {
         int index = initialFirstVisibleItemIndex;
         int offset = initialFirstVisibleItemScrollOffset;
         remembered = (Function0) () -> createLazyListState(index, offset);
         composer.updateRememberedValue(remembered);
      }

      // With an empty inputs array, rememberSaveable never resets by itself; later changes to the
      // arguments reach only the stored factory, not a state that already exists.
      LazyListState state = (LazyListState)RememberSaveableKt.rememberSaveable(inputs, saver, (Function0)remembered, composer, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return state;
   }

   private static final LazyListState createLazyListState(int initialFirstVisibleItemIndex, int initialFirstVisibleItemScrollOffset) {
      return new LazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset);
   }
}
