package unnamed;

import java.awt.FlowLayout;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.ExportPanel;

/**
 * The controls of a set of performance source groups: a start, a stop and a reset button that act
 * on every group and every tracked item at once, and a loading indicator shown while a group is
 * still collecting its first values.
 */
public final class PerfSourcePanel
{
    final PerfSourceGroup[] sourceGroups;
    /** The other lifecycles (Lifecycle) started, stopped and reset with the groups. */
    final List trackedItems;
    final JLabel loadingIndicator;
    private final JButton startButton;
    private final JButton resetButton;
    private final JButton stopButton;
    private final JPanel buttonPanel;
    private ExportPanel exportPanel;
    private MnemonicRegistry mnemonics;

    /**
     * The view switcher, the selection store and the flag are not used by the controls.
     */
    public PerfSourcePanel(PerfSourceGroup[] groups, ViewSwitcher switcher, SelectionStore selection,
                           boolean flag, List trackedItems)
    {
        this.sourceGroups = groups;
        this.trackedItems = trackedItems;
        this.loadingIndicator = new JLabel(Strings.loadingData.format(new String[0]));
        this.startButton = new JButton(Strings.START.format(new String[0]));
        this.resetButton = new JButton(Strings.RESET_BUTTON.format(new String[0]));
        this.stopButton = new JButton(Strings.STOP.format(new String[0]));
        this.startButton.addActionListener(new EnableAllAction(this));
        this.resetButton.addActionListener(new ResetAllAction(this));
        this.stopButton.addActionListener(new DisableAllAction(this));
        this.buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 0));
        this.buttonPanel.setOpaque(false);
        this.buttonPanel.add(this.startButton);
        this.buttonPanel.add(this.resetButton);
        this.buttonPanel.add(this.stopButton);
        refreshView(this);
    }

    /**
     * The button row.
     */
    public final JComponent getComponent()
    {
        return this.buttonPanel;
    }

    /**
     * The button row, under the name the tab listeners use.
     */
    public final JComponent getPanel()
    {
        return this.buttonPanel;
    }

    /**
     * The host view is started, stopped and reset with the groups from now on.
     */
    public final void attach(Host host)
    {
        this.trackedItems.add(host);
        refreshView(this);
    }

    /**
     * The loading indicator, shown beside the button row.
     */
    public final JComponent getSideComponent()
    {
        return this.loadingIndicator;
    }

    public final JButton getIncrementButton()
    {
        return this.startButton;
    }

    public final JButton getArrayButton()
    {
        return this.resetButton;
    }

    public final JButton getDecrementButton()
    {
        return this.stopButton;
    }

    /**
     * Kept with the controls; the buttons themselves export nothing.
     */
    public final void setExportPanel(ExportPanel exportPanel)
    {
        this.exportPanel = exportPanel;
    }

    /**
     * The buttons take their mnemonics from the registry, from the first letter of their text.
     */
    public final void setMnemonics(MnemonicRegistry mnemonics)
    {
        this.mnemonics = mnemonics;
        mnemonics.setButtonMnemonic(this.startButton, 0);
        mnemonics.setButtonMnemonic(this.resetButton, 0);
        mnemonics.setButtonMnemonic(this.stopButton, 0);
    }

    /**
     * Start is offered while a group is stopped, stop while a group runs; reset is always
     * offered.
     */
    static void updateStatus(PerfSourcePanel panel)
    {
        boolean anyRunning = false;
        boolean allRunning = true;
        for (int i = 0; i < panel.sourceGroups.length; i++)
        {
            boolean running = panel.sourceGroups[i].isRunning();
            anyRunning |= running;
            allRunning &= running;
        }
        panel.startButton.setEnabled(!allRunning);
        panel.stopButton.setEnabled(anyRunning);
    }

    /**
     * The indicator is shown while any group is not ready yet.
     */
    static void updateLayout(PerfSourcePanel panel)
    {
        boolean allReady = true;
        for (int i = 0; i < panel.sourceGroups.length; i++)
        {
            allReady &= panel.sourceGroups[i].allReady();
        }
        panel.loadingIndicator.setVisible(!allReady);
        panel.buttonPanel.revalidate();
    }

    static void refreshView(PerfSourcePanel panel)
    {
        updateStatus(panel);
        updateLayout(panel);
        if (panel.mnemonics != null)
        {
            panel.mnemonics.refresh();
        }
        panel.buttonPanel.repaint();
    }
}
