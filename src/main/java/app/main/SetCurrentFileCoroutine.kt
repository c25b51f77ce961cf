/*
 * Asks the repository to select the file with the given identifier, with a fixed second argument
 * of 1000L.
 */
package app.main

import com.zalratec.iptv.ui.main.MainViewModel

suspend fun MainViewModel.setCurrentFile(identifier: Int) {
    repository.selectFile(identifier, 1000L)
}
