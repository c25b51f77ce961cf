package com.zalratec.iptv.xtream.ui.base

import androidx.lifecycle.ViewModel
import app.xtream.repository.XtreamRepository

/** Holds the repository the Xtream list fragments page from (MoviePagingSource). */
class XtreamFragmentViewModel(val repository: XtreamRepository) : ViewModel()
