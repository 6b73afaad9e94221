/*
 * A Stateful operand that can also be given text through setText.
 */
package portal.publishers;

public interface TextOperand extends Stateful {
    void setText(String s);
}
