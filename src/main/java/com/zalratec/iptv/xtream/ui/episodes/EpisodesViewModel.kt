package com.zalratec.iptv.xtream.ui.episodes

import androidx.lifecycle.ViewModel
import app.xtream.repository.XtreamRepository

/** Holds the repository the episodes of one season are paged from (EpisodesPagingSource). */
class EpisodesViewModel(val repository: XtreamRepository) : ViewModel()
