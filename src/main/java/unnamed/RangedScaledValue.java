/*
 * Managed numeric value held as a double and exchanged with the protocol as a long integer scaled
 * by a fixed factor. setDaBase decodes an incoming long by dividing by the scale, range-checks the
 * result and commits it to the observable value. getDaBase encodes the current value by
 * multiplying and rounding. The public constructor sets no bounds beyond the double range.
 */
package unnamed;

public final class RangedScaledValue
  implements ManagedObject
{
  public final void setDaBase(ProtocolObject object)
    throws wmt.common.framework.TypedValue
  {
    // With assertions on, the incoming object must carry this value's definition.
    if ((!assertionsDisabled) && (!object.getDefinition().equals(this.definition))) throw new AssertionError();
    // Example: 1234 with scale 100 decodes to 12.34.
    double d = ((LongIntegerValue)object).longValue() / this.scale;
    // The negated form also rejects NaN, which fails both comparisons.
    if (!((d >= this.minValue) && (d <= this.maxValue))) {
      // On rejection, the managed value is restored before the decode error is thrown, with a
      // report naming the value, the rejected number and the current value.
      this.managed.restore();
      wmt.common.framework.ReportBuilder report = wmt.common.framework.ReportBuilder.create(this.name, new StringBuffer().append(Strings.outOfRangePrefix.format(new String[0])).append(d).append(")").toString(), Double.toString(getValue()));
      throw new wmt.common.framework.TypedValue("Decode error", report);
    }
    this.managed.commit(new Double(d));
  }

  public final ProtocolObject getDaBase(SlotContext context)
  {
    LongIntegerValue encoded = new LongIntegerValue(context, this.definition, this.owner);
    // Rounds to the nearest long: 0.25 with scale 10 gives 2.5, which is sent as 3.
    encoded.rejectLong(Math.round(getValue() * this.scale));
    return encoded;
  }

  public final void addManagedObjectChangeListener(ValueChangeListener2 listener)
  {
    this.managed.addListener(listener);
  }

  public final double getValue() {
    return ((Double)this.managed.getValue()).doubleValue();
  }

  /**
   * The read-only flag is kept in the managed value's dirty flag.
   */
  public final void setReadOnly(boolean readOnly) {
    this.managed.setDirty(readOnly);
  }

  public final boolean isReadOnly() {
    return this.managed.isDirty();
  }

  /**
   * Called after a write; it delegates to the managed value's commitValue.
   */
  public final void wrote() {
    this.managed.commitValue();
  }

  public final String toString() {
    return new StringBuffer().append(this.name).append("[").append(this.owner).append("]=").append(this.managed.getValue()).toString();
  }

  public RangedScaledValue(String name, syviza.definition.ObjectDef definition, ObjectIdentifier2 owner, double initialValue, double scale)
  {
    this(name, definition, owner, initialValue, -Double.MAX_VALUE, Double.MAX_VALUE, scale);
  }

  private RangedScaledValue(String name, syviza.definition.ObjectDef definition, ObjectIdentifier2 owner, double initialValue, double minValue, double maxValue, double scale) {
    this.name = name;
    this.definition = definition;
    this.owner = owner;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.scale = scale;
    this.managed = new ObservableValue(this, Double.class, new Double(initialValue));
  }

  static
  {
    // Read once at class initialization from the class's desired assertion status.
    assertionsDisabled = !RangedScaledValue.class.desiredAssertionStatus();
  }

  private static boolean assertionsDisabled;
  private final String name;
  private final syviza.definition.ObjectDef definition;
  private final ObjectIdentifier2 owner;
  private final ObservableValue managed;
  private final double minValue;
  private final double maxValue;
  private final double scale;
}
