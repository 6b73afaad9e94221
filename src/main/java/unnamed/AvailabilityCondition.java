/*
 * Decides whether a shelf slot is available and yields the answer as a Boolean. create builds
 * three value cells against one shared Scope and wraps the condition in a PublisherWrapper, which
 * is returned as a cell. operate combines the current values of those cells with the slot's
 * channel position each time it is evaluated. getOperands names the same three cells.
 */
package unnamed;

public final class AvailabilityCondition implements portal.publishers.Operation {

  private final ShelfSlot viewState;
  private portal.publishers.ValueCell hasValidProject;
  private final portal.publishers.ValueCell hasActiveData;
  private final portal.publishers.ValueCell isDisabledFlag;

  private AvailabilityCondition(ShelfSlot slot, portal.publishers.ValueCell projectCell, portal.publishers.ValueCell categoryCell, portal.publishers.ValueCell disabledCell) {
    this.viewState = slot;
    this.hasValidProject = projectCell;
    this.hasActiveData = categoryCell;
    this.isDisabledFlag = disabledCell;
  }

  public static portal.publishers.ValueCell create(PublisherDatabase database, AdTree adTree, ShelfSlot slot) {
    Scope scope;
    // The Scope is assigned inside the first call and reused for the next two, so all three cells
    // read the same database and tree.
    portal.publishers.ValueCell projectCell = ConditionalOperator.buildLastIndex(scope = new Scope(database, adTree), slot);
    portal.publishers.ValueCell categoryCell = VlanOperator.buildVlanInput(scope);
    portal.publishers.ValueCell disabledCell = ComponentVariant.createIsL1LA(scope);

    return new portal.publishers.PublisherWrapper(new AvailabilityCondition(slot, projectCell, categoryCell, disabledCell));
  }

  /**
   * The disabled flag only blocks fifth or sixth channel slots. An unsupported link type blocks
   * every slot. A channel at channel index 1 is blocked when the element has a category.
   */
  public final java.lang.Object operate() {
    if (((Boolean) isDisabledFlag.getValue()).booleanValue() && viewState.isFifthOrSixthChannel()) {
      return DisplayFlags.box(false);
    }

    LinkType linkType;
    if (!(linkType = (LinkType)hasValidProject.getValue()).isSupported()) {
      return Boolean.FALSE;
    }

    ElementType elementType;
    if (viewState.isChannel() && viewState.getChannelIndex() == 1 && (elementType = (ElementType)hasActiveData.getValue()).hasCategory()) {
      return Boolean.FALSE;
    } else {
      return Boolean.TRUE;
    }
  }

  /**
   * Writes are ignored, so the result changes only through the operand cells.
   */
  public final void inverse(final java.lang.Object value) {}

  /**
   * The slot is not listed here; only the three cells are returned as operands.
   */
  public final portal.publishers.Stateful[] getOperands() {
    return (new portal.publishers.ValueCell[] {
      hasValidProject, hasActiveData, isDisabledFlag
    });
  }
}
