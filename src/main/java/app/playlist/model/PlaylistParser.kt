/*
 * Turns a playlist file into ChannelItem rows for one file id. parse first calls isXspf to pick
 * the format, which may read the start of the file, then reads the whole file again with the
 * matching parser. Both parsers produce PlaylistItem values, and parse maps them to ChannelItems
 * stamped with the file id and the format name. parseM3u pairs each #EXTINF, parsed by
 * parseExtInf, with the next URL line, while parseXspf walks XML events and builds one item per
 * track element. Every returned item has a URL.
 */
package app.playlist.model

import com.zalratec.iptv.data.entities.ChannelItem
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.File

/**
 * Reads the channels of a playlist file: XSPF when the name ends with ".xspf" or the text starts
 * with "<?xml" or "<playlist", extended M3U otherwise.
 */
class PlaylistParser {

    fun parse(fileId: Int, file: File): List<ChannelItem> {
        val xspf = isXspf(file)
        val items = if (xspf) parseXspf(file) else parseM3u(file)
        val type = if (xspf) "xspf" else "m3u"
        return items.map {
            // The name falls back from the title to tvg-name and then to the URL. An entry with no
            // title and tvg-name "News 1" is named "News 1"; with neither, it is named after its
            // URL.
            ChannelItem(
                fileId = fileId,
                channelName = it.title ?: it.tvgName ?: it.url,
                duration = it.duration.toLong(),
                url = it.url,
                logoURL = it.logo,
                groupTitle = it.groupTitle,
                type = type
            )
        }
    }

    private fun isXspf(file: File): Boolean {
        if (file.name.endsWith(".xspf", ignoreCase = true)) return true
        // If the name does not settle it, only the first 256 characters decide. An empty file
        // gives an empty head, so it is read as M3U and yields no channels.
        val head = file.bufferedReader().use { reader ->
            val buffer = CharArray(256)
            val count = reader.read(buffer)
            if (count > 0) String(buffer, 0, count) else ""
        }.trimStart('\uFEFF', ' ', '\t', '\r', '\n')
        return head.startsWith("<?xml") || head.startsWith("<playlist")
    }

    /**
     * An #EXTINF line describes the next URL line; other # lines and blank lines are skipped. An
     * #EXTINF with no URL after it is dropped; a URL with no #EXTINF is named after itself.
     */
    private fun parseM3u(file: File): List<PlaylistItem> {
        val items = ArrayList<PlaylistItem>()
        var pending: PlaylistItem? = null
        file.bufferedReader(Charsets.UTF_8).useLines { lines ->
            for (raw in lines) {
                val line = raw.trimStart('\uFEFF').trim()
                if (line.isEmpty()) continue
                // The match ignores case. A second #EXTINF before any URL replaces the first, so
                // only the last one before a URL counts.
                if (line.startsWith("#EXTINF", ignoreCase = true)) {
                    pending = parseExtInf(line)
                } else if (!line.startsWith("#")) {
                    val item = pending ?: PlaylistItem(duration = -1, title = line)
                    item.url = line
                    items.add(item)
                    pending = null
                }
            }
        }
        return items
    }

    /** `#EXTINF:<duration> key="value" ...,<title>`; the title starts after the first comma outside quotes. */
    private fun parseExtInf(line: String): PlaylistItem {
        val body = line.substringAfter(':', "")
        var inQuotes = false
        var comma = -1
        for (i in body.indices) {
            val c = body[i]
            // Quote tracking keeps a comma inside a value from ending the attributes. In -1
            // group-title="News, Sport",Channel 5 the split falls before Channel 5, not after
            // News.
            if (c == '"') inQuotes = !inQuotes
            else if (c == ',' && !inQuotes) {
                comma = i
                break
            }
        }
        val info = if (comma >= 0) body.substring(0, comma) else body
        val title = if (comma >= 0) body.substring(comma + 1).trim() else ""
        // Keys are lower-cased, so TVG-LOGO and tvg-logo both match. When a key repeats, associate
        // keeps the last value.
        val attributes = ATTRIBUTE.findAll(info).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
        // The duration is the first space-separated token: "-1" gives -1 and "3600.5" gives 3600.
        // A missing or non-numeric token gives -1.
        val duration = info.trim().substringBefore(' ').toDoubleOrNull()?.toInt() ?: -1
        return PlaylistItem(
            tvgId = attributes["tvg-id"]?.ifBlank { null },
            duration = duration,
            title = title.ifBlank { null },
            logo = attributes["tvg-logo"]?.ifBlank { null },
            groupTitle = attributes["group-title"]?.ifBlank { null },
            tvgName = attributes["tvg-name"]?.ifBlank { null }
        )
    }

    /** Each <track> with a non-blank <location> is one channel; <title>, <image> and <duration> (ms) are optional. */
    private fun parseXspf(file: File): List<PlaylistItem> {
        val items = ArrayList<PlaylistItem>()
        file.inputStream().use { input ->
            val factory = XmlPullParserFactory.newInstance()
            // With namespaces on, parser.name is the local name, so elements in the XSPF namespace
            // still match "track" and "location".
            factory.isNamespaceAware = true
            val parser = factory.newPullParser()
            parser.setInput(input, null)
            var track: PlaylistItem? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                val name = parser.name
                if (event == XmlPullParser.START_TAG) {
                    val current = track
                    when {
                        name == "track" -> track = PlaylistItem(duration = -1)
                        current == null -> Unit
                        // Only the first location of a track is kept.
                        name == "location" -> if (current.url == null) current.url = parser.nextText().trim()
                        name == "title" -> current.title = parser.nextText().trim().ifBlank { null }
                        name == "image" -> current.logo = parser.nextText().trim().ifBlank { null }
                        // Converts milliseconds to whole seconds, truncated, so 125900 becomes
                        // 125. A non-numeric value gives -1.
                        name == "duration" -> current.duration = parser.nextText().trim().toLongOrNull()?.let { (it / 1000).toInt() } ?: -1
                    }
                } else if (event == XmlPullParser.END_TAG && name == "track") {
                    track?.takeIf { !it.url.isNullOrBlank() }?.let { items.add(it) }
                    track = null
                }
                // After nextText the parser sits on that element's END_TAG, so this next() moves
                // past the element without skipping anything.
                event = parser.next()
            }
        }
        return items
    }

    private companion object {
        val ATTRIBUTE = Regex("([A-Za-z0-9_-]+)=\"([^\"]*)\"")
    }
}
