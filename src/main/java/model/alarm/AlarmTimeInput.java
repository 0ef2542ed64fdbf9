/*
 * An immutable, serializable pair of hour and minute with value equality, a matching hash and a
 * readable toString. Both values are stored as given, with no range check.
 */
package model.alarm;

import java.io.Serializable;

public final class AlarmTimeInput implements Serializable {
   private final int hour;
   private final int minute;

   public AlarmTimeInput(int hour, int minute) {
      this.hour = hour;
      this.minute = minute;
   }

   public final int hour() {
      return this.hour;
   }

   public final int minute() {
      return this.minute;
   }

   @Override
   public boolean equals(Object that) {
      if (this == that) {
         return true;
      } else if (!(that instanceof AlarmTimeInput)) {
         return false;
      } else {
         AlarmTimeInput thatAlarmTimeInput = (AlarmTimeInput)that;
         if (this.hour != thatAlarmTimeInput.hour) {
            return false;
         } else {
            return this.minute == thatAlarmTimeInput.minute;
         }
      }
   }

   @Override
   public int hashCode() {
      // Example: hour 7 and minute 30 give 7 * 31 + 30 = 247. Pairs that collide, such as (0, 31)
      // and (1, 0), which both hash to 31, are still told apart by equals.
      return this.hour * 31 + this.minute;
   }

   @Override
   public String toString() {
      return "AlarmTimeInput(hour=" + this.hour + ", minute=" + this.minute + ')';
   }
}
