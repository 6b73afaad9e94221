/*
 * Pairs a restricted text field with a validator and a last committed text. While the text is
 * invalid, the field can be marked with an error colour and the failure reason; committing keeps
 * valid text or puts the committed text back. Every check calls the validator with the context
 * stored by the latest validate call.
 */
package unnamed;

import java.awt.Color;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ValidatedField {
   RestrictedTextField component;
   Validator validator;
   /**
    * Captured at construction, so restoreBackground can undo the error colour.
    */
   private Color defaultBackground;
   String committedText;
   private String tooltip;
   /**
    * The other checks pass null here until validate is first called.
    */
   Object context;

   public ValidatedField(RestrictedTextField component, Validator validator) {
      this.component = component;
      this.validator = validator;
      this.defaultBackground = this.component.getBackground();
      this.component.addValidator(new ParentCloseAction(this));
      this.component.addFocusListener(new OwnerFocusListener(this));
   }

   final void applyTooltip() {
      this.component.setToolTipText(this.tooltip);
   }

   final void restoreBackground() {
      this.component.setBackground(this.defaultBackground);
   }

   /**
    * Sets both the committed text and the field, so this text is what invalid edits revert to.
    */
   public final void setText(String text) {
      this.committedText = text;
      this.component.setText(text);
   }

   /**
    * Example: with committed text 10 and typed text abc that fails validation, this returns 10,
    * not abc.
    */
   public final String getValidatedText() {
      String text = this.component.getText();
      return this.validator.isValid(this.context, text)?text:this.committedText;
   }

   public final void setTooltip(String tooltip) {
      this.tooltip = tooltip;
   }

   /**
    * Stores the context first, so later refreshState, commitText and getValidatedText calls check
    * against it.
    */
   public final boolean validate(Object context) {
      this.context = context;
      return this.validator.isValid(context, this.component.getText());
   }

   // marks the field as invalid, with the failure reason as tooltip, while its text does not validate
   static void refreshState(ValidatedField field) {
      String text = field.component.getText();
      if(field.validator.isValid(field.context, text)) {
         field.restoreBackground();
         field.applyTooltip();
      } else {
         field.component.setBackground(PortalLookAndFeel.getColor("InvalidField"));
         field.component.setToolTipText(field.validator.getFailureReason());
      }
   }

   // keeps valid text as the committed text and puts the committed text back otherwise
   static void commitText(ValidatedField field) {
      // Invalid text also clears the error look before reverting, while valid text becomes the new
      // committed text.
      if(!field.validator.isValid(field.context, field.component.getText())) {
         field.restoreBackground();
         field.applyTooltip();
         field.component.setText(field.committedText);
      } else {
         field.applyTooltip();
         field.committedText = field.component.getText();
      }
   }
}
