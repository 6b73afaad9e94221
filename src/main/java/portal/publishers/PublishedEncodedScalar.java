package portal.publishers;

import unnamed.CollectionUtils;
import unnamed.DescribedNode;
import unnamed.EncoderAdapter;
import unnamed.EnumRegistry;
import unnamed.ErrorCode;
import unnamed.HexCodec;
import unnamed.Refreshable2;
import syviza.definition.ObjectDef;

/**
 * A publisher of the value of a source publisher converted by a value
 * converter.
 */
public class PublishedEncodedScalar implements ValueCell, DescribedNode {
    final CompositePublisher2 publisher;

    /**
     *
     * @see #getSource()
     */
    final ValueCell source;

    final ValueConverter converter;

    /**
     *
     * @see #getStatus()
     */
    MessageBundle status = MessageBundle.EMPTY;

    /**
     *
     * @param source
     * @param encoder
     */
    public PublishedEncodedScalar(ValueCell source, ReflectiveInvoker encoder) {
        this(source, new EncoderAdapter(encoder));

        // Rejects converters here, which have to use the ValueConverter constructor so convert is
        // not lost.
        assert !(encoder instanceof ValueConverter);
    }

    /**
     *
     * @param source a Publisher
     * @param encoder the encoder to distribute for converting the source for
     * binding
     *
     * @see #create(ValueCell, EnumRegistry)
     * 
     * @see #source
     */
    public PublishedEncodedScalar(ValueCell source, ValueConverter encoder) {
        this.source = source;
        this.converter = encoder;
        this.publisher = new CompositePublisher2(
                this.source, new DelegatingTask(this));
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Returns the value of the encoded scalar.
     */
    public final Object getValue() {
        return this.publisher.getValue();
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Calls isSettled() on the publisher.
     */
    public final boolean isSettled() {
        return this.publisher.isSettled();
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Converts the given value and sets it on the source. Returns false if
     * the given value is null.
     */
    public final boolean setValue(Object value) {
        // Conversion runs before the null check, so a null value reaches the converter first.
        Object encodedValue = converter.convert(value);

        assert encodedValue != null;

        if (value == null) {
            return false;
        }

        // We set the new value.
        this.publisher.setValue(value);

        return this.source.setValue(encodedValue);
    }

    /* PublishedEncodedScalar documentation
     * Subscribes the listener to the underlying publisher.
     */
    public final void subscribe(Refreshable2 listener) {
        this.publisher.subscribe(listener);
    }

    /* Publisher documentation
     * Unsubscribes the listener from the underlying publisher.
     */
    public final void unsubscribe(Refreshable2 listener) {
        this.publisher.unsubscribe(listener);
    }

    /* Publisher documentation
     * Calls isReady() on the underlying publisher.
     */
    public final boolean isReady() {
        return this.publisher.isReady();
    }

    /**
     * {@inheritDoc}
     * <p/>
     * Calls isPending() on the source.
     */
    public final boolean isPending() {
        // Pending comes from the source, unlike the other state queries which use the composite.
        return this.source.isPending();
    }

    /**
     * Returns the union of the status of the subscription publisher
     * and the local status.
     */
    public final MessageBundle getStatus() {
        // Adds a local conversion error to the composite's status.
        return this.publisher.getStatus().merge(this.status);
    }

    /**
     * Returns a description of the encoder.
     */
    public String getDescription() {
        String description;

        if (converter instanceof EncoderAdapter) {
            EncoderAdapter adaptor = (EncoderAdapter) converter;

            // The adapter is unwrapped so the description covers the wrapped encoder.
            description = HexCodec.encode(adaptor.getEncoder());
        } else {
            description = HexCodec.encode(converter);
        }

        return description;
    }

    /**
     * @return an array containing the {@link #source source} and
     * the value of the underlying publisher.
     */
    public Object[] getChildren() {
        return new Object[] {source, publisher.peekValue()};
    }

    /**
     * Returns the source publisher.
     *
     * @return a valid Publisher
     */
    public final ValueCell getSource() {
        return source;
    }

    /**
     * Returns a new encoded published scalar with the given
     * <code>source</code> and this scalar's converter.
     *
     * @return an instance of this object with the new source
     */
    public final PublishedEncodedScalar withSource(ValueCell source) {
        return new PublishedEncodedScalar(source, converter);
    }

    /**
     * Returns a publisher of the given source's value converted through the
     * given enum registry.
     */
    public static ValueCell create(ValueCell source, EnumRegistry registry) {
        return new PublishedEncodedScalar(source, new IntegerIndexConverter(registry));
    }

    /**
     * Updates the published value from the source's value, recording an
     * error status if the conversion fails.
     */
    static void update(PublishedEncodedScalar scalar) {
        // An unsettled source clears the value rather than converting stale input.
        if (!scalar.source.isSettled()) {
            scalar.publisher.clearValue();
            return;
        }

        try {
            // Reset before converting so a successful conversion clears an earlier error.
            scalar.status = MessageBundle.EMPTY;
            scalar.publisher.setValue(scalar.converter.invoke(scalar.source.getValue()));
        } catch (Exception e) {
            scalar.status = new MessageBundle(new ErrorCode((short) 0, false), new ObjectDef[0]);
            scalar.publisher.clearValue();
            // After a failure the value is cleared and listeners refreshed, so subscribers see the
            // error state.
            scalar.publisher.refresh();
            e.printStackTrace();
        }

        if (scalar.publisher.getStatus().isError() && !scalar.publisher.hasValue()) {
            System.out.println("PublishedEncodedScalar::update " + scalar.publisher.getStatus());
        }
    }
}
