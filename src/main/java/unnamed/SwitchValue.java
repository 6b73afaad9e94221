/*
 * Presents a numeric editable field as a choice between two objects: a zero value reads as the
 * false object and anything else as the true object. Subscription, readiness and status go through
 * a CompositePublisher2 built over the field and a RefreshTask5 for this value. Settled and
 * pending state come straight from the field.
 */
package unnamed;

public final class SwitchValue implements ConfigurableOperand {

    private final portal.publishers.EditableField model;
    private Object trueValue;
    private Object falseValue;
    final portal.publishers.CompositePublisher2 publisher;
    private static boolean assertionsDisabled;

    // Resolves this class to read its assertion status
    static {
        assertionsDisabled = !(SwitchValue.class.desiredAssertionStatus());
    }

    public static SwitchValue of(portal.publishers.EditableField model) {
        // secondText becomes the true object and firstText the false one.
        return (new SwitchValue(model, ValueHolder4.secondText, ValueHolder4.firstText));
    }

    private SwitchValue(portal.publishers.EditableField model, Object trueValue, Object falseValue) {
        this.model = (model);
        this.trueValue = (trueValue);
        this.falseValue = (falseValue);
        publisher = (new portal.publishers.CompositePublisher2(this.model, new RefreshTask5(this)));
    }

    public final void subscribe(Refreshable2 refreshable2) {
        this.publisher.subscribe(refreshable2);
    }

    public final void unsubscribe(Refreshable2 refreshable2) {
        this.publisher.unsubscribe(refreshable2);
    }

    public final boolean isReady() {
        return this.publisher.isReady();
    }

    public final boolean isSettled() {
        return this.model.isSettled();
    }

    public final boolean isPending() {
        return this.model.isPending();
    }

    public final portal.publishers.MessageBundle getStatus() {
        return this.publisher.getStatus();
    }

    public final Object getObject() {
        // Reads through readValue, not getValue; e.g. 0.0 gives the false object and 3 gives the
        // true one.
        if (this.getFirstValue().intValue() == 0) {
            return this.falseValue;
        }
        return this.trueValue;
    }

    public final Decimal getFirstValue() {
        return (Decimal) this.model.readValue();
    }

    public final Decimal getSecondValue() {
        return (Decimal) this.model.getValue();
    }

    public final void setObject(Object obj) {
        // Matched by identity, so an equal but distinct object is not taken as the false value.
        // Only the false value writes, storing zero and committing. The true value changes nothing
        // and, with assertions on, requires the field's getValue to be non-zero already.
        if (obj == this.falseValue) {
            this.setValue(new Decimal(0.0));
            return;
        }
        if (!assertionsDisabled && obj != this.trueValue) {
            throw new AssertionError();
        }
        if (!assertionsDisabled && this.getSecondValue().intValue() == 0) {
            throw new AssertionError();
        }
    }

    /**
     * Each write is committed at once.
     */
    public final void setValue(Decimal decimal) {
        this.model.setValue(decimal);
        this.model.commit();
    }

    /**
     * Gives the same answer as isPending.
     */
    public final boolean isValid() {
        return this.model.isPending();
    }


}
