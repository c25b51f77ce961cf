/*
 * Formats with the device's locale and default time zone, so the same seconds can show a different
 * day on another device; a number too large for a Long is returned as sent.
 */
package com.zalratec.iptv.xtream.data.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date an episode was added, as "dd/MM/yyyy". Xtream servers send `added` as Unix seconds; a
 * value that is not a number is shown as sent.
 */
fun parsCreatedDate(episode: EpisodeItem): String {
    val seconds = episode.added.trim().toLongOrNull() ?: return episode.added
    return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(seconds * 1000L))
}
