/*
 * Builds an alarm settings form: a severity status combo and two rule tables for the first and
 * second level, each table wrapped in a titled panel. The parts are stacked in one column with a
 * spacer below. Both tables come from one alarm level model over the publisher database and tree.
 * Each rule table is attached to an update helper, together with the panel that wraps it. getPanel
 * returns the topic panel that holds the form.
 */
package unnamed;

import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class HelpPanelBuilder implements PanelProvider
{
	private final portal.help.TopicPanel helpPanel;

	public HelpPanelBuilder(PublisherDatabase publisherDatabase, AdTree adTree, portal.help.HelpTopic helpSource)
	{
		final wmt.common.gui.views.ToggleGroupPanel panel = new wmt.common.gui.views.ToggleGroupPanel();
		helpPanel = new portal.help.TopicPanel(panel, helpSource);
		final AlarmLevelModel alarmEnableModel = new AlarmLevelModel(publisherDatabase, adTree);
		final portal.ui.widgets.ComboWidget severityCombo = new portal.ui.widgets.ComboWidget(Messages.ALARM_STATUS_LABEL.format(new String[0]), alarmEnableModel.getStatusList(), alarmEnableModel.getStatusHandler());
		final portal.publishers.Table _firstLevelRules = alarmEnableModel.getFirstLevelRules();
		final portal.publishers.Table _secondLevelRules = alarmEnableModel.getSecondLevelRules();
		final JPanel firstLevel;
		// The first-level columns, in order, are: enabled flag, description, severity choice,
		// condition choice, poll.
		final ResultGrid firstLevelTable = new ResultGrid(_firstLevelRules, DisplayOptions.compact());
		final ConfigurableTable firstLevelCondition = new ConfigurableTable(Messages.FIRST_LEVEL_ENABLED_COLUMN.format(new String[0]), RecordListBuilder.ENABLED_FLAG, false);
		firstLevelCondition.sorted(80, false);
		firstLevelTable.addColumn(firstLevelCondition);
		final ConfigurableTable index2 = new ConfigurableTable(Messages.DESCRIPTION_COLUMN.format(new String[0]), syviza.definition.MibDefinitions.DESCRIPTION, true, 32);
		index2.sorted(100, true);
		firstLevelTable.addColumn(index2);
		// The severity choices run from warning to critical. Only the first-level table has this
		// column.
		final ChoiceColumn firstLevelChange = new ChoiceColumn(Messages.SEVERITY_COLUMN.format(new String[0]), AlarmLevelModel.titleProperty, new Object[] {wmt.common.framework.AlarmSeverity.WARNING, wmt.common.framework.AlarmSeverity.MINOR, wmt.common.framework.AlarmSeverity.MAJOR, wmt.common.framework.AlarmSeverity.CRITICAL});
		firstLevelChange.sorted(0, false);
		firstLevelTable.addColumn(firstLevelChange);
		// The first level offers the FIRST and SECOND conditions. The second level offers ON and
		// OFF.
		firstLevelTable.addColumn(createSelectRow(new Object[] {AlarmIoCondition.FIRST, AlarmIoCondition.SECOND}));
		firstLevelTable.addColumn(createPollRow());
		(firstLevel = PanelFactory.createCenterPanel(firstLevelTable.getEditorComponent())).setBorder(PortalLookAndFeel.createTitledBorder(Messages.FIRST_LEVEL_TITLE.format(new String[0])));
		final JPanel secondLevel;
		final ResultGrid helpTableForm = new ResultGrid(_secondLevelRules, DisplayOptions.compact());
		// The second level uses the disabled flag where the first uses the enabled flag. Its
		// description column passes 20 where the first level passes 32.
		final ConfigurableTable secondLevelCondition = new ConfigurableTable(Messages.SECOND_LEVEL_ENABLED_COLUMN.format(new String[0]), RecordListBuilder.DISABLED_FLAG, false);
		secondLevelCondition.sorted(80, false);
		helpTableForm.addColumn(secondLevelCondition);
		final ConfigurableTable osTypeViewers = new ConfigurableTable(Messages.DESCRIPTION_COLUMN.format(new String[0]), syviza.definition.MibDefinitions.DESCRIPTION, true, 20);
		osTypeViewers.sorted(100, true);
		helpTableForm.addColumn(osTypeViewers);
		helpTableForm.addColumn(createSelectRow(new Object[] {AlarmConditionType.ON, AlarmConditionType.OFF}));
		helpTableForm.addColumn(createPollRow());
		(secondLevel = PanelFactory.createCenterPanel(helpTableForm.getEditorComponent())).setBorder(PortalLookAndFeel.createTitledBorder(Messages.SECOND_LEVEL_TITLE.format(new String[0])));
		// These final aliases pass the panels and the model to the handlers. The first-level panel
		// goes to the first helper and the second-level panel to the second.
		final JPanel secondLevelRef = firstLevel;
		final JPanel affectedAlarm = secondLevel;
		final AlarmLevelModel helpModel = alarmEnableModel;
		final portal.ui.widgets.WidgetUpdateHelper firstLevelUpdater = new portal.ui.widgets.WidgetUpdateHelper();
		firstLevelUpdater.attach(helpModel.getFirstLevelRules(), helpPanel, new VisibilityUpdater2(this, helpModel, secondLevelRef));
		final portal.ui.widgets.WidgetUpdateHelper secondLevelUpdater = new portal.ui.widgets.WidgetUpdateHelper();
		secondLevelUpdater.attach(helpModel.getSecondLevelRules(), helpPanel, new VisibilityBinder(this, helpModel, affectedAlarm));
		// The form is a single column. The combo is in row 0 with no bottom inset, the two table
		// panels fill the width in rows 1 and 2, and a horizontally expanding spacer sits in row
		// 3.
		helpPanel.setLayout(new FormLayout());
		helpPanel.add(severityCombo.getComponent(), new wmt.common.gui.utilities.GridBagBuilder(0, 0, (byte)0).setInsetsValues(12, 12, 0, 12).getConstraints());
		helpPanel.add(firstLevel, new wmt.common.gui.utilities.GridBagBuilder(0, 1, (byte)0).setInsetsValues(12, 12, 12, 12).fillHorizontal().expandHorizontal().getConstraints());
		helpPanel.add(secondLevel, new wmt.common.gui.utilities.GridBagBuilder(0, 2, (byte)0).setInsetsValues(12, 12, 12, 12).fillHorizontal().expandHorizontal().getConstraints());
		helpPanel.add(new SpacerPanel(), new wmt.common.gui.utilities.GridBagBuilder(0, 3, (byte)0).fillHorizontalExpand().getConstraints());
	}

	/**
	 * Used by both tables: a poll column on secondLevelToggle in a plain font. Each call returns a
	 * new column, so the tables do not share one.
	 */
	private static ConfigurableTable createPollRow()
	{
		final ConfigurableTable fldPoll = new ConfigurableTable(Messages.POLL_COLUMN.format(new String[0]), AlarmLevelModel.secondLevelToggle, false);
		fldPoll.sorted(120, false);
		fldPoll.setFont(PortalLookAndFeel.getPlainFont());
		return fldPoll;
	}

	/**
	 * A condition column on firstLevelToggle with the given choices. Each call returns a new
	 * column per table.
	 */
	private static ChoiceColumn createSelectRow(Object[] conditions)
	{
		final ChoiceColumn fldCondition = new ChoiceColumn(Messages.CONDITION_COLUMN.format(new String[0]), AlarmLevelModel.firstLevelToggle, conditions);
		fldCondition.sorted(120, false);
		return fldCondition;
	}

	public JPanel getPanel()
	{
		return helpPanel;
	}
}
