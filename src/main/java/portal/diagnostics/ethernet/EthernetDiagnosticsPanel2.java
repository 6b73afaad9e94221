/*
 * Builds the diagnostics view for one ethernet port, picked by the channel's primary value: a
 * header with two labels, a four-column row of port panels around a device icon, and a summary
 * line. Widgets are bound to ValueCell sources from EthernetPortSettings through OperationNode and
 * the updater helpers, so they refresh when those sources publish. When the channel is a DPP
 * channel, the header labels and the four columns are mirrored. If the presenter reports
 * connected, the constructor stops early and the header, groups and summary are never built;
 * setSelected and getLabelComponent allow for that.
 */
package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.ConstantBinding;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.IndexedRowView;
import portal.publishers.OperationNode;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AllEqualCondition;
import unnamed.EthernetPortSettings;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.ProtectedChannel;
import unnamed.RoundedDotBorder;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.GeDppStateMode;
import syviza.definition.MibDefinitions;

public final class EthernetDiagnosticsPanel2 implements ValueWidget
{
	/**
	 * Holds the port and icon row and carries the dotted border, the tooltip updater and the
	 * visibility updater; rootPanel places it between the header and the summary.
	 */
	JPanel wrapper = new JPanel(new BorderLayout());
	JPanel rootPanel = new JPanel(new BorderLayout());
	private final EthernetPortSettings presenter;
	ValueCell baseSource;
	private Font baseFont;
	Font boldFont;
	private PortRowPanel firstGroup = null;
	private PortRowPanel secondGroup;
	/**
	 * Link state of the selected port row, adapted through ConstrainedAdaptor; it feeds the
	 * summary text and the summary panel's active condition.
	 */
	final ValueCell visibleSource;
	final ProtectedChannel lookAndFeelState;
	private final WidgetUpdateHelper updater = new WidgetUpdateHelper(); 
	private JPanel headerPanel;
	ValueCell labelSource;
	final ValueCell defaultSource = ConnectionManager.getInstance().getPublisher();

	public EthernetDiagnosticsPanel2(Scope scope, ProtectedChannel lookAndFeel)
	{
        // Port tables are resolved in the unwrapped scope, and the same scope is handed to
        // EthernetPortSettings.
        Scope linkportScope = scope.unwrapped();
        // link state of the port row selected by the channel's primary value
        PublishedTableScalar link = new PublishedTableScalar(IndexedRowView.ofColumnValue(EthernetPortPublishers.allPorts(linkportScope),
                EthernetPortPublishers.portColumn, lookAndFeel.getPrimary()), MibDefinitions.LINK_OBJECT);     
        visibleSource = ConstrainedAdaptor.wrap(link);		
		presenter = EthernetPortSettings.create(linkportScope, null, lookAndFeel);
		baseSource = presenter.getPrimary();
		wrapper.setOpaque(false);

        baseFont = PortalLookAndFeel.getPlainFont();
        boldFont = PortalLookAndFeel.getBoldFont();
        lookAndFeelState = lookAndFeel;

        // Early exit: headerPanel, firstGroup, secondGroup and labelSource stay null, so only the
        // empty rootPanel is shown.
        if (presenter.isConnected()) return;
        
        // DPP channels get a mirrored layout; this flag decides the header sides and every column
        // index and inset below.
        boolean alsoSetApplicationFont = lookAndFeelState.isDppChannel();

        labelSource = presenter.getEnable();
        
        ValueCell defaultGatewaySource = presenter.getStatus();
        
        ValueCell ipAddressSource = presenter.getBase();
        
        ValueCell connectionCountSource = presenter.getPrimary();
        
        // build header panel
        headerPanel = new JPanel(new BorderLayout());
        headerPanel.setBorder(BorderFactory.createEmptyBorder(0, 60, 0, 0));
        headerPanel.setOpaque(false);
    
        // build data panel
        JPanel panel = new JPanel(new FormLayout());
        panel.setBorder(BorderFactory.createEmptyBorder());
        panel.setOpaque(false);
    
        // Both header labels use the plain font at 9 points, and the 73 and 25 pixel side insets
        // push them in from their edges.
        JLabel staticLabel = new JLabel(Strings.HEADER_START_LABEL.format(new String[0]));
        staticLabel.setFont(baseFont.deriveFont(9f));
        staticLabel.setBorder(BorderFactory.createEmptyBorder(0, 73, 0, 0));
        
        JLabel staticLabel2 = new JLabel(Strings.HEADER_END_LABEL.format(new String[0]));
        staticLabel2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 25));
        staticLabel2.setFont(baseFont.deriveFont(9f));
        
        // Combines the status and enable cells through MetricOrDefaultA and serves as the value
        // source of secondGroup.
        OperationNode service = new OperationNode(defaultGatewaySource, labelSource, new MetricOrDefaultA(this, defaultGatewaySource));
        
        secondGroup = new PortRowPanel(this, new ConstantBinding(DeviceType.dacGeLlType, (byte) 0), null, service, 1);
        
        // Middle port panel, built from the presenter itself with index 2; it is only placed in
        // the grid and is not kept in a field.
        PortRowPanel connectionStateView = new PortRowPanel(this, new ConstantBinding(DeviceType.racType, (byte) 0), 
        		2, presenter);        

        new OperationNode(defaultGatewaySource, labelSource, new MetricOrDefaultB(this, defaultGatewaySource));

        // Column-end panel bound to the toggle and threshold cells; getLabelComponent exposes its
        // value label.
        firstGroup = new PortRowPanel(this, new ConstantBinding(DeviceType.racType, (byte) 0), 
                presenter.getToggle(), presenter.getThreshold(), 1);

        // secondGroup's state display follows the ready cell and is switched by a condition that
        // holds while the enable cell equals GeDppStateMode.OFFLINE.
        secondGroup.showState(presenter.getReady(), AllEqualCondition.cachedMatchesConstant(GeDppStateMode.OFFLINE, labelSource));

        // build icon
        JLabel iconLabel = new JLabel();
        // Opaque so the indeterminate alarm colour set as the background shows behind the device
        // icon.
        iconLabel.setOpaque(true);
        iconLabel.setIcon(DeviceType.tdmTypeT.getCachedIcon());
        iconLabel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        iconLabel.setBackground(AlarmSeverity.INDETERMINATE.getColor());
        (new WidgetUpdateHelper()).attach(connectionCountSource, wrapper, new StatusTooltipUpdater2(this));
        
        // The tooltip updater on wrapper is driven by the primary cell; swapping EAST and WEST
        // below mirrors the header for DPP channels.
        if ( alsoSetApplicationFont)
        {
            headerPanel.add(staticLabel, BorderLayout.EAST);
            headerPanel.add(staticLabel2, BorderLayout.WEST);
        }
        else
        {
            headerPanel.add(staticLabel, BorderLayout.WEST);
            headerPanel.add(staticLabel2, BorderLayout.EAST);        	
        }
        
        // Columns 0 to 3 are reversed when mirrored: secondGroup sits at column 0 normally and at
        // 3 for DPP, the icon at 2 or 1, firstGroup at 3 or 0, and the 5-pixel gap moves to the
        // other side so it stays between neighbours.
        panel.add(secondGroup.getContainer(), new LayoutSpec(alsoSetApplicationFont? 3:0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, alsoSetApplicationFont? 5:0, 0, alsoSetApplicationFont? 0:5), 0, 0));
        panel.add(connectionStateView.getContainer(), new LayoutSpec(alsoSetApplicationFont? 2:1, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, alsoSetApplicationFont? 5:0, 0, alsoSetApplicationFont? 0:5), 0, 0));
        // The icon gets a 15-pixel top inset and no side gap.
        panel.add(iconLabel, new LayoutSpec(alsoSetApplicationFont? 1:2, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(15, 0, 0, 0), 0, 0));
        panel.add(firstGroup.getContainer(), new LayoutSpec(alsoSetApplicationFont? 0:3, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, alsoSetApplicationFont? 0:5, 0, alsoSetApplicationFont? 5:0), 0, 0));

        // build settings panel
        JPanel summaryPanel = new JPanel(new FlowLayout());
        // The summary value comes from StatusTextSupplier over the enable and link-state cells,
        // and bindLabelText receives StatusColorSupplier's result over the enable cell.
        final LabelWidget2 labelEditor = new LabelWidget2();
        labelEditor.setLabelFont(boldFont);
        OperationNode statusText = new OperationNode(new StatusTextSupplier(this), labelSource, visibleSource);
        labelEditor.bind(statusText);
        labelEditor.bindLabelText(OperationNode.of(new StatusColorSupplier(this), labelSource));
        JLabel sumLabel = new JLabel(Strings.SUMMARY_LABEL.format(new String[0]) + ": ");        
        sumLabel.setFont(boldFont);
        summaryPanel.add(sumLabel);
        summaryPanel.add(labelEditor.getEditorComponent());
        
        ComponentGroupBinder cb = new ComponentGroupBinder();
        // The summary panel is switched by IsActiveCondition over the enable and link-state cells
        // through ComponentGroupBinder.
        cb.bind(new OperationNode(new IsActiveCondition(this), labelSource, visibleSource), summaryPanel);
        // wrap 'em all
    
        rootPanel.add(headerPanel, BorderLayout.NORTH);
        rootPanel.add(wrapper, BorderLayout.CENTER);
        wrapper.add(panel, BorderLayout.CENTER);
        rootPanel.add(summaryPanel, BorderLayout.SOUTH);      

        // The dotted border gets its placement from PopupPlacement; the visibility updater then
        // tracks the base cell and is registered on wrapper.
        wrapper.setBorder(new RoundedDotBorder(new PopupPlacement(this)));
        updater.attachAll(new Subscribable[] { ipAddressSource }, wrapper, new VisibilityUpdater(this, ipAddressSource));
	}
    

	/**
	 * Shows or hides only the header, and does nothing when the constructor returned early.
	 */
	@Override
	public final void setSelected(boolean selected)
	{
		if (headerPanel != null)
		{
			headerPanel.setVisible(selected);
		}
	
	}

	public final JComponent getComponent()
	{
		return rootPanel;
	}
	
	/**
	 * Returns null when construction stopped early, because firstGroup is then never created.
	 */
	@Override
	public final JComponent getLabelComponent() 
	{
		if (firstGroup == null)
		{
			return null;
		}
       return firstGroup.valueLabel;
  	}

		
}
