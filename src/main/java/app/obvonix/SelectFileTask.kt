/*
 * A launchable block that asks the channel repository to select the given file, with 0L as the
 * second argument; the scope is not used.
 */
package app.obvonix

import app.channel.repository.ChannelRepository
import kotlinx.coroutines.CoroutineScope

/** Makes a tapped file current, as a coroutine block for `launch`. */
class SelectFileTask(
    private val repository: ChannelRepository,
    private val fileId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.selectFile(fileId, 0L)
}
