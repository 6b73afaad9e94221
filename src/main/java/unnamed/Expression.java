package unnamed;

import java.util.Map;

/**
 * A number worked out from the values that the context map gives its names.
 */
public interface Expression {
    Decimal evaluate(Map context);
}
