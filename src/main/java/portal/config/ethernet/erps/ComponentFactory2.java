/*
 * Adapts a stats panel and a value cell to ComponentFactory: createComponent hands both, with the
 * label formatter and scope it receives, to ErpsStatsPanel.createStatsPanel.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;

import portal.publishers.ValueCell;
import unnamed.LabelFormatter;
import unnamed.Scope;

final class ComponentFactory2 implements ComponentFactory
{

  ComponentFactory2(ErpsStatsPanel panel, ValueCell vlanBinding)
  {
    this.uiFactory = panel;
    this.component = vlanBinding;
  }

  public final JComponent createComponent(LabelFormatter lformatter, Scope config)
  {
    return ErpsStatsPanel.createStatsPanel(uiFactory, lformatter, config, component);
  }

  private ValueCell component;
  private ErpsStatsPanel uiFactory;
}
