package unnamed;

public final class RangedScaledValue
  implements ManagedObject
{
  /**
   * Decodes a protocol value by dividing the raw long by the scale; a result outside min to max
   * restores the previous value and throws with a report.
   */
  public final void setDaBase(ProtocolObject paramProtocolObject)
    throws wmt.common.framework.TypedValue
  {
    if ((!assertionsDisabled) && (!paramProtocolObject.getDefinition().equals(this.definition))) throw new AssertionError();
    // With scale 10, a raw 253 decodes to 25.3.
    double d = ((LongIntegerValue)paramProtocolObject).longValue() / this.scale;
    if (!((d >= this.minValue) && (d <= this.maxValue))) {
      // Restores before throwing so the managed value is left as it was before the failed decode.
      this.managed.restore();
      wmt.common.framework.ReportBuilder localReportBuilder = wmt.common.framework.ReportBuilder.create(this.name, new StringBuffer().append(Strings.outOfRangePrefix.format(new String[0])).append(d).append(")").toString(), Double.toString(getValue()));
      throw new wmt.common.framework.TypedValue("Decode error", localReportBuilder);
    }
    this.managed.commit(new Double(d));
  }

  public final ProtocolObject getDaBase(SlotContext paramSlotContext)
  {
    LongIntegerValue localLongIntegerValue = new LongIntegerValue(paramSlotContext, this.definition, this.owner);
    // Encoding reverses decoding and rounds to the nearest long: 25.3 with scale 10 becomes 253.
    localLongIntegerValue.rejectLong(Math.round(getValue() * this.scale));
    return localLongIntegerValue;
  }

  public final void addManagedObjectChangeListener(ValueChangeListener2 paramValueChangeListener2)
  {
    this.managed.addListener(paramValueChangeListener2);
  }

  public final double getValue() {
    return ((Double)this.managed.getValue()).doubleValue();
  }

  /**
   * Read-only state is kept in the managed value's dirty flag.
   */
  public final void setReadOnly(boolean paramBoolean) {
    this.managed.setDirty(paramBoolean);
  }

  public final boolean isReadOnly() {
    return this.managed.isDirty();
  }

  public final void wrote() {
    this.managed.commitValue();
  }

  public final String toString() {
    return new StringBuffer().append(this.name).append("[").append(this.owner).append("]=").append(this.managed.getValue()).toString();
  }

  public RangedScaledValue(String paramString, syviza.definition.ObjectDef paramObjectDef, ObjectIdentifier2 paramObjectIdentifier2, double paramDouble1, double paramDouble2)
  {
    // Public constructor leaves the value unbounded, from the most negative to the largest double.
    this(paramString, paramObjectDef, paramObjectIdentifier2, paramDouble1, -1.7976931348623157E308D, Double.MAX_VALUE, paramDouble2);
  }

  private RangedScaledValue(String paramString, syviza.definition.ObjectDef paramObjectDef, ObjectIdentifier2 paramObjectIdentifier2, double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4) {
    this.name = paramString;
    this.definition = paramObjectDef;
    this.owner = paramObjectIdentifier2;
    this.minValue = paramDouble2;
    this.maxValue = paramDouble3;
    this.scale = paramDouble4;
    // The managed value is typed as Double and starts from the given initial value.
    this.managed = new ObservableValue(this, Double.class, new Double(paramDouble1));
  }

  static
  {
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
