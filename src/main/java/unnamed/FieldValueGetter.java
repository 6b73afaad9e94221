/*
 * Resolves the stored field definition to its scalar publisher in the given scope through
 * scalarAll.
 */
package unnamed;

import syviza.definition.ObjectDef;

/**
 * Returns value of scalar
 *
 */
final class FieldValueGetter implements ScopeResolver
{
  private ObjectDef objectDef;

  FieldValueGetter(ContextMapping mapping, ObjectDef fieldDef)
  {
    objectDef = fieldDef;
  }

  public final Object resolve(Scope scope)
  {
    return scope.scalarAll(objectDef);
  }
}
