/*
 * Lets a user edit a date and time in a Swing panel. Month and year combo boxes and a single-cell
 * day table choose the date, a formatted time spinner sets the clock fields, and a TimeZonePanel
 * header chooses the zone. Every widget reads and writes the one Calendar held in the calendar
 * field. applyCalendar pushes that calendar into the widgets with their change listeners detached,
 * then reattaches them. yearChanged, monthChanged and timeChanged read the year box, month box and
 * spinner and change the calendar in place, while zoneChanged reads the header and replaces the
 * calendar through setCalendar.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class CalendarPanel extends JPanel
{
    /**
     * The live calendar shown by every widget. yearChanged, monthChanged and timeChanged mutate it
     * in place, and getCalendar hands out this same instance rather than a copy.
     */
    Calendar calendar;
    final JComboBox monthBox = new JComboBox();
    final JComboBox yearBox = new JComboBox();
    final JTable dayTable = new JTable();
    /**
     * One handler instance is registered on both the row and the column selection models, so
     * picking a cell can reach it through either model.
     */
    private SelectionHandler selectionListener =
        new SelectionHandler(this);
    private ActionListener monthListener;
    private ActionListener yearListener;
    private ItemListener itemListener;
    private ChangeListener spinnerListener;
    /**
     * Built once and kept final, so the removeKeyListener call in applyCalendar finds the same
     * instance that an earlier call added.
     */
    private final KeyListener cancelKeyListener = new CancelOnKeyListener(this);
    MonthTableModel dayModel;
    final JSpinner timeSpinner = new JSpinner(new SpinnerDateModel());
    /**
     * Created once for timeSpinner and reinstalled on every applyCalendar, so its text field,
     * caret and key listener persist across calendar changes.
     */
    private final JSpinner.DateEditor timeEditor =
        new JSpinner.DateEditor(timeSpinner);
    /**
     * Created after the first applyCalendar. timeChanged cancels it, and so does updateWindow when
     * the panel moves to a different window.
     */
    Timer timer;
    private WindowAdapter windowListener;
    private Window window;
    /**
     * yearChanged and monthChanged call update(false) on it after changing the calendar.
     */
    InitialRunTask dateUpdater;
    final TimeZonePanel header;

    /**
     * The listener delegates are assigned before applyCalendar runs, because applyCalendar removes
     * and re-adds each of them. header must exist first, because applyCalendar calls
     * header.setCalendar.
     */
    public CalendarPanel(Frame parent)
    {
        super(new BorderLayout());
        header = new TimeZonePanel(parent);
        yearListener = new ActionDelegate(this);
        monthListener = new RefreshActionDelegate(this);
        itemListener = new ItemDelegate(this);
        spinnerListener = new ChangeDelegate(this);
        dateUpdater = new InitialRunTask(this);
        yearBox.setName(Strings.yearBoxName.format(new String[0]));
        monthBox.setName(Strings.monthBoxName.format(new String[0]));
        final JPanel top = new JPanel(new BorderLayout(6, 6));
        final JPanel selectionBoxes = new JPanel(new GridLayout(1, 2, 6, 6));
        dayTable.setShowGrid(false);
        dayTable.setName(Strings.dayTableName.format(new String[0]));
        // The table's existing Integer renderer is fetched before the new one is installed, so
        // CenteredCellRenderer wraps the original rather than itself.
        dayTable.setDefaultRenderer(Integer.class,
            new CenteredCellRenderer(
                this, dayTable.getDefaultRenderer(Integer.class)));
        // With row and column selection both on and SINGLE_SELECTION mode, exactly one cell can be
        // selected. getSelectedDay reads that cell through getSelectedRow and getSelectedColumn.
        dayTable.setColumnSelectionAllowed(true);
        dayTable.setRowSelectionAllowed(true);
        dayTable.getTableHeader().setReorderingAllowed(false);
        dayTable.getTableHeader().setResizingAllowed(false);
        dayTable.getTableHeader().setVisible(true);
        dayTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        selectionBoxes.add(monthBox, BorderLayout.CENTER);
        selectionBoxes.add(yearBox, BorderLayout.EAST);
        top.add(dayTable, BorderLayout.CENTER);
        top.add(selectionBoxes, BorderLayout.NORTH);
        timeSpinner.setName(Strings.timeSpinnerName.format(new String[0]));
        monthBox.setFont(PortalLookAndFeel.getUserTextFont());
        yearBox.setFont(PortalLookAndFeel.getUserTextFont());
        dayTable.setPreferredSize(new Dimension(300, 100));
        dayTable.getTableHeader().setPreferredSize(new Dimension(300, 20));
        final JPanel datePanel = new JPanel(new FormLayout());
        datePanel.add(monthBox, new GridBagBuilder(0, 0, (byte) 0)
            .setGridPosition(1, 1).setInsets(new Insets(0, 0, 0, 6))
                .fillHorizontal().getConstraints());
        datePanel.add(yearBox, new GridBagBuilder(1, 0, (byte) 0)
            .setGridPosition(1, 1).setInsets(new Insets(0, 48, 0, 0))
                .fillHorizontal().getConstraints());
        // The table is not inside a scroll pane, so its header is laid out by hand here, spanning
        // both grid columns above the table.
        datePanel.add(
                dayTable.getTableHeader(),
                new GridBagBuilder(0, 1, (byte) 0)
                    .setGridPosition(2, 1)
                        .setInsets(new Insets(12, 0, 0, 0))
                            .fillHorizontal().getConstraints());
        datePanel.add(dayTable, new GridBagBuilder(0, 2, (byte) 0)
            .setGridPosition(2, 1).setInsets(new Insets(0, 0, 0, 0))
                .fillHorizontal().getConstraints());
        datePanel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder(
                Strings.dateBorderTitle.format(new String[0])),
                    BorderFactory.createEmptyBorder(6, 6, 6, 6)));
        timeSpinner.setPreferredSize(new Dimension(100, 22));
        timeSpinner.setFont(PortalLookAndFeel.getUserTextFont());
        final JPanel timePanel = new JPanel(new FormLayout());
        timePanel.add(header, new GridBagBuilder(2, 0, (byte) 0)
            .getConstraints());
        timePanel.add(timeSpinner, new GridBagBuilder(1, 0, (byte) 0)
            .fillBoth().getConstraints());
        timePanel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder(Strings.timeBorderTitle.format(new String[0])),
                BorderFactory.createEmptyBorder(6, 12, 12, 24)));
        // The BorderLayout given to super is replaced before any child is added, so every child
        // below is placed with GridBagBuilder constraints.
        setLayout(new FormLayout());
        add(datePanel, new GridBagBuilder(0, 0, (byte) 0)
            .fillHorizontal().getConstraints());
        add(timePanel, new GridBagBuilder(0, 1, (byte) 0)
            .setGridPosition(1, 1).setInsets(new Insets(24, 0, 0, 0))
                .fillHorizontal().getConstraints());
        // A filler panel at grid cell 9,9 with horizontal expansion, placed well away from the
        // rows that hold real content.
        add(
            new EmptyPanel(),
                new GridBagBuilder(9, 9, (byte) 0)
                    .fillHorizontalExpand().getConstraints());
        // oldCal is null on this first call, so the year list is filled, the month names are built
        // and the current day is selected.
        applyCalendar(Calendar.getInstance());
        timer = new Timer();
        // The panel has not been added anywhere yet, so this is normally null. updateWindow then
        // finds the same null and returns, and the window listener is attached only on a later
        // call that sees a different ancestor.
        window = SwingUtilities.getWindowAncestor(this);
        windowListener = new TimerWindowListener(this);
        updateWindow();
        addAncestorListener(new AncestorRefreshListener(this));
    }

    /**
     * The caller's calendar is cloned, so later in-place edits by this panel never reach the
     * caller's object. A null argument fails at clone() before applyCalendar is reached.
     */
    public final void setCalendar(Calendar calendar) {
        applyCalendar((Calendar) calendar.clone());
    }

    /**
     * Accepts null: the field is cleared and the method returns before any widget or listener is
     * touched.
     */
    final void applyCalendar(Calendar newCal)
    {
        final Calendar oldCal = calendar;
        calendar = newCal;
        if (calendar == null) return;
        // Listeners are detached first, so the programmatic setSelectedItem, setModel and setValue
        // calls below do not run the change handlers. Those handlers would otherwise write
        // half-updated widget state back into the calendar.
        dayTable.getSelectionModel().removeListSelectionListener(selectionListener);
        dayTable.getColumnModel().getSelectionModel().removeListSelectionListener(selectionListener);
        monthBox.removeActionListener(monthListener);
        yearBox.removeActionListener(yearListener);
        timeSpinner.removeChangeListener(spinnerListener);
        header.removeZoneListener(itemListener);
        // Rebuilt on every call, but it is installed into the table only by selectDay.
        dayModel = new MonthTableModel(calendar, getLocale());
        // Boxes and table are rebuilt only on the first call, or when the day-of-year or the year
        // differs. A time-only change such as 10:00 to 11:30 on the same day leaves them
        // untouched.
        if ((null == oldCal) ||
            (newCal.get(Calendar.DAY_OF_YEAR) != oldCal.get(Calendar.DAY_OF_YEAR)) ||
                (oldCal.get(Calendar.YEAR) != newCal.get(Calendar.YEAR))) {
            final int year = calendar.get(Calendar.YEAR);
            if (yearBox.getItemCount() == 0) {
                // Fills 1970 through 2100 inclusive, which is 131 entries, and does this only once
                // because the box is never emptied.
                for (int counter = 1970; counter <= 2100; ++counter) {
                    yearBox.addItem(new Integer(counter));
                }
            }
            // The combo box is not editable, so a year outside the list, such as 2150, leaves the
            // previous selection unchanged.
            yearBox.setSelectedItem(new Integer(year));
            // Here the argument and this.calendar are the same object, so the month range and the
            // selected name come from the same calendar.
            updateMonths(newCal);
            selectDay();
        }
        // The caret and selection are saved before the formatter and value are replaced, because
        // both replacements rewrite the field text. They are restored afterwards.
        final JFormattedTextField timeEditorField =
            timeEditor.getTextField();
        final int caret =
            timeEditorField.getCaretPosition();
        final int selStart =
            timeEditorField.getSelectionStart();
        final int selEnd =
            timeEditorField.getSelectionEnd();
        Locale saveLocale = getLocale();
        final TimeZone timeZone = calendar.getTimeZone();
        // Four locale-specific time styles plus two fixed 24-hour patterns are handed to
        // MultiDateFormat. A separate HH:mm:ss pattern and the calendar's zone are passed
        // alongside them.
        final DateFormat[] format = new DateFormat[]
        {
            DateFormat.getTimeInstance(DateFormat.SHORT, saveLocale),
            DateFormat.getTimeInstance(DateFormat.MEDIUM, saveLocale),
            DateFormat.getTimeInstance(DateFormat.LONG, saveLocale),
            DateFormat.getTimeInstance(DateFormat.FULL, saveLocale),
            new SimpleDateFormat("HH:mm:ss"),
            new SimpleDateFormat("HH:mm")
        };
        final MultiDateFormat flag = new MultiDateFormat(format, 
            new SimpleDateFormat("HH:mm:ss"),
            timeZone);
        timeEditorField.setFormatterFactory(
            new DefaultFormatterFactory(
                new DateFormatter(flag)));
        timeSpinner.setValue(calendar.getTime());
        timeSpinner.setLocale(getLocale());
        timeEditor.setLocale(getLocale());
        timeSpinner.setEditor(timeEditor);
        // Without this, the editor would render the time in its format's own zone rather than the
        // calendar's zone.
        timeEditor.getFormat().setTimeZone(calendar.getTimeZone());
        // The saved caret may lie past the end of the new, shorter text, for example position 10
        // after "10:30:00 AM" becomes "10:30". setCaretPosition then throws, and the error is
        // swallowed so that listener reattachment below still runs.
        try
        {
            timeEditorField.setCaretPosition(caret);
            if(selStart != selEnd)
            {
                timeEditorField.setSelectionStart(selStart);
                timeEditorField.setSelectionEnd(selEnd);
            }
        }
        catch(Throwable e) {}
        header.setCalendar(newCal);
        // The listeners are reattached only after every widget reflects the new calendar.
        dayTable.getSelectionModel().addListSelectionListener(selectionListener);
        dayTable.getColumnModel().getSelectionModel().addListSelectionListener(selectionListener);
        monthBox.addActionListener(monthListener);
        yearBox.addActionListener(yearListener);
        timeSpinner.addChangeListener(spinnerListener);
        // The single key listener is removed before it is added, so it is attached only once.
        timeEditor.getTextField().removeKeyListener(cancelKeyListener);
        timeEditor.getTextField().addKeyListener(cancelKeyListener);
        header.addZoneListener(itemListener);
    }

    /**
     * Month names come from the actual month range of this.calendar, which is 0 to 11 for a
     * Gregorian calendar. The selected entry comes from the argument.
     */
    private void updateMonths(Calendar calendar)
    {
        int minMonth = this.calendar.getActualMinimum(Calendar.MONTH);
        int maxMonth = this.calendar.getActualMaximum(Calendar.MONTH);
        Calendar c0 = (Calendar) this.calendar.clone();
        // Day 1 is set before each month is stepped. On 31 January, setting the month to February
        // would otherwise roll over into March and produce a duplicate name.
        c0.set(Calendar.DAY_OF_MONTH, 1);
        Vector v = new Vector();
        SimpleDateFormat monthPrinter =
            new SimpleDateFormat("MMMM", getLocale());
        for (int month0 = minMonth; month0 <= maxMonth; ++month0)
        {
            c0.set(Calendar.MONTH, month0);
            v.add(monthPrinter.format(c0.getTime()));
        }
        DefaultComboBoxModel model = new DefaultComboBoxModel(v);
        // The model holds plain strings, so the selection matches by name equality. That is why
        // monthChanged reads the selected index, not the item.
        model.setSelectedItem(monthPrinter.format(calendar.getTime()));
        monthBox.setModel(model);
    }

    /**
     * Installs dayModel and selects the first cell whose Integer equals the calendar's day. Empty
     * cells are null and are skipped. If no cell matches, the selection stays as it was.
     */
    final void selectDay()
    {
        dayTable.setModel(dayModel);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        for(int row = 0; row < dayTable.getRowCount(); ++row)
        {
            for(int column = 0; column < dayTable.getColumnCount(); ++column)
            {
                final Object item = dayTable.getValueAt(row, column);
                if (item != null &&
                    new Integer(day).equals(item))
                {
                    // Both models are marked as adjusting while changeSelection updates row and
                    // column. Resetting the flag then issues a final, non-adjusting event for the
                    // completed cell choice.
                    dayTable.getSelectionModel().setValueIsAdjusting(true);
                    dayTable.getColumnModel().getSelectionModel().setValueIsAdjusting(true);
                    dayTable.changeSelection(row, column, false, false);
                    dayTable.getSelectionModel().setValueIsAdjusting(false);
                    dayTable.getColumnModel().getSelectionModel().setValueIsAdjusting(false);
                    return;
                }
            }
        }
    }

    /**
     * Does nothing if the ancestor window is the same as before. Otherwise it cancels the timer
     * and detaches the listener from the old window, then attaches the listener to the new one.
     */
    final void updateWindow()
    {
        final Window w = SwingUtilities.getWindowAncestor(this);
        if (w == window) return;
        if (null != window) {
            timer.cancel();
            window.removeWindowListener(windowListener);
        }
        if (null != w) {
            // A window that is already showing will not send another opened event, so windowOpened
            // is called directly, with a null event.
            if (w.isVisible()) {
                windowListener.windowOpened(null);
            }
            w.addWindowListener(windowListener);
        }
        window = w;
    }

    public final Calendar getCalendar() {
        return calendar;
    }

    /**
     * Copies the calendar field whose index is passed as className from now into day.
     */
    static void copyField(Calendar day, Calendar now, int className) {
        day.set(className, now.get(className));
    }

    /**
     * Example: the calendar is 29 February 2024 and 2023 is chosen. The probe, 1 February 2023,
     * allows at most 28 days, so the day becomes 28 before the year is set, giving 28 February
     * 2023. Setting the year first would have rolled over to 1 March.
     */
    final void yearChanged()
    {
        final Integer year = (Integer) yearBox.getSelectedItem();
        // Clamp month and day to what the newly selected year allows.
        final Calendar probe = (Calendar) calendar.clone();
        probe.set(Calendar.DAY_OF_MONTH, 1);
        probe.set(Calendar.YEAR, year.intValue());
        if (probe.getActualMaximum(Calendar.MONTH) < calendar.get(Calendar.MONTH)) {
            calendar.set(Calendar.MONTH, probe.getActualMaximum(Calendar.MONTH));
        }
        if (probe.getActualMaximum(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH)) {
            calendar.set(Calendar.DAY_OF_MONTH, probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        calendar.set(Calendar.YEAR, year.intValue());
        // The day grid is refreshed for the new year before selectDay searches it for the current
        // day.
        dayModel.refresh();
        dateUpdater.update(false);
        selectDay();
    }

    final void monthChanged()
    {
        final Calendar probe = (Calendar) calendar.clone();
        // The box is filled from month 0 upward in order, so the selected index equals the
        // Calendar month value. Example: index 1 is February.
        final int month = monthBox.getSelectedIndex();
        // Clamp the day to the length of the newly selected month.
        probe.set(Calendar.DAY_OF_MONTH, 1);
        probe.set(Calendar.MONTH, month);
        // Example: 31 January 2023 with February chosen gives a probe maximum of 28, so the day
        // becomes 28 and the result is 28 February 2023.
        if (probe.getActualMaximum(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH)) {
            calendar.set(Calendar.DAY_OF_MONTH, probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        calendar.set(Calendar.MONTH, month);
        dayModel.refresh();
        selectDay();
        dateUpdater.update(false);
    }

    /**
     * Goes through setCalendar, so the whole applyCalendar refresh runs on a clone of the
     * zone-adjusted calendar.
     */
    final void zoneChanged()
    {
        setCalendar(TimeZonePanel.applyZone(header.getSelectedZone(), calendar));
    }

    final void timeChanged()
    {
        // The clone carries the calendar's zone, so the spinner's Date is split into hour, minute,
        // second and millisecond in that zone. The date fields of calendar are left unchanged.
        final Calendar time = (Calendar) calendar.clone();
        time.setTime((Date) timeSpinner.getValue());
        copyField(calendar, time, Calendar.HOUR_OF_DAY);
        copyField(calendar, time, Calendar.MINUTE);
        copyField(calendar, time, Calendar.SECOND);
        copyField(calendar, time, Calendar.MILLISECOND);
        timer.cancel();
    }

    /**
     * Expects a selected cell. A selected empty cell yields 0.
     */
    final int getSelectedDay()
    {
        final int row = dayTable.getSelectedRow();
        final int column = dayTable.getSelectedColumn();
        final Object value = dayTable.getValueAt(row, column);
        if (value != null) {
            return ((Integer) value).intValue();
        }
        return 0;
    }
}
