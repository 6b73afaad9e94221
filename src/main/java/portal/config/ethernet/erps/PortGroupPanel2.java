/*
 * Shows one labelled check box per port and reflects which ports are selected, which are locked
 * and whether the whole group can be edited. bindState stores the port, selection, lock and state
 * sources. One helper watches state, lock and selection and runs RefreshAction; another watches
 * the port list and runs CheckBoxListUpdater. refreshState first sets the enabled flag and tooltip
 * on every check box, every label and the title. Once selection, ports and locks are all settled,
 * it then updates each box's label text, check mark and lock tooltip.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import unnamed.LabelFormatter;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.PortGroup;
import unnamed.StringUtils;

public final class PortGroupPanel2 implements portal.ui.widgets.LabeledWidget {
  final JPanel contentPanel;
  private final JLabel titleLabel;
  private final portal.ui.widgets.WidgetUpdateHelper groupFlagsWidget;
  private final portal.ui.widgets.WidgetUpdateHelper groupFlagsWidgetSecondary;
  final List labels;
  final List checkBoxes;
  final List rows;
  /**
   * While this is true, refreshState returns at once without touching any component.
   */
  boolean initialized;
  private ValueCell stateSource;
  ValueCell selectedSource;
  ValueCell portSource;
  protected ActionListener changeListener;
  private ValueCell lockSource;

  public PortGroupPanel2(LabelFormatter formatter) {
    this.contentPanel = PanelFactory.createFlowPanel(12, 6, new Component[0]);
    this.groupFlagsWidget = new portal.ui.widgets.WidgetUpdateHelper();
    this.groupFlagsWidgetSecondary = new portal.ui.widgets.WidgetUpdateHelper();
    this.labels = new ArrayList();
    this.checkBoxes = new ArrayList();
    this.rows = new ArrayList();
    this.initialized = false;
    this.changeListener = new SelectionApplyListener(this);
    this.titleLabel = new JLabel(formatter.formatStrings(new String[0]));
  }

  public final void bindState(ValueCell portSource, ValueCell selectedSource, ValueCell lockSource, ValueCell stateSource) {
    this.portSource = portSource;
    this.selectedSource = selectedSource;
    this.lockSource = lockSource;
    this.stateSource = stateSource;
    this.groupFlagsWidgetSecondary.attachAll(new Subscribable[]{this.stateSource, this.lockSource, selectedSource}, this.contentPanel, new RefreshAction(this));
    this.groupFlagsWidget.attach(portSource, this.contentPanel, new CheckBoxListUpdater(this, portSource));
  }

  protected final void refreshState() {
    if (this.initialized) {
      return;
    }

    // The group is editable only when both helpers report enabled, the locks are settled and the
    // state text is present.
    boolean enabled = this.groupFlagsWidgetSecondary.allEnabled() && this.groupFlagsWidget.allEnabled() && this.lockSource.isSettled() && ((OptionalText) this.stateSource.getValue()).isPresent();
    // The state text is used as the tooltip only once the state is settled; until then tooltips
    // are cleared.
    String toolTip = this.stateSource.isSettled() ? ((OptionalText) this.stateSource.getValue()).getValue() : null;
    List components = new ArrayList();
    components.addAll(this.checkBoxes);
    components.addAll(this.labels);
    components.add(this.titleLabel);

    for (JComponent component : (List<JComponent>) components) {
      component.setToolTipText(StringUtils.blankToNull(toolTip));
      component.setEnabled(enabled);
    }

    if (this.selectedSource.isSettled() && this.portSource.isSettled() && this.lockSource.isSettled()) {
      List ports = (List) this.portSource.getValue();

      // Only indexes present in both lists are updated; with three boxes and two ports, the third
      // box keeps its old text and check mark.
      for (int index = 0; index < this.checkBoxes.size() && index < ports.size(); ++index) {
        PortGroup port = (PortGroup) ports.get(index);
        JLabel label = (JLabel) this.labels.get(index);
        label.setText(new StringBuffer().append(port.getDisplayString()).append(":").toString());
        JCheckBox checkBox = (JCheckBox) this.checkBoxes.get(index);
        checkBox.setSelected(((Set) this.selectedSource.getValue()).contains(port));
        LabelFormatter lockReason = (LabelFormatter) ((Map) this.lockSource.getValue()).get(port);
        // A lock is applied only while the group is enabled, because otherwise every box is
        // already disabled. A locked box and its label are disabled and show the lock reason as
        // their tooltip.
        if (enabled && lockReason != null) {
          checkBox.setEnabled(false);
          checkBox.setToolTipText(StringUtils.blankToNull(lockReason.format(new String[0])));
          label.setEnabled(false);
          label.setToolTipText(StringUtils.blankToNull(lockReason.format(new String[0])));
        }
      }
    }
  }

  public final JComponent getEditorComponent() {
    return this.contentPanel;
  }

  public final JComponent getLabelComponent() {
    return this.titleLabel;
  }
}
