/*
 * PagingSource factory that the Pager calls each time it needs a fresh source. It reads the view
 * model's repository and searches files with the query text.
 */
package app.obvonix;

import app.channel.repository.ChannelRepository;
import app.ui.list.ChannelQuery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class QueryFilesAction extends Lambda implements Function0 {
    public final ChannelQuery fileQuery;
    public final FilesPagerMapper owner;
    public QueryFilesAction(ChannelQuery fileQuery, FilesPagerMapper owner) {
        super(0);
        this.fileQuery = fileQuery;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ChannelRepository repository = this.owner.viewModel.repository;
        // The text must not be null, since length() is called on it.
        String query = this.fileQuery.text;
        // an empty or blank query matches every file
        String pattern = query.length() == 0 || StringsKt.isBlank(query) ? "%%" : query;
        // Non-blank text is passed to searchFiles unchanged, with no wildcards added.
        return repository.dao.searchFiles(pattern);
    }
}
