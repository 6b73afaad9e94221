package unnamed;

import java.awt.Component;

import portal.publishers.ValueCell;
import portal.ui.widgets.LabelWidget2;
import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Refills the content of a sensor panel whenever its status cell or its port mode changes: the
 * menu icon stays, the status cell of the slot follows it, then the rate labels of the mode (the
 * ramp labels and the primary and secondary slot values for a DPP or L1LA port, the statistics
 * and utilization labels for any other port).
 */
final class ContentUpdate implements Refreshable2
{
    private final SensorPanel owner;
    private final ToggleGroupPanel content;
    /** True while the port is in a DPP or L1LA mode. */
    private final ValueCell mode;
    private final ShelfSlot slot;
    private final LabelWidget2 throughputLabel;
    private final LabelWidget2 ratioLabel;
    private final MenuPanel menu;
    private final LabelWidget2 primaryLabel;
    private final LabelWidget2 secondaryLabel;
    private final LabelWidget2 statsLabel;
    private final LabelWidget2 utilizationLabel;

    ContentUpdate(SensorPanel owner, ToggleGroupPanel content, ValueCell mode, ShelfSlot slot,
                  LabelWidget2 throughputLabel, LabelWidget2 ratioLabel, MenuPanel menu,
                  ValueCell slotPrimary, ValueCell slotSecondary, LabelWidget2 statsLabel,
                  LabelWidget2 utilizationLabel)
    {
        this.owner = owner;
        this.content = content;
        this.mode = mode;
        this.slot = slot;
        this.throughputLabel = throughputLabel;
        this.ratioLabel = ratioLabel;
        this.menu = menu;
        this.primaryLabel = new LabelWidget2(slotPrimary);
        this.secondaryLabel = new LabelWidget2(slotSecondary);
        this.statsLabel = statsLabel;
        this.utilizationLabel = utilizationLabel;
    }

    public final void refresh()
    {
        Component menuComponent = this.menu.getComponent();
        Component[] components = this.content.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            if (components[i] != menuComponent)
                this.content.remove(components[i]);
        }
        if (this.owner.statusCell.isReady())
            this.content.add(((StatusCellPanel) this.owner.statusCell.getValue()).getComponent());
        if (this.mode.isSettled() && Boolean.TRUE.equals(this.mode.getValue()))
        {
            this.content.add(this.throughputLabel.getEditorComponent());
            this.content.add(this.ratioLabel.getEditorComponent());
            this.content.add(this.primaryLabel.getEditorComponent());
            // Only a protected slot has a secondary.
            if (this.slot.isEnabled())
                this.content.add(this.secondaryLabel.getEditorComponent());
        }
        else
        {
            this.content.add(this.statsLabel.getEditorComponent());
            this.content.add(this.utilizationLabel.getEditorComponent());
        }
        this.content.revalidate();
        this.content.repaint();
    }
}
