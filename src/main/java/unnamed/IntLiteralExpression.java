/*
 * An integer constant expression. The string is parsed at construction, which throws
 * NumberFormatException on non-integer text, and each evaluation ignores the map and returns a new
 * Decimal.
 */
package unnamed;

import java.util.Map;

/** once parsed, remember value of integers */
public final class IntLiteralExpression implements Expression, Expression2 {
    private int _val;
    public IntLiteralExpression(String s) {
        _val = Integer.parseInt(s);
    }
    public final Decimal evaluate(Map work) {
        return new Decimal(_val);
    }
    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
