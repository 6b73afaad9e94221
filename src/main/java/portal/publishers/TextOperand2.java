package portal.publishers;

/**
 * Something that can be given a text.
 */
public interface TextOperand2 {
    public void setText(String text);
}
