/*
 * A tree of plain values used to build and patch Swing tree models, with values compared by
 * null-safe equality. findParent searches depth-first and getChildIndex scans one level;
 * findNotToSelectAfterRemove combines both to produce a ValueMatcher filter. setNode returns a
 * rebuilt copy with a value replaced. getModel builds a fresh DefaultMutableTreeNode tree.
 * getChanges patches an existing model so that only changed values, and surplus or missing
 * children, cause model calls.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

import unnamed.Checks;
import unnamed.Expression2;
import unnamed.ObjectFilter;
import unnamed.ReflectionUtils;
import unnamed.ValueMatcher;

public final
class ValueTree implements Expression2 {
 private final Object _value;
 private final List _children = new ArrayList();

 // Returns the parent in the tree of an object
 public final ValueTree findParent(Object value) {
  // The root's own value is never compared, so asking for the root's parent returns null.
  ValueTree result = null;

  // Check the direct children first
  for(Iterator i = _children.iterator(); result == null && i.hasNext(); ) {
   final ValueTree descendant = (ValueTree)i.next();

   if (Checks.equalsNullSafe(value, descendant._value))
    result = this;
  }
  // Subtrees are searched only when no direct child matches, in child order, and the first subtree
  // containing the value decides the result.
  for(Iterator i = _children.iterator(); result == null && i.hasNext(); ) {
   final ValueTree descendant = (ValueTree)i.next();

   result = descendant.findParent(value);
  }
  return result;
 }

 public final ObjectFilter findNotToSelectAfterRemove(Object value) {
  ObjectFilter filter = null;

  final ValueTree parent = findParent(value);
  if (parent != null) {
   // An only child yields a matcher for its parent, the last of several children yields a matcher
   // for its left sibling, and any other position yields null. For example, for c under p with
   // children a, b, c the matcher targets b.
   if (parent._children.size() < 2)
    filter = new ValueMatcher(parent._value);
   else {
    final int myIndex = parent.getChildIndex(value);
    // Still children to left
    if (myIndex +1 == parent._children.size())
     filter = new ValueMatcher(((ValueTree)parent._children.get(myIndex -1))._value);
   }
  }
  return filter;
 }
 private int getChildIndex(Object value) {
  int result = 0;

  for(Iterator i = _children.iterator(); i.hasNext(); ) {
   ValueTree descendant = (ValueTree)i.next();

   if (Checks.equalsNullSafe(value, descendant._value))
    return result;
   result++;
  }
  // Returns -1 when no child holds the value; the caller above asks only for values findParent
  // already located under this node.
  return -1;
 }

 /**
  * Children are copied into this tree's own list, so later changes to the given array or list do
  * not reach it.
  */
 public ValueTree(Object v, ValueTree... children) {
  this._value = v;
  this._children.addAll(Arrays.asList(children));
 }
 public ValueTree(Object v, List children) {
  this._value = v;
  this._children.addAll(children);
 }

 public final boolean equals(Object rhs) 
 { return ReflectionUtils.reflectionEquals(this, rhs);}
 public final int hashCode() { return ReflectionUtils.reflectionHashCode(this);}

 public final String toString() {
  StringBuffer result = new StringBuffer();
  this.toString(result, 0);
  return result.toString();
 }

 /**
  * Each level adds one leading space and every node ends with a newline. For example, root a with
  * child b prints "a", newline, " b", newline.
  */
 private void toString(StringBuffer result, int level_i) {
  // Indent by level
  for(int i = 0; i < level_i; i++)
   result.append(" ");
  result.append(_value);
  result.append("\n");
  for(Iterator it = _children.iterator(); it.hasNext(); ) {
   ValueTree descendant = (ValueTree)it.next();

   descendant.toString(result, level_i +1);
  }
 }

 public final List getChildren() { return _children; }
 public final Object getValue() { return _value; }

 // Applies the differences between this tree and the given tree model
 // to the model, starting at its root
 public final void getChanges(DefaultTreeModel treeModel) {
  getChanges((DefaultMutableTreeNode)treeModel.getRoot(), treeModel);
 }

 public final ValueTree setNode(Object oldValue,
              Object newValue) {
  List children = new ArrayList();
  ValueTree result;

  if (Checks.equalsNullSafe(this._value, oldValue)) {
   // A match keeps the matched node's children under the new value and stops descending, so nodes
   // below a match are not replaced. Unmatched nodes are rebuilt with rewritten children, leaving
   // the original tree intact.
   result = new ValueTree(newValue, this._children);  
  }
  else {
   for(Iterator i = this._children.iterator(); i.hasNext(); ) {
    final ValueTree child = (ValueTree)i.next();

    children.add(child.setNode(oldValue, newValue));
   }
   result = new ValueTree(this._value, children);
  }
  return result;
 }

 public final void getChanges(DefaultMutableTreeNode rootMutable,
               DefaultTreeModel treeModel) {
  // Only a differing value is reported, through valueForPathChanged on that node's path.
  if (!Checks.equalsNullSafe(rootMutable.getUserObject(), _value))
   treeModel.valueForPathChanged(new TreePath(treeModel.getPathToRoot(rootMutable)), _value);

  // Surplus model children are removed from the end first. Missing ones are then appended as nodes
  // whose user object is the ValueTree child itself. For example, 3 model children against 2
  // values removes index 2, then updates indices 0 and 1.
  for(int i = rootMutable.getChildCount() -1; i >= this._children.size(); i--) {
   treeModel.removeNodeFromParent((DefaultMutableTreeNode)rootMutable.getChildAt(i));
  }
  for(int i = rootMutable.getChildCount(); i < this._children.size(); i++) {
   treeModel.insertNodeInto(new DefaultMutableTreeNode(this._children.get(i), true),
        rootMutable, 
        i);
  }
  // After the two loops the counts match, so new nodes are visited too. This call replaces their
  // user object with the plain value and adds their own children.
  final int commonEnd = Math.min(rootMutable.getChildCount(), this._children.size());
  for(int i = 0; i < commonEnd; i++) {
   ValueTree child = (ValueTree)this._children.get(i);

   child.getChanges((DefaultMutableTreeNode)rootMutable.getChildAt(i),
       treeModel);
  }
 }

 /**
  * Builds a new node tree with the plain values as user objects, independent of any existing
  * model.
  */
 public final MutableTreeNode getModel() {
  		 final DefaultMutableTreeNode result = new DefaultMutableTreeNode(_value);

		 for(Iterator it = _children.iterator(); it.hasNext(); ) {
		  ValueTree child = (ValueTree)it.next();

		  result.add(child.getModel());
		 }
		 return result;
 }
}
