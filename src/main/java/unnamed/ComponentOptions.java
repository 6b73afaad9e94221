package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import portal.publishers.Stateful;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Immutable-style option set: every with* method returns a modified copy and leaves the receiver
 * unchanged, so one instance can be shared as a base for several variants.
 */
public final class ComponentOptions {
    public static final Dimension defaultSize = new Dimension(350, 30);

    /**
     * Not final, unlike its neighbours; withSelected reads it at call time, so any reassignment
     * changes every later withSelected result.
     */
    private static Dimension standardSize = new Dimension(350, 30);
    private static final Dimension compactSize = new Dimension(300, 30);
    private static final Dimension minimumSize = new Dimension(200, 30);
    private static final PortType[] defaultTypes = {PortType.ethernet, PortType.tdm, PortType.wayside};
    private static final PortType[] auxTypes = {PortType.aux};
    private static final PortType[] ethernetTdmTypes = {PortType.ethernet, PortType.tdm};

    /**
     * Shares the public defaultSize instance; Dimension is mutable, so changing getSize() on one
     * copy would show up in every option set still using the default.
     */
    private Dimension size = defaultSize;
    private boolean selected = false;
    private int rowHeight = 2;
    private boolean showHeader = true;
    private boolean showGrid = true;
    private boolean showFooter = true;
    private boolean visible = true;
    public boolean fullWidth = false;
    private boolean showToolbar = true;
    private boolean allowSort = true;
    private boolean tdmOnly = false;
    private boolean auxOnly = false;
    private boolean stripedRows = false;
    private boolean collapsible = false;

    private boolean multiSelect = false;
	private ConnectionVisitor strategy = ChildPairingWriter.INSTANCE;

    private JLabel headerLabel;
    private boolean readOnly;
    private boolean sortable = true;
    private boolean resizable = true;

    private boolean iconOnly = false;
    private Boolean boolValue;
    private Set allowedItems;
    private ColorBlinkPublisher itemHandler;
    private boolean focusable = false;
    private boolean animated = true;

    public ComponentOptions() {
    }

    /**
     * Copy constructor used by all with* methods. Reference fields such as size, headerLabel and
     * allowedItems are shared with the source, not cloned; any new field must be added here or it
     * silently resets to its default in every derived copy.
     */
    private ComponentOptions(ComponentOptions g) {
        size = g.size;
        selected = g.selected;
        rowHeight = g.rowHeight;
        showHeader = g.showHeader;
        showGrid = g.showGrid;
        showFooter = g.showFooter;
        visible = g.visible;
        fullWidth = g.fullWidth;
        showToolbar = g.showToolbar;
        allowSort = g.allowSort;
        tdmOnly = g.tdmOnly;
        auxOnly = g.auxOnly;
        stripedRows = g.stripedRows;
        multiSelect = g.multiSelect;
        headerLabel = g.headerLabel;
        readOnly = g.readOnly;
        sortable = g.sortable;
        strategy = g.strategy;
        collapsible = g.collapsible;
        resizable = g.resizable;
        iconOnly = g.iconOnly;
        boolValue = g.boolValue;
        allowedItems = g.allowedItems;
        itemHandler = g.itemHandler;
        focusable = g.focusable;
        animated = g.animated;
    }

    public static String getLabelText() {
    	return Messages.labelText.format(new String[0]);
    }

    /**
     * Also resets the size to standardSize (350x30), overriding any size set earlier in the chain.
     */
    public final ComponentOptions withSelected() {
        ComponentOptions g;
        (g = withSize(standardSize)).selected = true;
        return g;
    }

    public final ComponentOptions withBoolValue(Boolean b) {
        ComponentOptions g;
        (g = new ComponentOptions(this)).boolValue = b;
        return g;
    }

    public final ComponentOptions withSize(int width, int height) {
        return withSize(new Dimension(width, height));
    }

    public final ComponentOptions withSize(Dimension dimension) {
        ComponentOptions g;
        (g = new ComponentOptions(this)).size = dimension;
        return g;
    }

    public final ComponentOptions withHeaderOnly() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).collapsible = true;
        g.iconOnly = true;
        return g;
    }

    public final ComponentOptions withoutResize() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).resizable = false;
        return g;
    }

    public final ConnectionVisitor getStrategy() {
        return strategy;
    }

    public final ComponentOptions withAuxOnly() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).auxOnly = true;
        return g;
    }

	/**
	 * Order matters: withSelected sets size to standardSize first, and the size assignment below
	 * then replaces it with compactSize (300x30).
	 */
	public final ComponentOptions withMultiSelectCompact() {
        ComponentOptions g;
        (g = new ComponentOptions(this)
        		.withSelected()
        		.withReadOnly()
        		.withoutSorting()).fullWidth = true;
        g.multiSelect = true;
        g.strategy = StatusRowBuilder.INSTANCE;
        g.size = compactSize;
        return g;
    }

	/**
	 * Each call builds a new ConditionalNotifier from the given arguments, and the result is
	 * selected, read-only and unsorted.
	 */
	public final ComponentOptions withDataSource(TreeRuleBase rules, Stateful state, SlotProtectionManager manager, ComponentRegistry registry) {
        ComponentOptions g;
        (g = new ComponentOptions(this)
        		.withSelected()
        		.withReadOnly()
        		.withoutSorting()).strategy = new ConditionalNotifier(rules, state, manager, registry);
        return g;
    }

    private ComponentOptions withoutSorting() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).sortable = false;
        return g;
    }

    private ComponentOptions withReadOnly() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).readOnly = true;
        return g;
    }

    /**
     * The label is created once here and shared by every copy derived from the result, so all of
     * them refer to the same Swing component.
     */
    public final ComponentOptions withIcon() {
        ComponentOptions g = new ComponentOptions(this);
        JLabel label;
        (label = new JLabel(Messages.iconLabelText.format(new String[0]))).setIcon(Icons.messageIcon.getIcon());
        label.setHorizontalAlignment(SwingConstants.LEFT);
        label.setVerticalAlignment(SwingConstants.TOP);
        g.iconOnly = true;
        g.headerLabel = label;
        g.strategy = SelectionPropagator.INSTANCE;
        return g;
    }

    public final ComponentOptions withoutGrid() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).showGrid = false;
        return g;
    }

    public final ComponentOptions withoutFilter() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).showToolbar = false;
        return g;
    }

    public final ComponentOptions withoutHeader() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).showHeader = false;
        return g;
    }

    public final ComponentOptions withoutFooter() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).showFooter = false;
        return g;
    }

    public final ComponentOptions withTdmOnly() {
        ComponentOptions g;
        (g = new ComponentOptions(this)).tdmOnly = true;
        return g;
    }

    /**
     * The result has the given row height, while a fresh instance starts
     * at 2.
     */
    public final ComponentOptions withRowHeight(int rowHeight) {
        ComponentOptions g;
        (g = new ComponentOptions(this)).rowHeight = rowHeight;
        return g;
    }

    public final boolean isSelected() {
        return selected;
    }

    /**
     * auxOnly takes precedence over tdmOnly when both are set; the arrays returned are shared
     * static instances, so callers must not modify them.
     */
    public final PortType[] getTypes() {
    	if (auxOnly) {
    		return auxTypes;
    	} else if (tdmOnly) {
    		return ethernetTdmTypes;
    	} else {
    		return defaultTypes;
    	}
    }

    public final boolean isAuxOnly() {
        return auxOnly;
    }

    public final boolean isMultiSelect() {
        return multiSelect;
    }

    public final Dimension getSize() {
        return size;
    }

    public final boolean isTdmOnly() {
        return tdmOnly;
    }

    public final boolean hasGrid() {
        return showGrid;
    }

    public final boolean hasFooter() {
        return showFooter;
    }

    public final int getRowHeight() {
        return rowHeight;
    }

    public final boolean hasHeader() {
        return showHeader;
    }

    public final boolean isSortable() {
        return sortable;
    }

    public final Component getHeaderLabel() {
        return headerLabel;
    }

	/**
	 * Unlike getTypes, this also considers multiSelect, and only when neither aux nor TDM is
	 * forced. A new array is built on each call.
	 */
	public final PortGroupType[] getFrameworkCategories() {
		if (auxOnly) {
			return new PortGroupType[] { PortGroupType.AUX };
		} else if (tdmOnly) {
			return new PortGroupType[] { PortGroupType.ETHERNET_TDM };
		} else if (multiSelect) {
			return new PortGroupType[] { PortGroupType.ETHERNET_TDM, PortGroupType.WAYSIDE };
		} else {
			return new PortGroupType[] { PortGroupType.ETHERNET_TDM };
		}
	}

	public final boolean isEditable() {
        if (!readOnly) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isVisible() {
        return visible;
    }

    public static Cursor getCursor() {
        return PortalLookAndFeel.handCursor;
    }

    public final boolean isCollapsible() {
        return collapsible;
    }

    public final boolean isResizable() {
        return resizable;
    }

    public final boolean isIconOnly() {
        return iconOnly;
    }

	/**
	 * Both branches return true, so any set, including an empty one, is accepted; set must still
	 * be non-null when tdmOnly is true, because its size is read then.
	 */
	public final boolean isValid(Set set) {
		if (tdmOnly && set.size() > 1) {
			return true;
		} else {
			return true;
		}
	}

	public final Boolean getBoolValue() {
        return boolValue;
    }

	/**
	 * A null allowedItems means nothing is allowed, not everything.
	 */
	public final boolean isAllowed(ContextId contextId) {
		if (allowedItems != null && allowedItems.contains(contextId)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The set and handler are stored by reference and shared with later copies.
	 */
	public final ComponentOptions withItems(Set set, ColorBlinkPublisher handler) {
		ComponentOptions copy;
		(copy = new ComponentOptions(this)).allowedItems = set;
		copy.itemHandler = handler;
		return copy;
	}

	public final ColorBlinkPublisher getItemHandler() {
		return itemHandler;
	}

	public final ComponentOptions withFocusable(boolean focusable) {
		ComponentOptions copy;
		(copy = new ComponentOptions(this)).focusable = focusable;
		return copy;
	}

	public final boolean isFocusable() {
		return focusable;
	}

	public final ComponentOptions withoutAnimation() {
		ComponentOptions copy;
		(copy = new ComponentOptions(this)).animated = false;
		return copy;
	}

	public final boolean isAnimated() {
		return this.animated;
	}

	/**
	 * The compact size is the one withMultiSelectCompact sets.
	 */
	public final boolean isCompact() {
		return size == compactSize;
	}

	/**
	 * The status title sits in the header, so it follows hasHeader.
	 */
	public final boolean isStatusEnabled() {
		return showHeader;
	}

	/**
	 * The summary sits in the footer, so it follows hasFooter.
	 */
	public final boolean isSummaryEnabled() {
		return showFooter;
	}

	public final boolean isCompactSummary() {
		return isCompact();
	}

	public final boolean isAuxMode() {
		return auxOnly;
	}

	/**
	 * The capability flag is the bool value (see getBoolValue).
	 */
	public final ComponentOptions withCapability(boolean capable) {
		return withBoolValue(Boolean.valueOf(capable));
	}

	/**
	 * A copy with the selected layout switched over.
	 */
	public final ComponentOptions flipped() {
		ComponentOptions copy;
		(copy = new ComponentOptions(this)).selected = !selected;
		return copy;
	}

	/**
	 * The shared header label of withIcon, shown where there is nothing else to show; null
	 * otherwise.
	 */
	public final Component getEmptyComponent() {
		return headerLabel;
	}

	/**
	 * The full-width views (withMultiSelectCompact) span every backplane, not only their own.
	 */
	public final boolean isGlobal() {
		return fullWidth;
	}
}
