/*
 * Turns the source's ValidationResult into an OptionalText: an enabled result gives (true, null),
 * and a disabled one gives (false, its reason).
 */
package unnamed;

final class EnableStatus implements portal.publishers.Operation2
{
  private portal.publishers.ValueCell source;

  EnableStatus(portal.publishers.ValueCell in)
  {
    this.source = in;
  }

  public final Object operate()
  {
    EnableStatus h = this;
    OptionalText msg;
    if(((ValidationResult)h.source.getValue()).isEnabled())
    {
      msg = new OptionalText(true, null);
    }
    else
    {
      msg = new OptionalText(false, ((ValidationResult)h.source.getValue()).getReason());
    }
    return msg;
  }
}
