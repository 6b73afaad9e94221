/*
 * Read-only value display: a non-editable text field in a toggle-group panel, with a separate
 * caption label that callers place themselves. Every constructor ends in the private one, which
 * styles the field, sets the optional caption and tooltip, and shows a "..." placeholder.
 * bindSources subscribes the non-null cells to a LiveDataRefresher and registers the field and
 * primary cell with the debug inspector.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ReflectiveInvoker;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.CollectionUtils;
import unnamed.LabelFormatter;
import unnamed.PassThroughFormat;
import unnamed.RestrictedTextField;
import unnamed.Strings;
import unnamed.TreeDebugWindow;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public class LiveDataLabel
  implements ComponentHolder, LiveLabel
{
  final ToggleGroupPanel panel = new ToggleGroupPanel(new BorderLayout());

  final RestrictedTextField valueField = new RestrictedTextField();

  final JLabel label = new JLabel();
  final WidgetUpdateHelper updater = new WidgetUpdateHelper();

  final Format format;

  /**
   * Binds only the primary cell; context and secondary are null and are dropped by the null
   * filter.
   */
  public LiveDataLabel(ValueCell source)
  {
    this();
    bindSources(source, null, null);
  }

  public LiveDataLabel()
  {
    this((String)null);
  }

  /**
   * The displayed value is the source passed through the invoker via PublishedEncodedScalar.
   */
  public LiveDataLabel(ValueCell source, ReflectiveInvoker method)
  {
    this(new PublishedEncodedScalar(source, method));
  }

  public LiveDataLabel(LabelFormatter labelText, LabelFormatter tooltip)
  {
    // The tooltip formatter is formatted once here, so the tooltip is a fixed string from then on.
    this(labelText, new PassThroughFormat(), tooltip == null ? null : tooltip.format(new String[0]));
  }

  public LiveDataLabel(String tooltip)
  {
    this((LabelFormatter)null, new PassThroughFormat(), tooltip);
  }

  /**
   * In every shown construction path, format is a PassThroughFormat.
   */
  private LiveDataLabel(LabelFormatter labelText, Format format, String tooltip)
  {
    this.format = format;
    this.valueField.setEditable(false);
    this.valueField.setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
    this.valueField.setName(Strings.LIVE_VALUE_NAME.format(new String[0]));
    this.valueField.setToolTipText(tooltip);
    this.panel.add(this.valueField, "Center");
    this.panel.setOpaque(false);

    // The caption uses formatStrings, whereas the tooltip path uses format.
    if (labelText != null) {
      this.label.setText(labelText.formatStrings(new String[0]));
    }

    showPlaceholder();
  }

  public final void bindSources(ValueCell primary, ValueCell context, ValueCell secondary)
  {
    // The refresher receives the cells as primary, secondary, context, which is a different order
    // from this method's parameters.
    this.updater.attachAll(
      (Subscribable[])CollectionUtils.filterNonNull(
      new ValueCell[] { primary, context, secondary }), 
      this.panel, 
      new LiveDataRefresher(this, primary, secondary, context));

    TreeDebugWindow.showInspector(this.valueField, primary);
  }

  public final JComponent getEditorComponent() {
    return this.panel;
  }

  /**
   * Disables the field through the panel and shows "..." until a refresh writes a value.
   */
  final void showPlaceholder() {
    this.panel.setComponentEnabled(this.valueField, false);
    this.valueField.setText("...");
  }

  public final void setAlignment(int alignment)
  {
    this.valueField.setHorizontalAlignment(alignment);
  }

  /**
   * Fixes the field's preferred size to fit a sample text, then restores the current text.
   * Clearing the preferred size first makes getPreferredSize measure the sample rather than return
   * an earlier fixed size.
   */
  public final void fitText(String text)
  {
    String original = this.valueField.getText();
    this.valueField.setPreferredSize(null);
    this.valueField.setText(text);
    this.valueField.setPreferredSize(this.valueField.getPreferredSize());
    this.valueField.setText(original);
  }

  public final void setLabel(LabelFormatter labelText) {
    this.label.setText(labelText.formatStrings(new String[0]));
  }

  public final JComponent getLabel() {
    return this.label;
  }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
