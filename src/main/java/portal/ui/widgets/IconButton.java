/*
 * A JButton that starts disabled and whose state follows the publishers bound to it. bindSource
 * and bindSourceTo feed bindSources, which watches the runnable's operands together with an
 * enabler through a ButtonTooltipUpdater. bindEnabled adds a separate LabelTextUpdater on its own
 * helper. Clicks go to a PublishButtonListener that holds this instance, so it can reach
 * sourcePublisher and changeListener.
 */
package portal.ui.widgets;

import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;

import unnamed.LabelFormatter;
import unnamed.OptionalText;
import unnamed.Refreshable2;
import unnamed.TreeDebugWindow;

import portal.publishers.ConstantBinding;
import portal.publishers.NoopCallback;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public class IconButton implements ComponentHolder {
  JButton button = new JButton();
  /**
   * Defaults to a NoopCallback, so it stays non-null unless setChangeListener is given null.
   */
  Refreshable2 changeListener;
  private WidgetUpdateHelper arrayBinder;
  OperandRunnable sourcePublisher;
  /**
   * Tooltip text set by the icon constructor; null otherwise.
   */
  String text;
  private WidgetUpdateHelper binder;

  public IconButton(Icon icon, LabelFormatter messageFormat) {
    // No format is passed here, so the button shows only the icon; the format becomes the tooltip
    // and the stored text instead.
    this(icon, null, '\0');
    if (messageFormat != null) {
      this.text = messageFormat.format();
      this.button.setToolTipText(messageFormat.format());
    }
    this.button.setMargin(new Insets(0, 0, 0, 0));
  }

  public IconButton(LabelFormatter messageFormat, char mnemonic) {
    this(null, messageFormat, mnemonic);
  }

  public IconButton(Icon icon, LabelFormatter messageFormat, char mnemonic) {
    super();
    this.changeListener = new NoopCallback();
    this.arrayBinder = new WidgetUpdateHelper();
    this.text = null;
    this.binder = new WidgetUpdateHelper();
    if (messageFormat != null) {
      this.button.setText(messageFormat.format());
    }
    if (icon != null) {
      this.button.setIcon(icon);
    }
    // Nothing in this class enables the button directly, so its state comes from the updaters
    // attached in bindSources or bindEnabled.
    this.button.setEnabled(false);
    this.button.setMnemonic(mnemonic);
    this.button.addActionListener(new PublishButtonListener(this));
  }

  public IconButton() {
    this(null, null, '\0');
  }

  public final void bindSource(OperandRunnable publisher) {
    this.bindSourceTo(publisher, ConstantBinding.TRUE);
  }

  public final void bindSourceTo(OperandRunnable publisher, ValueCell enabler) {
    ValueCell boolPublisher = OptionalText.transformed(enabler);
    this.bindSources(publisher, boolPublisher);
  }

  public final void bindSources(OperandRunnable publisher, ValueCell enabler) {
    this.sourcePublisher = publisher;
    // Holds the operands plus the enabler in the last slot; e.g. two operands give an array of
    // three with the enabler at index 2.
    Stateful[] publishers = new Stateful[publisher.getOperands().length + 1];
    System.arraycopy(publisher.getOperands(), 0, publishers, 0,
        publisher.getOperands().length);
    publishers[publisher.getOperands().length] = enabler;
    this.arrayBinder.attachAll(publishers, this.button,
        new ButtonTooltipUpdater(this, publishers, enabler));
    TreeDebugWindow.showInspector(this.button, publishers);
  }

  public final JComponent getEditorComponent() {
    return this.button;
  }

  public final JComponent getComponent() {
    return this.button;
  }

  public final JButton getButton() {
    return this.button;
  }

  public final void setTextFrom(LabelFormatter messageFormat) {
    this.button.setText(messageFormat.format());
  }

  public final void setText(String text) {
    this.button.setText(text);
  }

  public final void setChangeListener(Refreshable2 listener) {
    this.changeListener = listener;
  }

  public final void bindEnabled(ValueCell publisher) {
    this.binder.attach(publisher, this.button, new LabelTextUpdater(this, publisher));
  }
}
