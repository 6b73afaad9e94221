/*
 * Converts hex text to byte arrays and back for a value editor, and also forwards canvas mouse
 * events to a TimelineView. parseHex strips the input through MacAddress.strip and parses it two
 * digits at a time, handling an odd trailing digit. It can pad with zeros and caps the copy at a
 * given length. parseValue wraps the parsed bytes in a ByteArrayKey, and formatValue turns a
 * ByteArrayKey back into text through MacAddress.
 */
package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import portal.diagnostics.ethernet.MacAddress;

public class HexFormatter
    implements ValueFormatter {

  TimelineView owner;

  // The mouse handling of the timeline canvas (CanvasMouseListener).
  public void hidePopup() {
    TimelineView.clearHighlight(owner);
  }

  public void clearHover() {
    TimelineView.clearPointer(owner);
  }

  public void handleDrag() {
    owner.restartTimer();
  }

  public void updateHover(Point e) {
    TimelineView.movePointer(owner, e);
  }

  /**
   * The byte argument is ignored; it only separates this signature from the package constructor.
   */
  private HexFormatter(TimelineView view, byte marker) {
    owner = view;
  }

  HexFormatter(TimelineView owner) {
    this(owner, (byte) 0);
  }

  /**
   * Leaves owner null, so the mouse-forwarding methods depend on one of the other constructors
   * having set it.
   */
  public HexFormatter() {}

  public static byte[] parseHex(String hex, int length,
      boolean padWithZeros) {
    List list = new ArrayList();
    int i = 0;
    String stripped = MacAddress.strip(hex);
    // A NumberFormatException ends parsing early: bytes collected so far are still returned, and
    // the odd-digit and padding steps are skipped. Example: "1a2" gives 0x1A from the pair and
    // 0x20 from the trailing "2".
    try {
      for (i = 0; i < stripped.length() / 2; i++) {
        list.add(
            ByteCache.boxByte(
                (byte) (0xff
                        & Integer.parseInt(
                          stripped.substring(
                            i << 1, (i << 1) + 2), 16))));
      }
      // A trailing single digit is read as the high nibble.
      if (stripped.length() % 2 == 1) {
        String lastDigits;
        byte lastByte;
        if ((lastDigits =
               stripped.substring(
                 i << 1)).length() == 1) {
          lastByte =
            (byte) Integer.parseInt(lastDigits + "0", 16);
        } else {
          lastByte =
            (byte) Integer.parseInt(lastDigits, 16);
        }
        list.add(ByteCache.boxByte(lastByte));
      }
      if (padWithZeros) {
        for (int size = list.size(); size < length; size++) {
          list.add(ByteCache.boxByte((byte) 0));
        }
      }
    } catch (NumberFormatException ex) {}
    byte[] bytes = new byte[list.size()];
    // With length 0, every parsed byte is copied; otherwise copying stops after length bytes.
    for (i = 0; (i < bytes.length)
         && ((length == 0) || (i < length)); i++) {
      bytes[i] =
        ((Byte) list.get(i)).byteValue();
    }
    return bytes;
  }

  @Override
  public Object parseValue(
      Object currentValue, String inputText) {
    String value = inputText;
    // Uses no cap and no padding, so the key holds exactly the bytes read from the text;
    // currentValue is not consulted.
    byte[] bytes = parseHex(value, 0, false);
    return new ByteArrayKey(bytes);
  }

  /**
   * value must be a ByteArrayKey, or the cast throws ClassCastException.
   */
  @Override
  public String formatValue(Object value) {
    ByteArrayKey key;
    return MacAddress.format1(
             MacAddress.toString(
               (key =
                  (ByteArrayKey) value).
               getBytes()));
  }
}
