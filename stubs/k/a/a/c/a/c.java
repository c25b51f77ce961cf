// Stands in for dagger.hilt.android.internal.builders.FragmentComponentBuilder under AppComponent's name.
package k.a.a.c.a;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface c extends FragmentComponentBuilder {
}
