/*
 * Computes whether PluginConfigView's controls are enabled for the bound context id, registering
 * both the binding and the id's status scalar as dependencies.
 */
package wmt.common.gui.views;

final class EnabledPredicate
  implements portal.publishers.ValueReader {
  
  public final java.lang.Object readValue(final portal.publishers.PublishContext publishContext) throws wmt.common.app.ConfigException {
    // Returns null while the binding does not validate in this context.
    if (publishContext.addAndValidate(publisher)) {
      final wmt.common.framework.ContextId id = ((unnamed.ContextBinding) publisher.getValue()).getContextId();
      // Ids that are neither a slot nor a ring or protection are always disabled.
      if (!id.isSlot() && !id.isRingOrProtection()) return unnamed.DisplayFlags.box(false);
      else {
        final portal.publishers.ValueCell dependency = ((portal.publishers.ValueCell) publishContext.requireValid(id, view.createStatusScalar(context.withFramework(id))));
        // Enabled only when the view is writable and the status is true, e.g. a read-only view
        // gives false whatever the status; a status that does not validate gives null.
        if (dependency != null) return unnamed.DisplayFlags.box(!view.readOnly && ((Boolean) dependency.getValue()).booleanValue());
        else return null;
      }
    } else return null;
  }
  
  EnabledPredicate(final PluginConfigView argument, final portal.publishers.ValueCell publisher, final unnamed.Scope context2) {
    view = argument;
    this.publisher = publisher;
    context = context2;
  }
  
  private PluginConfigView view;
  private portal.publishers.ValueCell publisher;
  private unnamed.Scope context;
  
}
