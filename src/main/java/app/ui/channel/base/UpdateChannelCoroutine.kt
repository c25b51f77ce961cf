package app.ui.channel.base

import com.zalratec.iptv.data.entities.ChannelItem as Channel

/**
 * Can be called from Main; it suspends until the update returns.
 */
suspend fun ChannelBaseViewModel.updateChannel(channel: Channel) {
    // The repository performs the update on Dispatchers.IO
    repository.updateChannel(channel)
}

/** The favourite-toggle update as a coroutine block for `launch`. */
class UpdateChannelCoroutine(
    private val viewModel: ChannelBaseViewModel,
    private val channel: Channel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.updateChannel(channel)
}
