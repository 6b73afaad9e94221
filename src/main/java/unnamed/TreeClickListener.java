/*
 * Mouse listener that, on any click, first selects the editor's current tree value in the tree and
 * then finishes editing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;

final class TreeClickListener extends MouseAdapter {
    private JTree tree;
    private AlarmCellEditor editor;

	TreeClickListener(AlarmCellEditor cellEditor, JTree alarmTree) {
		editor = cellEditor;
		tree = alarmTree;
	}
	
    public final void mouseClicked(MouseEvent event) {
        editor.selectInTree((portal.ui.widgets.ValueTree) editor.treeValue.getValue(), tree);
        editor.finishEditing();
    }
}
