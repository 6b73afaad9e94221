/*
 * Forwards each model change event to the context of the registry it was built with.
 */
package unnamed;

final class ModelChangeRelay implements wmt.common.framework.ModelChangeListener {
  private TaskRegistry owner;
  
  ModelChangeRelay(TaskRegistry registry) {
    owner = registry;
  }
  
  public final void modelChanged(wmt.common.framework.AttributeEvent event) {
    owner.context.modelChanged(event);
  }
}
