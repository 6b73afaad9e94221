package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parses the text of a port mapping: an expression over whole numbers (+, -, *, /, %, brackets)
 * or a condition (==, !=, &&, ||, !, brackets). Names are looked up in the symbol map, which
 * gives each name its type (ValueType2.number or ValueType2.bool); true and false are bool names
 * like any other. Text that does not parse gives null.
 */
public final class ExpressionParser {
    private final String text;
    private final Map symbols;
    private List tokens;
    private int pos;

    public ExpressionParser(String text, Map symbols) {
        this.text = text;
        this.symbols = symbols;
    }

    /**
     * The text as an expression, or null when it is not one.
     */
    public final DisplayedExpression parseExpression() {
        try {
            start();
            Expression2 expression = expression();
            end();
            return new DisplayedExpression((Expression) expression, text.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The same as parseExpression.
     */
    public final DisplayedExpression parse() {
        return parseExpression();
    }

    /**
     * The text as a condition, or null when it is not one.
     */
    public final Condition parseCondition() {
        try {
            start();
            MapCondition condition = condition();
            end();
            return new Condition(condition, text.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void start() {
        if (text == null) {
            throw new IllegalArgumentException("no text");
        }
        tokens = tokenize(text);
        pos = 0;
    }

    private void end() {
        if (pos != tokens.size()) {
            throw new IllegalArgumentException("unexpected " + tokens.get(pos));
        }
    }

    /**
     * Splits the text into numbers, names and the one- and two-character operators.
     */
    private static List tokenize(String s) {
        List result = new ArrayList();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (Character.isDigit(c)) {
                int j = i;
                while (j < s.length() && Character.isDigit(s.charAt(j))) {
                    j++;
                }
                result.add(s.substring(i, j));
                i = j;
            } else if (Character.isLetter(c) || c == '_') {
                int j = i;
                while (j < s.length() && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '_')) {
                    j++;
                }
                result.add(s.substring(i, j));
                i = j;
            } else if (i + 1 < s.length() && isTwoCharOperator(s.substring(i, i + 2))) {
                result.add(s.substring(i, i + 2));
                i += 2;
            } else if ("+-*/%()!".indexOf(c) >= 0) {
                result.add(String.valueOf(c));
                i++;
            } else {
                throw new IllegalArgumentException("bad character " + c);
            }
        }
        return result;
    }

    private static boolean isTwoCharOperator(String op) {
        return op.equals("==") || op.equals("!=") || op.equals("&&") || op.equals("||");
    }

    private String peek() {
        return pos < tokens.size() ? (String) tokens.get(pos) : null;
    }

    private boolean accept(String token) {
        if (token.equals(peek())) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String token) {
        if (!accept(token)) {
            throw new IllegalArgumentException("expected " + token);
        }
    }

    private Object typeOf(String name) {
        if (!symbols.containsKey(name)) {
            throw new IllegalArgumentException("unknown name " + name);
        }
        return symbols.get(name);
    }

    private static boolean isName(String token) {
        return token != null && (Character.isLetter(token.charAt(0)) || token.charAt(0) == '_');
    }

    // condition := and ('||' and)*
    private MapCondition condition() {
        MapCondition left = conjunction();
        while (accept("||")) {
            left = new AndCondition2(left, conjunction());
        }
        return left;
    }

    // and := unary ('&&' unary)*
    private MapCondition conjunction() {
        MapCondition left = negation();
        while (accept("&&")) {
            left = new AndExpression(left, negation());
        }
        return left;
    }

    // unary := '!' unary | comparison
    private MapCondition negation() {
        if (accept("!")) {
            return new NotCondition2(negation());
        }
        return comparison();
    }

    /**
     * A comparison of two numbers, or a truth value compared with another. A bracket may open
     * either a condition or a number, so the condition is tried first and the number after it.
     */
    private MapCondition comparison() {
        int mark = pos;
        MapCondition bool = null;
        try {
            bool = truthValue();
        } catch (IllegalArgumentException e) {
            pos = mark;
        }
        if (bool != null && !"+-*/%".contains(String.valueOf(peek()))) {
            if (accept("==")) {
                return new EqualityPredicate(bool, truthValue(), true);
            }
            if (accept("!=")) {
                return new EqualityPredicate(bool, truthValue(), false);
            }
            return bool;
        }
        pos = mark;
        Expression2 left = expression();
        if (accept("==")) {
            return new EqualityCondition(left, expression(), true);
        }
        if (accept("!=")) {
            return new EqualityCondition(left, expression(), false);
        }
        throw new IllegalArgumentException("expected == or !=");
    }

    // truth := boolname | '(' condition ')'
    private MapCondition truthValue() {
        String token = peek();
        if (accept("(")) {
            MapCondition inner = condition();
            expect(")");
            return inner;
        }
        if (isName(token) && typeOf(token) == ValueType2.bool) {
            pos++;
            return new ValueKeyEvaluator(token);
        }
        throw new IllegalArgumentException("expected a truth value");
    }

    // expression := term (('+'|'-') term)*
    private Expression2 expression() {
        Expression2 left = term();
        while (true) {
            if (accept("+")) {
                left = new AddExpression(left, term());
            } else if (accept("-")) {
                left = new SubtractExpression(left, term());
            } else {
                return left;
            }
        }
    }

    // term := factor (('*'|'/'|'%') factor)*
    private Expression2 term() {
        Expression2 left = factor();
        while (true) {
            if (accept("*")) {
                left = new ProductExpression(left, factor());
            } else if (accept("/")) {
                left = new DivideExpression(left, factor());
            } else if (accept("%")) {
                left = new ModuloExpression(left, factor());
            } else {
                return left;
            }
        }
    }

    // factor := number | numbername | '(' expression ')'
    private Expression2 factor() {
        String token = peek();
        if (token == null) {
            throw new IllegalArgumentException("unexpected end");
        }
        if (accept("(")) {
            Expression2 inner = expression();
            expect(")");
            return inner;
        }
        if (Character.isDigit(token.charAt(0))) {
            pos++;
            return new IntLiteralExpression(token);
        }
        if (isName(token) && typeOf(token) == ValueType2.number) {
            pos++;
            return new NamedValueReference(token);
        }
        throw new IllegalArgumentException("expected a number");
    }
}
