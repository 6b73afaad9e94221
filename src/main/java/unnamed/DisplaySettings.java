/*
 * Holds display flags, a label and a resolver in copy-on-change style. Each with* method copies
 * the receiver through the private copy constructor, changes one or two fields on the copy and
 * returns it, leaving the receiver unchanged. handle() delegates to whichever resolver the latest
 * withLabel stored, or to the one built by the no-arg constructor.
 */
package unnamed;

public final class DisplaySettings {

  private boolean enabled;
  private boolean visible;
  private String label;
  private Resolver handler;
  private boolean expanded;

  /**
   * Defaults are disabled, visible, collapsed and no label. The handler is built around this
   * instance, and later copies share that same handler object.
   */
  public DisplaySettings() {
    this.enabled = false;
    this.visible = true;
    this.expanded = false;
    this.label = null;
    this.handler = new IdentityFunction(this);
  }

  /**
   * Copies field by field. The handler reference is shared, not duplicated, so both objects
   * resolve through the same Resolver.
   */
  private DisplaySettings(DisplaySettings other) {
    this.enabled = other.enabled;
    this.visible = other.visible;
    this.label = other.label;
    this.handler = other.handler;
    this.expanded = other.expanded;
  }

  public final boolean isEnabled() {
    return enabled;
  }

  public final boolean isVisible() {
    return visible;
  }

  /**
   * The copy is enabled when enabled is true and disabled otherwise.
   */
  public final DisplaySettings withEnabled(boolean enabled) {
    DisplaySettings copy;
    (copy = new DisplaySettings(this)).enabled = enabled;
    return copy;
  }

  /**
   * expanded is set to false only by the public constructor, so once a copy is expanded, copies
   * derived from it stay expanded.
   */
  public final DisplaySettings withExpanded() {
    DisplaySettings copy;
    (copy = new DisplaySettings(this)).expanded = true;
    return copy;
  }

  /**
   * The copy is hidden when hidden is true and visible otherwise.
   */
  public final DisplaySettings withHidden(boolean hidden) {
    DisplaySettings copy;
    (copy = new DisplaySettings(this)).visible = !hidden;
    return copy;
  }

  /**
   * Label and handler always change together. A null handler stored here makes a later handle()
   * call throw NullPointerException.
   */
  public final DisplaySettings withLabel(String label, Resolver handler) {
    DisplaySettings copy;
    (copy = new DisplaySettings(this)).label = label;
    copy.handler = handler;
    return copy;
  }

  public final String getLabel() {
    return label;
  }

  public final Object handle(int i, Object o) {
    return handler.resolve(i, o);
  }

  public final boolean isExpanded() {
    return expanded;
  }
}
