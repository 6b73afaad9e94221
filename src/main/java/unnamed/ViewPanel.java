/*
 * Builds a panel whose layout three toggle buttons switch between a grid view, a rows view and a
 * split view of the same model components. The buttons share a ButtonGroup, and grid starts
 * selected. rebuildLayout clears the content panel and re-adds the components for the selected
 * mode. setModel must be called before rebuildLayout or updateVisibility, since both read the
 * model.
 */
package unnamed;

import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ViewPanel
{

    public ViewPanel()
    {
        // Each toggle gets its tooltip text and a keyboard mnemonic here; its listener is attached
        // below.
        rowsButton = createToggle(Strings.ROWS_TOOLTIP.get(new String[0]), 'r');
        gridButton = createToggle(Strings.GRID_TOOLTIP.get(new String[0]), 'g');
        alignButton = createToggle(Strings.ALIGN_TOOLTIP.get(new String[0]), 'a');
        toolbarPanel = new ToggleGroupPanel(new FormLayout());
        contentPanel = new ToggleGroupPanel(new FormLayout());
        rowsButton.addActionListener(new ActionForwarder2(this));
        gridButton.addActionListener(new CancelActionListener2(this));
        alignButton.addActionListener(new CommitActionListener(this));
        gridButton.setIcon(Icons.GRID_TOGGLE.get());
        rowsButton.setIcon(Icons.ROWS_TOGGLE.get());
        alignButton.setIcon(Icons.ALIGN_TOGGLE.get());
        // The grid positions order the toolbar as grid, rows, align, which is not the order the
        // buttons are created in.
        toolbarPanel.add(gridButton, (new GridBagBuilder(1, 0, (byte) 0)).setInsetsValues(0, 2, 0, 0).getConstraints());
        toolbarPanel.add(rowsButton, (new GridBagBuilder(2, 0, (byte) 0)).setInsetsValues(0, 2, 0, 0).getConstraints());
        toolbarPanel.add(alignButton, (new GridBagBuilder(3, 0, (byte) 0)).setInsetsValues(0, 2, 0, 0).getConstraints());
        // Selecting one grouped button deselects the others; rebuildLayout's last branch covers
        // any state where neither grid nor rows is selected.
        ButtonGroup buttons = new ButtonGroup();
        buttons.add(gridButton);
        buttons.add(rowsButton);
        buttons.add(alignButton);
        gridButton.setSelected(true);
    }

    /**
     * The toolbar is re-added in every mode, and Swing moves a component to its new parent, so it
     * shows only in the current layout. validate and repaint after each rebuild make Swing lay out
     * and draw the new children.
     */
    final void rebuildLayout()
    {
        if(gridButton.isSelected())
        {
            contentPanel.removeAll();
            contentPanel.add(model.getSinkView(), (new GridBagBuilder(0, 0, (byte) 0)).anchorSouth().getConstraints());
            contentPanel.add(toolbarPanel, (new GridBagBuilder(1, 0, (byte) 0)).anchorNorth().getConstraints());
            // The left view spans two columns under the sink view and the toolbar, with 6 pixels
            // of space above it.
            contentPanel.add(model.getLeftView(), (new GridBagBuilder(0, 1, (byte) 0)).setGridPosition(2, 1).fillHorizontalExpand().setInsetsValues(6, 0, 0, 0).getConstraints());
            updateVisibility(true);
            contentPanel.validate();
            contentPanel.repaint();
            return;
        }
        if(rowsButton.isSelected())
        {
            contentPanel.removeAll();
            contentPanel.add(model.getLinkView().getHeader(), (new GridBagBuilder(0, 0, (byte) 0)).anchorSouth().getConstraints());
            contentPanel.add(toolbarPanel, (new GridBagBuilder(1, 0, (byte) 0)).anchorNorth().getConstraints());
            contentPanel.add(model.getLinkView().getComponent(), (new GridBagBuilder(0, 1, (byte) 0)).setGridPosition(2, 1).fillHorizontalExpand().getConstraints());
            // Rows mode hides the right view's handle and turns follow mode off; the other two
            // modes show the handle and turn follow mode on.
            updateVisibility(false);
            contentPanel.validate();
            contentPanel.repaint();
            return;
        } else
        {
            updateVisibility(true);
            contentPanel.removeAll();
            // The panes are stacked top and bottom.
            JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
            ToggleGroupPanel top = new ToggleGroupPanel(new FormLayout());
            top.add(model.getSinkView(), (new GridBagBuilder(0, 0, (byte) 0)).getConstraints());
            top.add(toolbarPanel, (new GridBagBuilder(1, 0, (byte) 0)).anchorNorthEast().getConstraints());
            top.add(model.getLeftView(), (new GridBagBuilder(0, 1, (byte) 0)).setGridPosition(2, 1).fillHorizontalExpand().setInsetsValues(6, 0, 0, 0).getConstraints());
            ToggleGroupPanel bottom = new ToggleGroupPanel(new FormLayout());
            bottom.add(model.getLinkView().getHeader(), (new GridBagBuilder(0, 0, (byte) 0)).getConstraints());
            bottom.add(model.getLinkView().getComponent(), (new GridBagBuilder(0, 1, (byte) 0)).setGridPosition(2, 1).fillHorizontalExpand().getConstraints());
            split.setTopComponent(top);
            split.setBottomComponent(bottom);
            split.setOneTouchExpandable(false);
            split.setBorder(null);
            // A resize weight of 0.5 gives each half an equal share when the split pane grows or
            // shrinks.
            split.setResizeWeight(0.5D);
            contentPanel.add(split, (new GridBagBuilder(0, 0, (byte) 0)).fillHorizontalExpand().getConstraints());
            contentPanel.validate();
            contentPanel.repaint();
            return;
        }
    }

    /**
     * Setting a model rebuilds the layout at once, so the new model's components appear in the
     * current mode.
     */
    public final void setModel(ViewSynchronizer model)
    {
        this.model = model;
        rebuildLayout();
    }

    private void updateVisibility(boolean on)
    {
        model.getRightView().getRightHandle().setVisible(on);
        model.getRightView().repaint();
        model.getRightView().setFollowMode(on);
    }

    public final ToggleGroupPanel getContentPanel()
    {
        return contentPanel;
    }

    private static JToggleButton createToggle(String label, char mnemonic)
    {
        JToggleButton button = new JToggleButton();
        button.setToolTipText(label);
        button.setMnemonic(mnemonic);
        button.setFont(PortalLookAndFeel.getPlainFont());
        button.setMargin(new Insets(1, 1, 1, 1));
        return button;
    }

    private final JToggleButton rowsButton;
    private final JToggleButton gridButton;
    private final JToggleButton alignButton;
    private final ToggleGroupPanel toolbarPanel;
    private final ToggleGroupPanel contentPanel;
    private ViewSynchronizer model;
}
