/*
 * Builds a panel with a RingPathPanel on top and two mirrored controls below, left bound to the
 * primary ring control and right to the secondary. Changes from the sensor model fill the
 * read-only limit fields, show or hide the status labels, and push the limits and diagnostic
 * states to the ring panel. Changes from the two counting models refresh the matching status label
 * with a duration. accept reports only the controls the user changed, and the load hooks discard
 * pending user changes on start and apply them on end.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ControlId;
import wmt.common.framework.ControlTimerState;
import wmt.common.framework.FrameworkException;
import wmt.common.framework.ModelService;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.UserSettingControl;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;
import wmt.radiodist.sensormodels.DualLimitSource;

/**
 * 범위 설정 컨트롤 패널입니다.
 */
public final class RadioConfigPanel extends ModelService implements Radio, ResultConsumer, wmt.common.framework.Refreshable {
    private UserSettingControl leftState;
    private UserSettingControl rightState;
    private ToggleGroupPanel leftSelector = new ToggleGroupPanel();
    private ToggleGroupPanel rightSelector = new ToggleGroupPanel();
    private ToggleGroupPanel fieldsPanel = new ToggleGroupPanel();
    /**
     * This ring picture is built from sensorDependency; updateStates feeds it the current limits
     * and both control states.
     */
    private final RingPathPanel gridSource;
    private JTextField leftField = new JTextField();
    private JTextField rightField = new JTextField();
    /**
     * Lower and upper limits last read from the sensor model; both stay null until its first
     * change event.
     */
    private Level2 leftValue;
    private Level2 rightValue;
    private DualLimitSource sensorModel;
    private JComponent contentPanel = new ToggleGroupPanel();
    private ItemInfo sensorDependency;
    private final CountingSource leftModel;
    private final CountingSource rightModel;
    private final String title;
    /** Writes the ring lock changes that accept reports; attached by the factory. */
    private TransactionHandler refreshTask;
    private NamedLabelPanel leftSpinner;
    private NamedLabelPanel rightSpinner;
    private JLabel leftStatusLabel = new JLabel();
    private JLabel rightStatusLabel = new JLabel();
    private JLabel leftHintLabel = new JLabel(Strings.HINT_TEXT.format(new String[0]));
    private JLabel rightHintLabel = new JLabel(Strings.HINT_TEXT.format(new String[0]));

    public RadioConfigPanel(final NamedHandler handler,
            final DualLimitSource sensorModel,
            final ItemInfo sensorDependency,
            final CountingSource leftModel,
            final CountingSource rightModel,
            final String title) {
        super(handler);
        this.sensorDependency = sensorDependency;
        this.leftModel = leftModel;
        this.rightModel = rightModel;
        this.sensorModel = sensorModel;
        this.title = title;

        // The sensor model and its dependency are added as dependencies without a flag and the two
        // counting models with the flag true. All four are monitored, so onMonitoredModelChange
        // sees their changes.
        addServiceDependencies(sensorModel);
        addServiceDependencies(sensorDependency);
        addMonitoredModel(sensorModel);
        addMonitoredModel(sensorDependency);

        addServiceDependencies(leftModel, true);
        addServiceDependencies(rightModel, true);
        addMonitoredModel(leftModel);
        addMonitoredModel(rightModel);
        gridSource = new RingPathPanel(sensorDependency);
        leftState = new UserSettingControl(sensorModel, new ControlId(ControlId.ringControlPrimary), Level2.getVisibleValues(), Level2.FIRST);
        rightState = new UserSettingControl(sensorModel, new ControlId(ControlId.ringControlSecondary), Level2.getVisibleValues(), Level2.FIRST);
        // The panel itself receives user changes from both controls, and a single RefreshListener7
        // instance serves the state changes of both.
        leftState.addUserChangeSubscriber(this);
        rightState.addUserChangeSubscriber(this);
        final RefreshListener7 refreshSubscriber = new RefreshListener7(this);
        leftState.addStateChangeSubscriber(refreshSubscriber);
        rightState.addStateChangeSubscriber(refreshSubscriber);
        leftField.setColumns(8);
        rightField.setColumns(8);
        leftField.setForeground(Color.BLUE);
        rightField.setForeground(Color.BLUE);
        // The left spinner shows the dependency's label and title, and the right spinner shows its
        // hint and subtitle.
        leftSpinner = new NamedLabelPanel(this.sensorDependency.getLabel(), this.sensorDependency.getTitle());
        rightSpinner = new NamedLabelPanel(this.sensorDependency.getHint(), this.sensorDependency.getSubtitle());
        // Each side gets its own mnemonic: O for the left name label and L for the right.
        buildSidePanel(leftSpinner, leftField, leftSelector, leftState.getView(), Strings.LEFT_NAME.format(new String[0]), 'O', leftStatusLabel, leftHintLabel, Strings.LEFT_FIELD_LABEL.format(new String[0]));
        buildSidePanel(rightSpinner, rightField, rightSelector, rightState.getView(), Strings.RIGHT_NAME.format(new String[0]), 'L', rightStatusLabel, rightHintLabel, Strings.RIGHT_FIELD_LABEL.format(new String[0]));
        fieldsPanel.setLayout(new BorderLayout());
        fieldsPanel.add(gridSource, "Center");
        contentPanel.setLayout(new FormLayout());
        // The ring panel spans two grid columns on top. Below it, rightSelector takes column 0 and
        // leftSelector column 1, and the filler at (2, 3) is the only spec here with nonzero
        // weights.
        contentPanel.add(fieldsPanel, new LayoutSpec(0, 0, 2, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 10, 0), 0, 0));
        contentPanel.add(rightSelector, new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(18, 12, 6, 12), 0, 0));
        contentPanel.add(leftSelector, new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(18, 24, 6, 12), 0, 0));
        contentPanel.add(new EmptyPanel(), new LayoutSpec(2, 3, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        clearRenewable(false);
    }

    /** 위젯을 재설정합니다. */
    public final void refresh() {
        notifyChanged(true);
    }
    final void updateStates() {
        final ControlTimerState left = leftState.getDiagnosticState();
        final ControlTimerState right = rightState.getDiagnosticState();
        gridSource.setStates(leftValue, left, rightValue, right);
    }

    /**
     * 사용자가 변경한 설정 값을 처리기에 전달합니다.
     * @param consumer 처리기
     */
    public final void accept(final EventHandler2 consumer) {
        // Each side is reported only if the user changed it: left as RING_EAST_LOCK and right as
        // RING_WEST_LOCK, each with the seconds and Level2 subject of its current diagnostic
        // state.
        if (leftState.isUserChanged()) {
            consumer.handle(LockType.RING_EAST_LOCK, leftState.getDiagnosticState().getSeconds(), (Level2) leftState.getDiagnosticState().getSubject());
        }
        if (rightState.isUserChanged()) {
            consumer.handle(LockType.RING_WEST_LOCK, rightState.getDiagnosticState().getSeconds(), (Level2) rightState.getDiagnosticState().getSubject());
        }
    }

    protected final void onLoadStart() {
        // Both controls drop their pending user changes before the superclass start hook runs.
        leftState.userChangesDiscarded();
        rightState.userChangesDiscarded();
        super.onLoadStart();
    }

    protected final void onLoadEnd() {
        leftState.userChangesApplied();
        rightState.userChangesApplied();
        // The sensor update runs after both controls have applied their changes and before the
        // superclass end hook.
        sensorModel.updateSensor();
        super.onLoadEnd();
    }
    /**
     * Arranges one side in its selector. The spinner sits on row 0 across two columns, the value
     * label and read-only field on row 1, the hint and status labels on row 2, and the name label
     * with the control view on row 3. The name label's mnemonic moves focus to the view.
     */
    private static void buildSidePanel(final NamedLabelPanel spinner, final JTextField field, final ToggleGroupPanel selector,
            final Component view, final String name, final char mnemonic, final JLabel statusLabel, final JLabel hintLabel, final String fieldLabel) {
        final JLabel valueLabel = new JLabel(fieldLabel);
        valueLabel.setFont(PortalLookAndFeel.getUserTextFont());
        final JLabel nameLabel = new JLabel(new StringBuffer().append(Strings.NAME_PREFIX.format(new String[0])).append(" ").append(name).append(":").toString());
        nameLabel.setFont(PortalLookAndFeel.getUserTextFont());
        nameLabel.setLabelFor(view);
        nameLabel.setDisplayedMnemonic(mnemonic);
        // The field only displays the limit that onMonitoredModelChange writes, so it is neither
        // editable nor enabled.
        field.setEditable(false);
        field.setEnabled(false);
        statusLabel.setFont(PortalLookAndFeel.getUserTextFont());
        // The hint and status labels share one tooltip text.
        final String hintText = Strings.HINT_TOOLTIP.format(new String[0]);
        hintLabel.setFont(PortalLookAndFeel.getUserTextFont());
        hintLabel.setToolTipText(hintText);
        statusLabel.setToolTipText(hintText);
        selector.setLayout(new FormLayout());
        selector.add(spinner, new LayoutSpec(0, 0, 2, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 12, 12), 0, 0));
        selector.add(valueLabel, new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 12), 0, 0));
        selector.add(field, new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 12), 0, 0));
        selector.add(hintLabel, new LayoutSpec(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 0, 0, 12), 0, 0));
        selector.add(statusLabel, new LayoutSpec(1, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(6, 0, 0, 0), 0, 0));
        selector.add(nameLabel, new LayoutSpec(0, 3, 3, 1, 0.0D, 0.0D, 17, 0, new Insets(12, 0, 0, 12), 0, 0));
        selector.add(view, new LayoutSpec(1, 3, 3, 1, 0.0D, 0.0D, 18, 0, new Insets(12, 0, 0, 0), 0, 0));
        // An empty filler panel is placed at grid cell (9, 9).
        selector.add(new EmptyPanel(), new LayoutSpec(9, 9, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
    }

    public final JComponent getComponent() {
        return contentPanel;
    }

    public final String getTitle() {
        return title;
    }

    public final void setRefreshTask(final TransactionHandler refreshTask) {
        Checks.requireNonNull(refreshTask);
        this.refreshTask = refreshTask;
    }

    /**
     * Dispatches by event source. Each counting model updates its own status label. The sensor
     * model refreshes the limits, label visibility and ring panel, then notifies model change
     * listeners. Events from any other source change nothing.
     */
    protected final void onMonitoredModelChange(final AttributeEvent event) {
        if (event.getSource() == leftModel) {
            updateLabel(leftModel, leftStatusLabel);
        } else {
            if (event.getSource() == rightModel) {
                updateLabel(rightModel, rightStatusLabel);
            } else {
                if (event.getSource() == sensorModel) {
                    leftValue = sensorModel.getLowerLimit();
                    rightValue = sensorModel.getUpperLimit();
                    leftField.setText(leftValue.toString());
                    rightField.setText(rightValue.toString());
                    // A side counts as fixed whenever its limit is anything other than
                    // Level2.SECOND; only then is its status label visible and its hint label
                    // enabled.
                    final boolean leftFixed = leftValue != Level2.SECOND;
                    final boolean rightFixed = rightValue != Level2.SECOND;
                    leftStatusLabel.setVisible(leftFixed);
                    leftHintLabel.setEnabled(leftFixed);
                    rightStatusLabel.setVisible(rightFixed);
                    rightHintLabel.setEnabled(rightFixed);
                    updateStates();
                    notifyModelChangeListeners();
                }
            }
        }
    }

    /**
     * Shows the model's count as a duration and clears any icon; if reading the count throws
     * FrameworkException, the label keeps its previous text and icon.
     */
    private static void updateLabel(final CountingSource model, final JLabel labelText) {
        try {
            labelText.setText(DateFormatter2.formatDuration(model.getCount(), false));
            labelText.setIcon(null);
        } catch (final FrameworkException ex) {
        }
    }
}
