package portal.publishers;

/**
 * The value of a source converted by a value converter, as a PublishedEncodedScalar.
 */
public class ConvertedPublisher extends PublishedEncodedScalar {
    public ConvertedPublisher(ValueCell source, ValueConverter converter) {
        super(source, converter);
    }

    public ConvertedPublisher(ValueCell source, ReflectiveInvoker encoder) {
        super(source, encoder);
    }
}
