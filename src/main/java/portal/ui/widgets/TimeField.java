/*
 * Edits a duration in a masked field of two-digit hours, minutes and seconds, and publishes it as
 * total seconds. bindValue must come before any parse, because parseInput writes a Decimal to
 * valuePublisher; showValue goes the other way and splits the published seconds back into the
 * field. parseInput, reached through reformatInput and readInput, strips the suffixes, carries
 * overflow upward and activates the field on success. A number it cannot parse only recolours the
 * field. The field starts inactive until such a parse succeeds.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.UIManager;
import javax.swing.text.MaskFormatter;

import unnamed.Decimal;
import unnamed.StringUtil;
import unnamed.Strings;

import portal.publishers.ValueCell;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class TimeField implements ComponentHolder {
  final JFormattedTextField field;
  private final ToggleGroupPanel flowPanel =
      new ToggleGroupPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
  private final EnablePanel layoutHolder;
  private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
  ValueCell valuePublisher;
  private MaskFormatter formatter;
  /**
   * Parts from the last successful parse or showValue; they are used to compute the published
   * total.
   */
  int hours = 0;
  int minutes = 0;
  int seconds = 0;
  /**
   * Readable form from the last parse, e.g. "1h 2m 3s", with the mask quotes removed.
   */
  private String text = "";
  private String hourSuffix = "h ";
  private String minuteSuffix = "m ";
  private String secondSuffix = "s";

  public TimeField()
      throws ParseException {
    this("h ", "m ", "s");
  }

  private TimeField(String hourSuffix, String minuteSuffix, String secondSuffix)
      throws ParseException {
    super();
    this.layoutHolder = new EnablePanel(this.flowPanel);
    this.layoutHolder.getEditorComponent().setBackground(Color.blue);
    // Each suffix is escaped so the mask treats its characters as literals; e.g. the default mask
    // becomes ##'h' ##'m' ##'s.
    this.hourSuffix = quote(hourSuffix);
    this.minuteSuffix = quote(minuteSuffix);
    this.secondSuffix = quote(secondSuffix);
    this.formatter =
        new MaskFormatter("##" + this.hourSuffix + "##" + this.minuteSuffix + "##" +
            this.secondSuffix);
    this.formatter.setAllowsInvalid(false);
    this.formatter.setValidCharacters("1234567890 ");
    this.formatter.setOverwriteMode(true);
    this.formatter.setPlaceholderCharacter(' ');
    // The value then holds only the six digits, without the suffix letters.
    this.formatter.setValueContainsLiteralCharacters(false);
    this.field = new JFormattedTextField(this.formatter);
    this.field.setColumns(7);
    // PERSIST keeps the typed text on focus loss without committing or reverting it.
    this.field.setFocusLostBehavior(JFormattedTextField.PERSIST);
    this.field.setName(Strings.TIME_FIELD.format());
    this.field.setText("000000");
    this.setActive(false);
    this.field.addFocusListener(new FormattedFieldFocusListener(this));
    this.layoutHolder.getEditorComponent().add(this.field);
    this.field.addCaretListener(new FormattedFieldCaretListener(this));
  }

  public final void selectText() {
    this.field.requestFocus();
    this.field.selectAll();
  }

  private static String quote(String text) {
    String string = "";
    char[] chars;
    int count = (chars = text.toCharArray()).length;
    for (int i = 0; i < count; ++i) {
      char c = chars[i];
      string += "'" + c;
    }
    return string;
  }

  /**
   * E.g. "01h 02m 03s" becomes "01 02 03" once the suffixes are replaced by spaces or removed, and
   * then splits into 01, 02 and 03.
   */
  final void parseInput(JFormattedTextField sourceComponent, boolean resetInput) {
    String in;
    in = this.field.getText();
    in = StringUtil.replaceAll(in, StringUtil.replaceAll(this.hourSuffix, "'", ""), " ");
    in = StringUtil.replaceAll(in, StringUtil.replaceAll(this.minuteSuffix, "'", ""), " ");
    String[] splits = StringUtil.replaceAll(in, StringUtil.replaceAll(this.secondSuffix, "'", ""), "").split(" ");
    try {
      int hours = 0;
      int minutes = 0;
      int seconds = 0;
      // Seconds over 60 carry into minutes, e.g. 90 seconds becomes 1 minute and 30 seconds;
      // minutes over 60 carry into hours the same way.
      if (splits.length >= 3) {
        seconds = Integer.parseInt(splits[2]);
        if (seconds > 60) {
          minutes += seconds / 60;
          seconds %= 60;
        }
      }
      if (splits.length >= 2) {
        minutes += Integer.parseInt(splits[1]);
        if (minutes > 60) {
          hours += minutes / 60;
          minutes %= 60;
        }
      }
      if (splits.length >= 1) {
        hours += Integer.parseInt(splits[0]);
      }
      this.text = hours + this.hourSuffix + "" + minutes + this.minuteSuffix + "" + seconds +
          this.secondSuffix + "";
      this.text = StringUtil.replaceAll(this.text, "'", "");
      if (resetInput) {
        // Rewrites the field with the normalised parts, e.g. 1, 2 and 3 become "010203".
        sourceComponent.setText(padTwoDigits(hours) + padTwoDigits(minutes) + padTwoDigits(seconds));
      }
      this.setActive(true);
      this.field.setBackground(UIManager.getColor("FormattedTextField.background"));
      this.hours = hours;
      this.minutes = minutes;
      this.seconds = seconds;
      ValueCell value;
      (value = this.valuePublisher).setValue(new Decimal(60 * (60 * this.hours + this.minutes) + this.seconds));
    } catch (NumberFormatException numberFormatException) {
      this.field.setBackground(PortalLookAndFeel.errorColor);
      this.field.setForeground(Color.WHITE);
    }
  }

  /**
   * E.g. 7 gives "07"; values of two or more digits pass through unchanged.
   */
  private static String padTwoDigits(int amount) {
    String text = amount + "";
    if (text.length() == 1) {
      text = "0" + text;
    }
    return text;
  }

  public final JComponent getEditorComponent() {
    return this.layoutHolder.getEditorComponent();
  }

  public final void bindValue(ValueCell valuePublisher) {
    this.valuePublisher = valuePublisher;
    this.binder.attach(this.valuePublisher, this.layoutHolder.getEditorComponent(),
        new RefreshTask(this));
  }

  public final void setActive(boolean active) {
    if (active) {
      this.field.setForeground(Color.BLACK);
      this.field.setFont(PortalLookAndFeel.getControlTextFont().deriveFont(Font.PLAIN));
    } else {
      this.field.setForeground(Color.GRAY);
      this.field.setFont(PortalLookAndFeel.getControlTextFont().deriveFont(Font.ITALIC));
    }
    this.field.setFocusable(active);
    this.field.setEnabled(active);
    this.field.setEditable(active);
  }

  /**
   * Parses and rewrites the field in normalised form.
   */
  static void reformatInput(TimeField timeField, JFormattedTextField sourceComponent) {
    timeField.parseInput(sourceComponent, true);
  }

  /**
   * Parses without rewriting the field text.
   */
  static void readInput(TimeField timeField, JFormattedTextField sourceComponent, boolean resetInput) {
    timeField.parseInput(sourceComponent, false);
  }

  // Splits the published number of seconds into hours, minutes and seconds and shows them.
  static void showValue(TimeField timeField) {
    // E.g. 3725 seconds gives 62 total minutes and 5 seconds, then 1 hour and 2 minutes, shown as
    // "010205". An unsettled or negative value shows zeros.
    if (timeField.valuePublisher.isSettled()
        && ((Decimal) timeField.valuePublisher.getValue()).intValue() >= 0) {
      int total = ((Decimal) timeField.valuePublisher.getValue()).intValue();
      int totalMinutes = total / 60;
      int secs = total % 60;
      int hrs = totalMinutes / 60;
      int mins = totalMinutes % 60;
      int[] parts = {secs, mins, hrs};
      timeField.seconds = parts[0];
      timeField.minutes = parts[1];
      timeField.hours = parts[2];
    } else {
      timeField.seconds = 0;
      timeField.minutes = 0;
      timeField.hours = 0;
    }
    try {
      timeField.field.setText(padTwoDigits(timeField.hours) + "" + padTwoDigits(timeField.minutes) + ""
          + padTwoDigits(timeField.seconds));
    } catch (IllegalStateException e) {
      // text is left unchanged
    }
  }
}
