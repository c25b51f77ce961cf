/*
 * Marks the retained component for Hilt and leaves both of its duties, the
 * ActivityRetainedLifecycle and the activity component builder, to a concrete subclass.
 * activityComponentBuilder is restated abstract, so the entry-point method has no body here.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The retained (per activity, across configuration changes) component's base. Hilt's
 * ActivityComponentManager casts it to ActivityComponentBuilderEntryPoint to build the activity
 * component.
 */
public abstract class ActivityRetainedBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    public abstract ActivityRetainedLifecycle lifecycle();

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();
}
