/*
 * Holds a named, retitlable value whose plot renderers pile up in a ComponentStack built with the
 * given factor, next to a list of the source view bundles. add turns a bundle into a renderer
 * through the converter, pushes that renderer onto the stack and records the bundle. Every
 * renderer pushed marks the value modified, and nothing here clears that flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.components.PlotRenderer;

public final class ConfigValue {
  public static final ComponentFactory3 defaultConverter = new ComponentCreator();

  private final String name;
  private String title;
  private final ComponentStack value;
  private final ComponentFactory3 converter;
  private final List items = new ArrayList();
  private boolean modified;

  public ConfigValue(String name, double factor, ComponentFactory3 converter) {
    this.name = name;
    // The title equals the name until setTitle replaces it.
    title = name;
    this.value = new ComponentStack(factor);
    this.converter = converter;
  }

  public void add(ViewBundle v) {
    updateFrom(v);
    addItem(v);
  }

  public void updateFrom(ViewBundle v) {
    setValue(converter.createComponent(v));
  }

  public void setValue(PlotRenderer v) {
    // The flag is set before the stack is touched, so it is set even if addItem fails.
    modified = true;
    value.addItem(v);
  }

  public void addItem(ViewBundle item) {
    items.add(item);
  }

  public ComponentStack getModel() {
    return value;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getName() {
    return name;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Returns the live list, so changes made by callers show up here.
   */
  public List getItems() {
    return items;
  }

  public boolean isModified() {
    return modified;
  }
}
