/*
 * Builds a ring diagram in which icon indicators reflect the states of both ends of a path and of
 * their peers. The constructor binds eight rows of IconIndicators to conditions or wrapped probes
 * and groups six of them under two tooltip updaters. It places the rows inside a bordered ring
 * panel between primary and secondary side panels, with a legend below. Callers then push new
 * states through setStates, which stores them, refreshes every row and updates both tooltips.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

import wmt.common.framework.ControlTimerState;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.ToggleGroupPanel;

public final class RingPathPanel extends ToggleGroupPanel
{
	private final Icon shortPathIcon = wmt.common.gui.utilities.Icons.getIcon(this, "ring_short_path.gif");
	private final Icon crossIcon = wmt.common.gui.utilities.Icons.getIcon(this, "ring_cross.gif");
	private final Icon busIcon = wmt.common.gui.utilities.Icons.getIcon(this, "ring_bus.gif");
	private final Icon westLoopbackIcon = wmt.common.gui.utilities.Icons.getIcon(this, "ring_west_facing_loopback.png");
	private final Icon eastLoopbackIcon = wmt.common.gui.utilities.Icons.getIcon(this, "ring_east_facing_loopback.png");
	private final Icon ringIcon;
	private final Icon longPathIcon;
	/**
	 * All four states start as SECOND until setStates runs. The start and end fields hold each
	 * end's own state, and the peer fields hold the state derived from that end's peer timer.
	 */
	Level2 startState;
	Level2 startPeerState;
	Level2 endState;
	Level2 endPeerState;
	ToggleGroupPanel ringPanel;
	private JLabel ringLabel;
	private Icon primaryIcon;
	private Icon secondaryIcon;
	/**
	 * Every RowLayoutPanel built in the constructor is added here, eight in all, so that setStates
	 * can refresh each one.
	 */
	private List controls;
	private final JTextArea topText;
	private final JTextArea bottomText;
	/**
	 * These are assigned once in the static block below, so they are set before any instance is
	 * built, and every border that uses padding shares it.
	 */
	private static Border padding;
	private static final Font smallFont;
	private static final Font largeFont;
	/**
	 * groupA covers row6, row1 and row2 under the primary label with the kActive and processed
	 * conditions. groupB covers row5, row4 and row3 under the secondary label with the iActive and
	 * sync conditions.
	 */
	private TooltipUpdater2 groupA;
	private TooltipUpdater2 groupB;

	/**
	 * The start and end icons are read from info, so info and both of its ends must be non-null.
	 */
	public RingPathPanel(ItemInfo info)
	{
	    ringIcon = Icons.ring.loadIconFor(this, false);
	    longPathIcon = wmt.common.gui.utilities.Icons.getIcon(this, "ring_long_path.gif");
	    startState = Level2.SECOND;
	    startPeerState = Level2.SECOND;
	    endState = Level2.SECOND;
	    endPeerState = Level2.SECOND;
	    ringPanel = new HighlightPanel(this);
	    ringLabel = new JLabel(busIcon);
	    primaryIcon = info.getStart().getIcon();
	    secondaryIcon = info.getEnd().getIcon();
	    // Each text area shows the item's title or subtitle, a newline and then a fixed note. Both
	    // areas are made read-only and transparent below.
	    topText = new JTextArea((new StringBuffer()).append(info.getTitle()).append("\n").append(Strings.TITLE_NOTE.format(new String[0])).toString());
	    bottomText = new JTextArea((new StringBuffer()).append(info.getSubtitle()).append("\n").append(Strings.SUBTITLE_NOTE.format(new String[0])).toString());
	    setLayout(new FormLayout());
	    topText.setFont(smallFont);
	    bottomText.setFont(smallFont);
	    topText.setEditable(false);
	    topText.setOpaque(false);
	    bottomText.setEditable(false);
	    bottomText.setOpaque(false);
	    ringPanel.setLayout(new FormLayout());
	    ringPanel.setEnabled(true);
	    SyncCondition syncCondition = new SyncCondition(this);
	    ProcessedCondition processedCondition = new ProcessedCondition(this);
	    KActiveCondition kActiveCondition = new KActiveCondition(this);
	    IActiveCondition iActiveCondition = new IActiveCondition(this);
	    // The cross and loopback icons follow these wrapped probes, while the short-path and
	    // long-path icons are bound to the same conditions directly.
	    Probe processedProbe = ValueHolder5.wrapOperand(processedCondition);
	    Probe syncProbe = ValueHolder5.wrapOperand(syncCondition);
	    controls = new ArrayList();
	    RowLayoutPanel row1 = new RowLayoutPanel(10);
	    row1.addRow(new IconIndicator(crossIcon, processedProbe));
	    row1.addRow(new IconIndicator(secondaryIcon, Probe.DEFAULT));
	    controls.add(row1);
	    RowLayoutPanel row2 = new RowLayoutPanel(10);
	    row2.addRow(new IconIndicator(ringIcon, kActiveCondition));
	    controls.add(row2);
	    RowLayoutPanel row3 = new RowLayoutPanel(10);
	    row3.addRow(new IconIndicator(ringIcon, iActiveCondition));
	    controls.add(row3);
	    RowLayoutPanel row4 = new RowLayoutPanel(10);
	    row4.addRow(new IconIndicator(crossIcon, syncProbe));
	    row4.addRow(new IconIndicator(primaryIcon, Probe.DEFAULT));
	    controls.add(row4);
	    RowLayoutPanel row5 = new RowLayoutPanel();
	    row5.addRow(new IconIndicator(shortPathIcon, syncCondition));
	    row5.addRow(new IconIndicator(westLoopbackIcon, syncProbe));
	    groupB = new TooltipUpdater2(Strings.SECONDARY_SIDE.format(new String[0]), iActiveCondition, syncCondition);
	    groupB.addComponent(row5);
	    groupB.addComponent(row4);
	    groupB.addComponent(row3);
	    controls.add(row5);
	    RowLayoutPanel row6 = new RowLayoutPanel(13);
	    row6.addRow(new IconIndicator(shortPathIcon, processedCondition));
	    row6.addRow(new IconIndicator(eastLoopbackIcon, processedProbe));
	    groupA = new TooltipUpdater2(Strings.PRIMARY_SIDE.format(new String[0]), kActiveCondition, processedCondition);
	    groupA.addComponent(row6);
	    groupA.addComponent(row1);
	    groupA.addComponent(row2);
	    controls.add(row6);
	    // row7 and row8 belong to no tooltip group and are added to togglePanel beside ringPanel
	    // rather than inside it.
	    RowLayoutPanel row7 = new RowLayoutPanel();
	    row7.addRow(new IconIndicator(longPathIcon, processedCondition));
	    controls.add(row7);
	    RowLayoutPanel row8 = new RowLayoutPanel();
	    row8.addRow(new IconIndicator(longPathIcon, syncCondition));
	    controls.add(row8);
	    ringPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black, 2), padding));
	    JLabel ringTitle = createTitle(Color.BLACK);
	    ringPanel.add(ringTitle, new LayoutSpec(1, -1, 5, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
	    ringPanel.add(bottomText, new LayoutSpec(1, 0, 2, 1, 0.0D, 0.0D, 16, 0, new Insets(0, 0, 0, 0), 0, 0));
	    ringPanel.add(row1, new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
	    ringPanel.add(row2, new LayoutSpec(1, 2, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
	    ringPanel.add(row6, new LayoutSpec(2, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
	    ringPanel.add(new EmptyPanel(), new LayoutSpec(2, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 48));
	    ringPanel.add(ringLabel, new LayoutSpec(3, 0, 1, 3, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
	    ringPanel.add(row5, new LayoutSpec(4, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
	    ringPanel.add(topText, new LayoutSpec(5, 0, 2, 1, 0.0D, 0.0D, 14, 0, new Insets(0, 0, 0, 0), 0, 0));
	    ringPanel.add(row4, new LayoutSpec(5, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
	    ringPanel.add(row3, new LayoutSpec(5, 2, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
	    // panel is the secondary side, with the end icon and a border open on its left. panel1 is
	    // the primary side, with the start icon and a border open on its right.
	    JPanel panel = createPanel(secondaryIcon, false);
	    JPanel panel1 = createPanel(primaryIcon, true);
	    ToggleGroupPanel togglePanel = new ToggleGroupPanel();
	    togglePanel.setLayout(new FormLayout());
	    togglePanel.add(new EmptyPanel(), new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 17, 1, new Insets(12, 0, 0, 0), 0, 0));
	    togglePanel.add(panel, new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 13, 3, new Insets(0, 12, 0, 0), 0, 0));
	    togglePanel.add(row7, new LayoutSpec(2, 1, 1, 1, 0.0D, 0.0D, 17, 3, new Insets(0, 0, 0, 0), 0, 0));
	    togglePanel.add(ringPanel, new LayoutSpec(3, 1, 1, 1, 0.0D, 0.0D, 17, 3, new Insets(0, 0, 0, 0), 0, 0));
	    togglePanel.add(row8, new LayoutSpec(4, 1, 1, 1, 0.0D, 0.0D, 17, 3, new Insets(0, 0, 0, 0), 0, 0));
	    togglePanel.add(panel1, new LayoutSpec(5, 1, 1, 1, 0.0D, 0.0D, 17, 3, new Insets(0, 0, 0, 0), 0, 0));
	    togglePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY), BorderFactory.createEmptyBorder(0, 18, 12, 30)));
	    add(togglePanel, new LayoutSpec(1, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 60, 0, 60), 0, 0));
	    add(new LegendPanel(), new LayoutSpec(2, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(32, 0, 0, 0), 0, 0));
	    // This trailing empty panel is the only placement in the constructor passed 1.0D values;
	    // every other one uses 0.0D.
	    add(new EmptyPanel(), new LayoutSpec(3, 1, 1, 1, 1.0D, 1.0D, 13, 1, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * All four fields are stored before any row or tooltip is refreshed, so each refresh runs
	 * against the complete new set. startPeer and endPeer must be non-null.
	 */
	public final void setStates(Level2 startState, ControlTimerState startPeer, Level2 endState, ControlTimerState endPeer)
	{
		this.startState = startState;
		this.endState = endState;
		// An expired peer timer counts as FIRST. Otherwise the timer's subject must be a Level2,
		// or the cast throws ClassCastException.
		this.startPeerState = startPeer.isExpired() ? Level2.FIRST : (Level2)startPeer.getSubject();
		this.endPeerState = endPeer.isExpired() ? Level2.FIRST : (Level2)endPeer.getSubject();
	    for(int i = 0; i < controls.size(); i++)
	    {
	        RowLayoutPanel rowlayoutpanel = (RowLayoutPanel)controls.get(i);
	        rowlayoutpanel.refreshRows();
	    }
		groupB.updateTooltip();
		groupA.updateTooltip();
	}

	/**
	 * Builds one side panel from a gray title, the side's name and the given icon, with both
	 * labels disabled. Its matte border is 2 pixels wide on the top, the bottom and the outer
	 * edge.
	 */
	private JPanel createPanel(Icon icon, boolean isLeft)
	{
		JLabel label = new JLabel(isLeft ? Strings.PRIMARY_SIDE.format(new String[0]) : Strings.SECONDARY_SIDE.format(new String[0]));
		label.setFont(smallFont);
		label.setEnabled(false);
		JLabel label1 = new JLabel(icon);
		label1.setEnabled(false);
		ToggleGroupPanel togglePanel = new ToggleGroupPanel();
		togglePanel.setLayout(new FormLayout());
		togglePanel.addExempt(label);
		togglePanel.addExempt(label1);
		togglePanel.add(createTitle(Color.GRAY), new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
		togglePanel.add(new EmptyPanel(), new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 48));
		togglePanel.add(label, new LayoutSpec(0, 1, 1, 1, 0.0D, 0.0D, 15, 0, new Insets(0, 0, 0, 0), 0, 0));
		togglePanel.add(label1, new LayoutSpec(0, 2, 1, 1, 0.0D, 0.0D, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
		togglePanel.add(new EmptyPanel(), new LayoutSpec(0, 2, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 32));
		togglePanel.add(new EmptyPanel(), new LayoutSpec(0, 10, 1, 1, 0.0D, 1.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
		togglePanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(2, isLeft ? 2 : 0, 2, isLeft ? 0 : 2, Color.gray), padding));
		return togglePanel;
	}

	/**
	 * Shared by the ring panel, which passes black, and by the side panels, which pass gray. The
	 * label is disabled in both cases.
	 */
	private static JLabel createTitle(Color color)
	{
		JLabel label = new JLabel(Strings.RING_HEADER.format(new String[0]));
		label.setFont(largeFont);
		label.setEnabled(false);
		label.setForeground(color);
		return label;
	}

	/**
	 * Returns true whenever expected is SECOND, whatever state is. When expected is FIRST, it
	 * returns true only if state is SECOND. Any other expected value, including null, gives false.
	 * For example, an expired peer makes expected FIRST, so an end in FIRST does not match.
	 */
	private static boolean matchesStates(Level2 state, Level2 expected)
	{
		if(expected == Level2.FIRST)
		{
			if(state == Level2.SECOND)
				return true;
		}
		else if(expected == Level2.SECOND)
			return true;
		return false;
	}

	/**
	 * Compares the start state with its peer's state, and isEndMatched does the same for the end.
	 */
	static boolean isStartMatched(RingPathPanel panel)
	{
		return matchesStates(panel.startState, panel.startPeerState);
	}

	static boolean isEndMatched(RingPathPanel panel)
	{
		return matchesStates(panel.endState, panel.endPeerState);
	}

	/**
	 * Both fonts use style 0, which is Font.PLAIN, at 10 and 12 points. The padding is 4 pixels at
	 * the top and bottom and 8 on each side.
	 */
	static 
	{
		padding = BorderFactory.createEmptyBorder(4, 8, 4, 8);
		smallFont = new Font(Strings.FONT_FAMILY.format(new String[0]), 0, 10);
		largeFont = new Font(Strings.FONT_FAMILY.format(new String[0]), 0, 12);
	}
}
