package unnamed;

import syviza.definition.ObjectDef;

/**
 * Resolves a scope to its scalar publisher for one protection field of the price label.
 */
final class ObjectDefFilter implements ScopeResolver
{
  private ObjectDef objectDef;

  ObjectDefFilter(PriceLabelPanel panel, ObjectDef fieldDef)
  {
    objectDef = fieldDef;
  }

  public final Object resolve(Scope scope)
  {
    return scope.scalarAll(objectDef);
  }
}
