/*
 * Builds and shows an info dialog for one episode. showEpisodeInfo formats the text, puts the
 * title and text into the fragment's arguments, sets the thumbnail on the instance and shows the
 * dialog under TAG. The nested DialogFragment turns these into an AlertDialog with a single OK
 * button that only dismisses it.
 */
package ui.episodes

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalratec.iptv.xtream.data.model.EpisodeItem
import com.zalratec.iptv.xtream.data.model.parsCreatedDate

object QuickDialog {

    const val TAG = "QuickDialog"
    private const val ARG_TITLE = "title"
    private const val ARG_INFO = "info"

    /** Shows the episode's title, number, duration, date and format, with its thumbnail as icon. */
    fun showEpisodeInfo(episode: EpisodeItem, thumbnail: Drawable?, fragmentManager: FragmentManager) {
        // Example: episode 3 of season 2 gives a first line of "Episode 3 (season 2)". The date is
        // formatted by parsCreatedDate from the whole episode.
        val info = "Episode ${episode.episode_num} (season ${episode.season})\n" +
            "Duration: ${episode.info.duration}\n" +
            "Added: ${parsCreatedDate(episode)}\n" +
            "Format: ${episode.container_extension}"
        val dialog = EpisodeInfoDialog()
        // The texts go into arguments because the fragment manager restores arguments when it
        // recreates the dialog after a rotation; a field like thumbnail comes back null then.
        dialog.arguments = Bundle().apply {
            putString(ARG_TITLE, episode.title)
            putString(ARG_INFO, info)
        }
        dialog.thumbnail = thumbnail
        dialog.show(fragmentManager, TAG)
    }

    /** The texts live in the arguments; the thumbnail is only kept while the dialog instance lives. */
    class EpisodeInfoDialog : DialogFragment() {
        var thumbnail: Drawable? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val arguments = requireArguments()
            return AlertDialog.Builder(requireContext())
                .setTitle(arguments.getString(ARG_TITLE))
                .setMessage(arguments.getString(ARG_INFO))
                .setIcon(thumbnail)
                .setPositiveButton(android.R.string.ok, null)
                .create()
        }
    }
}
