package app.ui.channel.base

import app.data.model.Channel

/**
 * Can be called from Main; it suspends until the update returns.
 */
suspend fun BaseHomeFragmentViewModel.updateChannel(channel: Channel) {
    // The repository performs the update on Dispatchers.IO
    repository.updateChannel(channel)
}
