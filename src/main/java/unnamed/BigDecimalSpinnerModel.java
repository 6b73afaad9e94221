package unnamed;

import java.math.BigDecimal;

import javax.swing.AbstractSpinnerModel;

/**
 Spinner model for BigDecimal values.
*/
public final class BigDecimalSpinnerModel extends AbstractSpinnerModel {

  /**
   Backing model for the spinner.
  */
  private final BoundedDecimalSetting valueModel;

  /**
   Whether steps are counted from the minimum in whole units of the resolution.
  */
  private final boolean wrapAround;

  /**
   Whether the scale value is fixed. When true, the minimum is reported at the
   model's scale and stepped values are rounded down to whole numbers.
  */
  private final boolean fixedScale;

  /**
   Construct a model with a scale of 3 and wrapAround false.
  */
  public BigDecimalSpinnerModel() {

    // The backing model starts at 0 with a maximum of 10 and a resolution of 1, all at scale 0.
    this(3, false, false);

  }
  /**
   Construct a model with the specified scale.
  */
  public BigDecimalSpinnerModel(int placesRightOfDecimalPoint) {

    this(placesRightOfDecimalPoint, false, false);

  }

  /**
   Construct a model with the specified scale, stepping mode and fixed scale flag.
  */
  public BigDecimalSpinnerModel(int placesRightOfDecimalPoint, boolean wrap, boolean fixed) {

    wrapAround = wrap;

    fixedScale = fixed;

    // Scale 0 here only sets the starting numbers; the backing model gets
    // placesRightOfDecimalPoint as its own scale.
    final BigDecimal SPINNER_INITIAL_VALUE = BigDecimal.valueOf(

     0L, 0);

    final BigDecimal SPINNER_INITIAL_MAXIMUM = BigDecimal.valueOf(

     10L, 0);

    final BigDecimal SPINNER_DEFAULT_RESOLUTION = BigDecimal.valueOf(

     1L, 0);

    // The two flags passed are !fixedScale and fixedScale, so exactly one of them is true.
    valueModel = new BoundedDecimalSetting(SPINNER_INITIAL_VALUE,
                                         SPINNER_INITIAL_MAXIMUM,
                                         SPINNER_DEFAULT_RESOLUTION,
                                         placesRightOfDecimalPoint,
                                         !fixedScale,
                                         fixedScale);

    // Changes in the backing model reach spinner listeners only through this bridge.
    valueModel.addManagedObjectChangeListener(new StateChangeBridge(this));

  }

  /**
   Set the minimum value.
   @param minimum The minimum value this model allows.
  */
  public final void setMinimum(Comparable minimum) {

    // Throws ClassCastException when the argument is not a BigDecimal.
    valueModel.setMinimum((BigDecimal)minimum);

  }

  /**
   * @return Returns the MinimumValue.
   */
  public final Comparable getMinimum() {

    if (fixedScale) {

      // Rounds toward negative infinity, so a minimum of 1.2345 at scale 3 is reported as 1.234.
      return valueModel.getMinimum().setScale(valueModel.getScale(), BigDecimal.ROUND_FLOOR);

    }

    return valueModel.getMinimum();

  }

  /**
   Set the maximum value.
   @param maximum The maximum value this model allows.
  */
  public final void setMaximum(Comparable maximum) {

    valueModel.setMaximum((BigDecimal)maximum);

  }

  /**
   * @return Returns the MaximumValue.
   */
  public final Comparable getMaximum() {

    return valueModel.getMaximum();

  }

  /**
   * Set the resolution of the backing model, keeping its current scale.
   * @param v the new resolution
   */
  public final void setStepSize(final BigDecimal v) {

    valueModel.setResolution(v, valueModel.getScale());

  }

  /**
   * @return the step size
   */
  public final BigDecimal getStepSize() {

    return valueModel.getResolution();

  }

  /**
   * @return Return the current value of this model.
   */
  public final Object getValue() {

    return valueModel.getValue();

  }

  /**
   Set the value of the model, rounded down to the model's scale. Values the
   backing model rejects are ignored.
   @param value The new value; must be a non-null BigDecimal.
  */
  public final void setValue(Object value) {

    // Null and non-BigDecimal arguments fail here, before the backing model is touched.
    Checks.requireNonNull(value);

    Class aut = BigDecimal.class;

    Checks.requireInstance(aut, value);

    try {

      // ROUND_FLOOR rounds toward negative infinity: at scale 2, 1.239 becomes 1.23 and -1.231
      // becomes -1.24.
      valueModel.setValue(((BigDecimal)value).setScale(valueModel.getScale(), BigDecimal.ROUND_FLOOR));

    }
    catch (InvalidInputException e) {

      // A rejected value leaves the model unchanged and fires no event.
      return;

    }
    catch (InvalidValueException e) {

      return;

    }

  }

  /**
   * Return the previous valid value of this model.
   * @return The previous valid value of this model.
   */
  public final Object getPreviousValue() {

    return computeNeighbor(false);

  }

  /**
   * Return the next valid value of this model.
   * @return The next valid value of this model.
   */
  public final Object getNextValue() {

    return computeNeighbor(true);

  }

  /*
   Return the value one step in the requested direction, limited to the range
   of the model.
   @param next Whether to get the next or previous value.
  */
  private BigDecimal computeNeighbor(boolean next) {

    // One whole step up or down, at scale 0.
    final BigDecimal DIRECTION = BigDecimal.valueOf((next ? 1 : -1), 0);

    BigDecimal newvalue = computeInRange(DIRECTION);

    // Clamp to the maximum first, then the minimum; if the minimum is above the maximum, the
    // minimum wins.
    newvalue = newvalue.min(valueModel.getMaximum());

    newvalue = newvalue.max(valueModel.getMinimum());

    // Fixed-scale models step to whole numbers.
    if (fixedScale) {

      // Applied after clamping, so the result can drop below the minimum: with a minimum of 2.5,
      // the value 2.5 floors to 2.
      newvalue = newvalue.setScale(0, BigDecimal.ROUND_FLOOR);

    }

    return newvalue;

  }

  /**
   Compute the value one step away in the given direction.
  */
  private BigDecimal computeInRange(final BigDecimal direction) {

    if (wrapAround) {

      // The step index of the current value counts resolutions from the minimum.
      final BigDecimal shiftedValue = valueModel.roundToStep(valueModel.getValue());

      // With minimum 1, resolution 0.5 and index 3, the next value is (3 + 1) * 0.5 + 1 = 3.
      return shiftedValue.add(direction).multiply(valueModel.getResolution()).add(valueModel.getMinimum());

    }

    // Steps from the current value without aligning it to the resolution grid.
    return valueModel.getValue().add(valueModel.getResolution().multiply(direction));

  }

  /**
   Return a String representation of this model.
   @return A String representation of this model.
   @see java.lang.Object#toString()
  */
  public final String toString() {

    final StringBuffer result = new StringBuffer();

    // No closing bracket is appended.
    result.append("SpinnerBigDecimalModel[");

    result.append(valueModel.toString());

    return result.toString();

  }

  public final int getScale() {

    return valueModel.getScale();

  }

  /**
   @return scale to use for display
  */
  public final int getDisplayScale() {

    // Fixed-scale models display 3 places and the others 5, whatever scale the model has.
    final int SCALE_DEFAULT = 3;

    final int SCALE_EXTENDED = 5;

    if (fixedScale) {

      return SCALE_DEFAULT;

    }

    return SCALE_EXTENDED;

  }

}
