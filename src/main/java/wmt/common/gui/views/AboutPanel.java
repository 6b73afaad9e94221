package wmt.common.gui.views;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.ConfigurablePanel;
import unnamed.FormLayout;
import unnamed.ImagePanel;
import unnamed.LayoutSpec;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.ProtectionType2;
import unnamed.Strings;
import unnamed.ViewModelType;

import wmt.common.app.BrandingConfig;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.DeviceType;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.VersionNumber;
import wmt.common.sensormodels.SensorModelView;

public final class AboutPanel extends ConfigurablePanel {
	private final ImagePanel logo = new ImagePanel(BrandingConfig.getStartupScreenImage());
	private final JLabel titleLabel = new JLabel();
	private final JLabel subtitleLabel = new JLabel();
	private final JLabel footerLabel = new JLabel(Strings.footerText.format(new String[]{}));
	private final JPanel spacerPanel = new JPanel();
	/**
	 * Shared by createComponents and unsubscribe, so the model the panel asks for is the same one
	 * it later fetches from the registry.
	 */
	private static final ModelIdentifier sensorKey = new ModelIdentifier(ViewModelType.softwareVersionsSensor, ProtectionType2.DEFAULT);
	private SensorModelView sensorModel;
	/**
	 * Becomes true after the first non-empty version is written to the title, and is never reset.
	 */
	private boolean textSet = false;
	/**
	 * Starts as a single space rather than empty, so the label keeps the height of a text line and
	 * its row does not collapse before any status text is set.
	 */
	final JLabel statusLabel = new JLabel(" ");
	
	
	public AboutPanel() {
		titleLabel.setText(Strings.titleText.format(new String[]{}));
		subtitleLabel.setText(BrandingConfig.getCopyrightAbout());
		spacerPanel.setOpaque(false);
		setLayout(new FormLayout());
		add(logo, new LayoutSpec(0, 0, 1, 1, 0, 0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
		add(titleLabel, new LayoutSpec(0, 1, 1, 1, 0, 0, 18, 0, new Insets(18, 12, 0, 12), 0, 0));
		add(statusLabel, new LayoutSpec(0, 2, 1, 1, 0, 0, 18, 0, new Insets(6, 12, 0, 12), 0, 0));
		add(subtitleLabel, new LayoutSpec(0, 4, 1, 1, 0, 0, 18, 0, new Insets(12, 12, 0, 12), 0, 0));
		add(footerLabel, new LayoutSpec(0, 5, 1, 1, 0, 0, 18, 2, new Insets(12, 12, 12, 12), 0, 0));
		addMouseListener(new ModifierClickListener(this));
	}
	
	protected final ModelIdentifier[] createComponents() {
		return new ModelIdentifier[]{sensorKey};
	}
	
	public final void unsubscribe(ModelRegistry registry) {
		// Must run before onItemChanged, which uses sensorModel without a null check.
		sensorModel = (SensorModelView) registry.find(sensorKey);
		dispatchEvent(registry);
	}
	
	public final void onItemChanged(ModelChangeNotifier item, AttributeEvent event) {
		DeviceNode[] nodes = sensorModel.getChannels();
		// Every channel is scanned, but only nodes of nccType are read.
		for (int i=0;i<nodes.length;i++) {
			DeviceNode node = nodes[i];
			if (node.getType() == DeviceType.nccType) {
				VersionNumber version = sensorModel.getSensorValue(node).getFirst();
				// Example: if the first ncc channel reports EMPTY_VERSION and a later one reports
				// a real version, the later one becomes the title. Once textSet is true, any
				// further version is ignored, even a different one.
				if (!textSet && !version.equals(VersionNumber.EMPTY_VERSION)) {
					titleLabel.setText(new StringBuffer().append(Strings.releaseLabel.format(new String[]{})).append(" ").append(version).toString());
					textSet = true;
				}
			}
		}
	}
	
	// Builds the application and Java runtime version text
	static String getVersionText(AboutPanel panel) {
		// Joins the version label, a space and the fixed application version, then the Java label,
		// a space and the running JVM's java.version property.
		StringBuffer buffer = new StringBuffer();
		buffer.append(new StringBuffer().append(Strings.versionLabel.format(new String[]{})).append(" ").toString());
		buffer.append("8.0.152");
		buffer.append(new StringBuffer().append(Strings.javaVersionLabel.format(new String[]{})).append(" ").toString());
		buffer.append(System.getProperty("java.version"));
		return buffer.toString();
	}

}
