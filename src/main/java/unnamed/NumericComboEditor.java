/*
 * Provides a digit-only combo-box editor built on a formatted text field. The field's document
 * takes only the ten listed characters, up to lengthLimit of them. Its document listener lets
 * checkTypedValue colour values above maxValue, shrink the length limit to the maximum's digit
 * count, and hide the popup. parseValue rejects text above the maximum.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.ComboBoxEditor;
import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class NumericComboEditor implements ComboBoxEditor {
  /**
   * Starts at 10 characters until checkTypedValue resets it from maxValue.
   */
  ValueHolder5 lengthLimit = new ValueHolder5(NumberUtil.boxInt(10));
  JFormattedTextField textField;
  private final IntegerFormatter formatter;
  final ValueHolder5 maxValue;
  final ComboBoxHolder owner;

  public NumericComboEditor(IntegerFormatter formatter,
                            ComboBoxHolder owner,
                            ValueHolder5 maxValue) {
    super();
    this.formatter = formatter;
    this.owner = owner;
    this.maxValue = maxValue;
    Document docModel = new TextUtil(
            this.lengthLimit, CharacterCache.valueOf('0'), CharacterCache.valueOf('1'), CharacterCache.valueOf('2'),
            CharacterCache.valueOf('3'), CharacterCache.valueOf('4'), CharacterCache.valueOf('5'), CharacterCache.valueOf('6'),
            CharacterCache.valueOf('7'), CharacterCache.valueOf('8'), CharacterCache.valueOf('9'));
    this.textField = new JFormattedTextField(formatter);
    this.textField.setDocument(docModel);
    this.textField.setHorizontalAlignment(SwingConstants.RIGHT);
    DocumentListener lengthListener = new DocumentChangeListener(this);
    // Every document change goes through this listener, which is how checkTypedValue gets called.
    docModel.addDocumentListener(lengthListener);
  }

  public final Component getEditorComponent() {
    return this.textField;
  }

  /**
   * The value and the displayed text are set separately; if formatting fails, the value stays set
   * and the text is left as it was.
   */
  public final void setItem(final Object item) {
    this.textField.setValue(item);
    try {
      String value = this.formatter.valueToString(item);
      this.textField.setText(value);
    } catch (ParseException e) {
      final ParseException pEx = e;

      pEx.printStackTrace();
    }

  }

  public final Object getItem() {
    return this.textField.getValue();
  }

  public final void selectAll() {
    this.textField.selectAll();
  }

  public final void addActionListener(ActionListener l) {
    this.textField.addActionListener(l);
  }

  public final void removeActionListener(final ActionListener l) {
    this.textField.removeActionListener(l);
  }

  public final int parseValue() {
    // Non-numeric or empty text throws NumberFormatException, and a value above maxValue throws
    // IllegalArgumentException, so callers must handle both.
    int value = Integer.parseInt(this.textField.getText());

    if (value > (Integer) this.maxValue.getValue()) {
      throw new IllegalArgumentException();
    }
    else {
      return value;
    }
  }

  static void checkTypedValue(final NumericComboEditor editor) {
    try {
      Decimal item;
      // An item that is not a Decimal throws ClassCastException, which the catch-all below turns
      // into a quiet return.
      if ((item = (Decimal) editor.getItem()) == null) {
        return;
      }
      int maximum = (Integer) editor.maxValue.getValue();
      // The limit becomes the number of digits in the maximum; for a maximum of 250 it is 3.
      int length = String.valueOf(maximum).length();
      editor.lengthLimit.setValue(NumberUtil.boxInt(length));
      int value;
      if ((value = Integer.parseInt(editor.textField.getText())) > maximum) {
        editor.textField.setForeground(PortalLookAndFeel.ERROR_FOREGROUND);
      }
      else {
        editor.textField.setForeground(Color.black);
      }
      // The popup stays open only when the typed value equals the maximum exactly.
      if (maximum != value) {
        editor.owner.getComboBox().hidePopup();
      }
      return;
    } catch (NumberFormatException e) {
      return;
    } catch (Exception e) {
      return;
    }
  }
}
