/*
 * Converts between a number of seconds and an hours:minutes text for a JFormattedTextField;
 * seconds are dropped when formatting.
 */
package portal.ui.widgets;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

import unnamed.NumberUtil;
import unnamed.StringUtils;

final class TimeFormatter extends JFormattedTextField.AbstractFormatter {
  TimeFormatter(TimeFormatterFactory factory) {
    super();
  }

  public final String valueToString(Object value) {
    if (value instanceof Integer) {
      Integer num = (Integer) value;
      // E.g. 3725 gives 1 hour and 2 minutes. Values that are not an Integer are shown with
      // String.valueOf.
      long hours = num.intValue() / 60 / 60;
      long minutes = num.intValue() / 60 % 60;
      return
          StringUtils.padLeftZeros('0', String.valueOf(hours), 2) + ":" + StringUtils.padLeftZeros('0', String
              .valueOf(minutes), 2);
    }
    return String.valueOf(value);
  }

  public final Object stringToValue(String text) throws ParseException {
    int colon;
    if ((colon = text.indexOf(':')) != -1) {
      try {
        int seconds;
        // E.g. "01:30" gives 60 * (60 + 30) = 5400 seconds. Anything over 86400, such as "24:01",
        // is rejected, and text with no colon or with non-numeric parts throws a ParseException.
        if ((seconds = 60 * (
            Integer.parseInt(text.substring(0, colon)) * 60 +
                Integer.parseInt(text.substring(colon + 1)))) > 86400) {
          throw new ParseException("unable to parse time max to big", 0);
        } else
          return NumberUtil.boxInt(seconds);
      } catch (NumberFormatException numberFormatException) {
        throw new ParseException("unable to parse time", 0);
      }
    } else
      throw new ParseException("unable to parse time", 0);
  }
}
