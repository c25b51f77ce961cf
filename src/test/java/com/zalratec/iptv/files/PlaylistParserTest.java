/*
 * Feeds PlaylistParser small files written to a temporary folder and compares the ChannelItems it
 * returns, flattened by parse() into "fileId type name|duration|logo|group|url" strings, with the
 * expected rows; the file id 7 is passed through to every item.
 */
package com.zalratec.iptv.files;

import static org.junit.Assert.assertEquals;

import com.zalratec.iptv.data.entities.ChannelItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.playlist.model.PlaylistParser;

/** The rules of PlaylistParser: #EXTINF attributes and title, malformed lines, XSPF tracks. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistParserTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void extendedM3u() throws Exception {
        // The byte order mark and header attributes are ignored; a title keeps commas after the
        // first one outside quotes, an empty title falls back to tvg-name, 3600.5 truncates to
        // 3600 and abc gives -1, #EXTVLCOPT and blank lines are skipped, an #EXTINF followed by
        // another #EXTINF is dropped, an empty group-title becomes null and a bare trimmed URL is
        // its own name.
        List<String> channels = parse("list.m3u", "\uFEFF#EXTM3U x-tvg-url=\"http://epg\"\n"
                + "#EXTINF:-1 tvg-id=\"bbc.uk\" tvg-name=\"BBC\" tvg-logo=\"http://l/bbc.png\" group-title=\"News, UK\",BBC One, HD\n"
                + "http://s/bbc\n\n"
                + "#EXTINF:3600.5 tvg-name=\"Only Name\",\n#EXTVLCOPT:http-referrer=x\nhttp://s/named\n"
                + "#EXTINF:abc,Bad duration\nhttp://s/bad\n"
                + "#EXTINF:-1,No url, dropped\n#EXTINF:-1 group-title=\"\",After it\nhttp://s/after\n"
                + "  http://s/bare  \n");
        assertEquals("[7 m3u BBC One, HD|-1|http://l/bbc.png|News, UK|http://s/bbc, "
                + "7 m3u Only Name|3600|null|null|http://s/named, 7 m3u Bad duration|-1|null|null|http://s/bad, "
                + "7 m3u After it|-1|null|null|http://s/after, 7 m3u http://s/bare|-1|null|null|http://s/bare]", channels.toString());
    }

    @Test
    public void xspfByNameOrContent() throws Exception {
        String xspf = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<playlist version=\"1\" xmlns=\"http://xspf.org/ns/0/\"><trackList>"
                + "<track><location>http://s/x1</location><title>X One</title><image>http://l/x1.png</image><duration>5000</duration></track>"
                + "<track><title>No location</title></track>"
                + "<track><location> http://s/x2 </location></track></trackList></playlist>";
        // Duration 5000 becomes 5, a track without location is dropped, and a location is trimmed
        // and used as the title when none is given.
        String expected = "[7 xspf X One|5|http://l/x1.png|null|http://s/x1, 7 xspf http://s/x2|-1|null|null|http://s/x2]";
        assertEquals(expected, parse("list.xspf", xspf).toString());
        // The same content under an .m3u name is still read as XSPF, so the format follows the
        // content, not only the extension.
        assertEquals(expected, parse("downloaded.m3u", xspf).toString());
    }

    List<String> parse(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        List<String> rows = new ArrayList<>();
        for (ChannelItem c : new PlaylistParser().parse(7, file)) {
            rows.add(c.fileId + " " + c.type + " " + c.channelName + "|" + c.duration + "|" + c.logoURL + "|" + c.groupTitle + "|" + c.url);
        }
        return rows;
    }
}
