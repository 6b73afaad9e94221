/*
 * Immutable value pairing a capacity type with a modulation type, compared and hashed by both and
 * printed by their labels.
 */
package unnamed;

public final class PathLicense
{
  private final syviza.definition.CapacityType category;
  private final syviza.definition.ModulationType scope;

  public PathLicense(syviza.definition.CapacityType paramCapacityType, syviza.definition.ModulationType paramModulationType)
  {
    // Both parts are required because equals, hashCode and toString dereference them.
    if ((paramCapacityType == null) || (paramModulationType == null))
      throw new NullPointerException();
    this.category = paramCapacityType;
    this.scope = paramModulationType;
  }

  public final String toString() {
    return new StringBuffer().append("PathLicense[").append(this.category.getLabel()).append("; ").append(this.scope.getLabel()).append("]").toString();
  }

  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) return true;
    if (!(paramObject instanceof PathLicense))
      return false;
    PathLicense localPathLicense = (PathLicense)paramObject;
    if (!this.category.equals(localPathLicense.category))
      return false;
    if (!this.scope.equals(localPathLicense.scope))
      return false;
    return true;
  }

  public final int hashCode() {
    // Multiplying the first hash by 29 mixes the two parts, so pairs differing in either part
    // usually hash differently.
    return this.category.hashCode() * 29 + this.scope.hashCode();
  }

  static
  {
    // Builds and discards an instance for the two none values when the class is initialized, so
    // class initialization fails if either constant is null.
    new PathLicense(syviza.definition.CapacityType.none, syviza.definition.ModulationType.none);
  }
}
