package unnamed;

import java.util.Collection;

import portal.publishers.ValueCheck;
import portal.publishers.ColumnPredicate;
import portal.publishers.ExtendedRows;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

/**
 * This class is the 'database' of publisher query functions.
 */
public interface PublisherDatabase extends Expression2 {

    /**
     * returns value publisher for a known key
     */
    public ValueCell getScalar(ValueKey2 key);

    /**
     * returns value publisher for the object path and name
     */
    public ValueCell getScalar(AdTree path, ObjectDef name);

    /**
     * returns value publisher for the object path and name
     */
    public ValueCell getScalar(AdTree path, ObjectDef name, EnumRegistry items);

    /**
     * returns a table publisher for the path
     */
    public ExtendedRows getTable(TableQuery path);

    /**
     * returns a dropable table publisher for the path
     */
    public ValueCell getDropableTable(TableQuery path);

    /**
     * returns a table instance keyed by the keyColumn.
     */
    public ExtendedRows getTable(TableQuery path, ValueCell keyColumn);
    
    /**
     * returns a join table.
     */
    public ExtendedRows getJoinTable(TableQuery path, ValueCell tree);

    /**
     * returns value publisher for the key and the specified value.
     */
    public ValueCheck getImmediateScalar(ValueKey2 targetKey, Object targetValue);

    /**
     * returns a memory publisher for the key.
     */
    public ValueCell getMemoryScalar(ValueKey target); 

    /**
     * used by database impl to report to its delegate.
     */
    public void addCorrectionMessage(String message, String description,
                                     String recommendedSolution);

    /**
     * Register a variable with a key.
     * @param key the key for the variable
     * @param value the variable
     * @return the registered instance.
     */
    public Object register(ScopedKey key, Object value);

    /**
     * get item previous registered with key.
     */
    public Object getRegistered(ScopedKey key);

    /**
     * return publisher database for the radio model.
     */
    public PublisherDatabase getRadioDatabase();

    /**
     * drop values for named contextId.
     * @param slot remove values associated with this context.
     */
    public void dropValues(ContextId slot);

    /**
     * Returns an immediate table for the path.
     */
    public ColumnPredicate getImmediateTable(TableQuery path);

    /**
     * return instance associated with the specified zone.
     */
    public PublisherDatabase getInstance(Class zone);

    /**
     * retrieve a commiter.
     */
    public ChartPublisherSet getCommiter(Factory factory, ContextId context,
                                      int index);

    /**
     * drop values associated with one or more contexts.
     * @param dropContexts which items should be dropped.
     * @param releaseContext filter for the contexts to release.
     */
    public void dropContexts(Collection dropContexts, ObjectFilter releaseContext);

    /**
     * sets data. Used to move data from one database to another.
     */
    public void setRadioValues(Collection sourceValues, ObjectFilter zoneFilter);

    /**
     * Returns the publisher that reports whether a write is required.
     */
    public ValueCell getWriteRequired();
}
