/*
 * Downloads a URL over HTTP on the IO dispatcher into a file in the given directory and returns
 * that file's path. It reconnects until the server answers 200 and fails otherwise. It enforces a
 * 100 MB limit twice: against the declared length, then against the bytes actually copied. The
 * file name comes from the connection's URL, or from a timestamp, plus an extension picked from
 * the content type.
 */
package app.download

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object DownloadFile
{
    suspend fun downloadFile(url: String, directory: String): String
    {
        return withContext(Dispatchers.IO) {
            // setFollowRedirects is a static switch that affects every later HttpURLConnection,
            // while instanceFollowRedirects affects only this one.
            var dl = URL(url).openConnection() as HttpURLConnection
            dl.instanceFollowRedirects = true
            HttpURLConnection.setFollowRedirects(true)

            // Reopen the connection up to six more times until the server answers 200
            var i = 0
            // Reading responseCode sends the request, so each pass opens a fresh connection to try
            // again.
            while (dl.responseCode != HttpURLConnection.HTTP_OK && i < 6)
            {
                dl = URL(url).openConnection() as HttpURLConnection
                dl.instanceFollowRedirects = true
                HttpURLConnection.setFollowRedirects(true)
                i++
            }

            val rc = dl.responseCode
            if (rc != HttpURLConnection.HTTP_OK)
            {
                throw Exception("Url not working or connection lose $rc")
            }

            val l = dl.contentLength

            // contentLength is -1 when the server sends no length, so this check passes and only
            // the byte count in the copy loop applies.
            if (l > 1024 * 1024 * 100)
            {
                throw Exception("The file size is too large. Max file size is 100MB.")
            }

            val ins = BufferedInputStream(dl.inputStream, 8192)
            val dateFormat = SimpleDateFormat("ddMMyyyy'_'HHmmss", Locale.US)
            // The fallback name is day, month and year, an underscore, then the time, so it
            // differs from second to second.
            var fileName: String = dateFormat.format(Date())

            try
            {
                // url.file holds the path plus any query string.
                if (dl.url.file.substringAfterLast('/').isNotBlank()) fileName = dl.url.file

                val type = dl.contentType

                fileName += if (type?.contains("xspf") == true) ".xspf"
                else ".m3u"

                // For a file of "/lists/tv.php?id=abc", the name becomes
                // "/lists/tv.php?id=abc.m3u", then "tv.php?id=abc.m3u" here, then "abc.m3u" below.
                if (fileName.contains("/")) fileName = fileName.split("/").last()

                if (fileName.contains("=")) fileName = fileName.split("=").last()
            }
            catch (ex: Exception)
            {
                // ignore
            }

            val directoryFile = File(directory)
            val file = File("$directoryFile/$fileName")

            // mkdir creates only the last directory level.
            if (!directoryFile.exists()) directoryFile.mkdir()

            val fos = async(Dispatchers.IO) { FileOutputStream(file) }.await()

            val data = ByteArray(1024)
            var count: Int = async(Dispatchers.IO) { ins.read(data) }.await()
            var total: Long = 0

            while (count != -1)
            {
                total += count

                // This limit is 104857600 bytes.
                if (total > 1024L * 1024 * 100)
                {
                    // The partial file is closed and deleted before the error is thrown.
                    async(Dispatchers.IO) { fos.close(); ins.close(); file.delete() }.await()
                    throw Exception("The file size is too large. Max file size is 100MB.")
                }

                async(Dispatchers.IO) { fos.write(data, 0, count) }.await()
                count = async(Dispatchers.IO) { ins.read(data) }.await()
            }

            async(Dispatchers.IO) { fos.flush(); fos.close(); ins.close() }.await()

            file.path
        }
    }
}
