/*
 * Works as a refresh task that writes a stored value into an editable field. roundUp rounds a
 * value up to a step derived from its base-ten logarithm.
 */
package unnamed;

import portal.publishers.EditableField;

public class RoundedValueTask implements Refreshable2
  {
    private EditableField targetPublisher;
    private Object value;

    public RoundedValueTask(EditableField editorF, Object newValue)
      {
        this.targetPublisher = editorF;
        this.value = newValue;
      }

    public final void refresh()
      {
        this.targetPublisher.setValue(this.value);
      }

    public RoundedValueTask()
      {
      }

    public static double roundUp(double value, boolean isHex)
      {
        // Hex values pass through unchanged and zero stays zero. A negative value is rounded as
        // its magnitude and then negated, and a value between 0 and 1 becomes 1, so -0.3 gives -1.
        if (isHex)
          return value;
        if (value == 0.000000D)
          return 0.000000D;
        if (value < 0.000000D)
          {
            return -roundUp(-value, isHex);
          }
        if (value < 1.000000D)
          {
            return 1.000000D;
          }
        // x comes from the base-ten logarithm, clamped at zero. When the value differs from x but
        // is below 1.5 times x, the result is 1.5 times x, rounded; otherwise the value is rounded
        // up to a whole multiple of x. For example, with x of 10, 12 gives 15 and 17 gives 20.
        double lgRaw = Math.max(0.000000D, PowersOfTen.log10(value));
        double x = Math.round(Math.exp(lgRaw * PowersOfTen.LOG10));
        if (value != x && value / x < 1.500000D)
          {
            return Math.round(1.500000D * x);
          }
        return Math.round(Math.ceil(value / x) * x);
      }
  }
