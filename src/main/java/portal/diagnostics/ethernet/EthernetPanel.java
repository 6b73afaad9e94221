/*
 * Builds a toggle-group view that holds a placeholder label driven by a status operation over five
 * metrics publishers. The primary metric is tied to the view and its content through a component
 * group binder. The operation is wrapped as a value cell so the label can follow it.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import portal.publishers.ValueCell;
import portal.publishers.PublisherWrapper;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.PlaceholderLabel;

import unnamed.DeviceMetrics;

import wmt.common.gui.views.ToggleGroupPanel;

public final class EthernetPanel
{
  ToggleGroupPanel view = new ToggleGroupPanel();

  public EthernetPanel(final DeviceMetrics metrics)
  {
    final EthernetStatusOperation isValid = new EthernetStatusOperation(
        this,
        metrics.getAggregate(),
        metrics.getQuinary(),
        metrics.getDerived(),
        metrics.getSenary(),
        metrics.getSeptenary());

    final ValueCell orValue = PublisherWrapper.wrap(isValid);
    view.setLayout(new BorderLayout());

    PlaceholderLabel placeholderLabel = new PlaceholderLabel(orValue);
    final JComponent content = placeholderLabel.getComponent();

    // Built only for its linking effect; the binder instance itself is not kept.
    new ComponentGroupBinder(metrics.getPrimary(), view, content);

    view.add(content, BorderLayout.CENTER);
  }

  /**
   * Return the ethernet port list component.
   * @return the component displaying the ethernet port list.
   */
  public JComponent getView()
  {
    return view;
  }
}
