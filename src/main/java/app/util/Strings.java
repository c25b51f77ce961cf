/*
 * Holds one static helper that returns a new StringBuilder already holding the given text; the
 * private constructor keeps the class from being instantiated.
 */
package app.util;

/** String building for the screens that compose messages and titles piece by piece. */
public final class Strings {

  private Strings() {
  }

  /** A builder that starts with the given text. */
  public static StringBuilder newStringBuilder(String start) {
    return new StringBuilder(start);
  }
}
