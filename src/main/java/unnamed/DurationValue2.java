/*
 * Holds a duration in whole minutes plus a suffix flag. It renders as hours when the minutes
 * divide evenly by 60 and as minutes otherwise, with the unit from HexCodec.pluralSuffix, and
 * equality and hashing use both fields.
 */
package unnamed;

public final class DurationValue2
  {
    int totalMinutes;
    private boolean withSuffix;

    public DurationValue2(int minutes, boolean fixed)
      {
        this.totalMinutes = minutes;
        this.withSuffix = fixed;
      }

    public final String toString()
      {
        StringBuffer result = new StringBuffer();
        // For example, 120 gives 2 with the hours unit and 90 stays 90 with the minutes unit. Zero
        // also divides evenly, so it gives 0 with the hours unit.
        if (this.totalMinutes % 60 == 0)
          {
            int hours = this.totalMinutes / 60;
            result.append(hours).append(HexCodec.pluralSuffix(hours, Strings.hoursUnit.format(new String[0])));
          }
        else
          {
            result.append(this.totalMinutes).append(HexCodec.pluralSuffix(this.totalMinutes, Strings.minutesUnit.format(new String[0])));
          }
        if (this.withSuffix)
          {
            // The suffix text is wrapped as " (text)" and placed right after the unit.
            result.append(new StringBuffer().append(" (").append(Strings.suffixText.format(new String[0])).append(")").toString());
          }
        return result.toString();
      }

    public final boolean equals(Object obj)
      {
        if (this == obj)
          return true;
        if (obj == null || getClass() != obj.getClass())
          return false;
        DurationValue2 that = (DurationValue2)obj;
        if (this.withSuffix != that.withSuffix)
          return false;
        if (this.totalMinutes != that.totalMinutes)
          return false;
        return true;
      }

    public final int hashCode()
      {
        int h = 0;
        // Hashes the same two fields that equals compares, so equal values hash alike. For
        // example, 90 minutes with the flag set gives 29*90+1 = 2611.
        h = 29 * h + this.totalMinutes;
        h = 29 * h + (this.withSuffix ? 1 : 0);
        return h;
      }
  }
