/*
 * Describes one form field: its label text and icon, the component, the component the label points
 * to, a column, a grid span value and insets. FieldRow reads it to build the label and the
 * component cells. The spec's text also serves as its key, so specs with equal text end up on the
 * same row.
 */
package wmt.common.gui.utilities;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import unnamed.LayoutSpec;

/**
 * Descriptor for a field in a form.
 */
public final class FieldSpec {
	private final String text;
    private final int column;
    private final JComponent component;
    private final JComponent labelFor;
    private final int span;
    private final Insets insets;
	private final ImageIcon icon;
	private Object key;
    private boolean hideable = true;
	
	public FieldSpec(final String text, final JComponent component) {
		// Defaults: column 0, the label points to the component itself, span
		// GridBagConstraints.HORIZONTAL, insets of 6 pixels left and bottom, no icon.
		this(text, 0, component, component, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 6, 0), null);
	}
	
	public FieldSpec(final String text, final int column, final JComponent component) {
		this(text, column, component, component, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 6, 0), null);
	}
    
    public FieldSpec(final String text, final int column, final JComponent component, final JComponent labelFor) {
        this(text, column, component, labelFor, GridBagConstraints.HORIZONTAL, new Insets(0, 6, 6, 0), null);
    }

    public FieldSpec(final String text, final int column, final JComponent component, final int span, final Insets insets) {
        this(text, column, component, component, span, insets, null);
    }
    
    public FieldSpec(final String text, final int column, final JComponent component, final int span, final Insets insets, ImageIcon icon) {
        this(text, column, component, component, GridBagConstraints.HORIZONTAL, insets, icon);
    }

    private FieldSpec(final String text, final int column, final JComponent component, JComponent labelFor, final int span, final Insets insets, ImageIcon icon) {
        // A null labelFor falls back to the component, so getLabelFor never returns null as long
        // as a component was given.
        this.labelFor = labelFor != null ? labelFor : component;
        // The key is the label text. Two specs with equal text therefore map to the same FieldRow
        // in FieldGroupPanel.
        key = this.text = text;
        this.column = column;
        this.component = component;
        this.span = span;
        this.insets = insets;
		this.icon = icon;
    }

    /**
     * After this call the spec is no longer hideable, so setListVisible(…, true) never touches its
     * component.
     */
    public final FieldSpec setPinned(boolean isPinned) {
        hideable = false;
        return this;
    }

	public final ImageIcon getIcon() {
		return this.icon;
	}

	public final String getText() {
		return this.text;
	}

	public final int getColumn() {
		return this.column;
	}

	public final JComponent getComponent() {
		return this.component;
	}

    /**
     * Constraints for the component cell: x is the column and y the row index, both from FieldRow.
     * Span and insets come from the spec.
     */
    public final LayoutSpec createConstraints(int x, int y) {
        return new LayoutSpec(x, y, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, span, insets, 0, 0);
    }

	public final LayoutSpec createConstraintsAt(int y) {
		// The label cell keeps the spec's top, bottom and right insets but drops the left one, so
		// labels sit flush in column 0.
		Insets sqInsets = new Insets(insets.top, 0, insets.bottom, insets.right);
		return new LayoutSpec(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, span, sqInsets, 0, 0);
	}

    public static void setListVisible(List list, boolean visible) {
		for (Iterator i = list.iterator(); i.hasNext();) {
			FieldSpec sp = (FieldSpec) i.next();
			// Hiding applies to every spec, while showing applies only to hideable ones. A pinned
			// component hidden here is therefore not shown again by this method.
			if (sp.hideable || !visible) {
				sp.component.setVisible(visible);
			}
		}
	}
	
    public final Object getKey() {
        return key;
    }

    public final JComponent getLabelFor() {
        return labelFor;
	}
}
