/*
 * Has no instances: the private constructor throws even when reached by reflection, so null is the
 * only value of this type.
 */
package app.di;

/**
 * The "unused marker" parameter type of the component and builder constructors in AppComponent.
 * No instance is ever made: callers pass null.
 */
public final class ComponentMarker {
    private ComponentMarker() {
        throw new AssertionError("ComponentMarker is never instantiated");
    }
}
