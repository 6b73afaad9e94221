package portal.config.ncm;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.ui.widgets.CheckBoxField;

import unnamed.ConfigPanelWidget;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.Strings;

/** Provides configuration UI for NCM status. */
public final class NcmStatusView implements PanelProvider
{
  private final JPanel panel = PanelFactory.createBorderPanel();
  private final ConfigPanelWidget portConfigPanel;

  /** Constructor. */
  public NcmStatusView(Scope scope)
  {
    // The check box is created but never added to the panel.
    new CheckBoxField(Strings.CHECK_BOX_LABEL.text(new String[0]), Strings.CHECK_BOX_LABEL
        .text(new String[0]));
    
    // The config widget fills the panel centre and is refreshed once with the scope at
    // construction.
    portConfigPanel = new ConfigPanelWidget(scope);
    panel.add(portConfigPanel.getEditorComponent(), BorderLayout.CENTER);
    panel.setBorder(PanelFactory.createEmptyMarginBorder());
    portConfigPanel.setModel(scope);
  }

  /** Implements interface method. */
  public final JPanel getPanel()
  {
    return panel;
  }
}
