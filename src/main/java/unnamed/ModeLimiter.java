/*
 * Passes the mode cell's ComponentVariant through, except that IDU_GEv3 becomes IDU_GEv3_LIMITED
 * while the state result is not enabled.
 */
package unnamed;

final class ModeLimiter implements portal.publishers.Operation2
{
  private portal.publishers.ValueCell state;
  private portal.publishers.ValueCell mode;

  ModeLimiter(portal.publishers.ValueCell first, portal.publishers.ValueCell renumber)
  {
    this.state = first;
    this.mode = renumber;
  }

  public final Object operate()
  {
    ModeLimiter m = this;
    if(!((ValidationResult)m.state.getValue()).isEnabled() &&
      (m.mode.getValue() == ComponentVariant.IDU_GEv3))
    {
      return ComponentVariant.IDU_GEv3_LIMITED;
    }
    return (ComponentVariant)m.mode.getValue();
  }
}
