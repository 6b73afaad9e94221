/*
 * Two-way operation linking a time-step rate operand and a count operand, which create exposes
 * through a PublisherWrapper.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

public final class BandScalingOperation implements Operation
{
  private final ValueCell scaleOperand;

  private final ValueCell valueOperand;

  /**
   * The constructor is private, so callers reach the operation only as this wrapped publisher.
   */
  public static ValueCell create(ValueCell timeStepMultiplier,
                                 ValueCell countOperand)
  {
    return new PublisherWrapper(new BandScalingOperation
                                (timeStepMultiplier, countOperand));
  }

  private BandScalingOperation(ValueCell timeStepMultiplier,
                               ValueCell countOperand)
  {
    super();

    this.scaleOperand = timeStepMultiplier;
    this.valueOperand = countOperand;
  }

  public Stateful[] getOperands()
  {
    return new Stateful[] {scaleOperand, valueOperand};
  }

  public Object operate()
  {
    // Converts the count into a frame count under the current rate; intValue drops any fraction of
    // the count.
    TransmissionRate timeStep = (TransmissionRate) scaleOperand.getValue();
    Decimal timeStepCount = (Decimal) valueOperand.getValue();
    return new Decimal(timeStep.getFrameCount(timeStepCount.intValue()));
  }

  /**
   * Writes back only the count operand: the result is turned into a step count with getTimedFrames
   * under the current rate, and the rate operand is left unchanged.
   */
  public void inverse(Object result)
  {
    Decimal seconds = (Decimal) result;
    TransmissionRate timeStep = (TransmissionRate) scaleOperand.getValue();
    valueOperand.setValue(new Decimal(timeStep.getTimedFrames(seconds.intValue())));
  }
}
