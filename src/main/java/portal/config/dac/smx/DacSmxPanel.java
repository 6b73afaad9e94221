/*
 * Builds the DAC SMX configuration panel: a form-laid-out JPanel holding one HelpTabbedPane with a
 * BER tab and an SMX config tab, both built from the same scope.
 */
package portal.config.dac.smx;

import javax.swing.JPanel;

import unnamed.FormLayout;
import unnamed.HelpTabbedPane;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.gui.utilities.GridBagBuilder;

public final class DacSmxPanel
    implements PanelProvider
{
    public DacSmxPanel(Scope scope)
    {
        panel = new JPanel(new FormLayout());
        this.scope = scope;
        // Every DacSmxPanel passes the same static lock2 object to its tabbed pane.
        table = new HelpTabbedPane(this.scope.getFramework(), lock2);
        panel.add(table, (new GridBagBuilder(0, 0, 1.0D, 1.0D)).fillHorizontalExpand().getConstraints());
        table.add(Strings.BER_TAB.format(new String[0]), new BerPanel(scope));
        table.add(Strings.SMX_CONFIG_TAB.format(new String[0]), new SmxConfigPanel(scope));
        // Called only after both tabs are added, so the tabs it works on already exist.
        table.restoreSelection();
    }

    public final JPanel getPanel()
    {
        return panel;
    }

    private final JPanel panel;
    private final Scope scope;
    private final HelpTabbedPane table;
    private static final Object lock2 = new Object();

}
