/*
 * Sets up a restricted text field for MAC-style input, with a MAC address validator, a length
 * limit and a tooltip built from localized hints. The allowed characters are decimal digits, the
 * MacAddress separators and hex letters in both cases. getHexValue parses the current text into a
 * MacAddress.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.diagnostics.ethernet.MacAddress;

/**
 * Restricted text field that allows entry of hex digits and separators. Provides validation.
 */
public final class HexDigitsField extends RestrictedTextField2 {

  public HexDigitsField() {
    super(new MacAddressValidator());
    // 17 fits six two-digit groups and five separators, e.g. 00:1A:2B:3C:4D:5E.
    super.setMaxLength(17);

    Set<Character> allowedChars = new HashSet<>(DIGITS);
    allowedChars.addAll(MacAddress._validSeperators);
    allowedChars.addAll(toCharacterSet(new char[]{'a', 'b', 'c', 'd', 'e', 'f', 'A', 'B', 'C', 'D', 'E', 'F'}));
    super.setAllowedChars(allowedChars);

    // The 17 in the tooltip must match the maximum length set above.
    setToolTipText("<html>" + StringUtils.toHtml(Messages.HEX_FIELD_HINT.format(new String[0]) + Messages.MAX_LENGTH_HINT.format(new String[0]) + " " +
                                       17 + ".\n" + Messages.HEX_FIELD_NOTE.format(new String[0])) + "</html>");
  }

  static MacAddress parse(String mac) {
    return new MacAddress(mac);
  }

  public MacAddress getHexValue() {
    return parse(getText());
  }
}
