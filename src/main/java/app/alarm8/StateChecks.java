package app.alarm8;

public abstract class StateChecks {
    /**
     * Only ObbeliaItem counts; any other item, and null, give false.
     */
    public static boolean isFailed(AlarmListItem item) {
        return item instanceof AlarmListItem.ObbeliaItem;
    }
}
