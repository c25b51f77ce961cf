// Stands in for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder under AppComponent's name.
package k.a.a.c.a;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface b extends ActivityRetainedComponentBuilder {
}
