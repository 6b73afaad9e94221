/*
 * Keeps a set of model holder tasks, at most one of which is current. execute creates a new
 * current task, stops every other initialised task and then attaches the models to the new one.
 * reset clears the current task and stops every initialised task. All holders share one RuleSet,
 * and tasks leave the set only through removeTask.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.NamedModel;

final class TaskRegistry {
   private final RuleSet lock = new RuleSet(this);
   final ModelChangeListener context;
   private final Set tasks = new HashSet();
   private AreaModelHolder currentTask;

   public TaskRegistry(ModelChangeListener context) {
      Checks.requireNonNull(context);
      this.context = context;
   }

   public final void execute(NamedModel[] models, MessageHandler handler) {
      AreaModelHolder target = this.createTask();
      Set set;
      synchronized(this) {
         // The loop runs over a copy taken under the lock, so stopping tasks happens without the
         // lock held, and the set can change meanwhile without breaking the loop.
         set = new HashSet(this.tasks);
      }
      Iterator iterator = set.iterator();
      while(iterator.hasNext()) {
         AreaModelHolder holder;
         // The new task is current and so is skipped, unless another execute has replaced it in
         // the meantime.
         if(!this.isCurrent(holder = (AreaModelHolder)iterator.next())) {
            if(holder.isInitialized()) {
               holder.stop();
            }
         }
      }
      target.attachModels(models, handler);
   }

   public final void reset() {
      Set set;
      synchronized(this) {
         set = new HashSet(this.tasks);
         this.currentTask = null;
      }
      Iterator iterator = set.iterator();
      while(iterator.hasNext()) {
         AreaModelHolder task;
         if((task = (AreaModelHolder)iterator.next()).isInitialized()) {
            task.stop();
         }
      }
   }

   /**
    * The same as execute and reset, under the names the service aggregate uses.
    */
   public final void attachModels(NamedModel[] models, MessageHandler handler) {
      execute(models, handler);
   }

   public final void stop() {
      reset();
   }

   private AreaModelHolder createTask() {
      ModelChangeRelay relay = new ModelChangeRelay(this);
      AreaModelHolder task = new AreaModelHolder(this.lock, relay);
      synchronized(this) {
         this.currentTask = task;
         this.tasks.add(task);
      }
      return task;
   }

   public final boolean isCurrent(AreaModelHolder task) {
      boolean output;
      synchronized(this) {
         output = task == this.currentTask;
      }
      return output;
   }

   public final void removeTask(AreaModelHolder task) {
      // Only disposed tasks may be removed; the assertion checks this when assertions are enabled.
      assert task.isDisposed();
      synchronized(this) {
         this.tasks.remove(task);
      }
   }
}
