package portal.diagnostics.ethernet;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.CompositePublisher2;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.ComponentVariant;
import unnamed.ProtectionRole;
import unnamed.ShelfSlot;

import wmt.common.framework.ContextId;

/**
 * Row of port check boxes for the port filter; the ports follow the equipment variant and its
 * protection role (see ContextUpdater).
 */
final class SelectableItemPanel {

    final CompositePublisher2 selection;
    ComponentVariant currentVariant;
    ShelfSlot[] contexts = new ShelfSlot[0];
    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    private final List boxes = new ArrayList();
    private final List listeners = new ArrayList();

    SelectableItemPanel(ValueCell portSources, ValueCell channelSources) {
        this.selection = new CompositePublisher2(new Subscribable[] { portSources, channelSources },
                new ContextUpdater(this, portSources, channelSources));
    }

    /**
     * The physical ports of the variant, taken in the given role's protection when the equipment
     * is protected; no ports while the tree has no equipment.
     */
    static ShelfSlot[] physicalPorts(ProtectionRole role, ComponentVariant variant, ContextId[] baseContexts) {
        List ports = new ArrayList();
        if (baseContexts == null || baseContexts.length == 0) {
            return new ShelfSlot[0];
        }
        ShelfSlot[] slots = ShelfSlot.slotTemplates(variant);
        for (int i = 0; i < slots.length; i++) {
            ShelfSlot slot = slots[i];
            if (!slot.isPhysicalPort() || slot.isCpuKind()) {
                continue;
            }
            if (role == ProtectionRole.PRIMARY || role == ProtectionRole.SECONDARY) {
                slot = ShelfSlot.ofProtection(role, slot);
            }
            ports.add(slot);
        }
        return (ShelfSlot[]) ports.toArray(new ShelfSlot[0]);
    }

    /**
     * Rebuilds the check boxes from the owner's contexts, keeping the ports that stay selected.
     */
    static void rebuildBoxes(SelectableItemPanel owner) {
        List selected = new ArrayList();
        ShelfSlot[] previous = owner.getSelectedItems();
        for (int i = 0; i < previous.length; i++) {
            selected.add(previous[i]);
        }
        owner.panel.removeAll();
        owner.boxes.clear();
        for (int i = 0; i < owner.contexts.length; i++) {
            PortCheckBox box = new PortCheckBox(owner.contexts[i].getDisplayName(), owner.contexts[i]);
            box.setSelected(selected.contains(owner.contexts[i]));
            for (Iterator it = owner.listeners.iterator(); it.hasNext();) {
                box.addActionListener((ActionListener) it.next());
            }
            owner.boxes.add(box);
            owner.panel.add(box);
        }
        owner.panel.revalidate();
        owner.panel.repaint();
    }

    public final void addActionListener(ActionListener listener) {
        this.listeners.add(listener);
        for (Iterator it = this.boxes.iterator(); it.hasNext();) {
            ((PortCheckBox) it.next()).addActionListener(listener);
        }
    }

    public final JComponent getEditorComponent() {
        return this.panel;
    }

    public final void setVisible(boolean visible) {
        this.panel.setVisible(visible);
    }

    /**
     * Gives the focus to the first check box.
     */
    public final void focus() {
        if (!this.boxes.isEmpty()) {
            ((PortCheckBox) this.boxes.get(0)).requestFocusInWindow();
        }
    }

    public final ShelfSlot[] getSelectedItems() {
        List selected = new ArrayList();
        for (Iterator it = this.boxes.iterator(); it.hasNext();) {
            PortCheckBox box = (PortCheckBox) it.next();
            if (box.isSelected()) {
                selected.add(box.getPort());
            }
        }
        return (ShelfSlot[]) selected.toArray(new ShelfSlot[0]);
    }

    /**
     * Ticks exactly the boxes whose port is in the list; null clears them all.
     */
    public final void setSelectedItems(List ports) {
        for (Iterator it = this.boxes.iterator(); it.hasNext();) {
            PortCheckBox box = (PortCheckBox) it.next();
            box.setSelected(ports != null && ports.contains(box.getPort()));
        }
    }
}
