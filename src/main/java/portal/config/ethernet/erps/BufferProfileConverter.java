/*
 * Builds a BufferProfile applicator from one row of a buffer profile table, given as a pair of the
 * table and a row index. The row's eight guaranteed queue values Q0 to Q7 are read into the
 * profile. Loading from a record gives the default profile, and loading from preferences is not
 * supported.
 */
package portal.config.ethernet.erps;

import java.util.prefs.Preferences;

import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.Decimal;
import unnamed.LookupConverter;
import unnamed.Pair;

import syviza.definition.Tables;

final class BufferProfileConverter implements LookupConverter {
  @Override
  public Applicator convert(final Object r) {
    final Pair route = (Pair) r;
    // A row index of -1 means no row is selected, so the single-argument profile built from 0 is
    // returned and no column is read.
    if (((Integer) route._y).intValue() == -1) {
      return new BufferProfile(0);
    }
    // Each Decimal is truncated by intValue() and passed in queue order Q0 to Q7. Any other types
    // in the pair make the casts throw ClassCastException.
    return new BufferProfile(
        ((Decimal) ((Tables.BufferProfileTable) route._x).guaranteedQ0()
            .get(((Integer) route._y).intValue())).intValue(),
        ((Decimal) ((Tables.BufferProfileTable) route._x).guaranteedQ1()
            .get(((Integer) route._y).intValue())).intValue(),
        ((Decimal) ((Tables.BufferProfileTable) route._x).guaranteedQ2()
            .get(((Integer) route._y).intValue())).intValue(),
        ((Decimal) ((Tables.BufferProfileTable) route._x).guaranteedQ3()
            .get(((Integer) route._y).intValue())).intValue(),
        ((Decimal) ((Tables.BufferProfileTable) route._x).guaranteedQ4()
            .get(((Integer) route._y).intValue())).intValue(),
        ((Decimal) ((Tables.BufferProfileTable) route._x).guaranteedQ5()
            .get(((Integer) route._y).intValue())).intValue(),
        ((Decimal) ((Tables.BufferProfileTable) route._x).guaranteedQ6()
            .get(((Integer) route._y).intValue())).intValue(),
        ((Decimal) ((Tables.BufferProfileTable) route._x).guaranteedQ7()
            .get(((Integer) route._y).intValue())).intValue());
  }

  @Override
  public Object loadFromRecord(final ComponentVariant r) {
    return BufferProfile.DEFAULT;
  }

  @Override
  public Object loadFromPreferences(final Preferences node) {
    // Every call throws, so callers must not load this value from preferences.
    throw new UnsupportedOperationException();
  }
}
