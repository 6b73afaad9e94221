/*
 * Field codec for fixed-size byte values. The default value is all zeros of the configured size,
 * and a value is valid when it is no longer than that size. Text is made by MacAddress.format with
 * padChar as the separator. Editing uses a FixedTextField bound to the two given cells. Values are
 * wrapped as ByteArrayKey, and resizing goes through CardSwitcher2.resizeBytes.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import portal.diagnostics.ethernet.MacAddress;
import portal.publishers.ValueCell;

import unnamed.ByteArrayKey;
import unnamed.Strings;

public final class SeparatedHexEditor implements FieldCodec {
   private final int size;
   private final char padChar;
   private final boolean padLeft;
   private final boolean trimSpaces;

   public SeparatedHexEditor(int second, char c) {
      // Uses a space pad character, with no left padding and no trimming.
      this(second, ' ', false, false);
   }

   public SeparatedHexEditor(int size, char padChar, boolean padLeft, boolean trimSpaces) {
      this.size = size;
      this.padChar = padChar;
      this.padLeft = padLeft;
      this.trimSpaces = trimSpaces;
   }

   public final boolean isValid(byte[] second) {
      return second.length <= this.size;
   }

   public final byte[] getDefault() {
      return new byte[this.size];
   }

   public final JComponent createComponent(ValueCell first, ValueCell second, Integer third) {
      FixedTextField field = new FixedTextField(this.size, Strings.fixedFieldText, this.padChar, this.padLeft);
      // A null length leaves the field at its own default length.
      if (third != null) {
         field.setLength(third);
      }

      field.bindValues(first, second);
      return field.getEditorComponent();
   }

   public final String toText(byte[] second) {
      return MacAddress.format(second, this.padChar + "");
   }

   public final byte[] wrap(byte[] second) {
      return CardSwitcher2.resizeBytes(this.trimSpaces, this.size, second);
   }

   public final Object decodeValue(byte[] second) {
      return new ByteArrayKey(second);
   }

   public final byte[] encodeValue(Object second) {
      ByteArrayKey key;
      return (key = (ByteArrayKey)second).getBytes();
   }
}
