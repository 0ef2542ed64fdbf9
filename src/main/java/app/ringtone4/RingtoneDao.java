/*
 * Storage contract for ringtone records: insert one, or read all stored records.
 */
package app.ringtone4;

import java.util.List;

import model.Ringtone2;

public interface RingtoneDao {
    void insert(Ringtone2 ringtone);

    List<Ringtone2> getAll();
}
