package unnamed;

/**
 * Receives a DataSource.
 */
interface ValueSink
{

    public abstract void accept(DataSource datasource);
}
