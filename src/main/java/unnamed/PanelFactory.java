package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.lang.ref.WeakReference;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.Border;

import portal.config.ethernet.erps.SeparatorBar;
import portal.publishers.Stateful;
import wmt.common.app.BrandingConfig;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Factory class for consistency in GUI composition
 *
 */
public class PanelFactory {

	WeakReference[] weakItems;

	public PanelFactory(JTree tree, JComponent source) {
		source.addMouseListener(new TreeHoverListener(this, tree));

	}

	public final void setItems(Stateful[] allItems) {
		weakItems = new WeakReference[allItems.length];
		for (int i = 0; i < allItems.length; i++) {
			weakItems[i] = new WeakReference(allItems[i]);
		}		
	}

	public PanelFactory() {
	}

	/**
	 * A borderful container panel
	 * 
	 * @return a panel with buffer gaps for row and column edges
	 */
	public static JPanel createBorderPanel() {
		return new JPanel(new BorderLayout(6, 6));
	}

	/**
	 * A non-edged container panel
	 * 
	 * @param parts
	 *            the glued elements
	 * @return a set of elements packed into one panel
	 */
	public static JPanel createSpacedPanel(Component... parts) {
		return createFlowPanel(6, 6, parts);
	}

	/**
	 * Creates a horizontal row of elements
	 * 
	 * @param parts
	 *            the panel elements
	 * @return a row of components
	 */
	public static JPanel createRowPanel(Component... parts) {
		JPanel res = new JPanel();
		res.setLayout(new BoxLayout(res, BoxLayout.X_AXIS));
		for (Component part : parts)
			res.add(part);
		return res;
	}

	/**
	 * Creates a horizontal row of elements, separated by gaps (every element
	 * but the first gets a left gap if it is a JComponent)
	 * 
	 * @param parts
	 *            the panel elements
	 * @return a row of components
	 */
	public static JPanel createRowPanelWithGaps(Component... parts) {
		JPanel result = new JPanel();
		result.setLayout(new BoxLayout(result, BoxLayout.X_AXIS));
		boolean first = true;
		for (Component component : parts) {
			if (!first && component instanceof JComponent) {
				((JComponent) component).setBorder(BorderFactory.createEmptyBorder(
						0, 6, 0, 0));
			}
			result.add(component);
			first = false;
		}
		return result;
	}

	/**
	 * Creates a chain of nested west-aligned panels, one per element.
	 * 
	 * @param first
	 *            the first element
	 * @param parts
	 *            the following elements
	 * @return the outermost panel of the chain
	 */
	public static JPanel createChainedPanel(Component first, Component... parts) {
		JPanel root = createWestPanel(first);
		JPanel interval = root;
		for (Component component : parts) {
			JPanel n = createWestPanel(component);
			n.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
			interval.add(n);
			interval = n;
		}
		return root;
	}

	public static JPanel createFlowPanel(int inner, int outer, Component... parts) {
		JPanel r = new JPanel(new FlowLayout(FlowLayout.LEFT, inner, 6));
		for (Component comp : parts) {
			r.add(comp);
		}
		return r;
	}

	/**
	 * Creates a titled panel
	 * 
	 * @param title
	 *            the title label string
	 * @return a panel both displaying its purpose with line separators and
	 *         buffer gaps around the edge
	 */
	public static Pair createTitledPanel(String title) {
		JPanel result = createBorderPanel();
		JPanel subpane = createBorderPanel();
		result.setBorder(BorderFactory.createTitledBorder(title));
		subpane.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		result.add(subpane, BorderLayout.CENTER);
		return Pair.create(result, subpane);
	}

	/**
	 * Creates a non-edged panel
	 * 
	 * @param rows
	 *            the row count
	 * @param columns
	 *            the column count
	 * @return a panel having a plain grid of rows x columns cells, with spacing
	 *         of 6 units between each actual element
	 */
	public static JPanel createGridPanel(int rows, int columns) {
		return new JPanel(new GridLayout(rows, columns, 6, 6));
	}

	/**
	 * Creates a split panel with one layer of elements in each side
	 * 
	 * @param left
	 *            the left element
	 * @param right
	 *            the right element
	 * @return a balanced panel
	 */
	public static JPanel createSplitPanel(JComponent[] left, JComponent[] right) {
		JPanel leftPanel = createGridRow(left);
		JPanel rightPanel = createGridRow(right);
		JPanel result = createBorderPanel();
		result.add(leftPanel, BorderLayout.WEST);
		result.add(rightPanel, BorderLayout.EAST);
		return result;
	}

	/**
	 * Create a line holding the elements provided
	 * 
	 * @param parts
	 *            the elements
	 * @return the line representation in the grid form, or an empty panel if
	 *         no array is given
	 */
	public static JPanel createGridRow(JComponent... parts) {
		if (parts != null) {
			JPanel result = createGridPanel(1, parts.length);
			for (JComponent component : parts) {
				result.add(component);
			}
			return result;
		}
		return new JPanel();
	}

	public static JLabel createValueLabel(Object source) {
		JLabel valueCase = new JLabel(Icons.VALUE_ICON_LOADER.loadIconFor(source, false));
		valueCase.setToolTipText(Strings.VALUE_LABEL_TOOLTIP_PREFIX.format(new String[0]) + " "
				+ BrandingConfig.getApplicationShortName()
				+ Strings.VALUE_LABEL_TOOLTIP_SUFFIX.format(new String[0]));
		return valueCase;
	}

	/**
	 * Positions supplied panel
	 * 
	 * @param panel
	 *            panel to store on supplied position
	 * @param position
	 *            string constant defined in {@link BorderLayout}
	 * @return a panel holding the supplied panel docked at the specified
	 *         position.
	 */
	public static JPanel createDockedPanel(JComponent panel, String position) {
		JPanel outerPanel = new JPanel(new BorderLayout());
		outerPanel.add(panel, position);
		return outerPanel;
	}

	/**
	 * Packs supplied panel
	 * 
	 * @param panel
	 *            panel to store in the centre
	 * @param space
	 *            ignored
	 * @return a panel holding the supplied panel docked to the centre.
	 */
	public static JPanel createCenteredPanel(JComponent panel, int space) {
		JPanel outerPanel = new JPanel(new BorderLayout(6, 6));
		outerPanel.add(panel, BorderLayout.CENTER);
		return outerPanel;
	}

	public static JPanel createGridBagPanel() {
		return new JPanel(new FormLayout());
	}

	/**
	 * Main method for form arrangement
	 * 
	 * @param target
	 *            the panel to store sending rows
	 * @param first
	 *            first element
	 * @param second
	 *            second element (nullable in some cases)
	 * @param left
	 *            column of the first element
	 * @param rowCount
	 *            row of the first element
	 * @param columnSpan
	 *            column span of the second element
	 */
	public static void addFormRow(JPanel target, JComponent first,
			JComponent second, int left, int rowCount, int columnSpan) {
		if (second == null) {
			target.add(first, new GridBagBuilder(left, rowCount, (byte) 0).setInsetsFlags(
					false, false, true, true).anchorSouthWest().setGridPosition(
					2, 1).getConstraints());
		} else {
			target.add(first, new GridBagBuilder(left, rowCount, (byte) 0).setInsetsFlags(
					false, false, true, true).anchorSouthWest().getConstraints());
			target.add(second, new GridBagBuilder(left + 1, rowCount, (byte) 0).setInsetsFlags(
					false, false, true, true).setGridPosition(columnSpan, 1)
					.getConstraints());
		}
	}

	public static void addFullRow(JPanel target, JComponent element, int rowCount) {
		target.add(element, new GridBagBuilder(0, rowCount, (byte) 0).anchorSouthWest()
				.fillVerticalExpand().setGridPosition(0, 1).getConstraints());
	}

	public static void addLabelRow(JPanel target, JComponent label, int rowCount) {
		target.add(label, new GridBagBuilder(0, rowCount, (byte) 0).anchorSouthWest()
				.setGridPosition(0, 1).setInsetsFlags(false, false, true, false)
				.getConstraints());
	}

	public static void addFormPair(JPanel target, JComponent first, JComponent second,
			int index) {
		addFormRow(target, first, second, 0, index, 1);
	}

	/**
	 * An empty form panel, filled row by row with addLabeled.
	 */
	public static JPanel createRow() {
		return createGridBagPanel();
	}

	/**
	 * Adds a label and its component as one form row (see addFormPair).
	 */
	public static void addLabeled(JPanel target, JLabel label, JComponent component, int row) {
		addFormPair(target, label, component, row);
	}

	public static JPanel createWestPanel(Component element) {
		JPanel result = new JPanel(new BorderLayout());
		result.add(element, BorderLayout.WEST);
		return result;
	}

	public static JPanel createNorthCenterPanel(Component north, Component center) {
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(north, BorderLayout.NORTH);
		pane.add(center, BorderLayout.CENTER);
		return pane;
	}

	public static JPanel createNorthCenterStack(Component north, Component rightCase) {
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(north, BorderLayout.NORTH);
		pane.add(rightCase, BorderLayout.CENTER);
		return pane;
	}

	public static JPanel createNorthPanel(Component north) {
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(north, BorderLayout.NORTH);
		return pane;
	}

	public static JPanel createCenterPanel(Component center) {
		JPanel pane = new JPanel(new BorderLayout());
		pane.add(center, BorderLayout.CENTER);
		pane.setOpaque(false);
		return pane;
	}

	/**
	 * Creates a line of cell with a standard distance.
	 * 
	 * @param parts
	 *            the row elements
	 * @return a line representation of the elements provided
	 */
	public static JComponent createGridLine(Component... parts) {
		JPanel panel = new JPanel(new GridLayout(1, 0, 6, 6));
		for (Component next : parts) {
			panel.add(next);
		}
		return panel;
	}

	/**
	 * Creates a panel with right orientation of a supplied element
	 * 
	 * @param left
	 *            the left element
	 * @param right
	 *            the right element
	 * @return a balanced and separated panel
	 */
	public static JComponent createEastPanel(Component left, Component right) {
		JPanel pane = createBorderPanel();
		pane.add(left);
		pane.add(right, BorderLayout.EAST);
		return pane;
	}

	public static Dimension getComponentSize(boolean preferred, Component component) {
		if (preferred) {
			return component.getPreferredSize();
		} else
			return component.getMinimumSize();
	}

	public static Border createEmptyMarginBorder() {
		return BorderFactory.createEmptyBorder(6, 6, 6, 6);
	}

	public static JComponent addSectionHeader(JPanel container, int rowCount,
			LabelFormatter source, int topGap) {
		JPanel headerPanel = SeparatorBar.createLabeledSeparator(source.format(new String[0]));
		container.add(headerPanel, new GridBagBuilder(0, rowCount, (byte) 0).setGridPosition(0, 1)
				.fillVerticalExpand().setInsetsValues(topGap, 0, 6, 0)
				.getConstraints());
		return headerPanel;
	}

	public static JComponent createFormGrid(JComponent... elements) {
		JPanel grid = new JPanel(new FormLayout());
		int i = 0;
		for (JComponent item : elements) {
			grid.add(item, new GridBagBuilder(0, i++, (byte) 0).fillHorizontal().anchorCenter()
					.setInsetsFlags(true, false, false, false).getConstraints());
			i++;
		}
		return grid;
	}

	public static JPanel createTitledSection(LabelFormatter titleObject,
			JComponent rightCase) {
		JPanel section = createBorderPanel();
		section.setBorder(PortalLookAndFeel
				.createTitledBorder(titleObject.format(new String[0])));
		section.add(rightCase);
		return section;
	}

	public static JPanel createEastSplitPanel(JComponent left, JComponent right) {
		JPanel result = createBorderPanel();
		result.add(left);
		result.add(right, BorderLayout.EAST);
		return result;
	}

	public static JComponent createPaddedPanel(JComponent center) {
		JPanel borderPanel = createBorderPanel();
		borderPanel.add(center);
		borderPanel.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
		return borderPanel;
	}

}
