/*
 * Turns a view name into a ready view object for the main frame. find compares the name against a
 * fixed chain of string keys, builds new controllers, proxies, dialogs or windows for a match, and
 * returns null for any other name. All views share the session, publisher and environment given to
 * the constructor, and most panels are ScreenPanels driven by small view factories that receive
 * this instance. The networking and reset pages live in shared tabbed panes kept in fields, so the
 * proxies for their single pages depend on those panes having been built first. Private helpers
 * add scroll panes, borders or a modal dialog, and two static helpers serve the package's view
 * factories.
 */
package wmt.common.app;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;

import portal.diagnostics.ethernet.EthernetDiagnostics;
import portal.help.HelpTopic;
import portal.publishers.MappedValueCell;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

import unnamed.ActionCallbacks;
import unnamed.Checks;
import unnamed.CollectionUtils;
import unnamed.ComponentPanelController;
import unnamed.ProductType;
import unnamed.ConfigMode;
import unnamed.ConfigurablePanel;
import unnamed.DefaultPanelDialog;
import unnamed.EmptyBase;
import unnamed.FlagHolder;
import unnamed.FormLayout;
import unnamed.GuiManager;
import unnamed.MainFrame;
import unnamed.MultiActionCommand;
import unnamed.PageTabbedPane;
import unnamed.PeriodSelectionPanel;
import unnamed.ProtectionModeController;
import unnamed.ProxyAction;
import unnamed.Publisher;
import unnamed.PublisherBuilder;
import unnamed.ResourceProvider;
import unnamed.ResultPanel;
import unnamed.ScreenPanel;
import unnamed.Scope;
import unnamed.SecurityMode;
import unnamed.StateInfo;
import unnamed.Strings;
import unnamed.TabbedHelpPanel;
import unnamed.TerminalController;
import unnamed.TreeRuleBase;
import unnamed.ViewContract;
import unnamed.ViewLabel;
import unnamed.ViewModelType;
import unnamed.WindowComponent;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ManagedComponent2;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.WindowUtils;
import wmt.common.gui.views.ActivationDialog;
import wmt.common.gui.views.AboutPanel;
import wmt.common.gui.views.BusConfigurationPanel;
import wmt.common.gui.views.ConfigRestorePanel;
import wmt.common.gui.views.CustomerSupportView;
import wmt.common.gui.views.DeviceControlsView;
import wmt.common.gui.views.ExportProgressDialog;
import wmt.common.gui.views.IconPanel;
import wmt.common.gui.views.IpConnectPanel;
import wmt.common.gui.views.LicensePanel;
import wmt.common.gui.views.LinkPluginConfigView;
import wmt.common.gui.views.PluginConfigView;
import wmt.common.gui.views.ProblemIndicatorPanel;
import wmt.common.gui.views.RefreshRequest;
import wmt.common.gui.views.ReportListPanel;
import wmt.common.gui.views.SettingsPanel;
import wmt.common.gui.views.SupportPanel;
import wmt.common.gui.views.SwitchStatusPanel;

/**
 * Creates the configuration, diagnostics, file and help views by their name.
 */
public final class PluginViewFactory implements ResourceProvider {
   /**
    * Owner window for the modal dialogs built by createDialog, and the parent handed to the
    * license panel and the activation dialog; the constructor always replaces the null default.
    */
   private MainFrame         frame                = null;

   /**
    * Handed unchanged to every controller, proxy, command and window that find builds.
    */
   private EmptyBase         session;
   /**
    * Gives the publisher scope behind getPublisherSource, and is passed on to every view wrapper.
    * The plugin tree branches cast it to TerminalController, so those names need an object that is
    * also a TerminalController or the cast throws ClassCastException.
    */
   private ActionCallbacks   publisher;
   /**
    * Package-private so the view factories can reach it; it listens to page changes on both tabbed
    * panes, is set as the environment of each PluginConfigView and supplies the status monitor of
    * the activation dialog.
    */
   GuiManager                environment;

   /**
    * Stays null until ConfEditNetworking is found; the ConfEditStaticRouting proxy publishes
    * whatever this field holds at the time it is found.
    */
   private ScreenPanel       staticRoutingPanel   = null;
   /**
    * Built anew on each ConfEditNetworking call, which replaces the earlier pane; the three
    * single-page networking proxies read the current pane, so finding one of them first hands it a
    * null pane and a null publisher.
    */
   private PageTabbedPane    networkingTabs;

   /**
    * Null until initResetTabs runs; a non-null value marks that the three reset panels below have
    * been built and added as pages.
    */
   private PageTabbedPane    resetTabs;
   /**
    * Page published by the DiagSoftwareReset proxy; set together with the two panels below.
    */
   private SupportPanel      softwareResetPanel;
   /**
    * Page published by the DiagHistoryReset proxy.
    */
   private ScreenPanel       historyResetPanel;
   /**
    * Page published by the DiagLockOut proxy.
    */
   private ScreenPanel       lockOutPanel;

   /**
    * Package-private so view factories can read it; its flags pick modes and panel variants in
    * several branches of find (plugin modes, circuit drag mode, software management layout, system
    * control panels).
    */
   final StateInfo           capabilities;

   /**
    * Set only by ConfEditNetworking and published by the ConfTrapDestinations proxy.
    */
   private ScreenPanel       trapDestinationsPanel;
   /**
    * Set only by ConfEditNetworking and published by the ConfInbandNMS proxy.
    */
   private ScreenPanel       inbandNmsPanel;

   /**
    * Stores the shared collaborators, then registers an ethernet summary resolver; the
    * registration repeats for every instance created.
    */
   public PluginViewFactory(MainFrame frame, EmptyBase session, ActionCallbacks publisher,
                                StateInfo capabilities, GuiManager environment) {
      // All five arguments are checked as one array before any field is assigned, so a failed
      // check leaves nothing half set.
      Checks.requireNonNullElements(new Object[] { frame, session, publisher, environment,
                                       capabilities });
      this.capabilities = capabilities;
      this.frame = frame;
      this.session = session;
      this.publisher = publisher;
      this.environment = environment;

      // The resolver is tied to the same two device types that get the timed plugin panel under
      // ConfEditPlugins and the tabbed service panels under DiagSystemControls.
      PluginConfigView.registerResolver(new EthernetSummaryTask(this), DeviceType.dacGe3Type,
                                       DeviceType.ethernetTypeC);
   }

   /**
    * Advertises two keys; find also answers every other key in its chain.
    */
   @Override
   public String[] getNames() {
      return new String[] { "ConfEditPlugins", "DiagSystemControls" };
   }

   /**
    * Each matching branch creates new objects, so two calls with the same name give two separate
    * views, except that the networking and reset branches reuse or replace the shared tab fields.
    * A null name throws NullPointerException from equals, and an unknown name returns null.
    */
   @Override
   public ViewContract find(String name) {
      if (name.equals("SpecEnvironmentBar")) {
         PluginViewFactory self = this;
         // The indicator is both the dialog content and its only publisher.
         ProblemIndicatorPanel indicator = new ProblemIndicatorPanel(self.getPublisherSource());
         return new DefaultPanelDialog("SpecEnvironmentBar", ViewLabel.specEnvironmentBar, indicator,
                                       self.session, self.publisher, new Publisher[] { indicator },
                                       true);
      } else if (name.equals("EditPreferences")) {
         PluginViewFactory self = this;
         // Settings need no publisher scope, so the panel is built without arguments and only
         // wrapped in a scroll pane.
         return self.createScrollView("EditPreferences", ViewLabel.editPreferences, new SettingsPanel(),
                                      HelpTopic.editPreferences);
      } else if (name.equals("InstLicensing")) {
         PluginViewFactory self = this;
         // Built the same way as getPublisherSource, giving the license panel the terminal-scoped
         // publisher source.
         Scope scope = new Scope(self.publisher.getPublisherSource(), ContextId.TERMINAL);
         return self.createScrollView("InstLicensing", ViewLabel.instLicensing, new LicensePanel(
                                                                                               self.frame,
                                                                                               scope),
                                      HelpTopic.instLicensing);
      } else if (name.equals("ConfEditInformation")) {
         // A form panel driven by this factory, shown in a scroll pane.
         return createScrollView("ConfEditInformation", ViewLabel.confEditInformation, new ScreenPanel(
                                                                                               new ConfigFormViewFactory(
                                                                                                                 this),
                                                                                               false),
                                 HelpTopic.confEditInformation);
      } else if (name.equals("ConfEditPlugins")) {
         PluginViewFactory self = this;
         // Tab set for the auxTypeB device panel added near the end of this branch.
         TabbedHelpPanel tabs = new TabbedHelpPanel();
         ScreenPanel panel1 = new ScreenPanel(new HelpPanelViewFactory(self), true);
         ScreenPanel panel2 = new ScreenPanel(new AuxCardViewFactory(self), true);
         // The aux card tab is added first, so it comes before the plugin tab even though the
         // plugin panel was created first.
         tabs.addTab(Strings.auxCardTab.format(new String[0]), panel2, panel2);
         tabs.addTab(Strings.auxPluginTab.format(new String[0]), panel1, panel1);
         // Tab set used only for ethernetTypeE, holding bus configuration, port settings and
         // ethernet options in that order.
         TabbedHelpPanel tabs1 = new TabbedHelpPanel();
         BusConfigurationPanel busPanel = new BusConfigurationPanel();
         // Only the bus panel and the port settings panel get this 12-pixel padding on all sides.
         busPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         ScreenPanel panel3 = new ScreenPanel(new PortSettingsViewFactory(self), true);
         ScreenPanel panel4 = new ScreenPanel(new SettingsPanel4ViewFactory(self), true);
         panel3.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         tabs1.addTab(Strings.busConfigurationTab.format(new String[0]), busPanel, busPanel);
         tabs1.addTab(Strings.ethernetConfigTab.format(new String[0]), panel3, panel3);
         tabs1.addTab(Strings.ethernetOptionsTab.format(new String[0]), panel4, panel4);
         // The tree view lists the plugins; ROOT_ONLY is the tree rule for this branch, while the
         // crypto branch uses ALLOW_ALL.
         PluginConfigView pluginView = new PluginConfigView((TerminalController)self.publisher,
                                                            self.getPublisherSource(),
                                                            "ConfEditPlugins", TreeRuleBase.ROOT_ONLY);
         pluginView.setEnvironment(self.environment);
         // pluginView fills three roles here: the main component, the only publisher and the last
         // argument of the controller.
         ComponentPanelController controller = new ComponentPanelController("ConfEditPlugins",
                                                                            ViewLabel.confEditPlugins,
                                                                            pluginView, self.session,
                                                                            self.publisher,
                                                                            new Publisher[] { pluginView },
                                                                            pluginView, true);
         // Each addPanel call links one or more device types to the panel shown for them; this one
         // passes a plain FlagHolder while most later calls pass one with enabled().
         controller.addPanel(new DeviceType[] { DeviceType.dacType, DeviceType.nsmTypeX,
                          DeviceType.nsmTypeA }, new ScreenPanel(new LineConfigViewFactory(self), true),
                      new FlagHolder(), HelpTopic.dacPlugins);
         controller.addPanel(new DeviceType[] { DeviceType.ncmType,
                          DeviceType.ncmTypeD }, new ScreenPanel(new NcmViewFactory(self), true),
                      new FlagHolder().enabled(), HelpTopic.ncm);
         // Modes stay empty unless the capabilities are flagged; a flagged capability at the level
         // named by that ProductType constant gets TC_SET_GE_MODE, and any other flagged level
         // gets TC_SET_MODE.
         ConfigMode[] modes = new ConfigMode[0];
         if (self.capabilities.isFlagged()) {
            if (self.capabilities.getLevel() == ProductType.IDU300_GE_20X) {
               modes = new ConfigMode[] { ConfigMode.TC_SET_GE_MODE };
            } else {
               modes = new ConfigMode[] { ConfigMode.TC_SET_MODE };
            }
         }
         // The ethernet tab set serves as both panel and second argument, with the modes chosen
         // above.
         controller.addPanel(DeviceType.ethernetTypeE, tabs1, tabs1, HelpTopic.ethernetPlugins, modes);
         controller.addPanel(new DeviceType[] { DeviceType.dac155xmType, DeviceType.tdmTypeU,
                          DeviceType.tdmTypeV }, new ScreenPanel(new SmxViewFactory(self), true),
                      new FlagHolder().enabled(), HelpTopic.modulePlugins);
         // Five link device types share one link plugin view with no FlagHolder.
         controller.addPanel(new DeviceType[] { DeviceType.racType, DeviceType.racSpeType,
                          DeviceType.tdmTypeT, DeviceType.ethernetTdmTypeC,
                          DeviceType.ethernetTdmTypeA }, new LinkPluginConfigView(), HelpTopic.linkPlugins);
         // This ScreenPanel takes a second boolean, used here and by the other ddr panels.
         controller.addPanel(new DeviceType[] { DeviceType.ddrType }, new ScreenPanel(
                                                                               new DdrPluginViewFactory(
                                                                                                 self),
                                                                               true, true),
                      new FlagHolder().enabled(), HelpTopic.ddrPlugins);
         // The dacGe3Type and ethernetTypeC types registered with the resolver in the constructor
         // get the timed view factory here.
         controller.addPanel(new DeviceType[] { DeviceType.dacGe3Type,
                          DeviceType.ethernetTypeC }, new ScreenPanel(new TimedViewFactory(self),
                                                                      true, false),
                      new FlagHolder().enabled(), HelpTopic.modulePlugins);
         // The aux tab set is added with an extra false argument and an enabled FlagHolder.
         controller.addPanel(DeviceType.auxTypeB, tabs, tabs, false, new FlagHolder().enabled(), HelpTopic.auxPlugins);
         // Overview banner with the page icon and its own help topic.
         controller.setOverview(new IconPanel(Strings.confEditPluginsBanner.format(new String[0]), Icons.pageIcon),
                                HelpTopic.pluginsOverview);
         return controller;
      } else if (name.equals("ConfEditCryptoPlugins")) {
         PluginViewFactory self = this;
         // Same structure as ConfEditPlugins but with the ALLOW_ALL tree rule and the same view
         // label.
         PluginConfigView pluginView = new PluginConfigView((TerminalController)self.publisher,
                                                            self.getPublisherSource(),
                                                            "ConfEditCryptoPlugins", TreeRuleBase.ALLOW_ALL);
         pluginView.setEnvironment(self.environment);
         ComponentPanelController controller = new ComponentPanelController(
                                                                            "ConfEditCryptoPlugins",
                                                                            ViewLabel.confEditPlugins,
                                                                            pluginView,
                                                                            self.session,
                                                                            self.publisher,
                                                                            new Publisher[] { pluginView },
                                                                            pluginView, true);
         controller.setOverview(new IconPanel(Strings.confEditCryptoPluginsBanner.format(new String[0]),
                                              Icons.pageIcon), HelpTopic.pluginsOverview);
         // Only link devices get a panel in this view; the list holds four of the five link types
         // used by ConfEditPlugins, leaving out ethernetTdmTypeA.
         controller.addPanel(new DeviceType[] { DeviceType.racType, DeviceType.racSpeType,
                          DeviceType.tdmTypeT, DeviceType.ethernetTdmTypeC }, new LinkPluginConfigView(),
                      HelpTopic.linkPlugins);
         return controller;
      } else if (name.equals("ConfEditNetworking")) {
         PluginViewFactory self = this;
         // Defaults describe the trap destinations page; they are replaced below when the account
         // can see the networking pages.
         String tabName = "ConfTrapDestinations";
         ViewLabel labelId = ViewLabel.confTrapDestinations;
         HelpTopic helpTopic = HelpTopic.confTrapDestinations;
         ScreenPanel panel1 = new ScreenPanel(new IpSettingsViewFactory(self), false);
         // These three panels are kept in fields so the single-page networking proxies can publish
         // them later.
         self.staticRoutingPanel = new ScreenPanel(new NetworkAddressViewFactory(self), false);
         self.trapDestinationsPanel = new ScreenPanel(new TrapDestinationsViewFactory(self), false);
         self.inbandNmsPanel = new ScreenPanel(new NetworkingViewFactory(self), false);
         self.networkingTabs = new PageTabbedPane();
         // Uses the same etched, padded border as the reset tab pane.
         self.networkingTabs.setBorder(createPanelBorder());
         self.networkingTabs.addPageChangeListener(self.environment);
         // Default publisher matches the default trap destinations tab.
         Publisher[] pagePublishers = { self.trapDestinationsPanel };
         UserAccount account = UserAccount.create();
         // Accounts with the read flag or with all flags get the networking and static routing
         // pages, and the returned proxy then opens on the networking page with its panel as
         // publisher.
         if (account.hasReadFlag() || account.hasAllFlags()) {
            self.networkingTabs.addPage("ConfEditNetworking",
                                        ViewLabel.networkingPage.getLabel(), panel1,
                                        "ConfEditNetworking");
            self.networkingTabs.addPage("ConfEditStaticRouting",
                                        ViewLabel.confEditStaticRouting.getLabel(),
                                        self.staticRoutingPanel, "ConfEditStaticRouting");
            tabName = "ConfEditNetworking";
            labelId = ViewLabel.confEditNetworking;
            pagePublishers = new Publisher[] { panel1 };
            helpTopic = HelpTopic.confEditNetworking;
         }
         // The trap page is left out for the WPA2 category; otherwise it is shown when the crypto
         // flag is set or the account is not at admin level. Example: a non-admin, non-WPA2
         // account with neither read nor all flags gets only this page, and the proxy keeps the
         // trap destination defaults.
         if ((account.getCategory() != SecurityMode.WPA2)
                  && (account.hasCryptoFlag() || !account.isAdminLevel())) {
            self.networkingTabs.addPage("ConfTrapDestinations",
                                        ViewLabel.confTrapDestinations.getLabel(),
                                        self.trapDestinationsPanel,
                                        "ConfTrapDestinations");
         }
         // Same condition as the first block, so the inband page follows the networking and static
         // routing pages and, when shown, comes after the trap page.
         if (account.hasReadFlag() || account.hasAllFlags()) {
            self.networkingTabs.addPage("ConfInbandNMS", ViewLabel.confInbandNms.getLabel(),
                                        self.inbandNmsPanel, "ConfInbandNMS");
         }
         // The tab pane is both the component and the last argument of the proxy.
         return new ProxyAction(tabName, labelId, self.networkingTabs, self.session, self.publisher,
                                pagePublishers, self.networkingTabs, helpTopic);
      } else if (name.equals("ConfEditProtection")) {
         // Bordered rather than scrolled; the ScreenPanel takes two false flags.
         return createBorderedView("ConfEditProtection", ViewLabel.confEditProtection, new ScreenPanel(
                                                                                                new FilterListViewFactory(
                                                                                                                  this),
                                                                                                false,
                                                                                                false),
                                   HelpTopic.confEditProtection);
      } else if (name.equals("ConfEditUnitProtection")) {
         // Shares the view label of ConfEditProtection but has its own help topic and is scrolled.
         return createScrollView("ConfEditUnitProtection", ViewLabel.confEditProtection, new ScreenPanel(
                                                                                                  new RadioSettingsViewFactory(
                                                                                                                    this),
                                                                                                  false,
                                                                                                  false),
                                 HelpTopic.confEditUnitProtection);
      } else if (name.equals("ConfEditStaticRouting")) {
         PluginViewFactory self = this;
         // Depends on the fields set by ConfEditNetworking; the proxy shows the shared pane with
         // the static routing panel as publisher.
         return new ProxyAction("ConfEditStaticRouting", ViewLabel.confEditStaticRouting, self.networkingTabs,
                                self.session, self.publisher,
                                new Publisher[] { self.staticRoutingPanel }, self.networkingTabs,
                                HelpTopic.confEditStaticRouting);
      } else if (name.equals("ConfTrapDestinations")) {
         PluginViewFactory self = this;
         // Publishes the trap destinations panel in the same shared networking pane.
         return new ProxyAction("ConfTrapDestinations", ViewLabel.confTrapDestinations, self.networkingTabs,
                                self.session, self.publisher,
                                new Publisher[] { self.trapDestinationsPanel }, self.networkingTabs,
                                HelpTopic.confTrapDestinations);
      } else if (name.equals("ConfInbandNMS")) {
         PluginViewFactory self = this;
         // Publishes the inband panel in the same shared networking pane.
         return new ProxyAction("ConfInbandNMS", ViewLabel.confInbandNms, self.networkingTabs,
                                self.session, self.publisher, new Publisher[] { self.inbandNmsPanel },
                                self.networkingTabs, HelpTopic.confInbandNms);
      } else if (name.equals("ConfEditTime")) {
         // Uses the date and time label for this view.
         return createScrollView("ConfEditTime", ViewLabel.dateTimeLabel, new ScreenPanel(
                                                                                          new SntpSettingsViewFactory(
                                                                                                            this),
                                                                                          false),
                                 HelpTopic.confEditTime);
      } else if (name.equals("ConfEditCircuits")) {
         PluginViewFactory self = this;
         // Both branches build the same bordered circuit editor; only an unflagged capability adds
         // the CIRCUIT_DRAG mode.
         if (capabilities.isFlagged()) {
            return self.createBorderedView("ConfEditCircuits", ViewLabel.confEditCircuits,
                                            new ScreenPanel(new CircuitEditViewFactory(
                                                                              self), false),
                                            HelpTopic.circuits);
         } else {
            return self.createBorderedView("ConfEditCircuits", ViewLabel.confEditCircuits,
                                            new ScreenPanel(new CircuitEditViewFactory(
                                                                               self), false),
                                            HelpTopic.circuits, ConfigMode.CIRCUIT_DRAG);
         }
      } else if (name.equals("ConfSoftwareManagement")) {
         PluginViewFactory self = this;
         // Built before the branch so both layouts use the same activation dialog.
         ActivationDialog activation = new ActivationDialog(self.frame,
                                                            self.environment.getStatusMonitor());
         // With enabled capabilities the dialog is the whole view, in a scroll pane; otherwise it
         // shares a tab set with the software options panel and the tab set is the only publisher.
         if (self.capabilities.isEnabled()) {
            return self.createScrollView("ConfSoftwareManagement", ViewLabel.confSoftwareManagement,
                                         activation, HelpTopic.confSoftwareManagement);
         } else {
            TabbedHelpPanel tabs = new TabbedHelpPanel();
            tabs.addTab(ViewLabel.confSoftwareManagement.getLabel(), activation, activation);
            ScreenPanel panel1 = new ScreenPanel(new OptionsPanelFactory(self), false);
            tabs.addTab(ViewLabel.softwareOptions.getLabel(), panel1, panel1);
            new ScreenPanel(new ConfigurationViewFactory(self), false);
            return new MultiActionCommand("ConfSoftwareManagement", ViewLabel.confSoftwareManagement,
                                          tabs, self.session, self.publisher,
                                          new Publisher[] { tabs }, HelpTopic.confSoftwareManagement);
         }
      } else if (name.equals("DiagSecurity")) {
         // Security diagnostics in a bordered view under the shared security help topic.
         return createBorderedView("DiagSecurity", ViewLabel.diagSecurity, new ScreenPanel(
                                                                                          new SplitSettingsViewFactory(
                                                                                                               this),
                                                                                          false),
                                   HelpTopic.security);
      } else if (name.equals("ConfAlarmActions")) {
         // Alarm action settings in a bordered view.
         return createBorderedView("ConfAlarmActions", ViewLabel.confAlarmActions, new ScreenPanel(
                                                                                              new AlarmActionsFactory(
                                                                                                                      this),
                                                                                              false),
                                   HelpTopic.confAlarmActions);
      } else if (name.equals("DiagTerminalSummary")) {
         PluginViewFactory self = this;
         ConfigMode[] modes = new ConfigMode[0];
         // Memory is checked each time the view is found, so LOW_MEMORY reflects the state at that
         // moment.
         if (IpConnectPanel.isLowMemory()) {
            modes = new ConfigMode[] { ConfigMode.LOW_MEMORY };
         }
         return self.createScrollView("DiagTerminalSummary", ViewLabel.diagTerminalSummary, new ScreenPanel(
                                                                                                     new SummaryViewFactory(
                                                                                                                       self),
                                                                                                     false),
                                      HelpTopic.diagTerminalSummary, modes);
      } else if (name.equals("DiagProblemsEventBrowser")) {
         PluginViewFactory self = this;
         // An untitled titled border is set on the panel before createBorderedView adds its own
         // border to the command's component.
         ScreenPanel panel1 = new ScreenPanel(new AlarmHistoryViewFactory(self), false);
         panel1.setBorder(BorderFactory.createTitledBorder(""));
         return self.createBorderedView("DiagProblemsEventBrowser", ViewLabel.diagProblemsEventBrowser, panel1,
                                         HelpTopic.diagProblemsEventBrowser);
      } else if (name.equals("DiagSystemControls")) {
         PluginViewFactory self = this;
         // Diagnostic tree with the DEFAULT_ONLY rule, a false flag and a request for status
         // refresh.
         PluginConfigView pluginView = new PluginConfigView((TerminalController)self.publisher,
                                                            self.getPublisherSource(),
                                                            "DiagSystemControls",
                                                            TreeRuleBase.DEFAULT_ONLY, false,
                                                            RefreshRequest.needStatus);
         pluginView.setEnvironment(self.environment);
         TabbedHelpPanel tabs = new TabbedHelpPanel();
         // Results and controls tabs used only for ethernetTypeE further down.
         ResultPanel resultPanel = new ResultPanel(EthernetDiagnostics.sharedFactory);
         ScreenPanel panel1 = new ScreenPanel(new EthernetControlsViewFactory(self), true);
         resultPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         tabs.addTab(Strings.resultsTab.format(new String[0]), resultPanel, resultPanel);
         tabs.addTab(Strings.controlsTab.format(new String[0]), panel1, panel1);
         ComponentPanelController controller = new ComponentPanelController(
                                                                            "DiagSystemControls",
                                                                            ViewLabel.systemControlsLabel,
                                                                            pluginView,
                                                                            self.session,
                                                                            self.publisher,
                                                                            new Publisher[] { pluginView },
                                                                            pluginView, true);
         // Exclusive capabilities give racSpeType and tdmTypeT the TxOnline panel; otherwise seven
         // other types, tdmTypeT among them, get the device controls view.
         if (self.capabilities.isExclusive()) {
            controller.addPanel(new DeviceType[] { DeviceType.racSpeType, DeviceType.tdmTypeT },
                         new ScreenPanel(
                                         new TxOnlinePanelFactory(self),
                                         true), true, new FlagHolder(), HelpTopic.systemControls);
         } else {
            controller.addPanel(new DeviceType[] { DeviceType.racType, DeviceType.tdmTypeT,
                             DeviceType.ethernetTdmTypeC, DeviceType.ethernetTdmTypeA,
                             DeviceType.ethernetTdmTypeD, DeviceType.ethernetTdmTypeB,
                             DeviceType.nsmTypeY },
                         new DeviceControlsView(), true, new FlagHolder(),
                         HelpTopic.systemControls);
         }
         // ddr controls use the two-flag ScreenPanel, as in ConfEditPlugins.
         controller.addPanel(new DeviceType[] { DeviceType.ddrType }, new ScreenPanel(
                                                                                     new MainPanelViewFactory(
                                                                                                       self),
                                                                                     true, true),
                      new FlagHolder().enabled(), HelpTopic.ddrControls);
         // These three types share a device controls view with a false flag.
         controller.addPanel(new DeviceType[] { DeviceType.nsmTypeA, DeviceType.dac155xmType,
                          DeviceType.tdmTypeV }, new DeviceControlsView(), false,
                      new FlagHolder(), HelpTopic.moduleControls);
         // The child diagnostic factory is passed through FilteredFactory for tdmTypeU.
         ChildDiagnosticFactory childDiag = new ChildDiagnosticFactory(self);
         controller.addPanel(new DeviceType[] { DeviceType.tdmTypeU }, new ScreenPanel(
                                                                                new FilteredFactory(
                                                                                                    self,
                                                                                                    childDiag),
                                                                                true),
                      new FlagHolder().enabled(), HelpTopic.moduleControls);
         // The transmit diagnostic factory is passed through WrappingFactory for dacType and
         // nsmTypeX.
         DiagnosticTxFactory txDiag = new DiagnosticTxFactory(self);
         controller.addPanel(new DeviceType[] { DeviceType.dacType, DeviceType.nsmTypeX },
                      new ScreenPanel(
                                      new WrappingFactory(
                                                          self,
                                                          txDiag), true), new FlagHolder().enabled(),
                      HelpTopic.moduleControls);
         // Aux controls without a FlagHolder.
         controller.addPanel(DeviceType.auxTypeB, new ScreenPanel(
                                                                        new AuxDiagnosticFactory(
                                                                                                 self),
                                                                        true),
                      HelpTopic.auxControls);
         // The ethernet tab set from above serves as both panel and second argument.
         controller.addPanel(new DeviceType[] { DeviceType.ethernetTypeE }, tabs, tabs, false, new FlagHolder(),
                      HelpTopic.ethernetControls);

         ComponentPanelController controllerA = controller;
         PluginViewFactory self2 = self;
         // These factory objects are shared: the same instances back both the dacGe3Type and the
         // ethernetTypeC panels below.
         DiagnosticsFactory diagnosticsTab = new DiagnosticsFactory(self2);
         GiPanelFactory protectionPanelTab = new GiPanelFactory(self2);
         DiagnosticPanelFactory diagPanelTab = new DiagnosticPanelFactory(self2);
         ConfigPanelFactory configPanelTab = new ConfigPanelFactory(self2);
         EthernetOamPanelFactory linkTab = new EthernetOamPanelFactory(self2);
         Gev3ViewFactory gevTab = new Gev3ViewFactory(self2);
         EthernetMainPanelFactory ethernetTab = new EthernetMainPanelFactory(self2);
         StatusPanelFactory overviewTab = new StatusPanelFactory(self2);
         // Selector publisher kept for the optional protection entry of the dacGe3Type panel.
         ValueCell valueCell = ProtectionModeController.createSelectorPublisher(self2.getPublisherSource());
         ServiceEntry[] optionalEntries;
         // Seven fixed entries always follow, starting with results and ending with controls; a
         // protection entry is put in front only when capabilities are enabled and AppPrefs
         // reports the switch enabled. Example: both true gives eight entries with protection
         // first, otherwise seven.
         ServiceEntry[] allEntries = (ServiceEntry[]) CollectionUtils.concatArrays(optionalEntries = self2.capabilities.isEnabled() && AppPrefs.isSwitchEnabled() ? new ServiceEntry[] {new ServiceEntry(Strings.protectionTab.format(new String[0]), new ProtectionSelectorFactory(self2), valueCell)}
                                               : new ServiceEntry[0], new ServiceEntry[] {new ServiceEntry(Strings.resultsTab.format(new String[0]), diagnosticsTab), new ServiceEntry(Strings.configTab.format(new String[0]), configPanelTab), new ServiceEntry(Strings.overviewTab.format(new String[0]), overviewTab), new ServiceEntry(Strings.linkTab.format(new String[0]), linkTab), new ServiceEntry(Strings.gev3Tab.format(new String[0]), gevTab), new ServiceEntry(Strings.ethernetTab.format(new String[0]), ethernetTab), new ServiceEntry(Strings.controlsTab.format(new String[0]), diagPanelTab)});
         // dacGe3Type gets the composite of the entries just built.
         controllerA.addPanel(new DeviceType[] {DeviceType.dacGe3Type}, new ScreenPanel(new CompositeServiceFactory(allEntries), true), new FlagHolder().enabled(), HelpTopic.ethernetControls);

         // ethernetTypeC always gets eight tabs, with a protection tab from GiPanelFactory first,
         // followed by the same seven factories in the same order.
         controllerA.addPanel(new DeviceType[] {DeviceType.ethernetTypeC}, new ScreenPanel(new ChainedViewFactory(new AppDefinition[] {new AppDefinition(Strings.protectionTab.format(new String[0]), protectionPanelTab), new AppDefinition(Strings.resultsTab.format(new String[0]), diagnosticsTab), new AppDefinition(Strings.configTab.format(new String[0]), configPanelTab), new AppDefinition(Strings.overviewTab.format(new String[0]), overviewTab), new AppDefinition(Strings.linkTab.format(new String[0]), linkTab), new AppDefinition(Strings.gev3Tab.format(new String[0]), gevTab), new AppDefinition(Strings.ethernetTab.format(new String[0]), ethernetTab), new AppDefinition(Strings.controlsTab.format(new String[0]), diagPanelTab)}), true), new FlagHolder().enabled(), HelpTopic.ethernetControls);

         ComponentPanelController controllerB = controller;
         PluginViewFactory self3 = self;
         new NetSyncStatusPanelFactory(self3);
         // Factories for the ncm panels below; the protection tab comes from the RSTP status
         // factory.
         RstpStatusViewFactory protectionTab = new RstpStatusViewFactory(self3);
         DacViewFactory dacTab = new DacViewFactory(self3);
         ControlPanelFactory ncmLinkTab = new ControlPanelFactory(self3);
         DeviceType typeD = DeviceType.ncmTypeD;
         DeviceType typeF = DeviceType.ncmType;
         HelpTopic topicI = HelpTopic.ncm;
         AppDefinition def1 = new AppDefinition(Strings.protectionTab, protectionTab);
         // Two entries shared by both ncm panels.
         ServiceEntry[] extraEntries = {new ServiceEntry(Strings.dacTab, dacTab), new ServiceEntry(Strings.ncmLinkTab, ncmLinkTab)};
         AppDefinition def2 = def1;
         HelpTopic topicAlias = topicI;
         DeviceType typeFAlias = typeF;
         DeviceType typeDAlias = typeD;
         ComponentPanelController controllerC = controllerB;
         AppDefinition[] defs;
         (defs = new AppDefinition[1 + extraEntries.length])[0] = def2;
         // Copies entry i to slot i + 1 as a definition with the same name and factory, giving
         // protection, dac, ncm link.
         for (int i = 0; i < extraEntries.length; ++i) {
            ServiceEntry entry = extraEntries[i];
            defs[i + 1] = new AppDefinition(entry.getName(), entry.getFactory());
         }
         // ncmTypeD gets all three tabs, protection first.
         controllerC.addPanel(new DeviceType[] {typeDAlias}, new ScreenPanel(new ChainedViewFactory(defs), true), new FlagHolder().enabled(), topicAlias);

         // ncmType gets only the two extra entries, without protection.
         controllerC.addPanel(new DeviceType[] {typeFAlias}, new ScreenPanel(new CompositeServiceFactory(extraEntries), true), new FlagHolder().enabled(), topicAlias);
         // npcType gets the switch status panel without a FlagHolder.
         controller.addPanel(DeviceType.npcType, new SwitchStatusPanel(), HelpTopic.npcControls);
         // Overview banner with its own help topic for system controls.
         controller.setOverview(new IconPanel(Strings.diagSystemControlsBanner.format(new String[0]), Icons.pageIcon),
                                HelpTopic.systemControlsOverview);
         return controller;
      } else if (name.equals("DiagHistory")) {
         PluginViewFactory self = this;
         // History tree with the INSTALLED_ONLY rule.
         PluginConfigView pluginView = new PluginConfigView((TerminalController)self.publisher,
                                                            self.getPublisherSource(),
                                                            "DiagHistory",
                                                            TreeRuleBase.INSTALLED_ONLY);
         pluginView.setEnvironment(self.environment);
         // The controller shows the tree inside a scroll pane but still publishes the bare tree
         // view; this constructor has no trailing boolean.
         ComponentPanelController controller = new ComponentPanelController("DiagHistory",
                                                                            ViewLabel.diagHistory,
                                                                            wrapInScrollPane(pluginView),
                                                                            self.session,
                                                                            self.publisher,
                                                                            new Publisher[] { pluginView },
                                                                            pluginView);
         // Three link types share a result panel driven by the period selection factory.
         controller.addPanel(new DeviceType[] { DeviceType.ethernetTdmTypeC, DeviceType.racType, DeviceType.tdmTypeT },
                      new ResultPanel(
                                      PeriodSelectionPanel.sharedFactory), HelpTopic.diagHistory);
         // This factory gets only the capabilities, not this instance.
         controller.addPanel(new DeviceType[] { DeviceType.dacGe3Type, DeviceType.ethernetTypeE },
                      new ScreenPanel(
                                           new ChoiceViewFactory(self.capabilities), true),
                      HelpTopic.diagHistory);
         // Overview without a help topic.
         controller.setOverview(new IconPanel(Strings.diagHistoryBanner.format(new String[0]), Icons.pageIcon));
         controller.addPanel(DeviceType.racSpeType, new ScreenPanel(new RstpSettingsViewFactory(self), true),
                             HelpTopic.diagHistory);
         return controller;
      } else if (name.equals("DiagParts")) {
         PluginViewFactory self = this;
         // Parts tree with the DISPLAY_ONLY rule, a true flag and no refresh request.
         PluginConfigView pluginView = new PluginConfigView((TerminalController)self.publisher,
                                                            self.getPublisherSource(),
                                                            "DiagParts", TreeRuleBase.DISPLAY_ONLY,
                                                            true, RefreshRequest.needNothing);
         pluginView.setEnvironment(self.environment);
         ComponentPanelController controller = new ComponentPanelController("DiagParts",
                                                                            ViewLabel.diagParts,
                                                                            pluginView,
                                                                            self.session,
                                                                            self.publisher,
                                                                            new Publisher[] { pluginView },
                                                                            pluginView);
         // One summary panel serves all 22 listed device types; SummaryViewFactory also backs
         // DiagTerminalSummary, there with a single false flag.
         controller.addPanel(new DeviceType[] { DeviceType.tdmTypeT, DeviceType.racType,
                          DeviceType.racSpeType, DeviceType.dacType, DeviceType.nsmTypeX,
                          DeviceType.dacEsType, DeviceType.ethernetTypeE, DeviceType.tdmTypeU,
                          DeviceType.auxTypeB, DeviceType.nsmTypeZ, DeviceType.nsmTypeY,
                          DeviceType.ncmType, DeviceType.fanType, DeviceType.fan2uType,
                          DeviceType.dacGeLlType, DeviceType.dacGe3Type,
                          DeviceType.dac155xmType, DeviceType.ddrType, DeviceType.auxType,
                          DeviceType.nccType, DeviceType.unspecifiedType, DeviceType.npcType },
                      new ScreenPanel(
                                      new SummaryViewFactory(self), true, false), HelpTopic.diagParts);
         controller.setOverview(new IconPanel(Strings.diagPartsBanner.format(new String[0]), Icons.pageIcon));
         return controller;
      } else if (name.equals("DiagCircuitLoopbacks")) {
         // Same help topic and CIRCUIT_DRAG mode as the unflagged circuit editor, built on the
         // child diagnostic factory that also feeds the tdmTypeU controls.
         return createBorderedView("DiagCircuitLoopbacks", ViewLabel.diagCircuitLoopbacks, new ScreenPanel(
                                                                                                  new ChildDiagnosticFactory(
                                                                                                                    this),
                                                                                                  false),
                                   HelpTopic.circuits, ConfigMode.CIRCUIT_DRAG);
      } else if (name.equals("DiagPerformanceMonitor")) {
         PluginViewFactory self = this;
         // Performance tree with the SELECTED_ONLY rule, shown in a scroll pane.
         PluginConfigView pluginView = new PluginConfigView((TerminalController)self.publisher,
                                                            self.getPublisherSource(),
                                                            "DiagPerformanceMonitor",
                                                            TreeRuleBase.SELECTED_ONLY);
         pluginView.setEnvironment(self.environment);
         ComponentPanelController controller = new ComponentPanelController(
                                                                            "DiagPerformanceMonitor",
                                                                            ViewLabel.diagPerformanceMonitor,
                                                                            wrapInScrollPane(pluginView),
                                                                            self.session,
                                                                            self.publisher,
                                                                            new Publisher[] { pluginView },
                                                                            pluginView);
         // Link types get the publishing view factory.
         controller.addPanel(new DeviceType[] { DeviceType.ethernetTdmTypeC, DeviceType.tdmTypeT,
                          DeviceType.racType, DeviceType.racSpeType }, new ScreenPanel(
                                                                                         new PublishingViewFactory(
                                                                                                                   self),
                                                                                         true),
                      HelpTopic.performanceMonitor);
         // This and the next two panels get factories built from the capabilities alone, as does
         // the ncm panel at the end.
         controller.addPanel(new DeviceType[] { DeviceType.ethernetTypeE }, new ScreenPanel(
                                                                                     new PhysicalViewFactory(
                                                                                                             self.capabilities),
                                                                                     true), HelpTopic.performance);
         controller.addPanel(new DeviceType[] { DeviceType.dacGe3Type }, new ScreenPanel(
                                                                               new ComponentViewFactory(
                                                                                                        self.capabilities),
                                                                               true), HelpTopic.performance);
         // The unspecified device type has its own performance help topic.
         controller.addPanel(new DeviceType[] { DeviceType.unspecifiedType }, new ScreenPanel(
                                                                                    new PlainViewFactory(
                                                                                                         self),
                                                                                    true), HelpTopic.unspecifiedPerformance);
         // ddr performance uses its own help topic.
         controller.addPanel(new DeviceType[] { DeviceType.ddrType }, new ScreenPanel(
                                                                                     new NetSyncStatusViewFactory(
                                                                                                       self),
                                                                                     true), HelpTopic.ddrPerformance);
         controller.addPanel(new DeviceType[] { DeviceType.dacType, DeviceType.nsmTypeX },
                      new ScreenPanel(
                                           new FrameViewFactory(self), true),
                      HelpTopic.performance);
         controller.addPanel(new DeviceType[] { DeviceType.ncmType, DeviceType.ncmTypeD }, new ScreenPanel(
                                                                                                    new PerformancePanelFactory(
                                                                                                                  self.capabilities),
                                                                                                    true),
                      HelpTopic.performance);
         controller.setOverview(new IconPanel(Strings.diagPerformanceMonitorBanner.format(new String[0]),
                                              Icons.pageIcon));
         return controller;
      } else if (name.equals("DiagProblemsActiveAlarms")) {
         PluginViewFactory self = this;
         // Active alarm tree with the DISPLAY_ONLY rule, a true flag and a status refresh request.
         PluginConfigView pluginView = new PluginConfigView((TerminalController)self.publisher,
                                                            self.getPublisherSource(),
                                                            "DiagProblemsActiveAlarms",
                                                            TreeRuleBase.DISPLAY_ONLY, true,
                                                            RefreshRequest.needStatus);
         pluginView.setEnvironment(self.environment);
         ComponentPanelController controller = new ComponentPanelController(
                                                                            "DiagProblemsActiveAlarms",
                                                                            ViewLabel.diagProblemsActiveAlarms,
                                                                            wrapInScrollPane(pluginView),
                                                                            self.session,
                                                                            self.publisher,
                                                                            new Publisher[] { pluginView },
                                                                            pluginView);
         // One setup panel serves all 20 listed device types.
         controller.addPanel(new DeviceType[] { DeviceType.racType, DeviceType.racSpeType,
                          DeviceType.ddrType, DeviceType.tdmTypeT, DeviceType.dacType,
                          DeviceType.nsmTypeX, DeviceType.dacGeLlType, DeviceType.dacEsType,
                          DeviceType.tdmTypeU, DeviceType.dacGe3Type, DeviceType.ncmType,
                          DeviceType.ethernetTypeE, DeviceType.unspecifiedType,
                          DeviceType.dac155xmType, DeviceType.nccType, DeviceType.npcType,
                          DeviceType.auxType, DeviceType.auxTypeB, DeviceType.fan2uType,
                          DeviceType.fanType }, new ScreenPanel(new SetupViewFactory(self),
                                                                true), HelpTopic.diagProblemsActiveAlarms);
         controller.setOverview(new IconPanel(Strings.diagActiveAlarmsBanner.format(new String[0]), Icons.pageIcon));
         return controller;
      } else if (name.equals("ConfSecureManagement")) {
         // Secure management settings in a bordered view under the shared security help topic.
         return createBorderedView("ConfSecureManagement", ViewLabel.confSecureManagement, new ScreenPanel(
                                                                                                   new SecureManagementViewFactory(
                                                                                                                     this),
                                                                                                   false),
                                   HelpTopic.security);
      } else if (name.equals("ConfUserManagement")) {
         // SNMP user settings, also under the security help topic.
         return createBorderedView("ConfUserManagement", ViewLabel.confUserManagement, new ScreenPanel(
                                                                                                 new SnmpUserViewFactory(
                                                                                                                 this),
                                                                                                 false),
                                   HelpTopic.security);
      } else if (name.equals("ConfRadiusManagement")) {
         // Proxy settings in a scroll view with their own help topic.
         return createScrollView("ConfRadiusManagement", ViewLabel.confRadiusManagement, new ScreenPanel(
                                                                                                 new ProxySettingsViewFactory(
                                                                                                                 this),
                                                                                                 false),
                                 HelpTopic.confRadiusManagement);
      } else if (name.equals("DiagSoftwareReset")) {
         PluginViewFactory self = this;
         // Builds the shared reset pane on first use, so the three reset names can be found in any
         // order and all show the same pane.
         initResetTabs();
         return new ProxyAction("DiagSoftwareReset", ViewLabel.diagSoftwareReset, self.resetTabs,
                                self.session, self.publisher,
                                new Publisher[] { self.softwareResetPanel }, self.resetTabs,
                                HelpTopic.diagSoftwareReset);
      } else if (name.equals("DiagHistoryReset")) {
         PluginViewFactory self = this;
         initResetTabs();
         // Publishes the history reset panel in the shared reset pane.
         return new ProxyAction("DiagHistoryReset", ViewLabel.diagHistoryReset, self.resetTabs,
                                self.session, self.publisher,
                                new Publisher[] { self.historyResetPanel }, self.resetTabs, HelpTopic.diagReset);
      } else if (name.equals("DiagLockOut")) {
         PluginViewFactory self = this;
         initResetTabs();
         // Publishes the lock-out panel in the shared reset pane.
         return new ProxyAction("DiagLockOut", ViewLabel.diagLockOut, self.resetTabs, self.session,
                                self.publisher, new Publisher[] { self.lockOutPanel },
                                self.resetTabs, HelpTopic.diagReset);
      } else if (name.equals("FileRestore")) {
         PluginViewFactory self = this;
         // The restore panel supplies its own dialog, which the window component wraps; the panel
         // is the publisher.
         ConfigRestorePanel restorePanel = new ConfigRestorePanel(self.getPublisherSource());
         return new WindowComponent("FileRestore", ViewLabel.fileRestore,
                                    restorePanel.getDialog(), self.session, self.publisher,
                                    new Publisher[] { restorePanel }, HelpTopic.backupRestore);
      } else if (name.equals("FileBackup")) {
         PluginViewFactory self = this;
         // The export dialog supplies its window and acts as the only publisher.
         ExportProgressDialog backupDialog = new ExportProgressDialog(self.getPublisherSource());
         return new WindowComponent("FileBackup", ViewLabel.fileBackup, backupDialog.getWindow(),
                                    self.session, self.publisher,
                                    new Publisher[] { backupDialog }, HelpTopic.backupRestore);
      } else if (name.equals("HelpAboutWMT")) {
         PluginViewFactory self = this;
         // The about panel is placed in a modal close dialog built by createDialog.
         AboutPanel aboutPanel = new AboutPanel();
         return new WindowComponent("HelpAboutWMT", ViewLabel.helpAboutWmt,
                                    self.createDialog(aboutPanel, ViewLabel.helpAboutWmt.toString()),
                                    self.session, self.publisher,
                                    new Publisher[] { aboutPanel }, HelpTopic.about);
      } else if (name.equals("HelpCustomerSupport")) {
         PluginViewFactory self = this;
         CustomerSupportView support = new CustomerSupportView();
         // Padding and a 560 by 400 preferred size are set before createDialog lays out and sizes
         // the dialog.
         PortalLookAndFeel.applyPadding(support.getPanel());
         support.getPanel().setPreferredSize(new Dimension(560, 400));
         // This window has no publishers.
         return new WindowComponent("HelpCustomerSupport", ViewLabel.helpCustomerSupport,
                                    self.createDialog(support.getPanel(),
                                                      ViewLabel.helpCustomerSupport.toString()),
                                    self.session, self.publisher, new Publisher[0], HelpTopic.about);
      } else if (name.equals("AsBuiltReport")) {
         PluginViewFactory self = this;
         // Report list for the report view model, scrolled, with a formatted title.
         return self.createScrollView("AsBuiltReport", ViewLabel.asBuiltReport, new ReportListPanel(
                                                                                                  ViewModelType.reportViewModel,
                                                                                                  Strings.asBuiltReportTitle.format(new String[0])),
                                      HelpTopic.asBuiltReport);
      } else {
         return null;
      }
   }

   /**
    * Builds a new terminal-scoped Scope on every call; nothing is cached, so each caller gets its
    * own object.
    */
   private Scope getPublisherSource() {
      return new Scope(publisher.getPublisherSource(), ContextId.TERMINAL);
   }

   /** Returns true if the node or any of its descendants is a RAC SPE component. */
   private boolean hasMatchingNode(ManagedComponent2 node) {
      // Checks the node first, then recurses depth-first into each child, returning at the first
      // match; the recursion is as deep as the tree, and getChildren must not return null.
      if (node.getType().isRacSpe()) {
         return true;
      }
      ManagedComponent2[] children = node.getChildren();
      for (int i = 0; i < children.length; ++i) {
         if (hasMatchingNode(children[i])) {
            return true;
         }
      }
      return false;
   }

   private void initResetTabs() {
      // Second and later calls return here, which keeps one shared pane and one set of reset
      // panels.
      if (resetTabs != null) {
         return;
      }
      // The three panels are created before the pane so they can be added as pages right away.
      softwareResetPanel = new SupportPanel(getPublisherSource());
      historyResetPanel = new ScreenPanel(new OptionsViewFactory(this), false);
      lockOutPanel = new ScreenPanel(new TimeoutViewFactory(this), false);
      resetTabs = new PageTabbedPane();
      resetTabs.setBorder(createPanelBorder());
      // The environment hears page changes, as for the networking pane.
      resetTabs.addPageChangeListener(environment);
      // Pages are added in the order software reset, history reset, lock-out; each page key
      // matches the name find uses for its proxy.
      resetTabs.addPage("DiagSoftwareReset", ViewLabel.diagSoftwareReset.getLabel(),
                        softwareResetPanel, "DiagSoftwareReset");
      resetTabs.addPage("DiagHistoryReset", ViewLabel.diagHistoryReset.getLabel(),
                        historyResetPanel, "DiagHistoryReset");
      resetTabs.addPage("DiagLockOut", ViewLabel.diagLockOut.getLabel(), lockOutPanel, "DiagLockOut");
   }

   private JDialog createDialog(JComponent component, String title) {
      // Modal dialog owned by the main frame, so it blocks that frame while shown.
      JDialog dialog = new JDialog(frame, title, true);
      PortalLookAndFeel.clearDialogDecoration(dialog, 1);
      dialog.setResizable(false);
      JButton button = new JButton(Strings.closeButton.format(new String[0]));
      // Alt+C triggers the close button.
      button.setMnemonic('c');
      // The listener gets this factory and the dialog; it is the button's only action.
      button.addActionListener(new DialogHideListener(this, dialog));
      dialog.getContentPane().setLayout(new FormLayout());
      // The component sits in row 0 and fills horizontally; the button goes below it in row 1,
      // anchored north-east with 18 pixels above and 12 on the other sides.
      dialog.getContentPane().add(component,
                                  new GridBagBuilder(0, 0, (byte)0).fillHorizontal().getConstraints());
      dialog.getContentPane().add(button,
                                  new GridBagBuilder(0, 1, (byte)0).setInsets(new Insets(18, 12,
                                                                                         12, 12))
                                           .anchorNorthEast().getConstraints());
      // Enter in the dialog presses the close button.
      dialog.getRootPane().setDefaultButton(button);
      WindowUtils.bindEscape(dialog);
      // Called after both children are added, so the layout covers the full content.
      WindowUtils.packAndCenter(dialog);
      // The value 1 is WindowConstants.HIDE_ON_CLOSE, so closing the window hides the dialog
      // rather than disposing it.
      dialog.setDefaultCloseOperation(1);
      return dialog;
   }

   /**
    * Etched outline with 6 pixels of inner padding, shared by the networking and reset panes.
    */
   private static CompoundBorder createPanelBorder() {
      return BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                                                BorderFactory.createEmptyBorder(6, 6, 6, 6));
   }

   /**
    * The command shows the panel inside a scroll pane but publishes the bare panel; with no modes
    * given the varargs array is empty.
    */
   private ViewContract createScrollView(String name, ViewLabel label, ConfigurablePanel panel,
                                         HelpTopic topic, ConfigMode... modes) {
      return new MultiActionCommand(name, label, wrapInScrollPane(panel), session, publisher,
                                    new Publisher[] { panel }, topic, modes);
   }

   /**
    * No scroll pane; after the command is built its component gets the standard panel border, but
    * only if that component is a JComponent.
    */
   private ViewContract createBorderedView(String name, ViewLabel label, ConfigurablePanel panel,
                                           HelpTopic topic, ConfigMode... modes) {
      MultiActionCommand command = new MultiActionCommand(name, label, panel, session,
                                                          publisher, new Publisher[] { panel }, topic,
                                                          modes);
      // The border goes on whatever component the command reports, which may differ from the panel
      // passed in.
      final Component component = command.getComponent();
      if (component instanceof JComponent) {
         ((JComponent)component).setBorder(PortalLookAndFeel.createPanelBorder());
      }
      return command;
   }

   /**
    * Every scroll pane built here scrolls in steps of 50 pixels per unit and 200 per block on both
    * axes, so an arrow click moves 50 pixels and a track click 200.
    */
   private static Component wrapInScrollPane(Component component) {
      JScrollPane pane = new JScrollPane(component);

      pane.getVerticalScrollBar().setBlockIncrement(200);
      pane.getVerticalScrollBar().setUnitIncrement(50);

      pane.getHorizontalScrollBar().setBlockIncrement(200);
      pane.getHorizontalScrollBar().setUnitIncrement(50);

      return pane;
   }

   /**
    * Builds the publisher for a component node; when the node tree holds a RAC SPE
    * component the publisher is wrapped with a handler.
    */
   static ValueCell createNodePublisher(PluginViewFactory factory, LogicalComponent2 node, Scope scope) {
      // Checks the node tree with hasMatchingNode; on a match a publisher built for the scope is
      // wrapped in a MappedValueCell with the selection operation, otherwise a constant binding on
      // the scope's own scope is returned.
      Scope nodeScope = scope;
      LogicalComponent2 target = node;
      PluginViewFactory owner = factory;
      ValueCell result;
      if (factory.hasMatchingNode(target)) {
         // The same publisher is both the source of the mapped cell and an argument of the
         // operation.
         ValueCell nodePublisher = new PublisherBuilder(nodeScope).build();
         result = new MappedValueCell(nodePublisher, new OduSelectionOperation(owner, nodePublisher, nodeScope));
      } else {
         // A constant binding is created anew on each call for nodes without a match.
         result = new ConstantBinding(nodeScope.getScope(), (byte)0);
      }
      return result;
   }

   /** Gives the view factories of this package the terminal publisher scope. */
   static Scope publisherSourceOf(PluginViewFactory factory) {
      // Delegates to the private helper, so each call returns a new Scope.
      return factory.getPublisherSource();
   }
}
