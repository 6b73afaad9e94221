/*
 * Refresh callback that rebuilds the owning BalancePanel's grid. It adds a header row with the
 * label and overall bar, then a name label and bar for each entry of the source publisher, then a
 * legend and an allocate button. Bars are cached in the owner by entry key and updated in place on
 * later refreshes. Geometry, colours and publishers all come from the owner's shared fields. If
 * the owner's widget group is not fully enabled, the grid is left empty.
 */
package wmt.common.gui.views;

import java.math.BigDecimal;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.BigDecimalMath;
import unnamed.Decimal;
import unnamed.GridCell;
import unnamed.PortPricing;
import unnamed.Refreshable2;
import unnamed.RowLayout;
import unnamed.SendRadioObjectTask;
import unnamed.SummaryPanel3;

final class ReadingRow implements Refreshable2
{
    private final int rowIndex;
    private final ValueBarPanel bar;
    private final portal.publishers.ValueCell enabledSetting;
    private final int limit;
    private final portal.publishers.ValueCell visibleSetting;
    private final JLabel label;
    private final int width;
    private BalancePanel owner;

    /**
     * The byte marker is unused; it only sets this constructor apart from the package-visible one
     * below.
     */
    private ReadingRow(BalancePanel ownerPanel, int index, ValueBarPanel bar, portal.publishers.ValueCell enabledSetting,
            int limit, portal.publishers.ValueCell visibleSetting, JLabel rowLabel, int width, byte marker)
    {
        owner = ownerPanel;
        rowIndex = index;
        this.bar = bar;
        this.enabledSetting = enabledSetting;
        this.limit = limit;
        this.visibleSetting = visibleSetting;
        label = rowLabel;
        this.width = width;
    }

    public final void refresh()
    {
        // Clearing first makes each refresh rebuild the layout from scratch. Cached bars are
        // reused but added again.
        owner.panel.removeAll();
        if(!owner.widgetGroup.allEnabled())
        {
            owner.panel.revalidate();
            return;
        }
        // span is the total minus the row publisher's value. With total 100 and row 30, span is
        // 70, and that 70 is added to each entry's value below.
        Decimal span = new Decimal(
            ((Decimal) owner.totalPublisher.getValue()).bigDecimalValue().subtract(((Decimal) owner.rowPublisher.getValue()).bigDecimalValue()));

        bar.setBounds((Decimal) owner.rowPublisher.getValue(), (Decimal) owner.totalPublisher.getValue());
        JPanel panel = owner.panel;
        JLabel component = label;
        RowLayout row = owner.gridLayout;
        panel.add(component, new GridCell(row, 0, 0, 0, 110, owner.gridSize));
        JPanel barPanel = owner.panel;
        ValueBarPanel barComponent = bar;
        row = owner.gridLayout;
        barPanel.add(barComponent, new GridCell(row, 1, 0, 0, ((Decimal) owner.totalPublisher.getValue()).intValue(), owner.gridSize));
        // Entry rows start at 1 because row 0 holds the header label and bar.
        int rowNum = 1;
        // total accumulates the values of earlier entries, so each bar receives the sum of the
        // entries above it. With values 10 and 20, the first bar gets 0 and the second gets 10.
        BigDecimal total = BigDecimalMath.fromInt(0);
        Iterator iterator = SendRadioObjectTask.iteratorOf(portal.publishers.PublisherUpdater.createView(owner.sourcePublisher));
        while (iterator.hasNext())
        {
            portal.publishers.MutableTable entry;
            String name = (String) (entry = (portal.publishers.MutableTable) iterator.next()).getValue2(SummaryPanel3.FALSE_FLAG);
            Decimal rowValue = (Decimal) entry.getValue2(PortPricing.valueColumn);
            wmt.common.framework.ContextId id = (wmt.common.framework.ContextId) entry.getValue2(PortPricing.keyColumn);
            Decimal fixedCharge = (Decimal) entry.getValue2(PortPricing.fixedCharge);
            Decimal markup = (Decimal) entry.getValue2(PortPricing.markup);
            Decimal surcharge = (Decimal) entry.getValue2(PortPricing.zeroSurcharge);
            BigDecimal sum = rowValue.bigDecimalValue().add(span.bigDecimalValue());
            ValueBarPanel rowBar;
            if (sum.compareTo(surcharge.bigDecimalValue()) < 0)
            {
                surcharge.bigDecimalValue();
            }
            // A bar is created the first time a key appears and is stored in owner.cache. Later
            // refreshes update that same instance instead of creating a new one.
            if (!owner.cache.containsKey(id))
            {
                rowBar = new ValueBarPanel(surcharge, span, (Decimal) owner.totalPublisher.getValue(), markup, fixedCharge, rowValue, total, entry, owner.panel, rowNum, !((Boolean) visibleSetting.getValue()).booleanValue()
                    && !((Boolean) enabledSetting.getValue()).booleanValue(), rowIndex, width, limit, owner.gridColor, owner.borderColor, owner.highlightColor, owner.barColor, owner.accentColor, owner.backgroundColor, owner.textColor);
                owner.cache.put(id, rowBar);
            }
            else
            {
                rowBar = (ValueBarPanel) owner.cache.get(id);
                rowBar.update(surcharge, span, (Decimal) owner.totalPublisher.getValue(), markup, fixedCharge, rowValue, total,
                    !((Boolean) visibleSetting.getValue()).booleanValue(), rowIndex, width, limit);
            }
            JPanel rowPanel = owner.panel;
            // The entry name gets ": " appended, so "Main" is shown as "Main: ".
            JLabel nameLabel = new JLabel((new StringBuffer()).append(name).append(": ").toString());
            RowLayout gridLayout = owner.gridLayout;
            rowPanel.add(nameLabel, new GridCell(gridLayout, 0, rowNum, 0, 100, owner.gridSize));
            rowPanel = owner.panel;
            gridLayout = owner.gridLayout;
            rowPanel.add(rowBar, new GridCell(gridLayout, 1, rowNum, 0, ((Decimal) owner.totalPublisher.getValue()).intValue(), owner.gridSize));
            total = total.add(rowValue.bigDecimalValue());
            // After the loop, rowNum is one past the last entry row, so the legend and the button
            // share the row beneath the entries.
            rowNum++;
        }

        JPanel legendPanel = owner.panel;
        ColorLegendPanel legend = new ColorLegendPanel(owner.panel, owner.gridColor, owner.borderColor, owner.highlightColor, owner.accentColor, owner.barColor);
        RowLayout legendRow = owner.gridLayout;
        // The shift doubles the grid size for the legend cell; a size of 20 becomes 40.
        legendPanel.add(legend, new GridCell(legendRow, 1, rowNum, 0, ((Decimal) owner.totalPublisher.getValue()).intValue(), owner.gridSize << 1));
        JPanel footerPanel = owner.panel;
        JComponent footer = BalancePanel.createAllocateButton(owner);
        legendRow = owner.gridLayout;
        footerPanel.add(footer, new GridCell(legendRow, 0, rowNum, 0, 25, owner.gridSize));
        // revalidate and repaint are needed so the re-added children are laid out and drawn after
        // removeAll.
        owner.panel.revalidate();
        owner.panel.repaint();
    }

    ReadingRow(BalancePanel owner, int rowIndex, ValueBarPanel bar, portal.publishers.ValueCell enabledSetting,
        int limit, portal.publishers.ValueCell visibleSetting, JLabel label, int width)
    {
        this(owner, rowIndex, bar, enabledSetting, limit, visibleSetting, label, width, (byte) 0);
    }
}
