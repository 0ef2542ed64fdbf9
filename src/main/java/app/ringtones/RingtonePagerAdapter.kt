/*
 * Serves three ringtone picker pages to a FragmentPagerAdapter and creates a new fragment on each
 * getItem call.
 */
package app.ringtones

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ringtones.picker.DeviceRingtonePickerFragment
import app.ringtones.picker.FilesRingtonePickerFragment
import app.ringtones.picker.RingtonePickerFragment

class RingtonePagerAdapter(fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {

    override fun getCount(): Int = 3

    /**
     * getCount limits positions to 0–2, so else serves position 2.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> RingtonePickerFragment()
        1 -> FilesRingtonePickerFragment()
        else -> DeviceRingtonePickerFragment()
    }
}
