/*
 * Chooses a predicate from the source result. A licensed result gives a LicenseOk; any other
 * result gives a NotPredicate that wraps the result's _isValid filter.
 */
package unnamed;

final class LicenseStatus implements portal.publishers.Operation2
{
  private portal.publishers.ValueCell source;

  LicenseStatus(portal.publishers.ValueCell in)
  {
    this.source = in;
  }

  public final Object operate()
  {
    LicenseStatus v = this;

    Object descriptor;
    if(((ValidationResult)v.source.getValue())._licenced)
    {
      descriptor = new LicenseOk();
    }
    else
    {
      descriptor = new NotPredicate(((ValidationResult)v.source.getValue())._isValid);
    }
    return descriptor;
  }
}
