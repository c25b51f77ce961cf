// Stands in for androidx.paging.PagingSource under its obfuscated name: the real PagingSource, so Pager accepts it.
package g.a;

import androidx.paging.PagingSource;

public abstract class e1<Key, Value> extends PagingSource<Key, Value> {
}
