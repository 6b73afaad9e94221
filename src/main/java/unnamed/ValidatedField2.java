/*
 * Wraps a LimitedPasswordField with a validator and a last accepted value. An edit listener marks
 * invalid text with the InvalidField background and the validator's reason, and a focus listener
 * keeps valid text or restores the stored value. The default background is captured at
 * construction and the default tooltip at each setValue, and those are what the restore methods
 * bring back.
 */
package unnamed;

import java.awt.Color;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ValidatedField2
{
  LimitedPasswordField field;
  Validator validator;
  private Color defaultBackground;
  String value;
  private String defaultToolTip;

  public ValidatedField2(LimitedPasswordField passwordField, Validator textValidator)
  {
    field = passwordField;
    validator = textValidator;

    defaultBackground = field.getBackground();
    field.addValidator(new FieldEditListener(this));
    field.addFocusListener(new FocusSyncListener(this));
  }

  final void restoreToolTip() {
    field.setToolTipText(defaultToolTip); } 
  final void restoreBackground() {
    field.setBackground(defaultBackground);
  }

  public final void setValue(String s)
  {
    value = s;
    field.setText(s);

    // The tooltip is read after setText, so restoreToolTip brings back the tooltip the field had
    // at the latest setValue; before any setValue it restores null.
    defaultToolTip = field.getToolTipText();
  }

  public final String getValue() {
    String s = new String(field.getPassword());

    // Returns the current text when it is valid, and otherwise the last stored value.
    return validator.isValid(s, s) ? s : value;
  }

  // Marks the field when its current text is invalid
  static void validateInput(ValidatedField2 target)
  {
    String s = new String(target.field.getPassword());
    if (target.validator.isValid(s, s)) {
      target.restoreBackground();
      target.restoreToolTip();
      return;
    }
    target.field.setBackground(PortalLookAndFeel.getColor("InvalidField"));
    target.field.setToolTipText(target.validator.getFailureReason());
  }

  // Keeps valid text as the new value, otherwise restores the previous one
  static void commitInput(ValidatedField2 target)
  {
    if (!target.validator.isValid(null, new String(target.field.getPassword()))) {
      // The background and tooltip are reset before the text is put back, so no invalid marking
      // stays on the restored value.
      target.restoreBackground();
      target.restoreToolTip();
      target.field.setText(target.value);
      return;
    }
    target.value = new String(target.field.getPassword());
  }
}
