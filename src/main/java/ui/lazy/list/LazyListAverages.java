/*
 * Estimates the main-axis size per visible item as the integer mean of the visible item sizes plus
 * one item spacing, or 0 when nothing is visible.
 */
package ui.lazy.list;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import java.util.List;

public abstract class LazyListAverages {
   public static final int averageItemSize(LazyListLayoutInfo layoutInfo) {
      List visibleItems = layoutInfo.getVisibleItemsInfo();
      int average;
      if (visibleItems.isEmpty()) {
         average = 0;
      } else {
         int index = 0;
         int count = visibleItems.size();
         int totalSize = 0;

         for(; index < count; ++index) {
            totalSize += ((LazyListItemInfo)visibleItems.get(index)).getSize();
         }

         // The division truncates: sizes 100, 120 and 130 with spacing 8 give 350 / 3 = 116, and
         // then 124.
         average = totalSize / visibleItems.size() + layoutInfo.getMainAxisItemSpacing();
      }

      return average;
   }
}
