/*
 * Holds a selected MA value and, when it is set, brings the MA and MD filter cells into line with
 * the end-point rows that still qualify. operate just reports maIdentifier. inverse stores the new
 * value and groups end-point identifiers by MA index for the rows passing the filters. It then
 * picks a default MA and replaces the MD filter if that filter's value is not among the default
 * MA's identifiers.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import unnamed.CollectionUtils;
import unnamed.Decimal;

final class MaintEndPointLink implements Operation
{
    private final ValueCell maIdentifier;
    private final ValueCell mdIdentifier;
    private final ValueCell maFilter;
    private final ValueCell mdFilter;
    private final ValueCell selectedMaId;
    private final CeOamTables.MaintEndPoint endPoint;

    MaintEndPointLink(final IsolationPanel owner, final ValueCell maIdentifier, final ValueCell mdIdentifier,
                              final ValueCell maFilter, final ValueCell mdFilter, final ValueCell selectedMaId,
                              final CeOamTables.MaintEndPoint endPoint)
    {
        this.maIdentifier = maIdentifier;
        this.mdIdentifier = mdIdentifier;
        this.maFilter = maFilter;
        this.mdFilter = mdFilter;
        this.selectedMaId = selectedMaId;
        this.endPoint = endPoint;
    }

    public Stateful[] getOperands()
    {
        // Some cells are optional, so nulls are dropped from the operand list.
        return (Stateful[]) CollectionUtils.filterNonNull(new Stateful[]{endPoint, maIdentifier, mdFilter, selectedMaId, mdIdentifier, maFilter});
    }

    /**
     * A null control cell accepts every row; otherwise the row's cell must equal the control's
     * current value.
     */
    private boolean isMatching(ValueCell controlValue, Checkable sourceColumn, int iSourceIndex)
    {
        return ((controlValue == null) || (((Decimal) endPoint.getCell(iSourceIndex, sourceColumn)).equals(controlValue.getValue())));
    }

    public void inverse(Object oResult)
    {
        final Decimal iCurrentSelectedMa = (Decimal) oResult;
        maIdentifier.setValue(iCurrentSelectedMa);

        final SortedMap<Decimal, SortedSet<Decimal>> availableMdsByMa = new TreeMap<Decimal,SortedSet<Decimal>>();
        for (int i = 0; i < endPoint.rowCount(); i++)
        {
            final List<Decimal> available = new ArrayList<Decimal>();

            // Rows passing the filters are grouped by their MA index.
            boolean isRowAllowed = selectedMaId != null || isMatching( maFilter, endPoint.maIndex(), i );
            isRowAllowed = isRowAllowed && isMatching(mdIdentifier, endPoint.mdIndex(), i);

            if( isRowAllowed )
            {
                final Decimal md = (Decimal) endPoint.maIndex().getValue(i);
                final Decimal mdi = (Decimal) endPoint.identifier().getValue(i);
                ((SortedSet) CollectionUtils.putIfAbsent(availableMdsByMa, md, new TreeSet<Decimal>())).add(mdi);
            }
        }

        if( availableMdsByMa.isEmpty() == false )
        {

            final Decimal defaultMa;
            // Without selectedMaId the new value itself is the default; if no qualifying row has
            // it, nothing further changes.
            if( selectedMaId == null )
            {
                defaultMa = iCurrentSelectedMa;
            }
            else
            {
                // Keeps the selected MA if a qualifying row has it, else falls back to the
                // smallest MA: keys {1, 2} with 4 selected give 1.
                defaultMa = (availableMdsByMa.containsKey(selectedMaId.getValue()) ? (Decimal) selectedMaId.getValue()
                        : availableMdsByMa.firstKey());
            }

            if (selectedMaId != null)
            {
                maFilter.setValue(defaultMa);
            }

            final SortedSet<Decimal> alternates = availableMdsByMa.get(defaultMa);

            // If the default MA has identifiers {5, 7} and the MD filter holds 3, the filter
            // becomes 5; a value of 5 or 7 is kept.
            if( alternates != null && alternates.size() > 0 && !(alternates.contains(mdFilter.getValue())) )
            {
                mdFilter.setValue(alternates.first());
            }
        }
    }

    public Object operate()
    {
        return (Decimal) maIdentifier.getValue();
    }

}
