/*
 * Builds the ringtone lists offered to the user, one list per app variant, as lists of
 * WakeyMediaItem. Each item carries the stored context and a title resolved from string resources
 * at the moment the list is built. getRingtones hands FlavorSelector function references rather
 * than ready lists, so no list is built until a reference is invoked. findRingtone works on top of
 * getRingtones, so every lookup rebuilds the chosen list and searches it by resource name. Nothing
 * is cached between calls, and two variants reuse the minimal list while two reuse the wakey list.
 */
package app.ringtone

import android.content.Context
import app.media.MediaStyle
import app.media.WakeyMediaItem
import app.util.FlavorSelector
import com.quanobex.moonworshipper.R

/**
 * Holds no state besides the context, so a catalog can be created wherever a Context is at hand;
 * every call rebuilds its lists from scratch.
 */
class RingtoneCatalog(safeContext: Context) {

    /**
     * Each item receives this same context, and every title is read through it with getString.
     * Titles therefore follow this context's resource configuration, such as its locale, at the
     * time a list is built, not at the time the catalog was created.
     */
    private val context: Context = safeContext

    // Each argument supplies the ringtone list for one app variant.
    fun getRingtones(): List<WakeyMediaItem> =
        FlavorSelector.select(
            wakeyRingtones = ::getWakeyRingtones,
            wakeyWidgetRingtones = ::getMinimalRingtones,
            wakeyMinimalRingtones = ::getMinimalRingtones,
            wakeyScreamyRingtones = ::getScreamyRingtones,
            wakeyRingtonesSecond = ::getWakeyRingtones,
        )

    /**
     * Rebuilds the selected list on each call and returns the first item whose resourceName equals
     * the argument exactly, or null if none does. The match uses resource names, never titles. For
     * example, "anime_3" finds the item titled by ringtone_title_otaku_outburst when the screamy
     * list is selected, but yields null when the minimal or wakey list is selected, because
     * neither contains that name. Each lookup also resolves every title string in the list, so
     * callers in loops pay that cost every time.
     */
    fun findRingtone(resourceName: String): WakeyMediaItem? =
        getRingtones().firstOrNull { it.resourceName == resourceName }

    /**
     * Ten items in display order. Only the first two set isSystem to true, and the rest keep the
     * constructor's default. None sets isSilent or a style. Every resource name here carries the
     * ringtone_ prefix and mirrors its title key, so a name passed to findRingtone matches the
     * key's suffix.
     */
    private fun getMinimalRingtones(): List<WakeyMediaItem> =
        listOf(
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_bold_minute",
                title = context.getString(R.string.ringtone_title_bold_minute),
                isSystem = true,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_halo_rise",
                title = context.getString(R.string.ringtone_title_halo_rise),
                isSystem = true,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_velvet_tap",
                title = context.getString(R.string.ringtone_title_velvet_tap),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_gentle_confirm",
                title = context.getString(R.string.ringtone_title_gentle_confirm),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_light_chime",
                title = context.getString(R.string.ringtone_title_light_chime),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_paper_clicks",
                title = context.getString(R.string.ringtone_title_paper_clicks),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_rounded_chimes",
                title = context.getString(R.string.ringtone_title_rounded_chimes),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_soft_signal",
                title = context.getString(R.string.ringtone_title_soft_signal),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_softwood_steps",
                title = context.getString(R.string.ringtone_title_softwood_steps),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_nightlift",
                title = context.getString(R.string.ringtone_title_nightlift),
            ),
        )

    /**
     * Sixteen items grouped by MediaStyle: eight Cartoon, then six Anime, then two Metal. Within
     * the cartoon group the order is 1, 6, 2, 3, 7, 4, 5, 8, so list position does not follow the
     * numeric suffix. Changing a suffix changes the lookup key, not the place in the list.
     * isSystem is true for cartoon_1, cartoon_6, anime_1 and metal_1 and is passed explicitly as
     * false for the other twelve. Titles share no wording with resource names; for example,
     * cartoon_2 shows ringtone_title_dawn_roar. Renaming a title key therefore leaves the lookup
     * by name unaffected.
     */
    private fun getScreamyRingtones(): List<WakeyMediaItem> =
        listOf(
            WakeyMediaItem(
                context = context,
                resourceName = "cartoon_1",
                title = context.getString(R.string.ringtone_title_sunny_yell),
                isSystem = true,
                style = MediaStyle.Cartoon,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "cartoon_6",
                title = context.getString(R.string.ringtone_title_bright_bellow),
                isSystem = true,
                style = MediaStyle.Cartoon,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "cartoon_2",
                title = context.getString(R.string.ringtone_title_dawn_roar),
                isSystem = false,
                style = MediaStyle.Cartoon,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "cartoon_3",
                title = context.getString(R.string.ringtone_title_morning_mayhem),
                isSystem = false,
                style = MediaStyle.Cartoon,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "cartoon_7",
                title = context.getString(R.string.ringtone_title_radiant_racket),
                isSystem = false,
                style = MediaStyle.Cartoon,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "cartoon_4",
                title = context.getString(R.string.ringtone_title_chirpy_clamor),
                isSystem = false,
                style = MediaStyle.Cartoon,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "cartoon_5",
                title = context.getString(R.string.ringtone_title_morning_mischief),
                isSystem = false,
                style = MediaStyle.Cartoon,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "cartoon_8",
                title = context.getString(R.string.ringtone_title_sunshine_shout),
                isSystem = false,
                style = MediaStyle.Cartoon,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "anime_1",
                title = context.getString(R.string.ringtone_title_sunrise_scream),
                isSystem = true,
                style = MediaStyle.Anime,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "anime_2",
                title = context.getString(R.string.ringtone_title_kawaii_wake_up),
                isSystem = false,
                style = MediaStyle.Anime,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "anime_3",
                title = context.getString(R.string.ringtone_title_otaku_outburst),
                isSystem = false,
                style = MediaStyle.Anime,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "anime_4",
                title = context.getString(R.string.ringtone_title_manga_mania),
                isSystem = false,
                style = MediaStyle.Anime,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "anime_5",
                title = context.getString(R.string.ringtone_title_sunrise_squawk),
                isSystem = false,
                style = MediaStyle.Anime,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "anime_6",
                title = context.getString(R.string.ringtone_title_anime_alert),
                isSystem = false,
                style = MediaStyle.Anime,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "metal_1",
                title = context.getString(R.string.ringtone_title_metal_meltdown),
                isSystem = true,
                style = MediaStyle.Metal,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "metal_2",
                title = context.getString(R.string.ringtone_title_solar_growl),
                isSystem = false,
                style = MediaStyle.Metal,
            ),
        )

    /**
     * Twelve items shared by two variant slots. isSystem is true only for the first two. isSilent
     * is true for six of them: alarma_clocka, one_thousand_years, annoying_alarmus,
     * creations_clock, happy_pixel and pixelsaurus. Several title keys differ from their resource
     * names; for example, ringtone_distant_planet uses ringtone_title_rising_moon and
     * ringtone_pixelsaurus uses ringtone_title_something_saurus. Keep the resourceName when
     * retitling an entry, since findRingtone matches on that name.
     */
    private fun getWakeyRingtones(): List<WakeyMediaItem> =
        listOf(
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_alarma_clocka",
                title = context.getString(R.string.ringtone_title_alarma_clocka),
                isSystem = true,
                isSilent = true,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_distant_planet",
                title = context.getString(R.string.ringtone_title_rising_moon),
                isSystem = true,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_one_thousand_years",
                title = context.getString(R.string.ringtone_title_one_thousand_years),
                isSilent = true,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_tranquility",
                title = context.getString(R.string.ringtone_title_tranquility),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_annoying_alarmus",
                title = context.getString(R.string.ringtone_title_annoying_alarmus),
                isSilent = true,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_interstellar_wind",
                title = context.getString(R.string.ringtone_title_interstellar_wind),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_interstellar_wind_ii",
                title = context.getString(R.string.ringtone_title_interstellar_wind_ii),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_fairy_whispers",
                title = context.getString(R.string.ringtone_title_fairy_whispers),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_ancient_alarm",
                title = context.getString(R.string.ringtone_title_ancient_alarm),
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_creations_clock",
                title = context.getString(R.string.ringtone_title_creations_twilight),
                isSilent = true,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_happy_pixel",
                title = context.getString(R.string.ringtone_title_bursting_pixel),
                isSilent = true,
            ),
            WakeyMediaItem(
                context = context,
                resourceName = "ringtone_pixelsaurus",
                title = context.getString(R.string.ringtone_title_something_saurus),
                isSilent = true,
            ),
        )

}
