package portal.config.ethernet.erps;

import java.util.Set;

import javax.swing.JComponent;

/**
 * Converts between the buttons of a selection panel and the cell value it edits: the selected
 * button indexes become a value, the new value is merged into the current one, and a cell value is
 * shown on the panel.
 */
interface ValueAdapter {

    /**
     * The value for a set of selected indexes (checkbox mode).
     */
    Object fromIndexSet(Set values);

    /**
     * The value for one selected index (single-choice mode).
     */
    Object fromIndex(int index);

    /**
     * Merges a newly chosen value into the current cell value.
     */
    Object merge(Object current, Object incoming);

    /**
     * Shows the value on the panel, taking colours and border from the given component.
     */
    void apply(JComponent component, SelectionPanel panel, Object value);
}
