/*
 * Describes a tree view: a name, a description, an optional cell editor, and hidden and expanded
 * flags. Instances come from of and are varied through the with methods. Each with method clones
 * this object and changes one field on the copy, so the receiver is left unchanged. Cloning is
 * shallow, so copies share the same editor object.
 */
package portal.ui.widgets;

import javax.swing.tree.TreeCellEditor;

public final class TreeEditorSpec implements Cloneable {
 private final String name;
 private final String description;
 /**
  * Null means no editor, which is what hasEditor tests.
  */
 private TreeCellEditor editor = null;
 private boolean hidden = false, expanded = false;

 private TreeEditorSpec(String name, String description) {
  this.name = name;
  this.description = description;
 }

 public static TreeEditorSpec of(String name,
              String description) {
  return new TreeEditorSpec(name, description);
 }

 // Clones <code>this</code> instance, changing one property of it
 public final TreeEditorSpec withHidden() {
  final TreeEditorSpec result = copy();

  result.hidden = true;
  return result;
 }
 public final TreeEditorSpec withExpanded() {
  final TreeEditorSpec result = copy();

  result.expanded = true;
  return result;
 }
 private TreeEditorSpec copy() {
  try {
   return (TreeEditorSpec)this.clone();
  } catch(final CloneNotSupportedException impossible) {
   throw new RuntimeException(impossible);
  }
 }

 // Clones <code>this</code> instance, changing one property of it
 public final TreeEditorSpec withEditor(TreeCellEditor editor) {
  try {
   final TreeEditorSpec result = (TreeEditorSpec)this.clone();

   result.editor = editor;
   return result;
  } catch(final CloneNotSupportedException impossible) {
   throw new RuntimeException(impossible);
  }
 }

 public final String getName() { return name; }
 public final String getDescription() { return description; }
 /**
  * Both flags start false, so a spec fresh from of is visible and collapsed.
  */
 public final boolean isVisible() { return !hidden; }
 public final boolean hasEditor() { return editor != null; }
 public final TreeCellEditor getEditor() { return editor; }
 public final boolean isExpanded() { return expanded; }
 // The name is shown as the root while the tree loads, the description when loading fails
 public final Object getPendingRootObject() { return name; }
 public final Object getFailedRootObject() { return description; }
}
