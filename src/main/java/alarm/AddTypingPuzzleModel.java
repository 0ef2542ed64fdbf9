/*
 * Value object tying a typing challenge to an alarm by integer id. Equality compares ids only, and
 * the id doubles as the hash code.
 */
package alarm;

public final class AddTypingPuzzleModel implements AlarmChallenge {
   private final int alarmId;

   public AddTypingPuzzleModel(int alarmId) {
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
      if (!(other instanceof AddTypingPuzzleModel)) {
         return false;
      }
      AddTypingPuzzleModel model = (AddTypingPuzzleModel)other;
      return this.alarmId == model.alarmId;
   }

   @Override
   public int hashCode() {
      // Equal ids give equal hashes, as equals requires; for example, id 7 hashes to 7.
      return this.alarmId;
   }

   @Override
   public String toString() {
      return "AddTypingPuzzleModel(alarmId=" + this.alarmId + ")";
   }
}
