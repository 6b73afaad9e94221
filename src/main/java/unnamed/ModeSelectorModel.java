/*
 * Polling model that exposes the selected element type: a VLAN input publisher built for the given
 * publishers and tree holds the selection, and the host's product level supplies the fallback when
 * that selection is not available.
 */
package unnamed;

import portal.publishers.ValueCell;
import wmt.common.framework.AvailabilityComponent;
import wmt.common.framework.NamedHandler;

public final class ModeSelectorModel extends ModelPollingService
    implements ElementTypeAccessor
{
  private ValueCell selection;

  private StateInfo mode;

  public ModeSelectorModel(NamedHandler handler, StateInfo stateHost,
                           PublisherDatabase publishers, AdTree advanced,
                           AvailabilityComponent alarm)
  {
    super(handler, alarm);

    selection = VlanOperator.buildVlanInput(new Scope
        (publishers, advanced));

    mode = stateHost;

    // The selection is registered with the base service as one of its models.
    addModels(selection);
  }

  /**
   * An available selection always wins. Otherwise IDU300_SPE maps to SENARY, and every other level
   * maps to PRIMARY.
   */
  public final ElementType getConfig()
  {
    if (selection.isAvailable()) {
      return (ElementType) selection.getValue();
    }

    if (mode.getLevel() == ProductType.IDU300_SPE) {
      return ElementType.SENARY;
    }

    return ElementType.PRIMARY;
  }

  public final void setTarget(ElementType elementType)
  {
    // Null is rejected before it can reach the selection operand.
    if (elementType == null) {
      throw new NullPointerException();
    }

    selection.setValue(elementType);
  }
}
