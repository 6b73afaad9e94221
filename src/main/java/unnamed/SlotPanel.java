/*
 * Lays out device views on a grid whose slots depend on the TerminalType, and places each outdoor
 * unit's component in a LayoutPanel above the grid. The constructor fills entries with slot
 * handlers and their grid constraints. bind and bindComponent register components in the bindings
 * map, which is shared with those handlers. buildView then builds the grid, attaches every entry
 * to it, and positions each outdoor binding relative to its indoor unit's view. Bindings that
 * addComponents reads must therefore be registered before buildView.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.GridBagBuilder;

public final class SlotPanel
{
	static final Border grayBorder;
	/**
	 * Keys are context ids, plus the null key used by bindComponent.
	 */
	private Map bindings = new HashMap();
	/**
	 * Slot handlers in insertion order; addComponents uses the first one whose isVisible accepts a
	 * slot.
	 */
	private List entries = new ArrayList();
	/**
	 * Counts grid rows, not columns. buildGrid adds side cells and row spacers for rows 0 to
	 * columnCount - 1, matching the rows used by the constructor's constraints: 0 to 3 for LARGE,
	 * 0 to 1 otherwise.
	 */
	private final int columnCount;
	private final TerminalType layout;
	/**
	 * Always null, so bindComponent stores its component under the null key that the expandable
	 * branch of addComponents reads back.
	 */
	private static final ContextId emptyKey;
	private JPanel panel;
	private static boolean assertionsDisabled;

	static
	{
		// True when assertions are off for this class; in that case the missing-handler check in
		// addComponents falls back to y = 0 instead of throwing.
		assertionsDisabled = !SlotPanel.class.desiredAssertionStatus();
		grayBorder = BorderFactory.createLineBorder(Color.GRAY);
		emptyKey = null;
	}

	public SlotPanel( TerminalType layout )
	{
		this.layout = layout;
		// A 3 by 3 block of slots, the indoor unit two cells wide with SLOT_10 beside it, and a
		// fourth column for fans.
		if(layout == TerminalType.LARGE)
		{
			columnCount = 4;
			entries.add(new ViewSlot(ContextId.SLOT_1, createConstraints(0, 0, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_2, createConstraints(1, 0, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_3, createConstraints(2, 0, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_4, createConstraints(0, 1, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_5, createConstraints(1, 1, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_6, createConstraints(2, 1, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_7, createConstraints(0, 2, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_8, createConstraints(1, 2, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_9, createConstraints(2, 2, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.IDU, createConstraints(0, 3, 2, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_10, createConstraints(2, 3, 1, 1), bindings));
			GridBuilder grid;
			(grid = new GridBuilder(bindings)).setCurrent(ContextId.SLOT_12, DeviceType.fan2uType, createConstraints(3, 0, 1, 4));
			grid.addPending(ContextId.SLOT_11, DeviceType.fanType, createConstraints(3, 0, 1, 2));
			grid.addPending(ContextId.SLOT_12, DeviceType.fanType, createConstraints(3, 2, 1, 2));
			entries.add(grid);
		} else
		if(layout == TerminalType.SMALL)
		{
			columnCount = 2;
			entries.add(new ViewSlot(ContextId.SLOT_1, createConstraints(0, 0, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_2, createConstraints(1, 0, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_3, createConstraints(2, 0, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.IDU, createConstraints(0, 1, 2, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_4, createConstraints(2, 1, 1, 1), bindings));
			entries.add(new ViewSlot(ContextId.SLOT_5, createConstraints(3, 0, 1, 2), bindings));
		} else
		{
			// Any other layout gets one slot with a null context spanning four columns and two
			// rows.
			entries.add(new ViewSlot(null, createConstraints(0, 0, 4, 2), bindings));
			columnCount = 2;
		}
	}

	/**
	 * Only the first row gets a top inset and only the first column a left inset, while bottom and
	 * right are always 1, so neighbouring cells are separated by one pixel. For example, (2, 1)
	 * gives top 0, left 0, bottom 1, right 1.
	 */
	private static LayoutSpec createConstraints(int gridX, int gridY, int gridWidth, int gridHeight)
	{
		Insets insets = new Insets(
				gridY != 0 ? 0 : 1, 
				gridX != 0 ? 0 : 1,
				1, 
				1);
		// gridX is shifted by one because grid column 0 holds the left side panel from buildGrid,
		// so slot columns 0 to 3 land in grid columns 1 to 4.
		return new LayoutSpec(gridX + 1, gridY, gridWidth, gridHeight, 0.0D, 0.0D, 17, 1, insets, 0, 0);
	}

	public final void bind( ContextId slot, DeviceType deviceType, ValueCell editor, JComponent component )
	{
		bindings.put(slot, new ColumnBinding(this, deviceType, component, editor));
	}

	public final void bindComponent( JComponent component )
	{
		bindings.put(emptyKey, new ColumnBinding(this, DeviceType.unspecifiedType, component, new ConstantBinding(StatusKind.primaryKind, (byte)0)));
	}

	/**
	 * panel is assigned before addComponents runs because the update helpers attached there are
	 * given panel.
	 */
	public final JComponent buildView()
	{
		LayoutPanel buses = new LayoutPanel();
		panel = new PaintDelegatingPanel(this, new BorderLayout(0, 3), buses);
		JComponent gridView = buildGrid();
		addComponents(buses);
		gridView.addComponentListener(new RevalidateOnChange(this, buses));
		panel.add(gridView, "Center");
		panel.add(buses, "North");
		return panel;
	}

	public final void refresh()
	{
		// Does nothing until buildView has created the panel.
		if(panel != null)
			panel.repaint();
	}

	/**
	 * Handles only non-null keys whose isOdu is true. Each such component goes into buses with the
	 * indoor unit view it belongs to, a vertical offset, and a left flag taken from hasSuffix.
	 */
	private void addComponents(LayoutPanel buses)
	{
		ContextId contextId;
		for(Iterator i$ = bindings.keySet().iterator(); i$.hasNext();)
		if((contextId = (ContextId)i$.next()) != null && contextId.isOdu())
		{
			ColumnBinding binding = (ColumnBinding)bindings.get(contextId);
			ValueCell deviceName = binding.editor;
			JComponent deviceView = binding.component;
			if(deviceName != null)
				new WidgetUpdateHelper().attach(deviceName, panel, new VisibilityUpdater10(this, deviceName, deviceView));
			int y;
			JComponent indoorUnitView;
			// Fixed layouts need a binding for contextId.getSlot() and an entry that is visible
			// for that slot.
			if(!layout.isExpandable())
			{
				ColumnBinding indoorUnitBinding = (ColumnBinding)bindings.get(contextId.getSlot());
				indoorUnitView = indoorUnitBinding.component;
				ContextId slot = contextId.getSlot();
				PanelViewHandler match = null;
				PanelViewHandler entry;
				for(Iterator viewHandler$ = entries.iterator(); viewHandler$.hasNext();)
				if((entry = (PanelViewHandler)viewHandler$.next()).isVisible(slot))
				{
					match = entry;
					break;
				}

				if(match != null)
					y = (match.getPanelView().y + 1) * 90 / 4;
				else
				{
					// no handler covers the slot of the indoor unit
					if(!assertionsDisabled)
						throw new AssertionError();
					y = 0;
				}
			} else
			{
				// Expandable layouts anchor every outdoor component to the null-key view from
				// bindComponent, at a fixed offset of 270.
				indoorUnitView = ((ColumnBinding)bindings.get(null)).component;
				y = 270;
			}
			JComponent component = binding.component;
			boolean isLeft = contextId.hasSuffix();
			buses.add(component, new ComponentSlot(indoorUnitView, y, isLeft));
		}

	}

	private JComponent buildGrid()
	{
		JPanel grid = new JPanel(new FormLayout());
		JPanel lpanel = new JPanel(new FormLayout());
		JPanel rpanel = new JPanel(new FormLayout());
		// With columnCount 4 this adds two cells per side, at rows 0 and 2, each two rows tall;
		// with 2 it adds one cell per side.
		for(int i = 0; i < columnCount; i += 2)
		{
			lpanel.add(buildCell(), new LayoutSpec(0, i, 1, 2, 1.0D, 1.0D, 18, 1, new Insets(4, 1, 4, 1), 0, 0));
			rpanel.add(buildCell(), new LayoutSpec(0, i, 1, 2, 1.0D, 1.0D, 18, 1, new Insets(4, 1, 4, 1), 0, 0));
		}

		lpanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 1, Color.GRAY));
		rpanel.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, Color.GRAY));
		// The side panels sit at grid columns 0 and 5, around slot columns 1 to 4.
		grid.add(lpanel, (new GridBagBuilder(0, 0, (byte)0)).setGridPosition(1, columnCount).setInsets(new Insets(0, 0, 0, 0)).fillHorizontalExpand().getConstraints());
		grid.add(rpanel, (new GridBagBuilder(5, 0, (byte)0)).setGridPosition(1, columnCount).setInsets(new Insets(0, 0, 0, 0)).fillHorizontalExpand().getConstraints());
		// The spacers give the slot columns and rows their sizes. In row 10, columns 1 to 3 get 90
		// and column 4 gets 36; in column 10, each row gets 18.
		for(int i = 1; i < 4; i++)
			grid.add(new SpacerPanel(), new LayoutSpec(i, 10, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 90, 0));

		grid.add(new SpacerPanel(), new LayoutSpec(4, 10, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 36, 0));
		for(int i = 0; i < columnCount; i++)
			grid.add(new SpacerPanel(), new LayoutSpec(10, i, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 18));

		PanelViewHandler entry$;
		// Every entry adds its own components to the grid.
		for(Iterator i$ = entries.iterator(); i$.hasNext();)
			(entry$ = (PanelViewHandler)i$.next()).attachPanel(grid);

		grid.setBorder(BorderFactory.createLineBorder(Color.GRAY));
		return grid;
	}

	/**
	 * A side cell has a bracket label on top and another at the bottom. Between them is a
	 * transparent spacer, the only part with a non-zero weight (1.0).
	 */
	private static JComponent buildCell()
	{
		JPanel outerPanel;
		SpacerPanel innerPanel;
		(outerPanel = new JPanel(new FormLayout())).setOpaque(false);
		outerPanel.add(new BracketIconLabel(), new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
		(innerPanel = new SpacerPanel()).setOpaque(false);
		outerPanel.add(innerPanel, new LayoutSpec(0, 1, 1, 1, 0.0D, 1.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
		outerPanel.add(new BracketIconLabel(), new LayoutSpec(0, 2, 1, 1, 0.0D, 0.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
		return outerPanel;
	}
}
