/*
 * Yields a boxed flag that is true only when the result is enabled and is either licensed or not
 * valid.
 */
package unnamed;

final class LicenseCheck implements portal.publishers.Operation2
{
  private portal.publishers.ValueCell source;

  LicenseCheck(portal.publishers.ValueCell in)
  {
    this.source = in;
  }

  public final Object operate()
  {
    LicenseCheck l = this;
    ValidationResult result = (ValidationResult)l.source.getValue();
    // Example: enabled, unlicensed and invalid gives true; enabled, unlicensed and valid gives
    // false.
    return DisplayFlags.box(result._enabled && (result._licenced || !result._valid));
  }
}
