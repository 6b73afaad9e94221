/*
 * Panel pairing an on/off state button with a time button, whose live indicator and value label
 * report a timer's state. The state button is bound to a publisher derived from the given source,
 * and its selection is the view's value, which refresh sets back to the owner object. The show and
 * update methods switch the time button's enabled state, label and tooltip between live and
 * recorded modes, each tooltip built from a title and a detail text. Callers register start and
 * stop listeners and may attach further publishers to an update helper together with the view's
 * own publisher.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;

import portal.publishers.NoopCallback;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.StateButtonPanel;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public class TimerView extends ToggleGroupPanel {
   /**
    * Width 84 matches the minimum width given to the time button's first spacer.
    */
   static final Dimension buttonSize = new Dimension(84, 14);
   private final JButton timeButton = new JButton();
   private final TooltipBuilder timeButtonBinder;
   final Object owner;
   /**
    * Filled by addStartListener and addStopListener, where every listener is stored under key 0.
    */
   final SortedMultiMap startCallbacks;
   final SortedMultiMap stopCallbacks;
   final StateButtonPanel onOffButton;
   private final UserTimeLabel valueField;
   private final TimeRemainingIndicator liveIndicator;
   private final WidgetUpdateHelper sequencer;
   /**
    * Derived from the source through an ItemListOperation; the on/off button and the update helper
    * both work with this node.
    */
   final ValueCell publisher;
   static final Color accentColor = PortalLookAndFeel.getColor("SecondaryOne");
   /**
    * Built once in the static block from two spaces, the recorded hint and a period, and appended
    * to recorded-timer tooltips.
    */
   private static final String unitSuffix;

   public TimerView(ValueCell source, Object owner) {
      // Uses the side-by-side layout.
      this(source, owner, DisplayFlags.box(false));
   }

   public TimerView(ValueCell source, Object owner, Boolean stacked) {
      this.startCallbacks = new SortedMultiMap();
      this.stopCallbacks = new SortedMultiMap();
      this.valueField = new UserTimeLabel();
      this.liveIndicator = new TimeRemainingIndicator();
      this.sequencer = new WidgetUpdateHelper();
      this.timeButtonBinder = new TooltipBuilder(this.timeButton);
      this.owner = owner;
      // The no-op subscriber keeps the publisher subscribed while the state button is built on it
      // and listeners are attached, and it is removed at the end of the constructor.
      NoopCallback callback = new NoopCallback();
      this.publisher = new OperationNode(new ItemListOperation(this, source), source);
      this.publisher.subscribe(callback);
      this.onOffButton = new StateButtonPanel(this.publisher);
      this.onOffButton.setName("onOffButton");
      this.setName("timerView");
      this.setLayout(new FormLayout());
      this.timeButton.setName("timeButton");
      this.timeButton.setMargin(new Insets(0, 0, 0, 0));
      this.timeButton.setLayout(new FormLayout());
      // Cell 0,0 of the time button holds a spacer that is at least 84 pixels wide.
      this.timeButton.add(new SpacerPanel(), (new GridBagBuilder(0, 0)).setGridPosition(2, 1).minimumSize(84, 0).build());
      this.timeButton.add(this.liveIndicator.getLabel(), (new GridBagBuilder(1, 1)).build());
      this.timeButton.add(this.valueField.getLabel(), (new GridBagBuilder(1, 2)).anchorEast().build());
      this.add(this.onOffButton, (new GridBagBuilder(0, 0)).setInsets(new Insets(0, 0, 0, 1)).fillBoth().alignTop().build());
      // the time button goes below the on/off button when stacked, beside it otherwise
      if(stacked.booleanValue()) {
         this.timeButton.add(new SpacerPanel(), (new GridBagBuilder(0, 1)).setGridPosition(1, 2).fillBoth().expandBoth().build());
         this.add(this.timeButton, (new GridBagBuilder(0, 1)).fillBoth().build());
      } else {
         this.timeButton.add(new SpacerPanel(), (new GridBagBuilder(1, 0)).setGridPosition(1, 2).fillBoth().expandBoth().build());
         this.add(this.timeButton, (new GridBagBuilder(1, 0)).fillBoth().build());
      }

      // Focus requests, on/off state changes and time button clicks each go to their own helper,
      // and each helper receives this view.
      this.addFocusListener(new FocusRequestListener2(this));
      this.onOffButton.addStateListener(new TriggerHandler(this));
      this.timeButton.addActionListener(new ActionTriggerListener(this));
      this.publisher.unsubscribe(callback);
   }

   public final void disableValue() {
      this.valueField.setLabelVisible(false);
   }

   /**
    * Shows the pending indicator, with a tooltip made of the live-timer title and the pending
    * text.
    */
   public final void showRunning() {
      this.liveIndicator.showPending();
      this.timeButtonBinder.setTip(Messages.LIVE_TIMER.format(new String[0]), Messages.LIVE_TIMER_PENDING.format(new String[0]));
   }

   public final void showStopped() {
      this.liveIndicator.hide();
      this.timeButtonBinder.setTip(Messages.LIVE_TIMER.format(new String[0]), (String)null);
   }

   /**
    * Picks the tooltip by case: active gives the active text; otherwise, if holder is not the
    * owner object (compared by reference), the text names holderName, then a space, the held text
    * and a period; otherwise it gives the owned text.
    */
   public final void updateStatus(boolean active, String holder, String holderName) {
      this.liveIndicator.showText(active, holder);
      if(active) {
         this.timeButtonBinder.setTip(Messages.LIVE_TIMER.format(new String[0]), Messages.LIVE_TIMER_ACTIVE.format(new String[0]));
      } else if(holder != this.owner) {
         this.timeButtonBinder.setTip(Messages.LIVE_TIMER.format(new String[0]), (new StringBuffer()).append(holderName).append(" ").append(Messages.LIVE_TIMER_HELD.format(new String[0])).append(".").toString());
      } else {
         this.timeButtonBinder.setTip(Messages.LIVE_TIMER.format(new String[0]), Messages.LIVE_TIMER_OWNED.format(new String[0]));
      }

   }

   public final void refresh() {
      // Reselects the owner object on the on/off button.
      this.setValue(this.owner);
   }

   public final void setValue(Object value) {
      // Compared by reference, so the same object is skipped, while an equal but distinct object
      // is still set again.
      if(value != this.onOffButton.getSelectedValue()) {
         this.onOffButton.setSelectedValue(value);
      }

   }

   public final Object getValue() {
      return this.onOffButton.getSelectedValue();
   }

   /**
    * Disables the time button, hides the value label and leaves only the recorded-timer title as
    * the tooltip.
    */
   public final void showNoData() {
      this.setComponentEnabled(this.timeButton, false);
      this.valueField.setLabelVisible(false);
      this.timeButtonBinder.setTip(Messages.RECORDED_TIMER.format(new String[0]), (String)null);
   }

   /**
    * Unlike showNoData, the value label stays visible here and shows the message text.
    */
   public final void showMessage(String message) {
      this.setComponentEnabled(this.timeButton, false);
      this.valueField.showText(message);
      this.timeButtonBinder.setTip(Messages.RECORDED_TIMER.format(new String[0]), Messages.RECORDED_TIMER_MESSAGE.format(new String[0]));
      this.valueField.setLabelVisible(true);
      this.valueField.getLabel().setText(message);
      this.timeButtonBinder.setTip(Messages.RECORDED_TIMER.format(new String[0]), Messages.RECORDED_TIMER_MESSAGE.format(new String[0]));
   }

   /**
    * Enables the time button, and the tooltip always ends with unitSuffix. When not active, the
    * tooltip also names the user: the by text, a space, the name and a period.
    */
   public final void showRecorded(boolean active, String status, String userName) {
      this.setComponentEnabled(this.timeButton, true);
      this.valueField.showStatus(status);
      if(active) {
         this.timeButtonBinder.setTip(Messages.RECORDED_TIMER.format(new String[0]), (new StringBuffer()).append(Messages.RECORDED_TIMER_ACTIVE.format(new String[0])).append(unitSuffix).toString());
      } else {
         this.timeButtonBinder.setTip(Messages.RECORDED_TIMER.format(new String[0]), (new StringBuffer()).append(Messages.RECORDED_TIMER_BY.format(new String[0])).append(" ").append(userName).append(".").append(unitSuffix).toString());
      }

   }

   /**
    * Every start listener goes under key 0 of the sorted map.
    */
   public final void addStartListener(Refreshable2 listener) {
      this.startCallbacks.put(0, listener);
   }

   public final void addStopListener(Refreshable2 listener) {
      this.stopCallbacks.put(0, listener);
   }

   /**
    * The view's own publisher is attached first, ahead of the given ones, together with this view
    * and the update callback.
    */
   public final void initPublishers(Subscribable[] publishers, Refreshable2 onUpdate) {
      ArrayList all = new ArrayList();
      all.add(this.publisher);
      all.addAll(Arrays.asList(publishers));
      this.sequencer.attachAll((Subscribable[])all.toArray(new Subscribable[0]), this, onUpdate);
   }

   /**
    * Mirrors the tooltip onto the on/off button, so both show the same text.
    */
   public void setToolTipText(String text) {
      super.setToolTipText(text);
      this.onOffButton.setToolTipText(text);
   }

   /**
    * Refreshes the on/off button first, then returns the update helper's allEnabled result.
    */
   public final boolean updateAndCheck() {
      this.onOffButton.refresh();
      return this.sequencer.allEnabled();
   }

   static {
      PortalLookAndFeel.getColor("LiveDataValues");
      unitSuffix = (new StringBuffer()).append("  ").append(Messages.RECORDED_HINT.format(new String[0])).append(".").toString();
   }
}
