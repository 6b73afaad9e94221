package unnamed;

/**
 * Forwards model change events to the context of the registry it was built with.
 */
final class ModelChangeRelay implements wmt.common.framework.ModelChangeListener {
  private TaskRegistry owner;
  
  ModelChangeRelay(TaskRegistry paramTaskRegistry) {
    owner = paramTaskRegistry;
  }
  
  public final void modelChanged(wmt.common.framework.AttributeEvent paramAttributeEvent) {
    owner.context.modelChanged(paramAttributeEvent);
  }
}
