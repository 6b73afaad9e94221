/*
 * Works as an operation node that yields RowsResult rows from two tables and writes changed rows
 * back. The constructor passes each table through the link's primary or secondary adapter; either
 * result may be null. operate asks the link to join them, keeps the returned RowBatch for
 * getResult and hands back a copy of the rows. inverse writes rows back, to the primary alone when
 * there is no secondary, otherwise through the link's set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Checkable;
import portal.publishers.CompositeSource;
import portal.publishers.CompositePublisher2;
import portal.publishers.MessageProvider;
import portal.publishers.Operation;
import portal.publishers.ResultOperator;
import portal.publishers.RowBatch;
import portal.publishers.RowValues;
import portal.publishers.RowsResult;
import portal.publishers.Stateful;
import portal.publishers.Table;

/**
 * Joins a primary and a secondary table through a TableLink.
 */
final class ParallelRowOperation
    implements Updatable, Operation, ResultOperator {
    private final Table secondaryOperand;
    private final TableLink joiner;
    private final Table primaryOperand;
    /**
     * Holds false from the start; it is in every operand array and is passed to every join.
     */
    private final CompositePublisher2 flag =
        new CompositePublisher2(DisplayFlags.box(false));
    
    private final Checkable context;
    private final Stateful combined;
    private final Object key;
    /**
     * Starts as GOOD, so getResult before the first operate reports GOOD's error.
     */
    private RowBatch status = RowBatch.GOOD;
    
    
    /**
     * Tables are ignored: any two operations with equal keys are equal, which matches hashCode
     * using only the key.
     */
    public final boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        
        final ParallelRowOperation rhs = (ParallelRowOperation) o;
        
        return Checks.equalsNullSafe(key, rhs.key);
    }
    
    public final int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
    
    ParallelRowOperation(CachingDatabase database,
        TableLink joiner,
        Table primary,
        Table secondary,
        Object key,
        Checkable context,
        boolean join) {
        this.secondaryOperand = joiner.secondary(secondary);
        this.joiner = joiner;
        this.primaryOperand = joiner.primary(primary);
        this.key = key;
        this.context = context;
        // A CompositeSource is built only when both tables exist and join is true; otherwise
        // combined stays null.
        if (secondaryOperand != null && primaryOperand != null) {
            if (join) {
                this.combined = new CompositeSource(new Stateful[] { secondaryOperand,
                    primaryOperand });
            } else {
                this.combined = null;
            }
        } else {
            this.combined = null;
        }
    }
    
    /**
     * One table missing gives that table plus flag; with both, combined plus flag, or both tables
     * plus flag when they were not combined.
     */
    public final Stateful[] getOperands() {
        if (secondaryOperand == null) {
            return new Stateful[] { primaryOperand, flag };
        } else if (primaryOperand == null) {
            return new Stateful[] { secondaryOperand, flag };
        } else {
            if (combined != null) {
                return new Stateful[] { combined, flag };
            } else {
                return new Stateful[] { primaryOperand, secondaryOperand,
                    flag };
            }
        }
    }
    
    public final MessageProvider getResult() {
        return status.getError();
    }
    
    /**
     * Each table that is present must also be Updatable, or the cast throws.
     */
    public final void update() {
        if (primaryOperand != null) {
            ((Updatable) primaryOperand).update();
        }
        if (secondaryOperand != null) {
            ((Updatable) secondaryOperand).update();
        }
    }
    
    
    public final void inverse(Object value) {
        final RowsResult rowsResult = ((RowsResult) value);
        if (secondaryOperand == null) {
            RowValues.refreshAll(primaryOperand,
                rowsResult.getRows());
        } else {
            joiner.set(context,
                rowsResult.getRows(),
                primaryOperand,
                secondaryOperand);
        }
    }
    
    public final Object operate() {
        // join returns a Pair: _y is the RowBatch status and _x the rows, copied into a new
        // ArrayList.
        Pair rowsResult =
            joiner.join(context, primaryOperand, secondaryOperand,
                flag);
        this.status = (RowBatch) rowsResult._y;
        return new RowsResult(new ArrayList((Collection) rowsResult._x));
    }
    
    
}
