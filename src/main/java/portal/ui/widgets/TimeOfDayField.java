/*
 * Time-of-day editor laid out as caption, HH:mm spinner and hint in one form row. The spinner's
 * model starts at the epoch in the default time zone, and RefreshDelegate is attached to the
 * spinner as a validator. bind stores the start and end cells and subscribes both to a
 * ZoneSyncUpdater. applyTimeOfDay writes the spinner's instant back into the start cell.
 */
package portal.ui.widgets;

import java.awt.Insets;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSpinner;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

import unnamed.DateRangeSpinnerModel;
import unnamed.FormLayout;
import unnamed.Strings;
import unnamed.ValidatingSpinner;

import wmt.common.framework.ZonedDate;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

public final class TimeOfDayField
  implements ComponentHolder
{
  ToggleGroupPanel panel;
  private final WidgetUpdateHelper updater = new WidgetUpdateHelper();
  /**
   * Starts at epoch millisecond 0 in the JVM default zone until bound cells update it.
   */
  DateRangeSpinnerModel timeValue = new DateRangeSpinnerModel(new ZonedDate(new Date(0L), TimeZone.getDefault()));

  /**
   * Spinner component placed in the form; it edits timeValue.
   */
  private ValidatingSpinner model = new ValidatingSpinner(this.timeValue);
  /**
   * The pattern shows 24-hour hours and minutes only.
   */
  JSpinner.DateEditor editor = new JSpinner.DateEditor(this.model, "HH:mm");
  private JLabel label;
  private JLabel hintLabel = new JLabel(Strings.TIME_HINT.format(new String[0]));
  ValueCell startSource;
  ValueCell endSource;

  public TimeOfDayField(String labelText, String tooltip)
  {
    this.label = new JLabel(labelText);
    this.panel = new ToggleGroupPanel();
    this.panel.setToolTipText(tooltip);
    this.panel.setLayout(new FormLayout());
    // Caption, spinner and hint occupy columns 0 to 2 of row 0, each anchored west with a 6-pixel
    // right inset.
    this.panel.add(this.label, 
      new GridBagBuilder(0, 0, (byte) 0).
      setInsets(new Insets(0, 0, 0, 6)).
      anchorWest().
      getConstraints());

    this.panel.add(this.model, 
      new GridBagBuilder(1, 0, (byte) 0).
      setInsets(new Insets(0, 0, 0, 6)).
      anchorWest().
      getConstraints());

    this.panel.add(this.hintLabel, 
      new GridBagBuilder(2, 0, (byte) 0).
      setInsets(new Insets(0, 0, 0, 6)).
      anchorWest().
      getConstraints());

    // Narrows the editor's text field to four columns.
    this.editor.getTextField().setColumns(4);

    this.model.setName("timeOfDaySpinner");
    this.model.setEditor(this.editor);
    this.model.addValidator(new RefreshDelegate(this));
  }

  public final void bind(ValueCell startSource, ValueCell endSource)
  {
    // The cells are stored before subscribing, so the updater and applyTimeOfDay can read them.
    this.startSource = startSource;
    this.endSource = endSource;
    this.updater.attachAll(
      new Subscribable[] { startSource, endSource }, 
      this.panel, 
      new ZoneSyncUpdater(this));
  }

  public final JComponent getEditorComponent()
  {
    return this.panel;
  }

  // Writes the spinner's time into the start source, keeping the source's time zone.
  void applyTimeOfDay()
  {
    ZonedDate time = this.timeValue.getZonedDate();
    try
    {
      // Nothing is written before bind or while the start value is unsettled, because the current
      // value's zone is needed.
      if ((this.startSource != null) && (this.startSource.isSettled())) {
        this.startSource.setValue(new ZonedDate(time.getDate(), ((ZonedDate)this.startSource.getValue()).getTimeZone()));
      }
    }
    catch (IllegalArgumentException e)
    {
      assert false;
    }
  }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
