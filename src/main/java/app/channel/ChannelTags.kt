package app.channel

/** The group titles of the current playlist's channels. */
data class ChannelTags(val tags: List<String?>?)
