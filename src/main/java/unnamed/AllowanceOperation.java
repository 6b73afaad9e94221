/*
 * Computes as a reactive cell whether a component is allowed. create builds a nested conditional:
 * ncmType devices take a default from the component permissions publisher, devices for which
 * isSlot holds yield TRUE, and all others get the result of an AllowanceOperation. operate reads
 * the device type, level and model status from its cells and applies a fixed rule chain.
 * getOperands lists all four cells it holds.
 */
package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.Operation;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;

/**
 * Decides whether a component is allowed, from its device type, its
 * message level and the model status.
 */
public final class AllowanceOperation implements Operation {
  private final wmt.common.framework.ContextId contextId;
  private final ValueCell deviceType;
  /**
   * Filled by create from SlotProtectionManager.getChildProtections; operate casts its value to
   * MessageLevel.
   */
  private final ValueCell level;
  /**
   * Filled from the merged status source; it is listed as an operand but operate does not read it.
   */
  private final ValueCell extra;
  private final ValueHolder6 state;

  private AllowanceOperation(ValueCell deviceType, ValueCell level,
                             ValueCell extra,
                             ValueHolder6 state,
                             wmt.common.framework.ContextId contextId) {
    this.deviceType = deviceType;
    this.level = level;
    this.extra = extra;
    this.state = state;
    this.contextId = contextId;
  }

  public static ValueCell create(Scope m,
                                 ValueCell deviceType) {
    final PublishedEncodedScalar isSlot =
        new PublishedEncodedScalar(deviceType, new ResultWrapper());
    final ValueCell isProtectionChild =
         AllEqualCondition.matchesConstant(DeviceType.ncmType, deviceType);
    final ValueCell defaultValue =
        FilteredCollectionAppender.ifNonNegative(
            wmt.common.framework.ComponentPermissions.createPublisher(m));
    final ValueCell slotProtections =
        SlotProtectionManager.getChildProtections(m);
    final ValueCell dutyStates =
        StatusPublishers.getInstance(m).getMergedSource();
    final ValueHolder6 state =
        new ModelStatus(m);
    final AllowanceOperation operation =
        new AllowanceOperation(deviceType, slotProtections,
                               dutyStates, state, m.getScope().getAd());

    // The outer test runs first, so an ncmType device takes the default value even when isSlot
    // also holds.
    return ConditionalValue.conditional(isProtectionChild,
                                        defaultValue,
                      ConditionalValue.conditional(isSlot,
                                                   ConstantBinding.TRUE,
                                                   new PublisherWrapper(operation)));
  }

  public final void inverse(Object o) {
  }

  public final Object operate() {
    final wmt.common.framework.DeviceType deviceType =
        (wmt.common.framework.DeviceType) this.deviceType.getValue();
    final wmt.common.framework.MessageLevel level =
        (wmt.common.framework.MessageLevel) this.level.getValue();

    boolean allowed;
    // The final else below pairs with this protected-type test, not with the inner chain, so a
    // protected type is refused before its level is looked at.
    if (! wmt.common.framework.ComponentPermissions.isProtectedType(deviceType))
      if (deviceType == DeviceType.dacGe3Type && ! level.isNotNone()) {
        allowed = true;
      } else if ((deviceType.isRac() || deviceType == DeviceType.tdmTypeT) &&
        ! level.isNotNone()) {
        // RAC and tdmTypeT devices with no level are allowed only while the model status is within
        // the transition limit for this context.
        allowed = wmt.common.framework.TransitionRules.isWithinLimit(((StateInfo) this.state.getValue()).getStatus(), this.contextId);
      } else if (deviceType.isLegacy() || level.isStrong()) {
        // Reached for legacy types at any level and for other types with a strong level; a RAC
        // whose level is not none skips the limit check and is allowed here only if that level is
        // strong.
        allowed = true;
      } else {
        allowed = false;
      }
    else
      allowed = false;

    return DisplayFlags.box(allowed);
  }

  public final Stateful[] getOperands() {
    return new ValueCell[] {
      this.deviceType,
      this.level,
      this.extra,
      this.state
    };
  }
}
