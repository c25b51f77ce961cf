/*
 * A Kotlin property delegate for activities: each read looks up the current intent again, with the
 * property's name as the extra key, so a property named title reads the extra title.
 */
package app.vallevo.ui;

import android.app.Activity;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Reads a String extra of the activity's intent, stored under the property's name (null when the
 * intent has none).
 */
public final class IntentExtraDelegate implements ReadOnlyProperty<Activity, String> {

  @Override
  public String getValue(Activity thisRef, KProperty<?> property) {
    return thisRef.getIntent().getStringExtra(property.getName());
  }
}
