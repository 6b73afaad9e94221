package portal.publishers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import unnamed.Decimal;
import unnamed.ObjectIdentifier2;
import unnamed.OptionalText;
import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;
import unnamed.TableSpec;
import unnamed.TrapOperationMode;
import wmt.common.framework.ContextId;

/**
 * The publisher rules the views rest on: a node recomputes when a source changes, a table chooser
 * shows the table of its key, and joined conditions report the first one that fails.
 */
public class PublisherRulesTest {

    private static final Refreshable2 VIEW = new Refreshable2() {
        public void refresh() {
        }
    };

    @BeforeClass
    public static void outsideTheEventThread() {
        PublisherTransactionManager.enableTestMode();
    }

    @Test
    public void operationNodeRecomputesOnEachChangeAndHoldsNothingWhileASourceIsUnsettled() {
        final CompositePublisher2 a = new CompositePublisher2(Integer.valueOf(2));
        final CompositePublisher2 b = new CompositePublisher2(Integer.valueOf(3));
        OperationNode sum = new OperationNode(new Operation2() {
            public Object operate() {
                return Integer.valueOf(((Integer) a.getValue()).intValue() + ((Integer) b.getValue()).intValue());
            }
        }, a, b);
        sum.subscribe(VIEW);
        assertEquals(Integer.valueOf(5), sum.getValue());
        b.setValue(Integer.valueOf(10));
        assertEquals(Integer.valueOf(12), sum.getValue());
        a.clearValue();
        assertFalse(sum.isSettled());
        assertNull(sum.getValue());
        a.setValue(Integer.valueOf(1));
        assertEquals(Integer.valueOf(11), sum.getValue());
    }

    @Test
    public void tableChooserShowsTheTableOfItsKeyAndTheDefaultForAnyOtherKey() {
        CompositePublisher2 key = new CompositePublisher2("two");
        TableChooser chooser = new TableChooser(key, BasicTable.ofColumns());
        chooser.putTable("one", BasicTable.ofSlots(new RowValues()));
        chooser.putTable("two", BasicTable.ofSlots(new RowValues(), new RowValues()));
        chooser.subscribe(VIEW);
        assertTrue(chooser.isSettled());
        assertEquals(2, chooser.size2());
        key.setValue("one");
        assertEquals(1, chooser.size2());
        key.setValue("three");
        assertTrue(chooser.isSettled());
        assertEquals(0, chooser.size2());
    }

    @Test
    public void joinedConditionsAreMetOnlyWhenBothAreAndTheFirstUnmetOneGivesTheReason() {
        CompositePublisher2 first = new CompositePublisher2(new OptionalText(false, "needs A"));
        CompositePublisher2 second = new CompositePublisher2(new OptionalText(false, "needs B"));
        ValueCell both = OptionalText.joined(first, second);
        both.subscribe(VIEW);
        OptionalText text = (OptionalText) both.getValue();
        assertFalse(text.isPresent());
        assertEquals("needs A", text.getValue());
        first.setValue(new OptionalText(true, ""));
        text = (OptionalText) both.getValue();
        assertFalse(text.isPresent());
        assertEquals("needs B", text.getValue());
        second.setValue(new OptionalText(true, ""));
        assertTrue(((OptionalText) both.getValue()).isPresent());
    }

    @Test
    public void aListDividedByAFilterKeepsTheItemsItAppliesToAndFollowsBoth() {
        CompositePublisher2 items = new CompositePublisher2(java.util.Arrays.asList(new Object[] { "a1", "b2", "a3" }));
        CompositePublisher2 filter = new CompositePublisher2(new unnamed.ObjectFilter() {
            public boolean applies(Object item) {
                return ((String) item).startsWith("a");
            }
        });
        ValueCell kept = DivideOperation.divide(items, filter);
        kept.subscribe(VIEW);
        assertEquals(java.util.Arrays.asList(new Object[] { "a1", "a3" }), kept.getValue());
        items.setValue(java.util.Arrays.asList(new Object[] { "b1", "a2" }));
        assertEquals(java.util.Arrays.asList(new Object[] { "a2" }), kept.getValue());
    }

    /** A flag that holds only while its condition does: false, not unread, while it does not. */
    @Test
    public void aConditionalFlagReadsFalseWhileItsConditionIsFalse() {
        CompositePublisher2 condition = new CompositePublisher2(Boolean.FALSE);
        ValueCell flag = ConditionalValue.ifTrue(condition, new CompositePublisher2(Boolean.TRUE));
        flag.subscribe(VIEW);
        assertTrue(flag.isSettled());
        assertEquals(Boolean.FALSE, flag.getValue());
        condition.setValue(Boolean.TRUE);
        assertEquals(Boolean.TRUE, flag.getValue());
    }

    /** A source made of settled values has nothing left to wait for. */
    @Test
    public void aCompositeSourceOfSettledValuesIsNotPending() {
        CompositeSource both = new CompositeSource(new Stateful[] {
            new CompositePublisher2(Integer.valueOf(1)), new CompositePublisher2(Integer.valueOf(2)) });
        both.subscribe(VIEW);
        assertTrue(both.isSettled());
        assertFalse(both.isPending());
    }

    /** A difference whose minuend row has no value yet holds none, and follows once it has one. */
    @Test
    public void aDifferenceHoldsNoValueWhileItsMinuendCellIsEmpty() {
        NamedColumn amount = new NamedColumn("amount", true);
        Table rows = BasicTable.ofSlots(new RowValues(amount, new Decimal(5.0)), new RowValues());
        CompositePublisher2 used = new CompositePublisher2(new Decimal(2.0));
        ValueCell left = Arithmetic.difference(new PublishedTableScalar(rows, 1, amount), used);
        left.subscribe(VIEW);
        assertFalse(left.isSettled());
        left = Arithmetic.difference(new PublishedTableScalar(rows, 0, amount), used);
        left.subscribe(VIEW);
        assertEquals(new Decimal(3.0), left.getValue());
    }

    /** A column interface that extends another lists each of its columns once. */
    @Test
    public void anExtendedColumnInterfaceListsEachColumnOnce() {
        assertEquals(3, BasicTable.forClass(TableProxyTester.TestTable2.class).getColumns().length);
    }

    /** A plain number written to an enumerated field reads back as its entry, as a loaded one does. */
    @Test
    public void aNumberWrittenToAnEnumeratedFieldReadsAsItsEntry() {
        ObjectDef mode = MibDefinitions.trapOperationMode;
        RadioPublishedTable table = new RadioPublishedTable(TableSpec.create(ContextId.SLOT_1, new ObjectDef[] { mode }, 0, false, false), null, null);
        Map row = new HashMap();
        row.put(Table.INSTANCE_COLUMN, new ObjectIdentifier2(1));
        row.put(mode, new Decimal(1.0));
        RadioPublishedTable.loadRows(table, Collections.singletonList(row));
        assertEquals(TrapOperationMode.firstMode, table.getValue(0, mode));
        table.setValue(0, mode, Integer.valueOf(2));
        assertEquals(TrapOperationMode.secondMode, table.getValue(0, mode));
    }

    /** Rows written to a table whose rows can be removed replace all of its rows, fewer ones too. */
    @Test
    public void rowsWrittenToATableLeaveNoneOfItsFormerRowsBehind() {
        NamedColumn name = new NamedColumn("name", true);
        InMemoryTable table = new InMemoryTable(name);
        table.addRow(new RowValues(name, "a"));
        table.addRow(new RowValues(name, "b"));
        ValueCell rows = TableRowsOperator.of(table);
        rows.subscribe(VIEW);
        rows.setValue(new RowsResult(Collections.singletonList(new RowValues(name, "b"))));
        assertEquals(1, table.size2());
        assertEquals("b", table.getValue(0, name));
    }
}
