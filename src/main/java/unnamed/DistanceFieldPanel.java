package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.publishers.ValueCheck;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LiveDataLabel;
import wmt.common.gui.utilities.Icons;
import syviza.definition.IfcOperatingMode;
import syviza.definition.ProtocolFields;
import syviza.definition.RangeMode;

public final class DistanceFieldPanel implements ComponentHolder {
    private final LiveDataLabel toolbar = new LiveDataLabel();
    private final JLabel titleLabel;
    private final JLabel statusLabel;
    private final IconButton actionField;
    private final ComponentGroupBinder summaryPanel = new ComponentGroupBinder();
    private final JComponent contentPanel;

    public DistanceFieldPanel() {
        titleLabel = new JLabel(Messages.DISTANCE_HINT.text(new String[0]), Icons.HINT.getIcon(), 10);
        statusLabel = new JLabel(Messages.DISTANCE_STATUS.text(new String[0]), Icons.STATUS.getIcon(), 10);
        actionField = new IconButton(Messages.DISTANCE_ACTION, '\u0000');
        contentPanel = PanelFactory.createRowPanelWithGaps(new Component[] { actionField.getEditorComponent(), toolbar.getEditorComponent() });
        toolbar.setLabel(Messages.DISTANCE_LABEL);
    }

    public final JComponent getHeaderPanel() {
        return toolbar.getLabel();
    }

    public final JComponent getTitleLabel() {
        return titleLabel;
    }

    public final void refresh(final Scope scope) {
        final ValueCheck check = scope.immediateScalar(ProtocolFields.RANGE_MODE, (Object) null);
        final ValueCell publisher = scope.scalarNoFilter(ProtocolFields.RANGE_MODE);
        final ValueCell publisher2 = scope.scalarNoFilter(ProtocolFields.RANGE_VALUE);
        final ValueCell blockedMessage = OptionalText.transformed(AllEqualCondition.cachedMatchesConstant(RangeMode.BLOCKING_MODE, publisher));
        final ValueCell lockedMessage = OptionalText.prefixed(AllTrueCombiner.allOfPair(NegationOperator.negate(new portal.publishers.ConstrainedAdaptor(ScopeValues.createBuffer(scope), DisplayFlags.box(false))), scope.scalarNoFilter(ProtocolFields.RANGE_LOCK)), Messages.DISTANCE_LOCKED.text(new String[0]));
        final ValueCell modeAllowed = PublisherOps.zipConcat(SettingsPanel2.getValue(scope),
                ConstantBinding.ofList(new IfcOperatingMode[] { IfcOperatingMode.SYMBOL_REPEATER, IfcOperatingMode.AUTO_IFC_SYMBOL_REPEATER }));
        this.actionField.bindSources(new ResetAndRetry(this, check, publisher, scope), OptionalText.joined(OptionalText.joined(OptionalText.prefixed(modeAllowed, Messages.DISTANCE_MODE_REQUIRED.text(new String[] { IfcOperatingMode.SYMBOL_REPEATER.getDisplayName() })), blockedMessage), lockedMessage));
        final ValueCell liveVisible = FirstElement.of(AllEqualCondition.cachedMatchesConstant(RangeMode.LIVE_MODE, publisher), NegationOperator.negate(modeAllowed));
        final ValueCell of = OperationNode.of(new RangeLabelFormatter(this, publisher, publisher2), publisher, publisher2);
        this.toolbar.bindSources(of, null, liveVisible);
        this.statusLabel.setVerticalTextPosition(SwingConstants.TOP);
        this.summaryPanel.bind(NegationOperator.negate(liveVisible), this.contentPanel, this.statusLabel);
    }

    public final JLabel getStatusLabel() {
        return this.statusLabel;
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.contentPanel;
    }

    static double metersToFeet(double meters) {
        return meters * 3.28084;
    }
}
