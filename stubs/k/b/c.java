// Stands in for dagger.internal.MemoizedSentinel (final in dagger 2.28): the "not yet built" marker and lock of a cache field.
package k.b;

/** Carries no state: each instance is compared by identity and used as a lock. */
public final class c {
}
