/*
 * Builds, entirely in its constructor, a Swing panel that holds a caption label above the editor
 * of a NetworkSettingsWidget configured from the given scope. getPanel returns that same root
 * panel on every call.
 */
package portal.config.ncm;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.MnemonicRegistry;
import unnamed.NetworkSettingsWidget;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.Strings;

public final class MultipleAddressingPanel implements PanelProvider {

  private MnemonicRegistry layoutHelper = new MnemonicRegistry();
  private final JLabel addressingLabel = new JLabel();
  private NetworkSettingsWidget addressingPanelContent;
  private final JPanel rootPanel;

  public MultipleAddressingPanel(final Scope scope) {
    this.addressingPanelContent = new NetworkSettingsWidget();
    this.rootPanel = PanelFactory.createBorderPanel();

    // The widget is configured from the scope before its editor component is fetched and added to
    // the layout below.
    this.addressingPanelContent.configure(scope);
    this.addressingLabel.setText(Strings.ayd.format(new String[0]));
    // The registry gives the label the mnemonic code 78; the fixed name set next lets the label be
    // found by component name.
    this.layoutHelper.setLabelMnemonic(this.addressingLabel, 78);
    this.addressingLabel.setName("multipleaddressingradio");
    // A 12-pixel empty border surrounds all content.
    this.rootPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    this.rootPanel.setLayout(new FormLayout());
    // The two specs differ in their second value, 4 for the label and 6 for the editor; the
    // editor's spec alone also carries the two 1.0 values, fill code 1 and the insets 6, 12, 0, 0.
    this.rootPanel.add(this.addressingLabel,
                       new LayoutSpec(0, 4, 6, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 5, 0), 0, 0));

    this.rootPanel.add(this.addressingPanelContent.getEditorComponent(),
                       new LayoutSpec(0, 6, 6, 1, 1.0D, 1.0D, 18, 1, new Insets(6, 12, 0, 0), 0, 0));
  }

  public JPanel getPanel() {
    return this.rootPanel;
  }

}
