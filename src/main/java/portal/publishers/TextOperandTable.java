/*
 * A table that also acts as a text operand and adds no members.
 */
package portal.publishers;

public interface TextOperandTable extends Table, TextOperand {
}
