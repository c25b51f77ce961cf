/*
 * Adds a fixed channel repository to the query-holding ChannelListBase, so subclasses get both the
 * list query state and data access.
 */
package app.ui.channel.base;

import app.channel.repository.ChannelRepository;
import app.ui.list.ChannelListBase;

/**
 * Base for the list view models that need the channel repository; the repository is fixed at
 * construction and exposed to other classes.
 */
public abstract class ChannelBaseViewModel extends ChannelListBase {
    public final ChannelRepository repository;

    public ChannelBaseViewModel(ChannelRepository repository) {
        this.repository = repository;
    }
}
