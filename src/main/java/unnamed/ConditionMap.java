/*
 * Holds an ordered list of condition and mapping pairs that decide which target index each
 * position of a range connects to. Instances come from a table's CONDITION and MAPPING columns or
 * from a list, and can be written back into a choosable table or saved to preferences. Equality is
 * by reflection, which is how applies() tests whether a table already holds the same mappings.
 * getCircuitConnections evaluates every position with variables i (1-based position), n (range
 * size), true and false, keeps pairs whose source and target are still free, then merges
 * consecutive pairs into range pairs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.prefs.Preferences;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueRow;

public final class ConditionMap implements Applicator, Expression2 {
  public ConditionMap(Table table) {
    this._mappings = new ArrayList();
    for (int n = 0; n < table.size2(); n++) {
      // One mapping per row, in row order; order matters because the first applicable mapping
      // wins.
      this._mappings.add(new ConditionalMapping((Condition) table.getValue(n, CONDITION), (DisplayedExpression) table.getValue(n, MAPPING)));
    }
  }
  public static RowValues createDefaultRow() {
    ValueRow valueRow;
    (valueRow = new ValueRow()).setValue(CONDITION, new ExpressionParser(Strings.conditionLabel.getText(new String[0]), createSymbolMap()).parseCondition());
    valueRow.setValue(MAPPING, new ExpressionParser("i", createSymbolMap()).parseExpression());
    return new RowValues(valueRow);
  }
  public ConditionMap(List list) {
    this._mappings = new ArrayList();
    // The given list is copied, so later changes to it do not affect this map.
    this._mappings.addAll(list);
  }
  public final boolean equals(Object object) {
    return ReflectionUtils.reflectionEquals(this, object);
  }
  public final int hashCode() {
    return ReflectionUtils.reflectionHashCode(this);
  }
  public final List getCircuitConnections(IntegerRange integerRange, int n, Set sources, Set targets) {
    // Example: a range with min 5 and size 3, offset 1, and one always-true mapping i give sources
    // 5, 6, 7 mapped to targets 1, 2, 3, which merge into a single pair of ranges built from 5..7
    // and 1..3.
    return simplify(this.getPortMappings(integerRange, n, sources, targets));
  }
  private SortedMap getPortMappings(IntegerRange integerRange, int n, Set sources, Set targets) {
    // The sets are copied and shrunk as pairs are made, so each source and each target is used at
    // most once and the caller's sets stay untouched.
    Set expected = new HashSet(sources);
    Set actual = new HashSet(targets);
    SortedMap map = new TreeMap();
    Map environment = new HashMap();
    environment.put("true", DisplayFlags.box(true));
    environment.put("false", DisplayFlags.box(false));
    environment.put("n", new Decimal(integerRange.getSize()));
    for (int i = 0; i < integerRange.getSize(); ++i) {
      environment.put("i", new Decimal(i + 1));
      // only the first applicable mapping is used for each position
      for (ConditionalMapping conditionalMapping : (List<ConditionalMapping>) this._mappings) {
        if (!conditionalMapping.applies(environment)) {
          continue;
        }
        // The mapped value is 1-based, so adding n - 1 puts it on a numbering that starts at n;
        // for example, value 2 with offset 10 gives target 11.
        int target = conditionalMapping.getMappedValue(environment).intValue() + n - 1;
        int source = i + integerRange.getMin();
        // If either end is outside the sets or already taken, the position stays unconnected; the
        // break still stops later mappings from being tried for it.
        if (expected.contains(NumberUtil.boxInt(source)) && actual.contains(NumberUtil.boxInt(target))) {
          map.put(NumberUtil.boxInt(source), NumberUtil.boxInt(target));
          expected.remove(NumberUtil.boxInt(source));
          actual.remove(NumberUtil.boxInt(target));
        }
        break;
      }
    }
    return map;
  }
  // merges runs of consecutive keys and values into pairs of ranges
  private List simplify(SortedMap sortedMap) {
    List list = new ArrayList();
    Integer lastKey = null;
    Integer lastValue = null;
    Integer startKey = null;
    Integer startValue = null;
    // Example: {1→10, 2→11, 4→12} yields ranges 1..2 to 10..11, then 4..4 to 12..12, because key 4
    // does not follow key 2.
    for (Map.Entry entry : (Set<Map.Entry>) sortedMap.entrySet()) {
      int key = (Integer) entry.getKey();
      int value = (Integer) entry.getValue();
      if (!this.isNextValue(lastKey, key) || !this.isNextValue(lastValue, value)) {
        if (lastKey == null) {
          startKey = NumberUtil.boxInt(key);
          startValue = NumberUtil.boxInt(value);
        } else {
          list.add(Pair.create(new IntegerRange(startKey.intValue(), lastKey.intValue()), new IntegerRange(startValue.intValue(), lastValue.intValue())));
          startKey = NumberUtil.boxInt(key);
          startValue = NumberUtil.boxInt(value);
        }
      }
      lastKey = NumberUtil.boxInt(key);
      lastValue = NumberUtil.boxInt(value);
    }
    // Closes the last open run; an empty map gives an empty list.
    if (lastKey != null) {
      list.add(Pair.create(new IntegerRange(startKey.intValue(), lastKey.intValue()), new IntegerRange(startValue.intValue(), lastValue.intValue())));
    }
    return list;
  }
  private boolean isNextValue(Integer n, int n2) {
    // A null previous value counts as a break, which starts the first run.
    return n != null && n + 1 == n2;
  }
  public final boolean applies(Table table) {
    // A table matches only if it yields equal mappings in the same order.
    return new ConditionMap(table).equals(this);
  }
  public final void apply(Table table) {
    ChoosableTable choosableTable = (ChoosableTable) table;
    int n;
    for (n = 0; n < this._mappings.size(); ++n) {
      ValueRow valueRow = new ValueRow();
      ConditionalMapping conditionalMapping = (ConditionalMapping) this._mappings.get(n);
      valueRow.setValue(CONDITION, conditionalMapping.getCondition());
      valueRow.setValue(MAPPING, conditionalMapping.getMapping());
      // Each pair overwrites or adds the row at its own index.
      new RowValues(valueRow).pushTo(choosableTable, n);
    }
    // remove rows left over beyond the mappings
    while (choosableTable.size2() > n) {
      choosableTable.removeRow(choosableTable.size2() - 1);
    }
  }
  public final void save(Preferences preferences) {
    int n = 0;
    for (ConditionalMapping conditionalMapping : (List<ConditionalMapping>) this._mappings) {
      // Each pair is stored under "cond." and MAP_KEY followed by its 0-based index, holding the
      // display strings.
      preferences.put("cond." + n, conditionalMapping.getCondition().getDisplayString());
      preferences.put(ConditionMap.MAP_KEY + n, conditionalMapping.getMapping().getDisplayString());
      ++n;
    }
  }
  /**
   * Gives the parser the type of every variable that getPortMappings puts into the evaluation
   * environment.
   */
  protected static Map createSymbolMap() {
    Map map = new HashMap();
    map.put("true", ValueType2.bool);
    map.put("false", ValueType2.bool);
    map.put("n", ValueType2.number);
    map.put("i", ValueType2.number);
    return map;
  }
  public static Map getPredefined() {
    HashMap map = new HashMap();
    TreeMap treeMap = new TreeMap();
    // The TERMINAL entry maps the localized terminal title to whatever FACTORY converts TERMINAL
    // into.
    treeMap.put(Strings.terminalTitle.getText(new String[0]), FACTORY.convert(ComponentVariant.TERMINAL));
    map.put(ComponentVariant.TERMINAL, treeMap);
    return map;
  }
  public final String toString() {
    return this._mappings.toString();
  }
  public final boolean applies(Object object) {
    // Untyped bridge for the interface; anything other than a Table throws ClassCastException.
    return applies((Table) object);
  }
  public final void apply(Object object) {
    apply((Table) object);
  }
  private final List _mappings;
  static final String MAP_KEY = Strings.mapKeyText.getText(new String[0]);
  private static final String COND_KEY = "cond.";
  public static final String CUR_VALUE = "i";
  public static final String SIZE = "n";
  /**
   * Column keys shared by the table constructor, createDefaultRow and apply.
   */
  public static Checkable CONDITION;
  public static Checkable MAPPING;
  public static final LookupConverter FACTORY;
  static {
    CONDITION = new NamedColumn(true);
    MAPPING = new NamedColumn(true);
    FACTORY = new PreferenceMapLoader();
  }
}
