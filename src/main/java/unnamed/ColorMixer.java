/*
 * Builds a Swing panel with a status header, a column of child hosts and a "slots" region holding
 * one PortPanel per supported connection type, and publishes a map from each BundleConnectable key
 * to the host that serves it. refreshSlots rebuilds the slots from a list of
 * ConnectionTypeOptions, either through rebuildSlots or through createSection and createSlot, and
 * ends by calling propagateChanges or by setting mapPublisher directly. propagateChanges stores
 * the map, registers this host with the SubscriptionRegistry given to configure once per relevant
 * PortGroupType, and configures the children and the hosts in visiblePublisher. Hover and press
 * state drive the colours, and side and edge changes redo the layout.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.CompositePublisher2;
import portal.publishers.ConditionOperator;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.PortGroupType;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ColorMixer implements ViewHost {
    /**
     * Host tree handed to every configure call and strategy visit; refreshSlots compares its
     * getAd() with backplane.
     */
    final AdTree parentContext;
    /**
     * Taken from scope at construction; every PortPanel and strategy visit is built against it,
     * and its getAd() supplies backplane.
     */
    private AdTree context;
    private final Scope scope;
    /**
     * Registry passed in by configure; while it is null, propagateChanges skips all unsubscribing,
     * strategy visits and child configuration.
     */
    private SubscriptionRegistry listener;
    /**
     * Set in the static initializer and copied into baseColor by each new mixer.
     */
    private static Color defaultColor;
    private Color baseColor;
    /**
     * Outer panel returned by getComponent; layoutComponents places the status panel, the children
     * and slots in it.
     */
    private final SizedPanel container;
    private int spacing;
    private Insets margin;
    /**
     * Holds the port panels; refreshSlots and layoutSlots empty and refill it, and
     * getWrappedComponent returns it.
     */
    final JPanel slots;
    /**
     * Side of the slots relative to the children, RIGHT by default; addListener changes it and
     * layoutComponents and layoutSlots read it.
     */
    private Edge side;
    /**
     * Whether the status panel sits above (TOP) or below the children; removeListener changes it.
     */
    private Edge edge;
    final ComponentOptions config;
    final ContextId backplane;
    /**
     * Current map from BundleConnectable key to serving host; values may be PortPanels or, after
     * buildPortMap, this mixer itself.
     */
    final CompositePublisher2 mapPublisher;
    private final ValueCell source;
    private final StatusPanel status;
    /**
     * Child hosts stacked in column 1; entries may be null and every loop over them skips nulls.
     */
    private ViewHost[] children;
    /**
     * Click handlers added through addMouseListener, kept so removeMouseListener can drop them
     * again.
     */
    private List listeners;
    private boolean highlighted;
    private boolean selected;
    /**
     * Either mapPublisher itself or a ConditionOperator over the children's publishers plus
     * mapPublisher; propagateChanges reads its value as a Map.
     */
    private final ValueCell visiblePublisher;
    final WidgetUpdateHelper gate;
    /**
     * Row layout shared by all slot rebuilds; addListener keeps its alignment in step with side.
     */
    private final PairedColumnLayout layout;
    /**
     * PortPanels from the last rebuildSlots, in the order layoutSlots places them.
     */
    private final List slotList;
    /**
     * First slot of the last rebuild, or the centre panel in the hidden message layout; null when
     * there are no slots.
     */
    ViewHost active;
    /**
     * Re-entrancy guard: true while propagateChanges configures the hosts in visiblePublisher, so
     * a configure call that comes back into propagateChanges returns at once.
     */
    private boolean updating;

    public ColorMixer(final AdTree parentContext, final Scope scope, final ViewHost[] children, final ComponentOptions componentOptions, final int spacing) {
        this.container = new SizedPanel();
        this.slots = new ToggleGroupPanel();
        this.side = Edge.RIGHT;
        this.edge = Edge.TOP;
        this.baseColor = ColorMixer.defaultColor;
        this.listeners = new ArrayList();
        this.gate = new WidgetUpdateHelper();
        this.mapPublisher = new CompositePublisher2();
        this.layout = new PairedColumnLayout();
        this.slotList = new ArrayList();
        this.updating = false;
        final Dimension size = componentOptions.getSize();
        // createSource read as PublisherUtil.buildSharedBase: the terminal's circuit type setting, which
        // PortPanel (its only reader) checks against each unit's transmission rate.
        final ValueCell source = PublisherUtil.buildSharedBase(scope);
        this.parentContext = parentContext;
        this.scope = scope;
        this.context = scope.getScope();
        this.backplane = this.context.getAd();
        this.config = componentOptions.withSize(size);
        this.spacing = spacing;
        this.source = source;
        // Seeded with an empty map so a Map is present before any slot is built.
        this.mapPublisher.setValue(new HashMap());
        this.children = children;
        // With more than one child, the last one is handed Edge.BOTTOM through removeListener; a
        // single child keeps its edge.
        if (this.children.length > 1) {
            this.children[children.length - 1].removeListener(Edge.BOTTOM);
        }
        this.status = new StatusPanel(scope, componentOptions);
        final StatusPublishers instance = StatusPublishers.getInstance(this.scope);
        // The gate ties the scope's status primary list and base source to the container through a
        // SlotRefreshListener bound to this mixer.
        this.gate.attachAll(new Subscribable[] { instance.getPrimaryList(), instance.getBaseSource() }, this.container, new SlotRefreshListener(this, instance));
        // Slots copy the container's background but stay transparent, so the container's colour
        // from updateColors shows through.
        this.slots.setBackground(this.container.getBackground());
        this.slots.setOpaque(false);
        final SizedPanel container = this.container;
        final Dimension dimension = size;
        container.setFixedSize(dimension);
        this.container.setOpaque(false);
        // Must run after status and children are set: layoutComponents adds both and sets margin,
        // which getColumnCount reads.
        this.updateColors();
        this.layoutComponents();
        // In multi-select or aux-only mode only mapPublisher is watched; otherwise each child's
        // publisher comes first and mapPublisher last.
        if (this.config.isMultiSelect() || this.config.isAuxOnly()) {
            this.visiblePublisher = this.mapPublisher;
        }
        else {
            final List<ValueCell> list = new ArrayList<ValueCell>();
            final ViewHost[] children2 = this.children;
            for (int length = children2.length, i = 0; i < length; ++i) {
                list.add(children2[i].getPublisher());
            }
            list.add(this.mapPublisher);
            this.visiblePublisher = ConditionOperator.createFromList(list);
        }
    }
    
    /**
     * Maps one key per framework category on this backplane to this mixer itself. refreshSlots
     * uses it for an empty options list, where no slot exists and the mixer stands for every
     * category.
     */
    final Map buildPortMap() {
        final HashMap<BundleConnectable, ColorMixer> hashMap = new HashMap<BundleConnectable, ColorMixer>();
        final PortGroupType[] fCategories;
        final int length = (fCategories = this.config.getFrameworkCategories()).length;
        int i = 0;
        int value = 0;
        PortGroupType value2 = null;
        while (i < length) {
            value2 = fCategories[value];
            hashMap.put(BundleConnectable.of(this.backplane, value2), this);
            ++value;
            ++i;
        }
        return hashMap;
    }
    
    /**
     * Keeps, in order, the options that support at least one of the configured port types; an
     * empty input gives an empty list.
     */
    private List filterSupported(final List list) {
        final ArrayList supported = new ArrayList();
        for (final ConnectionTypeOptions options : (List<ConnectionTypeOptions>) list) {
            if (options.supportsAny(this.config.getTypes())) {
                supported.add(options);
            }
        }
        return supported;
    }
    
    /**
     * Union of the connection types of all options; an empty list gives an empty set.
     */
    private static Set collectConnectionTypes(final List list) {
        final Set set = new HashSet();
        for (final ConnectionTypeOptions options : (List<ConnectionTypeOptions>) list) {
            set.addAll(options.getConnectionTypes());
        }
        return set;
    }
    
    /**
     * Splits every options entry by connectable type and keeps the parts that support a configured
     * port type, noting whether any is PROTECTION_WORKING, has wayside ports, or has ethernet or
     * tdm ports. It then may reorder the parts, builds PortPanels, lays them out and publishes the
     * key map.
     */
    final void rebuildSlots(final List list) {
        final List supportedParts = new ArrayList();
        boolean hasWayside = false;
        boolean hasEthernetOrTdm = false;
        boolean hasProtection = false;
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final ConnectionTypeOptions options = (ConnectionTypeOptions) iterator.next();
            for (final ConnectionTypeOptions part : (List<ConnectionTypeOptions>) options.splitByConnectableType()) {
                if (part.supportsAny(this.config.getTypes())) {
                    this.config.isValid(collectConnectionTypes(supportedParts));
                    supportedParts.add(part);
                    hasProtection = hasProtection || part.getName() == ConnectionType.PROTECTION_WORKING;
                    hasWayside = hasWayside || part.getPortCount(PortType.wayside) > 0;
                    hasEthernetOrTdm = hasEthernetOrTdm || part.getPortCount(PortType.ethernet, PortType.tdm) > 0;
                }
            }
        }
        final HashMap hashMap = new HashMap();
        this.slotList.clear();
        // The fixed protection/channel order is applied only when a protection part exists and the
        // row layout will be used for that many parts.
        if (hasProtection && this.shouldUseRowLayout(supportedParts.size())) {
            final List order = Arrays.asList(ConnectionType.PROTECTION_WORKING, ConnectionType.CHANNEL_TWO, ConnectionType.PROTECTION_PROTECT, ConnectionType.CHANNEL_ONE, ConnectionType.CHANNEL_6);
            Collections.sort(supportedParts, new ConnectionTypeOrderComparator(this, order));
        }
        // The merged single slot is used only for a tdm-only config that has a protection part;
        // otherwise each part gets its own slot.
        if (this.config.isTdmOnly() && hasProtection) {
            // all supported connection types are merged into a single slot
            ConnectionTypeOptions sum = null;
            ComponentOptions mergedConfig = this.config;
            for (final ConnectionTypeOptions options : (List<ConnectionTypeOptions>) supportedParts) {
                // The selected configuration is kept for the merged slot, which is then built
                // from it without animation.
                if (hasWayside && hasEthernetOrTdm || options.getName().isHighRange()) {
                    mergedConfig = this.config.withSelected();
                }
                // Art or alias parts are dropped only when the config's boolean is explicitly
                // false; a null value keeps them.
                if (options.getName().isArtOrAlias() && this.config.getBoolValue() != null && !this.config.getBoolValue()) {
                    continue;
                }
                // The first kept part seeds the total and later ones are folded in, so parts A, B,
                // C give A.sum(B).sum(C).
                if (sum == null) {
                    sum = options;
                    continue;
                }
                sum = sum.sum(options);
            }
            // If every part was skipped, no slot is made, the map stays empty and the spacer below
            // is added.
            if (sum != null) {
                final PortPanel portPanel = new PortPanel(this.context, ConnectionTypeOptions.createLimitToBackplaneSize(this.scope, sum), this.source, MessageLevel.none, mergedConfig.withoutAnimation(), PortNameMap.create(this.scope), this.scope);
                this.slotList.add(portPanel);
                hashMap.putAll(mapToSlot(this.collectKeys(sum), portPanel));
            }
        }
        else {
            for (final ConnectionTypeOptions options : (List<ConnectionTypeOptions>) supportedParts) {
                // Same rule as in the merged branch, but decided per part: a part is selected only
                // if the wayside plus ethernet/tdm mix exists or its own name is high range.
                final ComponentOptions slotConfig = (hasWayside && hasEthernetOrTdm || options.getName().isHighRange()) ? this.config.withSelected() : this.config;
                if (options.getName().isArtOrAlias() && this.config.getBoolValue() != null && !this.config.getBoolValue()) {
                    continue;
                }
                final PortPanel portPanel = new PortPanel(this.context, ConnectionTypeOptions.createLimitToBackplaneSize(this.scope, options), this.source, MessageLevel.none, slotConfig, PortNameMap.create(this.scope), this.scope);
                this.slotList.add(portPanel);
                hashMap.putAll(mapToSlot(this.collectKeys(options), portPanel));
            }
        }
        // active follows the first slot built, so its order depends on the sort above.
        this.active = (this.slotList.isEmpty() ? null : (PortPanel) this.slotList.get(0));
        this.layoutSlots();
        // Added after layoutSlots, whose removeAll would otherwise discard it; it keeps the slots
        // panel from having no children when nothing was mapped.
        if (hashMap.isEmpty()) {
            final SpacerPanel spacerPanel = new SpacerPanel();
            spacerPanel.setPreferredSize(new Dimension(1, 1));
            this.slots.add(spacerPanel);
        }
        // Called even with an empty map, which replaces the previous map and unsubscribes its
        // hosts.
        this.propagateChanges(hashMap);
    }
    
    /**
     * Rebuilds the slots panel from slotList. More than three slots (see shouldUseRowLayout) use
     * the shared paired layout, anything else a single GridLayout column. Each panel first
     * receives the current side.
     */
    private void layoutSlots() {
        this.slots.removeAll();
        final boolean shouldUseRowLayout = this.shouldUseRowLayout(this.slotList.size());
        LayoutManager layout;
        if (shouldUseRowLayout) {
            layout = this.layout;
        }
        else {
            layout = new GridLayout(0, 1, 0, 0);
        }
        this.slots.setLayout(layout);
        final Iterator<PortPanel> iterator = this.slotList.iterator();
        int n2 = 0;
        while (iterator.hasNext()) {
            final PortPanel portPanel = iterator.next();
            final PortPanel portPanel2 = portPanel;
            portPanel.addListener(this.side);
            boolean showBorder = false;
            // Border rule by index: with side RIGHT, even indices except a lone last one (size 5
            // gives 0 and 2); with side LEFT, odd indices (size 5 gives 1 and 3). Borders show
            // only in row layout.
            if ((n2 & 0x1) == ((this.side == Edge.LEFT) ? 1 : 0) && n2 != (this.slotList.size() & 0xFFFFFFFE)) {
                showBorder = true;
            }
            portPanel2.setShowBorder(shouldUseRowLayout && showBorder);
            if (this.side != Edge.LEFT && shouldUseRowLayout) {
                // Each panel is inserted at the start of its pair, so pairs come out swapped:
                // indices 0 to 3 end up in the order 1, 0, 3, 2.
                this.slots.add(portPanel2.getComponent(), n2 & 0xFFFFFFFE);
            }
            else {
                this.slots.add(portPanel2.getComponent());
            }
            ++n2;
        }
        this.slots.validate();
    }
    
    /**
     * True for more than three slots, but forced false when the config is not selected and there
     * are several children; for example 4 slots, not selected, 2 children gives false.
     */
    private boolean shouldUseRowLayout(final int n) {
        boolean b = n > 3;
        if (!this.config.isSelected() && this.children.length > 1) {
            b = false;
        }
        return b;
    }
    
    /**
     * Publishes a new key map and re-registers hosts for the categories it covers. A null map,
     * from configure before mapPublisher has a value, keeps the old map and uses every framework
     * category.
     */
    private void propagateChanges(final Map map) {
        if (this.updating) {
            return;
        }
        final SubscriptionRegistry listener = this.listener;
        // Hosts of the old map are unsubscribed before it is replaced, so slots from an earlier
        // rebuild do not stay registered.
        if (this.mapPublisher.isSettled() && listener != null) {
            for (final ViewHost viewHost : (Collection<ViewHost>) ((Map) this.mapPublisher.getValue()).values()) {
                listener.unsubscribe(viewHost);
            }
        }
        final List list = new ArrayList();
        PortGroupType[] categories;
        if (map == null) {
            categories = this.config.getFrameworkCategories();
        }
        else {
            // With several categories, only those found among the map's keys stay, in config
            // order: categories [A, B] with keys only of A give [A]. A single category is kept
            // even for an empty map.
            if (this.config.getFrameworkCategories().length > 1) {
                // keep only the categories that occur among the map's keys
                final Set set = new HashSet();
                for (final BundleConnectable key : (Set<BundleConnectable>) map.keySet()) {
                    set.add(key.getCircuitType());
                }
                final PortGroupType[] fCategories = this.config.getFrameworkCategories();
                for (int length = fCategories.length, i = 0; i < length; ++i) {
                    final PortGroupType category = fCategories[i];
                    if (set.contains(category)) {
                        list.add(category);
                    }
                }
            }
            else {
                list.addAll(Arrays.asList(this.config.getFrameworkCategories()));
            }
            categories = (PortGroupType[]) list.toArray(new PortGroupType[0]);
        }
        final PortGroupType[] array = categories;
        if (map != null) {
            this.mapPublisher.setValue(map);
        }
        // This mixer is unsubscribed once and then registered again through the strategy once per
        // kept category; the children are then configured with the same categories.
        if (this.listener != null) {
            this.listener.unsubscribe(this);
            final PortGroupType[] array2 = array;
            for (int length2 = array.length, n = 0; n < length2; ++n) {
                final PortGroupType portGroupType = array2[n];
                this.config.getStrategy().visit(this.listener, this, this.parentContext, portGroupType, this.context);
            }
            this.notifyChildren(Arrays.asList(this.children), array);
        }
        // Hosts in visiblePublisher get all framework categories. Since that map may contain this
        // mixer, whose configure calls back here, the updating flag stops the recursion and is
        // reset even if a call throws.
        if (this.visiblePublisher.isSettled()) {
            try {
                this.updating = true;
                this.notifyChildren(new HashSet(((Map) this.visiblePublisher.getValue()).values()), this.config.getFrameworkCategories());
            }
            finally {
                this.updating = false;
            }
        }
    }
    
    /**
     * Passes parentContext, the current registry (which may be null) and the categories to each
     * non-null host; null entries are skipped.
     */
    private void notifyChildren(final Collection collection, final PortGroupType[] array) {
        for (final ViewHost viewHost : (Collection<ViewHost>) collection) {
            if (viewHost != null) {
                viewHost.configure(this.parentContext, this.listener, array);
            }
        }
    }
    
    /**
     * Builds the panel for one connection type. It splits wayside from other parts into two
     * stacked slots only when a matching option has wayside ports and the mixer is multi-select
     * but not aux-only; otherwise it returns a single slot from the whole list.
     */
    private JComponent createSection(final List list, final Map map, final ConnectionType connectionType) {
        final ConnectionTypeOptions options = ConnectionTypeOptions.getFor(list, connectionType, this.config.getTypes());
        if ((options != null && options.supportsAny(PortType.wayside) && options.getSize(PortType.wayside).getPortCount() > 0) && this.config.isMultiSelect() && !this.config.isAuxOnly()) {
            final JPanel panel;
            (panel = new JPanel(new GridLayout(2, 1))).setOpaque(false);
            final ArrayList<ConnectionTypeOptions> waysideParts = new ArrayList<ConnectionTypeOptions>();
            final ArrayList<ConnectionTypeOptions> otherParts = new ArrayList<ConnectionTypeOptions>();
            for (final ConnectionTypeOptions next : (List<ConnectionTypeOptions>) options.splitByConnectableType()) {
                if (next.supportsAny(PortType.wayside)) {
                    waysideParts.add(next);
                }
                else {
                    otherParts.add(next);
                }
            }
            // If a half has no part named connectionType, createSlot gives that row an empty
            // placeholder panel.
            panel.add(this.createSlot(connectionType, waysideParts, MessageLevel.none, map).getComponent());
            panel.add(this.createSlot(connectionType, otherParts, MessageLevel.none, map).getComponent());
            return panel;
        }
        return this.createSlot(connectionType, list, MessageLevel.none, map).getComponent();
    }
    
    /**
     * Returns a panel for the first option with the given name that supports a configured port
     * type, and adds its keys to the caller's map, which is changed in place.
     */
    final PortPanel createSlot(final ConnectionType connectionType, final List list, final MessageLevel messageLevel, final Map map) {
        for (final ConnectionTypeOptions options : (List<ConnectionTypeOptions>) list) {
            if (options.getName().equals(connectionType) && options.supportsAny(this.config.getTypes())) {
                final PortPanel portPanel = new PortPanel(this.context, ConnectionTypeOptions.createLimitToBackplaneSize(this.scope, options), this.source, messageLevel, this.config, PortNameMap.create(this.scope), this.scope);
                map.putAll(mapToSlot(this.collectKeys(options), portPanel));
                return portPanel;
            }
        }
        // With no match, a panel is still built from empty options for that type, always at
        // MessageLevel.none; messageLevel applies only to a matched option.
        final ConnectionTypeOptions emptyOptions = new ConnectionTypeOptions(connectionType);
        final PortPanel portPanel2 = new PortPanel(this.context, ConnectionTypeOptions.createLimitToBackplaneSize(this.scope, emptyOptions), this.source, MessageLevel.none, this.config, PortNameMap.create(this.scope), this.scope);
        map.putAll(mapToSlot(this.collectKeys(emptyOptions), portPanel2));
        return portPanel2;
    }
    
    /**
     * Every key in the set maps to the same panel; an empty set gives an empty map.
     */
    private static Map mapToSlot(final Set set, final PortPanel portPanel) {
        final HashMap<BundleConnectable, PortPanel> hashMap = new HashMap<BundleConnectable, PortPanel>();
        for (final BundleConnectable bundleConnectable : (Set<BundleConnectable>) set) {
            hashMap.put(bundleConnectable, portPanel);
        }
        return hashMap;
    }
    
    /**
     * Makes one key per configured port type the options support. ETHERNET_TDM types get a key
     * even with zero ports; any other type needs a nonzero port count, so an option without ports
     * yields keys only for ETHERNET_TDM.
     */
    private Set collectKeys(final ConnectionTypeOptions connectionTypeOptions) {
        final HashSet<BundleConnectable> set = new HashSet<BundleConnectable>();
        final PortType[] types;
        final int length = (types = this.config.getTypes()).length;
        int i = 0;
        int value = 0;
        PortType portType = null;
        while (i < length) {
            portType = types[value];
            final PortType portType2 = portType;
            if (connectionTypeOptions.supportsAny(portType2) && (portType.getFrameworkType() == PortGroupType.ETHERNET_TDM || connectionTypeOptions.getSize(portType2).getPortCount() != 0)) {
                set.add(new BundleConnectable(portType.getFrameworkType(), this.backplane, connectionTypeOptions.getName(), connectionTypeOptions.getSupportedTypes(), connectionTypeOptions.getUnitForType(portType2)));
            }
            ++value;
            ++i;
        }
        return set;
    }
    
    @Override
    public final JComponent getComponent() {
        return this.container;
    }
    
    @Override
    public final int getColumnCount() {
        // margin is set by layoutComponents, which the constructor calls. With edge TOP its top -2
        // and bottom 2 cancel, giving 3 plus the status height; with any other edge top 2 and
        // bottom 0 give 5 plus that height.
        return 3 + this.margin.top + this.status.getPanel().getMinimumSize().height + this.margin.bottom;
    }
    
    @Override
    public final int getRowCount() {
        return 3;
    }
    
    /**
     * Places status, children and slots according to side and edge. Swing's add takes a component
     * out of its current parent first, so calling this again repositions the parts instead of
     * duplicating them.
     */
    private void layoutComponents() {
        int x;
        int leftPadding;
        int rightPadding;
        int indent;
        // On the LEFT side the slots go in column 0 with padding on their right and the status
        // gets 3 more pixels of indent; otherwise they go in column 2 with padding on their left,
        // by the config's row height.
        if (this.side == Edge.LEFT) {
            x = 0;
            leftPadding = 0;
            rightPadding = this.config.getRowHeight();
            indent = 3;
        }
        else {
            x = 2;
            leftPadding = this.config.getRowHeight();
            rightPadding = 0;
            indent = 0;
        }
        int y;
        // With edge TOP the status takes row 0 above the children; otherwise it goes in row 1 +
        // children.length, just below the last child.
        if (this.edge == Edge.TOP) {
            y = 0;
            this.margin = new Insets(-2, indent + 2, 2, 0);
        }
        else {
            y = 1 + this.children.length;
            this.margin = new Insets(2, indent + 2, 0, 0);
        }
        this.container.add(this.status.getPanel(), new LayoutSpec(0, y, 3, 1, 1.0, 0.0, 18, 1, this.margin, 0, 0));
        for (int n = 0; n < this.children.length; ++n) {
            if (this.children[n] != null) {
                // Each child after the first gets a top gap equal to the config's row height.
                this.container.add(this.children[n].getComponent(), new LayoutSpec(1, n + 1, 1, 1, 1.0, 0.0, 18, 2, new Insets((n == 0) ? 0 : this.config.getRowHeight(), 0, 0, 0), 0, 0));
            }
        }
        this.container.setBorder(new RoundedBorder2(3, (this.side == Edge.LEFT) ? 2 : 0, (this.side == Edge.RIGHT) ? 2 : 0));
        this.container.add(this.slots, new GridBagBuilder(x, 1, (byte) 0).setGridPosition(1, this.children.length).fillBoth().expandBoth().setInsetsValues(0, leftPadding, 0, rightPadding).build());
        this.container.validate();
    }
    
    @Override
    public final void setHovered(final boolean highlighted) {
        // A hover colour replaces a press colour; see updateColors.
        this.highlighted = highlighted;
        this.updateColors();
    }
    
    @Override
    public final void setPressed(final boolean selected) {
        this.selected = selected;
        this.updateColors();
    }
    
    /**
     * Hover wins over press: when both are set, only the PrimaryTwo blend is used. The foreground
     * is the shown background made darker twice.
     */
    private void updateColors() {
        Color baseColor;
        if (this.highlighted) {
            baseColor = blendColors(this.baseColor, wmt.common.gui.utilities.ThemeColors.getColor("PrimaryTwo"), 156);
        }
        else if (this.selected) {
            baseColor = blendColors(this.baseColor, wmt.common.gui.utilities.ThemeColors.getColor("PrimaryThree"), 156);
        }
        else {
            baseColor = this.baseColor;
        }
        this.container.setForeground(baseColor.darker().darker());
        this.container.setBackground(baseColor);
    }
    
    public static Color blendColors(final Color base, final Color tint, final int n) {
        // The weight argument n is ignored; 156 of 256 toward tint is always used. For example,
        // 0 and 256 give (0*100+256*156)/256 = 156.
        return new Color(blendChannel(base.getRed(), tint.getRed(), 156), blendChannel(base.getGreen(), tint.getGreen(), 156), blendChannel(base.getBlue(), tint.getBlue(), 156));
    }
    
    /**
     * Weighted average of two channel values in 256ths, capped at 255; for 100 and 200 with weight
     * 156, (100*100 + 200*156)/256 = 160 after integer division.
     */
    private static int blendChannel(final int n, final int n2, final int n3) {
        return Math.min(255, (n * (256 - n3) + n2 * n3) / 256);
    }
    
    @Override
    public final void addListener(final Edge side) {
        final boolean b = this.side != side;
        this.side = side;
        this.layout.setAlignment(this.side);
        final ViewHost[] children = this.children;
        final int length = children.length;
        int i = 0;
        int value = 0;
        ViewHost viewHost = null;
        while (i < length) {
            viewHost = children[value];
            if (viewHost != null) {
                viewHost.addListener(this.side);
            }
            ++value;
            ++i;
        }
        if (this.mapPublisher.isSettled()) {
            for (final ViewHost viewHost2 : (Collection<ViewHost>) ((Map) this.mapPublisher.getValue()).values()) {
                if (viewHost2 != this) {
                    viewHost2.addListener(this.side);
                }
            }
        }
        if (b) {
            this.layoutComponents();
            this.layoutSlots();
        }
    }
    
    @Override
    public final void removeListener(final Edge edge) {
        // The layout is redone only when the edge changes; the same edge again does nothing.
        if (this.edge != edge) {
            this.edge = edge;
            this.layoutComponents();
        }
    }
    
    @Override
    public final void setComponent(final JComponent detailComponent) {
        this.status.setDetailComponent(detailComponent);
    }
    
    @Override
    public final void addMouseListener(final ClickHandler clickHandler) {
        this.listeners.add(clickHandler);
        final Component panel = (Component)this.status.getPanel();
        ComponentUtils.addMouseListenerRecursive(panel, clickHandler);
        ComponentUtils.addMouseMotionListenerRecursive(panel, clickHandler);
        this.container.addMouseListener(clickHandler);
        this.container.addMouseMotionListener(clickHandler);
        WaitCursorManager.setCursorTracked(this.container, ComponentOptions.getCursor());
        // In multi-select mode the slots are left alone, so clicks in them reach their own panels
        // instead of this handler.
        if (!this.config.isMultiSelect()) {
            final Component slotsComponent = (Component)this.slots;
            ComponentUtils.addMouseListenerRecursive(slotsComponent, clickHandler);
            ComponentUtils.addMouseMotionListenerRecursive(slotsComponent, clickHandler);
        }
        if (clickHandler instanceof KeyListener) {
            ComponentUtils.addKeyListenerRecursive((Component)this.container, (KeyListener)clickHandler);
        }
    }
    
    @Override
    public final void removeMouseListener(final ClickHandler clickHandler) {
        // Undoes addMouseListener on the same components, applying the same multi-select and
        // KeyListener rules.
        this.listeners.remove(clickHandler);
        this.container.removeMouseListener(clickHandler);
        this.container.removeMouseMotionListener(clickHandler);
        ComponentUtils.removeMouseListenerRecursive(this.status.getPanel(), clickHandler);
        ComponentUtils.removeMouseMotionListenerRecursive(this.status.getPanel(), clickHandler);
        if (!this.config.isMultiSelect()) {
            final JComponent slots = this.slots;
            final JComponent slots2 = slots;
            ComponentUtils.removeMouseListenerRecursive(slots, clickHandler);
            ComponentUtils.removeMouseMotionListenerRecursive(slots2, clickHandler);
        }
        if (clickHandler instanceof KeyListener) {
            ComponentUtils.removeKeyListenerRecursive((JComponent)this.container, (KeyListener)clickHandler);
        }
    }
    
    public final int getSpacing() {
        return this.spacing;
    }
    
    @Override
    public final NamedLabelPanel getModel() {
        return this.status.getModel();
    }
    
    public static ValueCell createPublisher(final Scope scope) {
        // The StatusTextOperator node gets the parent protections both as operator argument and as
        // input.
        final ValueCell parentProtections = SlotProtectionManager.getParentProtections(scope);
        return new OperationNode(new StatusTextOperator(parentProtections, scope), parentProtections);
    }
    
    @Override
    public final ValueCell getPublisher() {
        return this.visiblePublisher;
    }
    
    @Override
    public final void configure(final AdTree adTree, final SubscriptionRegistry listener, final PortGroupType[] array) {
        this.listener = listener;
        this.propagateChanges(this.mapPublisher.isSettled() ? (Map) this.mapPublisher.getValue() : null);
    }
    
    public static boolean shouldShow(final MessageLevel messageLevel, final boolean b) {
        // True only when b holds and the level is none or hidden; b false always gives false.
        return b && (!messageLevel.isNotNone() || messageLevel.isHidden());
    }
    
    public final ViewHost getParentHost() {
        return this.active;
    }
    
    @Override
    public final JComponent getWrappedComponent() {
        return this.slots;
    }
    
    // Rebuilds the slot panels for the given connection options; only applies to the own backplane unless the options allow any
    static void refreshSlots(final ColorMixer mixer, final MessageLevel messageLevel, final List list) {
        mixer.slots.removeAll();
        mixer.active = null;
        if (mixer.config.isGlobal() || mixer.backplane == mixer.parentContext.getAd()) {
            // Hidden level: a BorderLayout holds MIXED_A on top, ETHERNET_TDM in the centre as the
            // primary, active panel, and MIXED_B below, all keyed into one shared map.
            if (messageLevel.isHidden()) {
                final List supported = mixer.filterSupported(list);
                mixer.slots.setLayout(new BorderLayout(6, 6));
                final HashMap map = new HashMap();
                mixer.slots.add(mixer.createSection(supported, map, ConnectionType.MIXED_A), "North");
                final PortPanel center = mixer.createSlot(ConnectionType.ETHERNET_TDM, supported, MessageLevel.primary, map);
                mixer.active = center;
                mixer.slots.add(center.getComponent(), "Center");
                mixer.slots.add(mixer.createSection(supported, map, ConnectionType.MIXED_B), "South");
                mixer.propagateChanges(map);
            }
            else if (list.isEmpty()) {
                final Map map = mixer.buildPortMap();
                mixer.mapPublisher.setValue(map);
            }
            else {
                // The list is filtered here and again per split part inside rebuildSlots.
                mixer.rebuildSlots(mixer.filterSupported(list));
            }
            // Revalidates after every rebuild.
            mixer.slots.revalidate();
        }
    }
    
    static {
        new Color(12632240);
        // Shared default base colour for all mixers.
        ColorMixer.defaultColor = new Color(11579552);
    }
}
