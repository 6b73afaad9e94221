/*
 * Re-emits the source's ValidationResult with true as the second constructor argument and a new
 * AlwaysAppliesFilter as the last; the licensed, enabled and reason fields carry over.
 */
package unnamed;

final class LicenseGrant implements portal.publishers.Operation2
{
  private portal.publishers.ValueCell source;

  LicenseGrant(portal.publishers.ValueCell in)
  {
    this.source = in;
  }

  public final Object operate()
  {
    LicenseGrant p = this;
    ValidationResult result = (ValidationResult)p.source.getValue();
    return new ValidationResult(result._licenced, true, result._enabled, result._reason,
      new AlwaysAppliesFilter());
  }
}
