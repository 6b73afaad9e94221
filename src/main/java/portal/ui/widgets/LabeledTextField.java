/*
 * A labelled text entry: a ListenerFiringComponent is laid out in a two-column panel next to an
 * optional label. The field gets a FieldFocusListener and a FieldValueUpdater, and a single
 * FieldRefreshAction is attached for all three bound cells: the value, the default and the limit.
 * These helpers receive this object and share its package-visible state. applyState merges an
 * enable flag and a message with the field's own tooltip.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JComponent;

import unnamed.Addressable;
import unnamed.BlinkingIconLabel;
import unnamed.FormLayout;
import unnamed.IpAddressType;
import unnamed.LabelFormatter;
import unnamed.LayoutSpec;
import unnamed.ListenerFiringComponent;
import unnamed.MatchRule;
import unnamed.OptionalText;
import unnamed.Refreshable2;
import unnamed.StringUtils;
import unnamed.TreeDebugWindow;
import wmt.common.gui.views.ToggleGroupPanel;

public final class LabeledTextField implements ComponentHolder {
    final ListenerFiringComponent field;
    private Refreshable2 updater;
    final BlinkingIconLabel label = new BlinkingIconLabel();
    private final ToggleGroupPanel panel = 
        new ToggleGroupPanel(new BorderLayout()); 
 String tooltip;
 Addressable layoutHelper;
 /**
  * Package-visible flags left to the helper classes created in the constructor; no method of this
  * class changes them after initialisation.
  */
 boolean suppressed = false, busy = false;
 private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
 portal.publishers.ValueCell value;
 /**
  * Until bind runs, the default is a constant built from the IP validity rule and zero.
  */
 portal.publishers.ValueCell defaultValue = new portal.publishers.ConstantBinding(
     MatchRule.IP_VALIDITY_CHECK, 
     (byte) 0);

 boolean enabled = true;
 portal.publishers.ValueCell limit;

 public LabeledTextField(final LabelFormatter labelString,
         IpAddressType usesIpAddress,
         boolean acceptLongValues) {
  // Uses the IP validity check as the input rule.
  this(labelString, usesIpAddress, acceptLongValues, MatchRule.IP_VALIDITY_CHECK);
 }

 public LabeledTextField(final LabelFormatter labelFormatter,
         IpAddressType forceIpFormat,
         boolean acceptLongValues,
         MatchRule inputType) {
  super();
  this.field = new ListenerFiringComponent(inputType,
          forceIpFormat,
          acceptLongValues);
  field.addFocusListener(new FieldFocusListener(this));

  // A null formatter leaves the label empty and out of the panel, so the field alone occupies the
  // second column.
  if(labelFormatter != null) {
   label.setText(labelFormatter.formatStrings(new String[0]));
   label.setLabelFor(this.field);
  }
  updater = new FieldRefreshAction(this);
  field.addListener(new FieldValueUpdater(this));

  panel.setLayout(new FormLayout());

  if(labelFormatter != null) {
   // The label sits in column 0 with a 3-pixel right inset and the field in column 1 with a
   // 3-pixel left inset, leaving 6 pixels between them.
   panel.add(label, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0,
           18, 
           1, new Insets(0, 0, 0, 3), 0, 0));
  }
  panel.add(field, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0,
         18, 
         1, new Insets(0, 3, 0, 0), 0, 0));
 }

 public final void bindValue(portal.publishers.ValueCell newLimit_,
          portal.publishers.ValueCell transformedValues) {
  // Delegates to bind with a constant default from the IP validity rule and zero. The first
  // argument is stored as the value and the second as the limit.
  bind(newLimit_, new portal.publishers.ConstantBinding(MatchRule.IP_VALIDITY_CHECK, 
        (byte) 0), transformedValues);
 }
 public final void bindWithLimit(portal.publishers.ValueCell newEnforcing,
         portal.publishers.ValueCell checkedValue,
         portal.publishers.ValueCell borrowedOptionals) {
  // The third argument goes through OptionalText.transformed and is bound as the limit; the first
  // becomes the value and the second the default.
  final portal.publishers.ValueCell newLimit = OptionalText.transformed(borrowedOptionals);

  final portal.publishers.ValueCell wrapperValue = newLimit;

  bind(newEnforcing, checkedValue, wrapperValue);
 }

 // Binds the supplied <code>Boundable</code> to the field
 public final void bind(portal.publishers.ValueCell newValue, 
         portal.publishers.ValueCell newDefault,
         portal.publishers.ValueCell newLimit) {
  this.value = newValue;
  this.limit = newLimit;
  this.defaultValue = newDefault;
  // The cells are stored first and the array is built from those fields, so the field and its
  // updater are attached to exactly the cells now held. Each call replaces all three cells.
  binder.attachAll(
     new portal.publishers.Subscribable[] { this.limit, this.value, this.defaultValue },
     field, updater);

  TreeDebugWindow.showTreeFor(this, newValue);
 }

 public final JComponent getEditorComponent() { return panel; }
 public final JComponent getLabel() { return label; }
 public final JComponent getField() { return field; }

 public final void setTooltip(final String text) { 
  tooltip = text;
  field.setToolTipText(text);
 }

    public final void setMnemonic(final char c) {
        label.setDisplayedMnemonic('r');
    }

 // Updates the enabled state of the component and combines the given
 // message with the field's own tooltip
 void applyState(boolean enable, JComponent component, String message) {
  // setEnabled is called only when the state actually differs, so an unchanged state triggers no
  // property change.
  if(component.isEnabled() != enable) {
   component.setEnabled(enable);
  }
  if(message == null) {
   component.setToolTipText(tooltip);
   return;
  }
  // An empty own tooltip shows the message alone. Otherwise HTML puts the message above the
  // tooltip: message "Too long" with tooltip "Name" gives <html>Too long<br>Name</html>.
  if(StringUtils.isEmpty(tooltip)) {
   component.setToolTipText(message);
   return;
  }
  component.setToolTipText(new StringBuffer().append("<html>").append(message).append("<br>").append(tooltip)
    .append("</html>").toString());
 }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
