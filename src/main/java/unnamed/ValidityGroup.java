/*
 * Groups components, each with its own EditorCommitter, which is refreshed when the component is
 * added and kept in a map keyed by the component. Changing the group's enabled or visible flag
 * refreshes every committer. setComponentState sets one component's active flag and refreshes only
 * that one, and validate asks every committer to stop editing.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JScrollPane;

public final class ValidityGroup
{
    private final Map components;
    /**
     * Both flags start true; setEnabled and setVisible change them and refresh every committer.
     */
    boolean enabled;
    boolean visible;
    
    public ValidityGroup() {
        this.components = new HashMap();
        this.enabled = true;
        this.visible = true;
    }
    
    public final void add(final Component component) {
        Checks.requireNonNull(component);
        // Duplicates are caught only with assertions enabled; otherwise put replaces the earlier
        // committer.
        assert !this.components.containsKey(component) : "This component is already in this validity group!";
        final EditorCommitter editorCommitter;
        (editorCommitter = new EditorCommitter(this, component)).refreshState();
        this.components.put(component, editorCommitter);
    }
    
    public final void setVisible(final boolean visible) {
        this.visible = visible;
        this.update();
    }
    
    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        this.update();
    }
    
    public final void setComponentState(final Component component, final boolean active) {
        if (this.components.containsKey(component)) {
            final EditorCommitter editorCommitter;
            (editorCommitter = (EditorCommitter)this.components.get(component)).setActive(active);
            editorCommitter.refreshState();
            return;
        }
        // An unknown component is an error rather than a silent no-op.
        throw new IllegalArgumentException(new StringBuffer().append("Component not found: ").append(component).toString());
    }
    
    /**
     * Enables or disables the component. A JScrollPane also shows or hides its viewport and column
     * header to match, and a missing header is skipped.
     */
    public static void applyEnabled(final Component component, final boolean enabled) {
        component.setEnabled(enabled);
        if (component instanceof JScrollPane) {
            final JScrollPane jScrollPane;
            setVisibleSafe((jScrollPane = (JScrollPane)component).getViewport(), enabled);
            setVisibleSafe(jScrollPane.getColumnHeader(), enabled);
        }
    }
    
    private static void setVisibleSafe(final Component component, final boolean visible) {
        if (component != null) {
            component.setVisible(visible);
        }
    }
    
    public final void validate() {
        final ArrayList list;
        // Loops over a copy of the values, so map changes made during the loop cannot break the
        // iterator.
        final Iterator iterator = (list = new ArrayList(this.components.values())).iterator();
        while (iterator.hasNext()) {
            ((EditorCommitter)iterator.next()).stopEditing();
        }
    }
    
    private void update() {
        final ArrayList list;
        final Iterator iterator = (list = new ArrayList(this.components.values())).iterator();
        while (iterator.hasNext()) {
            ((EditorCommitter)iterator.next()).refreshState();
        }
    }
}
