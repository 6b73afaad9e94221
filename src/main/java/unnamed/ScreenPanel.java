/*
 * Panel that shows a view built by a ViewFactory inside a toggle group. It asks for one model
 * identifier, or two in dual mode. unsubscribe looks those models up in the registry, stores a
 * Scope built from the controller's publisher source and the logical component, and then
 * dispatches the registry. onActivate builds a fresh view from the stored scope, carries tab
 * selections over from the view it replaces and swaps the new view in, while onDeactivate empties
 * the group; close ends any cell editing in the shown tables.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ScreenPanel extends ConfigurablePanel {
    /**
     * Always required; the secondary identifier is added only in dual mode. From any component the
     * terminal's controller is its default model, and the component itself its own (local)
     * logical component info.
     */
    public static final ModelIdentifier PRIMARY_IDENTIFIER = new ModelIdentifier(ViewModelType.unresolvedModel,
            ProtectionType2.DEFAULT);

    public static final ModelIdentifier SECONDARY_IDENTIFIER =
            new ModelIdentifier(ViewModelType.logicalComponentInfoModel, ProtectionType2.LOCAL);

    /**
     * Holds at most one view panel, added by onActivate right after clearing the group.
     */
    private final ToggleGroupPanel toggleGroup = new ToggleGroupPanel(new BorderLayout());
    private final ViewFactory lookup;
    private final boolean dualMode;
    /**
     * Set by unsubscribe; onActivate builds its view from these two fields, so it uses whatever
     * the last unsubscribe stored.
     */
    private Scope scope;
    private LogicalComponent2 logicalComponent;

    public ScreenPanel(ViewFactory panelLookup, boolean dual) {
        this(panelLookup, dual, true);
    }

    public ScreenPanel(ViewFactory panelLookup, boolean dual, boolean padded) {
        lookup = panelLookup;
        dualMode = dual;
        if (padded) PortalLookAndFeel.applyPadding(toggleGroup);
        setLayout(new FormLayout());
        add(toggleGroup, (new GridBagBuilder(0, 0, (byte) 0)).fillHorizontalExpand().getConstraints());
    }

    protected final ModelIdentifier[] createComponents() {
        if (dualMode) {
            return new ModelIdentifier[]{
                    PRIMARY_IDENTIFIER, SECONDARY_IDENTIFIER
            };
        } else {
            return new ModelIdentifier[]{
                    PRIMARY_IDENTIFIER
            };
        }
    }

    public final void unsubscribe(ModelRegistry registry) {
        if (dualMode) {
            setSource(
                    (TerminalController) registry.find(PRIMARY_IDENTIFIER),
                    (LogicalComponent2) registry.find(SECONDARY_IDENTIFIER));
        } else {
            // Without dual mode the logical component is null, so the scope key is built from
            // null.
            setSource(
                    (TerminalController) registry.find(PRIMARY_IDENTIFIER),
                    null);
        }
        dispatchEvent(registry);
    }

    private void setSource(TerminalController model, LogicalComponent2 logicalComponent) {
        scope = new Scope(model.getPublisherSource(), ValueMatcher.keyFor(logicalComponent));
        this.logicalComponent = logicalComponent;
    }

    public final void close() {
        Component[] components = toggleGroup.getComponents();
        for (int i = 0; i < components.length; i++) {
            stopCellEditors(components[i]);
        }
    }

    /**
     * Recurses into every container before checking the component itself, so a JTable's own
     * children are handled before its editor is stopped; stopCellEditing asks the editor to accept
     * the value being edited.
     */
    private void stopCellEditors(Component component) {
        if (component instanceof Container) {
            Component[] components = ((Container) component).getComponents();
            for (int i = 0; i < components.length; i++) {
                Component c = components[i];
                stopCellEditors(c);
            }
        }
        if (component instanceof JTable) {
            JTable table = (JTable) component;
            if (table.getCellEditor() != null) {
                table.getCellEditor().stopCellEditing();
            }
        }
    }

    // Carries the selected tab of the old component tree over to the matching tabs of the new one.
    private void syncComponentTree(Component another, Component component) {
        // The class check also guarantees that component is a Container whenever another is, which
        // the casts below rely on.
        if (another.getClass() != component.getClass()) {
            return;
        }

        boolean sameTabbed = false;
        if (component instanceof JTabbedPane && another instanceof JTabbedPane) {
            JTabbedPane tabbedPane = (JTabbedPane) another;
            JTabbedPane tabbedPane2 = (JTabbedPane) component;
            // Panes match only with equal tab counts and equal, non-null titles at every index;
            // for example, tabs [A, B] against [A, C] do not match.
            if (tabbedPane.getTabCount() == tabbedPane2.getTabCount()) {
                sameTabbed = true;
                for (int i = 0; i < tabbedPane.getTabCount(); i++) {
                    String tabTitle = tabbedPane.getTitleAt(i);
                    if (tabTitle == null || !tabTitle.equals(tabbedPane2.getTitleAt(i))) {
                        sameTabbed = false;
                        break;
                    }
                }

            }
        }
        if (sameTabbed) {
            JTabbedPane tabbedPane = (JTabbedPane) another;
            JTabbedPane tabbedPane2 = (JTabbedPane) component;
            // The selection is applied later on the event thread, using the new pane and the old
            // pane's selected index.
            javax.swing.SwingUtilities.invokeLater(new TabSelectionTask(this, tabbedPane, tabbedPane2
                    .getSelectedIndex()));
        }

        if (another instanceof Container) {
            Container container = (Container) another;
            Container componentContainer = (Container) component;
            // Children are compared pairwise only when the counts match; a mismatch stops the walk
            // below this node.
            if (container.getComponentCount() != componentContainer.getComponentCount()) {
                return;
            }

            for (int i = 0; i < componentContainer.getComponentCount(); i++)
                syncComponentTree(container.getComponents()[i], componentContainer.getComponents()[i]);

        }

    }

    protected final void onActivate() {
        // A new view is built on every activation; if it is a ListConsumer, it also receives the
        // messages drained from GuiManager.
        PanelProvider provider = lookup.createView(scope, logicalComponent);
        if (provider instanceof ListConsumer) {
            ((ListConsumer) provider).accept(GuiManager.drainMessages());
        }
        PanelProvider provider1 = provider;
        ScreenPanel screenPanel = this;
        Component[] components = toggleGroup.getComponents();
        JPanel panel = provider1.getPanel();
        // The new panel is matched against each old child before the group is cleared; after
        // onDeactivate the group is empty, so no selection carries over then.
        for (int i = 0; i < components.length; i++) {
            screenPanel.syncComponentTree(panel, components[i]);
        }
        toggleGroup.removeAll();
        toggleGroup.add(provider.getPanel(), "Center");
        validate();
        repaint();
    }

    protected final void onDeactivate() {
        toggleGroup.removeAll();
    }

    public final void onItemChanged(ModelChangeNotifier modelChangeNotifier, AttributeEvent attributeEvent) {
    }

    /**
     * The toggle group follows the panel's enabled state after the superclass has handled the
     * change.
     */
    protected final void onStateChanged(boolean enabled) {
        super.onStateChanged(enabled);
        toggleGroup.setEnabled(enabled);
    }
}
