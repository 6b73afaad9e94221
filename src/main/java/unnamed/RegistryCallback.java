package unnamed;

/**
 * Listener of the registry's dispatcher: any change in the overlay table or the component list
 * is passed on to the dispatcher's own listeners.
 */
final class RegistryCallback implements Refreshable2 {
  private ComponentRegistry registry;

  RegistryCallback(ComponentRegistry registry) {
    this.registry = registry;
  }

  public final void refresh() {
    this.registry.dispatcher.notifyChanged();
  }
}
