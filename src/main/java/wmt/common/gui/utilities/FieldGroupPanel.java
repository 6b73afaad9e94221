/*
 * Lays out form fields in a grid. Each distinct FieldSpec key gets one FieldRow, which owns a
 * label and a grid row index, and each call to addItems places its specs' components in a new grid
 * column. Components added through add record their y index so later rows skip it, while FieldRow
 * places its label and components through addDirect, which records nothing.
 */
package wmt.common.gui.utilities;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.LabelFormatter;
import unnamed.MnemonicRegistry;
import unnamed.PanelFactory;

import wmt.common.gui.views.ToggleGroupPanel;

/**
 * Combines several rows of form fields in one group panel. 
 */
public final class FieldGroupPanel extends ToggleGroupPanel {
	/**
	 * Maps a FieldSpec key, which is the spec's text, to its FieldRow. Specs with the same text
	 * share one label and one grid row.
	 */
	private Map itemPanels = new HashMap();
    /**
     * Y indexes taken by components added through add. createRow and addPanel skip these when
     * picking a new index.
     */
    private List usedIndexes = new ArrayList();
	final MnemonicRegistry layoutHelper;
    /**
     * Starts at 0 and is incremented before use, so the first addItems call places its components
     * at x = 1; x = 0 holds the labels.
     */
    private int currentRow;
    private int nextIndex;
	
	public FieldGroupPanel() {
		this(new MnemonicRegistry());
	}

	private FieldGroupPanel(MnemonicRegistry layoutHelper) {
		super(new FormLayout());
		this.layoutHelper = layoutHelper;
	}
	
	public final void addItems(List specs) {
        // Each call starts a new component column. For example, addItems([A, B]) then
        // addItems([A]) puts A's components at x = 1 and x = 2 on one grid row, and B's at x = 1
        // on another.
        currentRow++;
        for (Iterator i = specs.iterator(); i.hasNext();) {
            FieldSpec sp = (FieldSpec) i.next();
            addItem(currentRow, sp);
        }
	}

	/**
	 * Places the specs in the given column without changing currentRow. That column must not be 0,
	 * which addItem asserts.
	 */
	public final void addItemsAt(int currentRow, List specs) {
        for (Iterator i = specs.iterator(); i.hasNext();) {
            FieldSpec sp = (FieldSpec) i.next();
            addItem(currentRow, sp);
        }
	}
	
	private void addItem(int currentRow, FieldSpec spec) {
		assert currentRow != 0;
        FieldRow row = (FieldRow) itemPanels.get(spec.getKey());
        if (row == null) {
            row = createRow(spec);
        }
        row.addComponent(spec, currentRow);
        // The refresh is queued, so the label's visible and enabled state is recomputed after the
        // current event finishes.
        EventQueue.invokeLater(row.refreshTask);
	}

	private FieldRow createRow(FieldSpec spec) {
        // Moves past indexes already taken through add. The chosen index is consumed with the
        // post-increment, so each new row gets its own index.
        while (usedIndexes.contains(new Integer(nextIndex))) {
            nextIndex++;
        }
        FieldRow item = new FieldRow(this, spec, nextIndex++);
		itemPanels.put(spec.getKey(), item);
		return item;
	}

    /**
     * The constraints must be a LayoutSpec; their y index is reserved so that rows created later
     * never land on it.
     */
    public final void add(Component comp, Object constraints) {
        int indexY = ((LayoutSpec) constraints).y;
        usedIndexes.add(new Integer(indexY));
        super.add(comp, constraints);
    }

	public final JPanel addPanel(LabelFormatter pageName) {
        JPanel panel = PanelFactory.createTitledSection(pageName, new JPanel());
        while (usedIndexes.contains(new Integer(nextIndex))) {
            nextIndex++;
        }
        // The titled section spans the row at x = 0 and fills horizontally. The call goes through
        // add, so its index is recorded as used as well.
        add(panel, new GridBagBuilder(0, nextIndex, (byte) 0).resetGridX().fillHorizontal().getConstraints());
        nextIndex++;
		return panel;
	}

	/**
	 * Adds a component without reserving its row index.
	 */
	void addDirect(Component comp, Object constraints) {
		super.add(comp, constraints);
	}
}
