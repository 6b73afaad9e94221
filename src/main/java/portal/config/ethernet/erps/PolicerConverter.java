/*
 * Converts table references and stored preferences into PolicerSettings. convert expects a Pair of
 * a PolicerScheduleTable and an Integer row index. It reads that row's color mode, the two-rate
 * three-color CIR, CBS, PIR and PBS, and the yellow and red actions. An index outside the table
 * gives PolicerSettings.DISABLED. loadFromRecord ignores its record and always returns DISABLED.
 * loadFromPreferences builds enabled settings from preference keys, with every missing key
 * defaulting to 0.
 */
package portal.config.ethernet.erps;

import java.util.prefs.Preferences;

import unnamed.Applicator;
import unnamed.ComponentVariant;
import unnamed.Decimal;
import unnamed.LookupConverter;
import unnamed.Pair;

import syviza.definition.PolicerAction;
import syviza.definition.PolicerColorMode;
import syviza.definition.Tables;

final class PolicerConverter implements LookupConverter
{
  private static
  PolicerSettings readPolicer(Pair parentPair)
  {
    Tables.PolicerScheduleTable polcrSchedTbl = (Tables.PolicerScheduleTable) parentPair._x;
    int                          PLtb_row;

    // Negative indices and indices at or past the row count are out of range. For a 4-row table,
    // -1 and 4 give DISABLED while 0 to 3 are read.
    if ((((PLtb_row = ((Integer) parentPair._y).intValue()) < 0)                 ||
        (PLtb_row  >= polcrSchedTbl.getRowCount())) )
    {
      return PolicerSettings.DISABLED;
    }

    // Settings read from the table are always marked enabled.
    try
    {
      return new PolicerSettings(
                      true, // enabled
                      (PolicerColorMode) polcrSchedTbl.colorMode().get(PLtb_row),
                      ((Decimal) polcrSchedTbl.trTcmCir().get(PLtb_row)).intValue(),
                      ((Decimal) polcrSchedTbl.trTcmCbs().get(PLtb_row)).intValue(),
                      ((Decimal) polcrSchedTbl.trTcmPir().get(PLtb_row)).intValue(),
                      ((Decimal) polcrSchedTbl.trTcmPbs().get(PLtb_row)).intValue(),
                      (PolicerAction) polcrSchedTbl.yellowCmd().get(PLtb_row),
                      (PolicerAction) polcrSchedTbl.redCmd().get(PLtb_row));
    }
    catch (NullPointerException _u)
    {
        // A NullPointerException while reading the row, such as a null cell reached by intValue,
        // is printed and gives a null result rather than DISABLED.
        _u.printStackTrace();
        return null;
    }
  }

  public final Applicator convert(Object lsample)
  {
    return readPolicer((Pair) lsample);
  }

  public final Object loadFromRecord(ComponentVariant cv)
  {
    return PolicerSettings.DISABLED;
  }

  public final Object loadFromPreferences(Preferences prefs)
  {
       // Color mode and actions are looked up from stored int codes through their descriptors;
       // rates and burst sizes are taken as stored.
       return new PolicerSettings(
                        true, //enabled
                        (PolicerColorMode) PolicerColorMode.descriptor.lookup(prefs.getInt("colorAware", 0)),
                        prefs.getInt("commitedInformationRate", 0),
                        prefs.getInt("commitedBurstSize", 0),
                        prefs.getInt("peakInformationRate", 0),
                        prefs.getInt("peakBurstSize", 0),
                        (PolicerAction) PolicerAction.policerCmdType.lookup(prefs.getInt("yellowCommand", 0)),
                        (PolicerAction) PolicerAction.policerCmdType.lookup(prefs.getInt("redCommand", 0)));
  }
}
