/*
 * Value object tying a barcode challenge to an alarm by integer id. Two instances are equal
 * exactly when their ids match, and the id itself is the hash.
 */
package alarm;

public final class AddBarcodePuzzleModel implements AlarmChallenge {
   private final int alarmId;

   public AddBarcodePuzzleModel(int alarmId) {
      this.alarmId = alarmId;
   }

   public final int getAlarmId() {
      return this.alarmId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // The class is final, so this matches only this exact type: an AddTypingPuzzleModel with the
      // same id is never equal.
      if (!(other instanceof AddBarcodePuzzleModel)) {
         return false;
      }
      AddBarcodePuzzleModel model = (AddBarcodePuzzleModel)other;
      return this.alarmId == model.alarmId;
   }

   @Override
   public int hashCode() {
      return this.alarmId;
   }

   @Override
   public String toString() {
      return "AddBarcodePuzzleModel(alarmId=" + this.alarmId + ")";
   }
}
