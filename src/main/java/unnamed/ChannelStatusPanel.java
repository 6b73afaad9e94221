/*
 * Builds and rebuilds a form panel that shows and controls the online state of a protection
 * context's transmit and receive channels, choosing its layout from the MessageLevel held in a
 * ValueCell. The constructor registers a DeferredUpdateTask listener on that cell and builds the
 * panel once, and rebuildPanel clears and refills the same FormPanel2 each time. At emergency
 * level the panel shows Tx online, delay and timeout under a three-value diagram header; otherwise
 * it shows Tx and Rx online under a two-value header. Each row pairs a TextValueWidget that
 * displays a scalar with a ValueSelectorWidget bound to a TwoSlotValue.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.ui.widgets.KeyedValueView;
import portal.ui.widgets.TextValueWidget;
import portal.ui.widgets.ValueSelectorWidget;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;
import syviza.definition.MibDefinitions;

public final class ChannelStatusPanel
        implements PanelProvider
{
    /**
     * All four monitored keys share the PROT_0 context and the same index argument to
     * createWithIndex.
     */
    private static final ValueKey2 txOnlineKey = ValueKey2.createWithIndex(ContextId.PROT_0, MibDefinitions.txOnlineState, 5000);
    private static final ValueKey2 txDelayKey = ValueKey2.createWithIndex(ContextId.PROT_0, MibDefinitions.txDelayState, 5000);
    private static final ValueKey2 txTimeoutKey = ValueKey2.createWithIndex(ContextId.PROT_0, MibDefinitions.txTimeoutState, 5000);
    private static final ValueKey2 rxOnlineKey = ValueKey2.createWithIndex(ContextId.PROT_0, MibDefinitions.rxOnlineState, 5000);
    /**
     * Each TargetPair joins a control definition with its control-state definition in PROT_0;
     * createControl wraps one in a TwoSlotValue for a selector.
     */
    private static final TargetPair txPair = new TargetPair(ContextId.PROT_0, MibDefinitions.txOnlineControl, MibDefinitions.txOnlineControlState);
    private static final TargetPair txFlagPair = new TargetPair(ContextId.PROT_0, MibDefinitions.txDelayControl, MibDefinitions.txDelayControlState);
    private static final TargetPair txModePair = new TargetPair(ContextId.PROT_0, MibDefinitions.txTimeoutControl, MibDefinitions.txTimeoutControlState);
    private static final TargetPair rxPair = new TargetPair(ContextId.PROT_0, MibDefinitions.rxOnlineControl, MibDefinitions.rxOnlineControlState);
    /**
     * Every selector offers only the second and third options, and defaultOption is passed to
     * ValueSelectorWidget separately as its default.
     */
    private static final EnumBase[] options = {ModeOption.SECOND_OPTION, ModeOption.THIRD_OPTION};
    private static final ModeOption defaultOption = ModeOption.FIRST_OPTION;
    /**
     * The one panel instance that getPanel returns; rebuildPanel empties and refills it rather
     * than replacing it, so holders of the reference see each rebuild.
     */
    private final FormPanel2 panel = new FormPanel2();
    
    public ChannelStatusPanel(PublisherDatabase database, ValueCell cell)
    {
        // The listener is added before the first build; if the cell has no value yet, that build
        // leaves the panel empty.
        cell.addListener(new DeferredUpdateTask(this, database, cell));
        rebuildPanel(database, cell);
    }
    
    void rebuildPanel(PublisherDatabase database, ValueCell cell)
    {
        // Without a value no layout can be chosen, so the code at the bottom only clears the
        // panel.
        if (cell.hasValue())
        {
            // The cell must hold a MessageLevel; any other type throws ClassCastException here.
            final MessageLevel mode = (MessageLevel) cell.getValue();
            final PublisherDatabase db = database;
            final ChannelStatusPanel p = this;
            
            final PublishedEncodedScalar txOnline = new PublishedEncodedScalar(db.getScalar(txOnlineKey), new ValueConverter2(ModeOption.SETTING_TYPE));
            final ValueSelectorWidget onlineControl = createControl(db, txPair);
            final TextValueWidget onlineWidget = new TextValueWidget("Tx Online");
            onlineWidget.bind(txOnline);
            // The panel is cleared only after the shared Tx online widgets are built, and both
            // branches then append their rows to the emptied panel.
            p.panel.removeAll();
            
            KeyedValueView txMonitor;
            PublishedEncodedScalar rxOnline;
            TextValueWidget rxWidget;
            ValueSelectorWidget rxControl;
            KeyedValueView rxMonitor;
            // Reference comparison: only the emergency constant selects the three-scalar Tx
            // layout.
            if (mode == MessageLevel.emergency)
            {
                PublishedEncodedScalar txDelay = new PublishedEncodedScalar(db.getScalar(txDelayKey), new ValueConverter2(ModeOption.SETTING_TYPE));
                PublishedEncodedScalar txTimeout = new PublishedEncodedScalar(db.getScalar(txTimeoutKey), new ValueConverter2(ModeOption.SETTING_TYPE));
                TextValueWidget txDelayWidget = new TextValueWidget(Strings.txDelayLabel.format(new String[0]));
                txDelayWidget.bind(txDelay);
                TextValueWidget txTimeoutWidget = new TextValueWidget(Strings.txTimeoutLabel.format(new String[0]));
                txTimeoutWidget.bind(txTimeout);
                ValueSelectorWidget txDelayControl = createControl(db, txFlagPair);
                ValueSelectorWidget p2 = createControl(db, txModePair);
                // presetEmpty is the view's default, and the eight three-element keys below cover
                // every combination of the two options across the three scalars given to
                // startLoading.
                txMonitor = new KeyedValueView(UnitLinkDiagram.presetEmpty);
                txMonitor.putHandler(new Object[]{ModeOption.SECOND_OPTION, ModeOption.SECOND_OPTION, ModeOption.SECOND_OPTION}, UnitLinkDiagram.presetUpperBoth);
                txMonitor.putHandler(new Object[]{ModeOption.SECOND_OPTION, ModeOption.SECOND_OPTION, ModeOption.THIRD_OPTION}, UnitLinkDiagram.presetUpperBothSelf);
                txMonitor.putHandler(new Object[]{ModeOption.SECOND_OPTION, ModeOption.THIRD_OPTION, ModeOption.SECOND_OPTION}, UnitLinkDiagram.presetUpperBothOther);
                txMonitor.putHandler(new Object[]{ModeOption.SECOND_OPTION, ModeOption.THIRD_OPTION, ModeOption.THIRD_OPTION}, UnitLinkDiagram.presetOuterBoth);
                txMonitor.putHandler(new Object[]{ModeOption.THIRD_OPTION, ModeOption.SECOND_OPTION, ModeOption.SECOND_OPTION}, UnitLinkDiagram.presetLowerBoth);
                txMonitor.putHandler(new Object[]{ModeOption.THIRD_OPTION, ModeOption.SECOND_OPTION, ModeOption.THIRD_OPTION}, UnitLinkDiagram.presetLowerBothSelf);
                txMonitor.putHandler(new Object[]{ModeOption.THIRD_OPTION, ModeOption.THIRD_OPTION, ModeOption.SECOND_OPTION}, UnitLinkDiagram.presetLowerBothOther);
                txMonitor.putHandler(new Object[]{ModeOption.THIRD_OPTION, ModeOption.THIRD_OPTION, ModeOption.THIRD_OPTION}, UnitLinkDiagram.presetInnerBoth);
                // Three scalars, matching the three-element handler keys above.
                txMonitor.startLoading(new PublishedEncodedScalar[]{txOnline, txDelay, txTimeout});
                p.panel.addHeaderComponent(txMonitor.getEditorComponent());
                // Tx online goes in the left column, delay and timeout in the right, and each row
                // has its own selector.
                p.panel.addLeftRow(Strings.onlineTitle.format(new String[0]), "Tx Online", onlineWidget.getEditorComponent(), onlineControl.getEditorComponent());
                p.panel.addRightRow(Strings.txDelayTitle.format(new String[0]), Strings.controlLabel.format(new String[0]), txDelayWidget.getEditorComponent(), txDelayControl.getEditorComponent());
                p.panel.addRightRow(Strings.txTimeoutTitle.format(new String[0]), Strings.controlLabel.format(new String[0]), txTimeoutWidget.getEditorComponent(), p2.getEditorComponent());
            } else {
                rxOnline = new PublishedEncodedScalar(db.getScalar(rxOnlineKey), new ValueConverter2(ModeOption.SETTING_TYPE));
                rxWidget = new TextValueWidget("Rx Online");
                rxWidget.bind(rxOnline);
                rxControl = createControl(db, rxPair);
                // presetBlank is the default, and the four two-element keys cover every
                // combination of the two options across txOnline and rxOnline.
                rxMonitor = new KeyedValueView(UnitLinkDiagram.presetBlank);
                rxMonitor.putHandler(new Object[]{ModeOption.SECOND_OPTION, ModeOption.SECOND_OPTION}, UnitLinkDiagram.presetUpperSelf);
                rxMonitor.putHandler(new Object[]{ModeOption.SECOND_OPTION, ModeOption.THIRD_OPTION}, UnitLinkDiagram.presetOuterSelf);
                rxMonitor.putHandler(new Object[]{ModeOption.THIRD_OPTION, ModeOption.SECOND_OPTION}, UnitLinkDiagram.presetLowerSelf);
                rxMonitor.putHandler(new Object[]{ModeOption.THIRD_OPTION, ModeOption.THIRD_OPTION}, UnitLinkDiagram.presetInnerSelf);
                rxMonitor.startLoading(new PublishedEncodedScalar[]
                {txOnline, rxOnline});
                p.panel.addHeaderComponent(rxMonitor.getEditorComponent());
                // The locals below are reassigned aliases; the net effect is one left row for Tx
                // online and one right row for Rx online, both with a null title.
                FormPanel2 txPanel = p.panel;
                javax.swing.JComponent rxPanel = onlineWidget.getEditorComponent();
                javax.swing.JComponent txModePanel = onlineControl.getEditorComponent();
                javax.swing.JComponent rxControl2 = rxPanel;
                String rxPanel2 = "Tx Online";
                FormPanel2 rxPanel3 = txPanel;
                txPanel.addLeftRow(null, rxPanel2, rxControl2, txModePanel);
                txPanel = p.panel;
                rxPanel = rxWidget.getEditorComponent();
                txModePanel = rxControl.getEditorComponent();
                rxControl2 = rxPanel;
                rxPanel2 = "Rx Online";
                rxPanel3 = txPanel;
                txPanel.addRightRow(null, rxPanel2, rxControl2, txModePanel);
                // This layout gives the whole panel one title instead of a title on each row.
                p.panel.setTitle(Strings.onlineTitle.format(new String[0]));
            }
            // validate and repaint are needed because components were removed and added after the
            // panel may already be showing.
            p.panel.validate();
            p.panel.repaint();
            return;
        }
        this.panel.removeAll();
        this.panel.validate();
        this.panel.repaint();
    }
    
    /**
     * Each call creates a fresh TwoSlotValue and selector, so no two rows share a binding.
     */
    private static ValueSelectorWidget createControl(PublisherDatabase database, TargetPair pair)
    {
        TwoSlotValue value = new TwoSlotValue(pair, database);
        final ValueSelectorWidget ref = new ValueSelectorWidget(options, defaultOption);
        ref.bind(value);
        return ref;
    }
    
    public final JPanel getPanel()
    {
        return panel;
    }
}
