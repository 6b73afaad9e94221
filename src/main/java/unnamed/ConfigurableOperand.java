/*
 * A Stateful operand with a settable object and decimal value, two decimal readings and a validity
 * check.
 */
package unnamed;

import portal.publishers.Stateful;

public interface ConfigurableOperand extends Stateful {
    Object getObject();

    Decimal getFirstValue();

    Decimal getSecondValue();

    void setObject(Object obj);

    void setValue(Decimal decimal);

    boolean isValid();
}
