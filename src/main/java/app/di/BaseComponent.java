/*
 * Leaves the application component's two duties, injecting App and supplying the
 * retained-component builder, to a concrete subclass, and answers Hilt's entry-point method by
 * forwarding to the latter.
 */
package app.di;

import com.zalratec.iptv.App;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component's base: Hilt's ActivityRetainedComponentManager casts the
 * application's generatedComponent() to LifecycleComponentBuilderEntryPoint (package-private
 * outer class, so reached through Hilt's public HiltWrapper_ interface), which is answered here by
 * AppComponent's activityRetainedComponentBuilder().
 */
public abstract class BaseComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint {

    public abstract void inject(App app);

    public abstract ActivityRetainedComponentBuilder activityRetainedComponentBuilder();

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Hilt's interface fixes the name retainedComponentBuilder; forwarding lets the subclass
        // implement only activityRetainedComponentBuilder.
        return activityRetainedComponentBuilder();
    }
}
