/*
 * A prefetch strategy for a lazy list that tracks at most one prefetch target just beyond the
 * visible items. onScroll picks the index past the edge for the scroll direction, schedules it,
 * and marks it urgent when the next scroll step would reach it. onVisibleItemsUpdated drops a
 * stale target and picks a new one after the item count changes. A targetIndex of -1 means no
 * target is tracked, and a lastItemCount of -1 means no layout update has been seen yet.
 */
package ui.lazy.list;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

final class LazyListSnapController implements LazyListPrefetchStrategy {
   private LazyLayoutPrefetchState.PrefetchHandle scrollJob;
   private boolean wasReversed;
   private int targetIndex;
   private int lastItemCount;
   /**
    * Holds the delta of the latest onScroll call, so onVisibleItemsUpdated can reuse its sign.
    */
   private float lastOffset;
   private final int maxItemCount;

   /**
    * Cancels the tracked prefetch once layout has moved so that the item just past the edge, in
    * the recorded direction, is no longer the target.
    */
   private final void cancelIfIndexChanged(LazyListLayoutInfo layoutInfo, int index, boolean wasReversed) {
      if (index != -1 && !layoutInfo.getVisibleItemsInfo().isEmpty() && index != this.nextIndex(layoutInfo, wasReversed)) {
         this.cancelScroll();
      }

   }

   /**
    * A negative delta targets the item after the last visible one, and any other delta targets the
    * item before the first. Example: visible items 4 to 9 give 10 or 3. Each caller checks that
    * the visible list is non-empty first, because first and last throw on an empty list.
    */
   private final int nextIndex(LazyListLayoutInfo layoutInfo, boolean backward) {
      int index = backward ? ((LazyListItemInfo)CollectionsKt.last(layoutInfo.getVisibleItemsInfo())).getIndex() + 1 : ((LazyListItemInfo)CollectionsKt.first(layoutInfo.getVisibleItemsInfo())).getIndex() - 1;
      return index;
   }

   private final void cancelScroll() {
      this.targetIndex = -1;
      LazyLayoutPrefetchState.PrefetchHandle handle = this.scrollJob;
      if (handle != null) {
         handle.cancel();
      }

      this.scrollJob = null;
   }

   public LazyListSnapController(int maxItemCount) {
      this.maxItemCount = maxItemCount;
      this.targetIndex = -1;
      this.lastItemCount = -1;
   }

   @Override
   public void onScroll(LazyListPrefetchScope scope, float delta, LazyListLayoutInfo layoutInfo) {
      if (!layoutInfo.getVisibleItemsInfo().isEmpty()) {
         boolean backward = delta < 0.0F;
         int index = this.nextIndex(layoutInfo, backward);
         if (index >= 0 && index < layoutInfo.getTotalItemsCount()) {
            if (index != this.targetIndex) {
               // When the direction reverses, the old request is cancelled before the new one is
               // scheduled.
               if (this.wasReversed != backward) {
                  this.cancelScroll();
               }

               this.wasReversed = backward;
               this.targetIndex = index;
               this.scrollJob = LazyListPrefetchScopeDefaults.schedulePrefetch(scope, index, null, 2, null);
            }

            if (backward) {
               LazyListItemInfo item = (LazyListItemInfo)CollectionsKt.last(layoutInfo.getVisibleItemsInfo());
               // The request becomes urgent when the gap between the last item's end, spacing
               // included, and the viewport end is smaller than this scroll. Example: offset 900,
               // size 100, spacing 10 and viewport end 1000 leave a gap of 10, and a delta of -30
               // needs 30, so the request is urgent.
               if (item.getOffset() + item.getSize() + layoutInfo.getMainAxisItemSpacing() - layoutInfo.getViewportEndOffset() < -delta) {
                  LazyLayoutPrefetchState.PrefetchHandle handle = this.scrollJob;
                  if (handle != null) {
                     handle.markAsUrgent();
                  }
               }
            } else {
               LazyListItemInfo firstItem = (LazyListItemInfo)CollectionsKt.first(layoutInfo.getVisibleItemsInfo());
               // The same test at the leading edge: viewport start 0 and a first-item offset of
               // -20 leave 20 pixels hidden, so a delta of 50 marks the request urgent.
               if (layoutInfo.getViewportStartOffset() - firstItem.getOffset() < delta) {
                  LazyLayoutPrefetchState.PrefetchHandle handle = this.scrollJob;
                  if (handle != null) {
                     handle.markAsUrgent();
                  }
               }
            }
         }
      }

      // The delta is recorded even when no item is visible, so the next layout update sees the
      // latest direction.
      this.lastOffset = delta;
   }

   @Override
   public void onVisibleItemsUpdated(LazyListPrefetchScope scope, LazyListLayoutInfo layoutInfo) {
      this.cancelIfIndexChanged(layoutInfo, this.targetIndex, this.wasReversed);
      int newItemCount = layoutInfo.getTotalItemsCount();
      // A new target is chosen only after an earlier update has been seen, a scroll has happened
      // and the total item count has changed.
      if (this.lastItemCount != -1 && this.lastOffset != 0.0F && this.lastItemCount != newItemCount && !layoutInfo.getVisibleItemsInfo().isEmpty()) {
         int index = this.nextIndex(layoutInfo, this.lastOffset < 0.0F);
         if (index >= 0 && index < newItemCount) {
            this.targetIndex = index;
            this.scrollJob = LazyListPrefetchScopeDefaults.schedulePrefetch(scope, index, null, 2, null);
         }
      }

      this.lastItemCount = newItemCount;
   }

   @Override
   public PrefetchScheduler getPrefetchScheduler() {
      return LazyListPrefetchStrategyDefaults.getPrefetchScheduler(this);
   }

   @Override
   public void onNestedPrefetch(NestedPrefetchScope accessor, int biasPos) {
      // A nested count of -1 falls back to maxItemCount. Example: biasPos 5 with a fallback of 2
      // schedules items 5 and 6.
      int itemsToPlace = accessor.getNestedPrefetchItemCount() == -1 ? this.maxItemCount : accessor.getNestedPrefetchItemCount();

      for(int offset = 0; offset < itemsToPlace; ++offset) {
         accessor.schedulePrefetch(biasPos + offset);
      }

   }
}
