/*
 * Gives a row view typed accessors for its five episode views. Each getter calls findViewById on
 * every read and caches nothing. The !! turns a view missing from the row into a
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.episode_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.iptv.R

// The views of episode_item_layout, looked up from a row view (what the Kotlin Android Extensions
// plugin used to generate for `kotlinx.android.synthetic.main.episode_item_layout.view.*`).

val View.episodeThumbnail: ImageView
    get() = findViewById<ImageView>(R.id.episodeThumbnail)!!

val View.episodeTitle: TextView
    get() = findViewById<TextView>(R.id.episodeTitle)!!

val View.episodeDuration: TextView
    get() = findViewById<TextView>(R.id.episodeDuration)!!

val View.episodeNumber: TextView
    get() = findViewById<TextView>(R.id.episodeNumber)!!

val View.episodeDate: TextView
    get() = findViewById<TextView>(R.id.episodeDate)!!
