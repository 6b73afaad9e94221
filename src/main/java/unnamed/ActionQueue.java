/*
 * Keeps stateful tasks in the order they are added and, on each run, updates those that are
 * Updatable in that order. getOperands hands out an array built from the list at call time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;

public final class ActionQueue implements OperandRunnable {
   private final List tasks = new ArrayList();

   public final Stateful[] getOperands() {
      return (Stateful[])(new ArrayList(this.tasks)).toArray(new Stateful[0]);
   }

   public final void run() {
      Iterator iterator = this.tasks.iterator();

      while(iterator.hasNext()) {
         Stateful task = (Stateful)iterator.next();
         // Only tasks that can bring themselves up to date (published tables and fields) are
         // updated.
         if (task instanceof Updatable)
            ((Updatable)task).update();
      }

   }

   /**
    * Duplicates are kept, so a task added twice is updated twice per run.
    */
   public final void addTask(Stateful task) {
      this.tasks.add(task);
   }
}
