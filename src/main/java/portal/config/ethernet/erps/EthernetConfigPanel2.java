/*
 * Builds a table editor for pairs of numeric indexes defined by two object definitions, and
 * separately decodes a fixed-layout status block into Statistics. The constructor wires a
 * ChannelPanel form to a ConfigTableWidget view. The form holds two numeric columns and a
 * duplicate check on the primary value, and a cursor over all local rows of both definitions
 * chooses what it shows. The view is enabled from a VLAN boolean in the local scope, and getPanel
 * and getControls expose its components.
 */
package portal.config.ethernet.erps;

import java.awt.Dimension;
import java.math.BigInteger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;

import portal.publishers.ExtendedRows;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.TableCursor;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import unnamed.AlarmPublisherSource;
import unnamed.AllEqualCondition;
import unnamed.BinaryCodec;
import unnamed.ChannelPanel;
import unnamed.Decimal;
import unnamed.DisplayOptions;
import unnamed.LabelFormatter;
import unnamed.NumberUtil;
import unnamed.NumericColumn;
import unnamed.PreferencesStore;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ValidationResult;
import unnamed.ZeroOneMatcher;

public class EthernetConfigPanel2 {

    private ChannelPanel form;
    private ConfigTableWidget view;
    private syviza.definition.ObjectDef first;
    private syviza.definition.ObjectDef second;
    private DefaultListCellRenderer cellRenderer;

    public EthernetConfigPanel2(Scope scope, LabelFormatter viewer, syviza.definition.ObjectDef firstDef, syviza.definition.ObjectDef second, Strings firstTitle, Strings secondTitle, MappingConfig config) {
        cellRenderer = new PolicerListCellRenderer(this);
        this.first = firstDef;
        this.second = second;

        final ValueRow rows;
        (rows = new ValueRow()).setValue(firstDef, Decimal.ONE);
        rows.setValue(second, Decimal.ONE);
        final AlarmPublisherSource alarmPublisher = new AlarmPublisherSource(new RowValues(rows));
        form = new ChannelPanel(alarmPublisher, null, DisplayOptions.compact());
        
        view = new ConfigTableWidget(IntegerMapping.CUSTOM, viewer, 'i', config.buildTemplates(), new PreferencesStore(wmt.common.app.AppPrefs.getVlanMappingNode(), config), config, form);
        final JComponent panel;
        (panel = this.view.getPanel()).setPreferredSize(new Dimension(500, panel.getPreferredSize().height));

        form.getTableHelper().addSelectionListener(RadioPublishedTable.DEFAULT);
        form.getTableHelper().setRowSelector(new ValueEqualityRule());

        // The primary column is given the bounds 1 and 4095 and the secondary 0 and 4095, so only
        // the secondary is passed 0 as its lower bound.
        form.addColumn(new NumericColumn(firstTitle.format(new String[0]), config.getPrimary(), 1, 4095));
        form.addColumn(new NumericColumn(secondTitle.format(new String[0]), config.getSecondary(), 0, 4095));

        form.addFilter(new DuplicateIndexCheck(this, config.getPrimary()));
        this.view.setRenderer(cellRenderer);

        final Scope localScope = scope.local();

        final ExtendedRows anyIndex = localScope.tableAll(new syviza.definition.ObjectDef[]{firstDef, this.second});
        final TableCursor cursor = new TableCursor(anyIndex, new ZeroOneMatcher(firstDef));
        form.setCursor(cursor);

        // The enable cell comes from a condition that matches the VLAN boolean of the local scope
        // against the boxed constant 1.
        final ValueCell enableCombo = ValidationResult.createEnabled(AllEqualCondition.matchesConstant(NumberUtil.boxInt(1), VlanPortConfig.createVlanBoolean(localScope)));
        view.bind(localScope, cursor, enableCombo, false);
    }

    public final JComponent getPanel() {
        return this.view.getPanel();
    }

    public final JComponent getControls() {
        return view.getSelectorComponent();
    }

    /**
     * Leaves every field null, so getPanel and getControls can only be used on an instance made by
     * the other constructor.
     */
    public EthernetConfigPanel2() {
    }
    
    /**
     * Decodes a status block: two 8-byte values followed by seven 4-byte values.
     */
    public static wmt.common.framework.Statistics parseStatus(byte[] statusBytes) {
        // The two scratch buffers are reused for every field, and each copy overwrites the
        // previous bytes; statusBytes must hold at least 44 bytes, or System.arraycopy throws
        // ArrayIndexOutOfBoundsException.
        byte[] byteArray = new byte[4], byteArray2 = new byte[8];

        System.arraycopy(statusBytes, 0, byteArray2, 0, 8);
        // BigInteger reads the eight bytes as a signed big-endian two's-complement number, so a
        // set top bit gives a negative count.
        long count = new BigInteger(byteArray2).longValue();
        System.arraycopy(statusBytes, 8, byteArray2, 0, 8);
        final double average = new BigInteger(byteArray2).longValue() * 1.0E-14;
        System.arraycopy(statusBytes, 16, byteArray, 0, 4);
        long total = BinaryCodec.decodeUnsignedInt(byteArray);
        System.arraycopy(statusBytes, 20, byteArray, 0, 4);
        // The signed four-byte value is scaled by 1.0E-7; for example, bytes 00 00 00 0A give 10
        // and a totalTime of 1.0E-6.
        final double totalTime = new BigInteger(byteArray).longValue() * 1.0E-7;
        System.arraycopy(statusBytes, 24, byteArray, 0, 4);
        long errors = BinaryCodec.decodeUnsignedInt(byteArray);
        System.arraycopy(statusBytes, 28, byteArray, 0, 4);
        final double errorTime = new BigInteger(byteArray).longValue() * 1.0E-7;
        System.arraycopy(statusBytes, 32, byteArray, 0, 4);
        long pending = BinaryCodec.decodeUnsignedInt(byteArray);
        System.arraycopy(statusBytes, 36, byteArray, 0, 4);
        long bytes = BinaryCodec.decodeUnsignedInt(byteArray);
        System.arraycopy(statusBytes, 40, byteArray, 0, 4);
        long peakBytes = BinaryCodec.decodeUnsignedInt(byteArray);

        wmt.common.framework.Statistics statistics = new wmt.common.framework.Statistics();
        statistics.setCount(count);
        statistics.setAverage(average);
        statistics.setTotal(total);
        statistics.setTotalTime(totalTime);
        statistics.setErrors(errors);
        statistics.setErrorTime(errorTime);
        statistics.setPending(pending);
        statistics.setBytes(bytes);
        statistics.setPeakBytes(peakBytes);
        return statistics;
    }
    

}
