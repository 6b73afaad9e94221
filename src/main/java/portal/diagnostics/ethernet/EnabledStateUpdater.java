/*
 * Keeps two components and a selector widget in step with the boolean state of a port flow
 * builder. Each refresh reads the builder's current state. Both components are enabled and the
 * toggle is activated only when that state is valid and true. An invalid or false state turns all
 * three off.
 */
package portal.diagnostics.ethernet;

import javax.swing.JComponent;

import portal.publishers.ValueCell;
import portal.ui.widgets.ValueSelectorWidget;

import unnamed.PortFlowBuilder;
import unnamed.Refreshable2;

/**
 * Update the field referenced enabled state.
 */
final class EnabledStateUpdater implements Refreshable2
{
  private PortFlowBuilder source;
  private JComponent primaryComponent;
  private ValueSelectorWidget toggle;
  private JComponent secondaryComponent;


  EnabledStateUpdater(final EthernetDiagnostics container,
      final PortFlowBuilder source,
      final JComponent primaryComponent,
      final ValueSelectorWidget toggle,
      final JComponent secondaryComponent)
  {
    this.source = source;
    this.primaryComponent = primaryComponent;
    this.toggle = toggle;
    this.secondaryComponent = secondaryComponent;
  }

  /**
   * Apply the set state to the toggle.
   */
  public void refresh()
  {
    final ValueCell state = source.getState();
    // Validity is tested first, so the Boolean cast is reached only for a valid state.
    final boolean isWorking = state.isValid() && ((Boolean)state.getValue()).booleanValue();
    primaryComponent.setEnabled(isWorking);
    toggle.setActive(isWorking);
    secondaryComponent.setEnabled(isWorking);
  }
}
