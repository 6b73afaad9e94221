/*
 * Manages the circuit overlays on a panel. It keeps a sorted map from endpoint pairs to lists of
 * value cells, plus a selection publisher that maps each BundleConnectable to the ViewHost showing
 * it. setCircuits builds that publisher, and setGroups replaces the pairs and then rebuilds the
 * connectors. During a rebuild, each pair whose ends both have placements is drawn as a line or,
 * when either end is pressed, as a tooltip. highlightCircuits and clearHighlights change which
 * pairs the shared highlight overlay enables. The multi-select and icon-only options control the
 * mouse handling and the popup menu items.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import portal.publishers.ConditionOperator;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class CircuitHighlightManager
{
    /**
     * A TreeMap, so the ValuePair keys must be mutually comparable and are iterated in key order.
     * Each value is the List of ValueCell that a renderer draws for that pair.
     */
    private final Map circuitGroups;
    final List menuItems;
    private final MouseAdapter mouseHandler;
    /**
     * Shared by both renderers, so enabling or disabling a pair here affects lines and tooltips
     * alike.
     */
    private final ComponentEnabler highlightOverlay;
    private final WidgetUpdateHelper selectionOverlay;
    private final WidgetUpdateHelper mouseOverlay;
    private final ComponentPanel3 view;
    private final Scope publisherFactory;
    final ComponentOptions options;
    final ModelStatus modelFactory;
    /**
     * Null until setCircuits runs. rebuildConnectors and findCircuitAt return early while it is
     * null.
     */
    private List selectedCircuits;
    /**
     * Its value is a Map from each selected BundleConnectable to its ViewHost.
     */
    private ValueCell selectionPublisher;
    private final TrackLayoutManager lineRenderer;
    private final PopupTooltipManager pointRenderer;
    
    public CircuitHighlightManager(final ComponentPanel3 view, final Scope publisherFactory, final ComponentOptions options) {
        super();
        this.circuitGroups = new TreeMap();
        this.menuItems = new ArrayList();
        this.mouseHandler = new PopupMouseHandler(this);
        this.highlightOverlay = new ComponentEnabler();
        this.selectionOverlay = new WidgetUpdateHelper();
        this.mouseOverlay = new WidgetUpdateHelper();
        this.view = view;
        this.view.getPanel().addComponentListener(new ComponentRefreshListener(this));
        this.publisherFactory = publisherFactory;
        this.options = options;
        this.modelFactory = new ModelStatus(this.publisherFactory);
        final MouseAdapter mouseHandler;
        // In multi-select mode the line renderer gets no mouse handler, and the panel gets neither
        // the listener nor the hand cursor.
        if (this.options.isMultiSelect()) {
            mouseHandler = null;
        }
        else {
            mouseHandler = this.mouseHandler;
        }
        this.lineRenderer = new TrackLayoutManager(view, this.publisherFactory, this.highlightOverlay, mouseHandler, options.getBoolValue(), options.getFrameworkCategories()[0]);
        this.pointRenderer = new PopupTooltipManager(view, this.publisherFactory, this.highlightOverlay);
        if (!this.options.isMultiSelect()) {
            this.view.getPanel().addMouseListener(this.mouseHandler);
            WaitCursorManager.setCursorTracked(this.view.getPanel(), Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
        // Ties modelFactory to the panel, with RefreshWhenEnabledAction as the update callback.
        this.mouseOverlay.attach(this.modelFactory, this.view.getPanel(), new RefreshWhenEnabledAction(this));
    }
    
    protected final void repaintOverlay() {
        this.lineRenderer.refresh();
    }
    
    /**
     * s is the action name handed to NamedActionListener. When b is false, the item uses the user
     * text font.
     */
    final JMenuItem createMenuItem(final String text, final String s, final boolean b) {
        final JMenuItem menuItem = new JMenuItem(text);
        menuItem.addActionListener(new NamedActionListener(this, s));
        if (!b) {
            menuItem.setFont(PortalLookAndFeel.getUserTextFont());
        }
        return menuItem;
    }
    
    public final void highlightCircuits(final ConnectableKey connectableKey) {
        final ArrayList list;
        (list = new ArrayList()).clear();
        // Holds an unknown-state ConnectionInfo for each selected binding and is passed to the
        // key's test. It stays empty when no selection value exists.
        final ArrayList list2 = new ArrayList();
        if (this.selectionPublisher != null && this.selectionPublisher.hasValue()) {
            final Iterator<BundleConnectable> iterator = ((Map)this.selectionPublisher.getValue()).keySet().iterator();
            while (iterator.hasNext()) {
                list2.add(ConnectionInfo.makeUnknown(iterator.next()));
            }
        }
        final Iterator<ValuePair> iterator2 = this.circuitGroups.keySet().iterator();
    // A pair is added as soon as any of its bindings applies. continue nextGroup skips its
    // remaining bindings, so each pair is added at most once.
    nextGroup:
        while (iterator2.hasNext()) {
            final ValuePair valuePair;
            for (final BundleConnectable binding : (valuePair = iterator2.next()).toArray()) {
                if (connectableKey.appliesForCircuitHighlight(binding, (List<ConnectionInfo>)list2, this.options)) {
                    list.add(valuePair);
                    continue nextGroup;
                }
            }
        }
        // Only the matched pairs are passed; clearHighlights undoes this with enableAll.
        this.highlightOverlay.enableOnly((ValuePair[])list.toArray(new ValuePair[0]));
        this.view.getPanel().repaint();
    }
    
    public final void clearHighlights() {
        this.highlightOverlay.enableAll();
        this.view.getPanel().repaint();
    }
    
    public final void setCircuits(final List selectedCircuits) {
        this.selectedCircuits = selectedCircuits;
        final ArrayList list;
        (list = new ArrayList()).clear();
        final Iterator<ViewHost> iterator = selectedCircuits.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next().getPublisher());
        }
        // Each call builds a new publisher from the ViewHost publishers and reattaches the
        // selection overlay to it.
        this.selectionPublisher = ConditionOperator.createFromList(list);
        this.selectionOverlay.attach(this.selectionPublisher, this.view.getPanel(), new CallbackTrigger(this));
        TreeDebugWindow.showInspector(this.view.getPanel(), this.selectionPublisher);
    }
    
    public final void setGroups(final Map map) {
        // Clearing and then calling putAll makes the groups hold the entries of the argument map.
        // The connectors are redrawn at once.
        this.circuitGroups.clear();
        this.circuitGroups.putAll(map);
        this.rebuildConnectors();
    }
    
    final void rebuildConnectors() {
        // Both renderers are emptied first, so each early return below leaves the view with no
        // connectors.
        this.lineRenderer.clear();
        this.pointRenderer.clearTooltips();
        if (this.options.isIconOnly()) {
            return;
        }
        if (this.selectedCircuits == null || this.selectionPublisher == null || !this.selectionPublisher.hasValue()) {
            return;
        }
        final Map map = (Map)this.selectionPublisher.getValue();
        final CircuitHighlightManager circuitHighlightManager = this;
        final HashMap<BundleConnectable, InputState> hashMap;
        (hashMap = new HashMap<BundleConnectable, InputState>()).clear();
        // Builds one placement per selected binding. A DPP binding that is not ETHERNET_TDM gets a
        // second entry under its paired DPP_100 key.
        for (final BundleConnectable binding : (Set<BundleConnectable>)map.keySet()) {
            final ViewHost childContainer;
            // Read from ConnectionType: an ETHERNET_TDM sub-connectable binds both port types to one ring
            // (isLoopback), so its placement is the combined one both directions share.
            hashMap.put(binding, new PopupPlacement(circuitHighlightManager.view.getPanel(), childContainer = (ViewHost)map.get(binding), binding.getSubConnectable().isEthernetTdm()));
            // A dual, non combined binding also gets a mirrored placement, keyed by the DPP_100
            // binding with the direction flipped.
            // Read from PortConfigCollector: a DPP port binding is paired with the DPP_100 binding of its
            // context in the other mode (ofMode's flag is true for the RAC mode).
            if (binding.getSubConnectable().isDpp() && !binding.getSubConnectable().isEthernetTdm()) {
                hashMap.put(BundleConnectable.ofMode(binding.getContextId(), ConnectionType.DPP_100, !binding.getMode().isRac()), new MirroredPlacement(circuitHighlightManager.view.getPanel(), childContainer));
            }
        }
        final Map<BundleConnectable, InputState> map2 = hashMap;
        // Each pair needs placements for its first two bindings. Pairs missing either placement,
        // or whose two ends map to the same placement object, are skipped.
        for (final ValuePair valuePair : (Set<ValuePair>)this.circuitGroups.keySet()) {
            final InputState inputState;
            if ((inputState = map2.get(valuePair.toArray()[0])) == null) {
                continue;
            }
            final InputState inputState2;
            if ((inputState2 = map2.get(valuePair.toArray()[1])) == null || inputState == inputState2) {
                continue;
            }
            // If either end reports pressed, the pair is shown as a tooltip; otherwise it is drawn
            // as a line.
            if (inputState.isPressed() || inputState2.isPressed()) {
                this.pointRenderer.addTooltip(inputState, inputState2, valuePair.toArray(), (List<ValueCell>)this.circuitGroups.get(valuePair));
            }
            else {
                this.lineRenderer.addItem((List<ValueCell>)this.circuitGroups.get(valuePair), inputState, inputState2);
            }
        }
        // Lays out the components the renderers added during this rebuild.
        this.view.getPanel().validate();
    }
    
    /**
     * Lines are laid out within the rectangle before the tooltips are repositioned.
     */
    public final void updateViewport(final Rectangle rectangle) {
        this.lineRenderer.layout(rectangle);
        this.pointRenderer.layoutTooltips();
    }
    
    /**
     * Returns null when no selected circuit is under the point. Otherwise it builds a fresh,
     * non-combined placement for the hit circuit. The x value is the line renderer's edge for that
     * placement's isDragging flag, and the y value is its getModifiers value.
     */
    public final Point locateCircuit(final Object o, final Point point) {
        final BundleConnectable circuit;
        if ((circuit = this.findCircuitAt(o, point)) == null) {
            return null;
        }
        final InputState inputState = new PopupPlacement(this.view.getPanel(), ((Map<BundleConnectable, ViewHost>)this.selectionPublisher.getValue()).get(circuit), false);
        return new Point(this.lineRenderer.edgeX(inputState.isDragging()), inputState.getModifiers());
    }
    
    public final BundleConnectable findCircuitAt(final Object o, final Point point) {
        // selectionPublisher is assigned in the same setCircuits call as selectedCircuits, which
        // is checked first.
        if (this.selectedCircuits == null || !(o instanceof Component) || !this.selectionPublisher.hasValue()) {
            return null;
        }
        // The deepest component at the point matches a ViewHost when it is that host's component
        // or lies inside it. The first match in map iteration order wins.
        final Component deepestComponentAt = SwingUtilities.getDeepestComponentAt((Component)o, point.x, point.y);
        for (final BundleConnectable binding : ((Map<BundleConnectable, ViewHost>)this.selectionPublisher.getValue()).keySet()) {
            final ViewHost viewHost;
            final JComponent component;
            if ((component = (viewHost = ((Map<BundleConnectable, ViewHost>)this.selectionPublisher.getValue()).get(binding)).getComponent()).isAncestorOf(deepestComponentAt) || component == deepestComponentAt) {
                return binding;
            }
        }
        return null;
    }

    // Refills the popup menu entries according to the current options and permissions.
    static void rebuildMenuItems(final CircuitHighlightManager manager) {
        // An icon-only view ends up with no items. Both entries require the ConfEditCircuits
        // permission. The loopbacks entry uses the user font, and it is left out when the model
        // status is flagged.
        manager.menuItems.clear();
        if (!manager.options.isIconOnly()) {
            if (!manager.options.isMultiSelect() && ActionManager.getInstance().isActionAllowed("ConfEditCircuits")) {
                manager.menuItems.add(manager.createMenuItem(Messages.editCircuitsMenuText.format(new String[0]), "ConfEditCircuits", true));
            }
            if (!manager.modelFactory.getStatus2().isFlagged() && ActionManager.getInstance().isActionAllowed("ConfEditCircuits")) {
                manager.menuItems.add(manager.createMenuItem(Messages.circuitLoopbacksMenuText.format(new String[0]), "DiagCircuitLoopbacks", false));
            }
        }
    }

    /**
     * Only the menu items are rebuilt; the overlays and connectors are left as they are.
     */
    static void refreshHighlights(final CircuitHighlightManager manager) {
        rebuildMenuItems(manager);
    }
}
