package unnamed;

import java.util.List;

import portal.publishers.IndexedRowView;
import portal.publishers.MutableTable;
import portal.publishers.Operation2;
import portal.publishers.RadioPublishedTable;
import portal.publishers.Table;

/**
 * Finds the row of a table whose key values match the key values of
 * another source and returns its object identifier.
 */
final class RowMatchQuery implements Operation2
{
    private PairHolder[] keyColumns;

    private Table candidates;

    private MutableTable probeSource;

    /**
     * Creates the finder.
     * @param probeSource
     *            the source that has the values to look for.
     * @param keyColumns
     *            the pairs of source and target columns.
     * @param candidates
     *            the table of candidates to search through.
     */
    RowMatchQuery(MutableTable probeSource, PairHolder[] keyColumns,
        Table candidates)
    {
        this.probeSource = probeSource;

        this.keyColumns = keyColumns;

        this.candidates = candidates;
    }

    /**
     * @see Operation2#operate()
     */
    public final Object operate()
    {
        // The probe's values are collected once, in the order of the key pairs.
        List sourceValues = PublisherHelper.collectSources(
            this.probeSource, this.keyColumns);

        // Scans candidates in table order, so the first match wins.
        for (int i = 0; i < this.candidates.size2(); ++i)
        {
            // Get the target columns for the i-th row.
            IndexedRowView keyMap = new IndexedRowView(
                this.candidates, i);

            List candidateValues = PublisherHelper
                .collectTargets(keyMap, this.keyColumns);

            // Uses list equality, so every key must be equal and in the same pair order.
            if (sourceValues.equals(candidateValues))
            {
                return (ObjectIdentifier2)this.candidates.getValue(i,
                    RadioPublishedTable.OBJECT_ID);
            }
        }
        // Null means no candidate matched.
        return null;
    }
}
