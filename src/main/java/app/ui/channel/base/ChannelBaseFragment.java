package app.ui.channel.base;

import app.channel.repository.ChannelRepository;
import app.ui.list.ChannelListBase;

/**
 * Base for list screens that need the channel repository; the repository is fixed at construction
 * and exposed to other classes.
 */
public abstract class ChannelBaseFragment extends ChannelListBase {
    public final ChannelRepository repository;

    public ChannelBaseFragment(ChannelRepository repository) {
        this.repository = repository;
    }
}
