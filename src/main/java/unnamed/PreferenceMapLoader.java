/*
 * Produces condition maps from three kinds of input: an existing table, a component record, or
 * stored preferences. A record gives a single mapping from the default condition to the expression
 * "i". Preferences are read as numbered pairs of a condition key and a map key, each parsed with a
 * fresh symbol map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import portal.publishers.Table;

final class PreferenceMapLoader implements LookupConverter {

    public final Applicator convert(final Object entityValue) {
        return new ConditionMap((Table)entityValue);
    }

    public final Object loadFromRecord(final ComponentVariant record) {
        final List mappings = new ArrayList();
        mappings.add(new ConditionalMapping(
                new ExpressionParser(Strings.DEFAULT_CONDITION.format(), ConditionMap.createSymbolMap()).parseCondition(),
                new ExpressionParser("i", ConditionMap.createSymbolMap()).parseExpression()));
        return new ConditionMap(mappings);
    }

    public final Object loadFromPreferences(final Preferences prefs) {
        return loadSymbolMap(prefs);
    }

    private static ConditionMap loadSymbolMap(final Preferences prefs) {
        final List mappings = new ArrayList();
        int mapIndex = 0;
        try {
            final Set keys = new HashSet(Arrays.asList(prefs.keys()));
            // Reading stops at the first index missing either key, e.g. keys for 0, 1 and 3 load
            // only 0 and 1.
            while (keys.contains("cond." + mapIndex) && keys.contains(ConditionMap.MAP_KEY + mapIndex)) {
                final String conditionString = prefs.get("cond." + mapIndex, "");
                final Condition condition = new ExpressionParser(conditionString, ConditionMap.createSymbolMap()).parseCondition();
                final String expressionString = prefs.get(ConditionMap.MAP_KEY + mapIndex, "");
                final DisplayedExpression expression = new ExpressionParser(expressionString, ConditionMap.createSymbolMap()).parseExpression();
                // A pair that does not parse is skipped, but the index still advances.
                if (condition != null && expression != null) {
                    mappings.add(new ConditionalMapping(condition, expression));
                }
                mapIndex++;
            }
        } catch (BackingStoreException e) {/* ignore */ }
        return new ConditionMap(mappings);
    }

}
