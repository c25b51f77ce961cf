// Stands in for dagger.hilt.android.internal.builders.ActivityComponentBuilder under AppComponent's name.
package k.a.a.c.a;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface a extends ActivityComponentBuilder {
}
