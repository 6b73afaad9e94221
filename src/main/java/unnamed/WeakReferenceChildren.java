/*
 * Exposes a list of weak references as tree children. Each child is the live referent, or a
 * placeholder string once that referent has been collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Stateful;

/**
 * Lists the targets of weak references as tree children.
 */
final class WeakReferenceChildren implements DescribedNode {
   private final List references;

   /**
    * @param references the weak references to list.
    */
   public WeakReferenceChildren(List references) {
      this.references = references;
   }

   public Object[] getChildren() {
      // The array is sized to the list, and the loop header advances i, so each child keeps its
      // reference's position.
      Object[] children = new Object[references.size()];
      int i = 0;
      for (Iterator it = references.iterator(); it.hasNext(); i++) {
         WeakReference reference = (WeakReference) it.next();
         // get() is read once, so the referent cannot vanish between the null check and the store.
         Stateful value = (Stateful) reference.get();
         if (value == null) {
            children[i] = "--- Garbage Collected ---";
         } else {
            children[i] = value;
         }
      }
      return children;
   }

   public String getDescription() {
      return Strings.WEAK_REFERENCES.format(new String[0]);
   }
}
