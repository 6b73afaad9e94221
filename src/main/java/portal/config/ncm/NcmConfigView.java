/*
 * Lays out the NCM portgroup configuration panel. At the top is an editor from NcmPanelFactory,
 * bound together with the panel to the operating-mode match cell; below it is a tab set of eight
 * BoundPanels, each built over a view made from the unwrapped scope. Every kept tab then receives
 * two value sources through setValueSources. The addressing and container tabs share one list that
 * joins the filtered source stream with a hint text, which applies when the encoded setting
 * matches MATCH_VALUE. getPanel returns the assembled panel.
 */
package portal.config.ncm;

import java.awt.Insets;

import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueConverter2;
import portal.publishers.ValueCell;
import portal.ui.widgets.BoundPanel;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.TabSet;

import unnamed.AllEqualCondition;
import unnamed.BundleSettingsPanel;
import unnamed.ConfigPanel3;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.MainFrame;
import unnamed.NamedEnumValue;
import unnamed.OptionalText;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.Strings;

import syviza.definition.MibDefinitions;

/** Widget that handles configuration of NCM portgroups. */
public final class NcmConfigView implements PanelProvider
{
  private final JPanel panel = new JPanel(new FormLayout());
  /**
   * This initial TabSet is replaced in the constructor before any tab is added to it.
   */
  private TabSet configWidget = new TabSet();

  /**
   * Field names differ from tab contents: lsPortPanel holds the status tab, thresholdPanel the
   * name tab, ncmPanel bundle settings, tribPanel config, statusPanel addressing, and alarmPanel
   * the container tab.
   */
  private BoundPanel lsPortPanel;
  private BoundPanel ncmPanel;
  private BoundPanel tribPanel;
  private BoundPanel portRangePanel;
  private BoundPanel statusPanel;
  private BoundPanel alarmPanel;
  private BoundPanel thresholdPanel;

  static
  {
    new Object();
  }

  /** Constructor. */
  public NcmConfigView(Scope wrapped)
  {
    // Every view below is built from the unwrapped scope, not the one passed in.
    Scope scope = wrapped.unwrapped();

	  // top panel
    NcmPanelFactory topPanelFactory = new NcmPanelFactory(scope);
    final ComponentGroupBinder groupBinder = new ComponentGroupBinder();
    ValueCell rt = NcmMappings.operatingModeMatches(scope);
    groupBinder.bind(rt, panel, topPanelFactory.getEditorComponent());
    // The top editor sits at grid cell (0,0) with zero weights; the tab set below at (0,1) has
    // weights of 1.0.
    panel.add(topPanelFactory.getEditorComponent(), new LayoutSpec(0, 0, 1, 1,
        0.0, 0.0, 18, 2, new Insets(3, 3, 3, 3), 0, 0));

	  // config widget
    configWidget = new TabSet(MainFrame.getMainWindow(), "NCMPluginConfigView");
    panel.add(configWidget.getEditorComponent(), new LayoutSpec(0, 1, 1, 1, 1.0,
        1.0, 18, 1, new Insets(3, 3, 3, 3), 0, 0));
    // tabs
    new BoundPanel(this.configWidget, Strings.MAIN_TAB_TITLE.text(new String[0]), new NcmMainPanel(scope).getPanel());
    // The main tab keeps no reference, so it is never given value sources below.
    this.lsPortPanel = new BoundPanel(this.configWidget, Strings.STATUS_TAB_TITLE.text(new String[0]), new NcmStatusView(scope).getPanel(), ConstantBinding.FALSE, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
    this.thresholdPanel = new BoundPanel(this.configWidget, Strings.NAME_TAB_TITLE.text(new String[0]), new NcmNamePanel(scope).getEditorComponent());
    this.ncmPanel = new BoundPanel(this.configWidget, Strings.BUNDLE_SETTINGS_TAB_TITLE.text(new String[0]), new BundleSettingsPanel(scope).getPanel(), ConstantBinding.FALSE, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
    this.tribPanel = new BoundPanel(this.configWidget, Strings.CONFIG_TAB_TITLE.text(new String[0]), new ConfigPanel3(scope).getEditorComponent(), ConstantBinding.FALSE, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
    // port ranges config
    this.portRangePanel = new BoundPanel(this.configWidget, String.valueOf(new StringBuffer().append(Strings.ID_LABEL.text(new String[0])).append(" ").append(Strings.MAPPING_LABEL.text(new String[0]))), new NcmSidebarPanel(scope).getComponent());
    this.statusPanel = new BoundPanel(this.configWidget, Strings.ADDRESSING_TAB_TITLE.text(new String[0]), new MultipleAddressingPanel(scope).getPanel(), ConstantBinding.FALSE, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
    this.alarmPanel = new BoundPanel(this.configWidget, Strings.CONTAINER_TAB_TITLE.text(new String[0]), new NcmContainerPanel(scope).getPanel(), ConstantBinding.FALSE, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
    // Reads namedEnumSetting across the scope and converts it with MODE_PARAM, so it can be
    // compared with MATCH_VALUE.
    PublishedEncodedScalar encodedSetting = new PublishedEncodedScalar(scope.scalarAll(MibDefinitions.namedEnumSetting), new ValueConverter2(NamedEnumValue.MODE_PARAM));

    // joins the filtered source with a hint shown when the setting matches
    ValueCell availablePortList = OptionalText.joined(NcmPanelFactory.createFilteredSourceStream(scope), 
    		OptionalText.prefixed(AllEqualCondition.cachedMatchesConstant(NamedEnumValue.MATCH_VALUE, encodedSetting), Strings.HINT_TEXT.text(new String[0])));
    // One source stream is shared as the first source of five tabs, while each tab gets its own
    // newly created filtered stream as its second source.
    ValueCell tmpSourceStream = NcmPanelFactory.createSourceStream(scope);
    ValueCell filteredPortSource = NcmPanelFactory.createPortSource(scope);
    this.lsPortPanel.setValueSources(tmpSourceStream, NcmPanelFactory.createFilteredSourceStream(scope));
    this.thresholdPanel.setValueSources(tmpSourceStream, NcmPanelFactory.createFilteredSourceStream(scope));
    this.ncmPanel.setValueSources(tmpSourceStream, NcmPanelFactory.createFilteredSourceStream(scope));
    // The port-range tab's first source is the constant FALSE rather than the shared stream.
    this.portRangePanel.setValueSources(ConstantBinding.FALSE, NcmPanelFactory.createFilteredPortSource(scope));
    this.statusPanel.setValueSources(tmpSourceStream, availablePortList);
    this.alarmPanel.setValueSources(tmpSourceStream, availablePortList);
    // Only the config tab takes its first source from the port source built by the factory.
    this.tribPanel.setValueSources(filteredPortSource, NcmPanelFactory.createFilteredPortSource(scope));
  }

  /** Implements interface method. */
  public final JPanel getPanel()
  {
    return this.panel;
  }
}
