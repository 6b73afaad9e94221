/*
 * Passes a licensed result through unchanged. Otherwise it rebuilds the result, setting the second
 * argument to whether its _isValid filter applies to the other cell's current value and keeping
 * every other field.
 */
package unnamed;

final class LicenseValidation implements portal.publishers.Operation2
{
  private portal.publishers.ValueCell source;
  private portal.publishers.ValueCell other;

  LicenseValidation(portal.publishers.ValueCell in, portal.publishers.ValueCell out)
  {
    this.source = in;
    this.other = out;
  }

  public final Object operate()
  {
    LicenseValidation l = this;
    ValidationResult result = (ValidationResult)l.source.getValue();
    if(result._licenced)
    {
      // This is the same instance, not a copy.
      return result;
    }
    return new ValidationResult(result._licenced,
      result._isValid.applies(l.other.getValue()), result._enabled,
      result._reason, result._isValid);
  }
}
