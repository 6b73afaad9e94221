/*
 * Builds the link plugin's frequency form. It has a band card panel that switches between a combo
 * and a read-only text field, a read-only TX frequency area, two number spinners and a locked
 * range combo, all collected in display order as FieldSpec rows for getBands. The constructor only
 * names, configures and arranges the widgets; refresh(Scope) must run afterwards to bind them to
 * publishers from that scope. In refresh, the spinners and the range field take their bounds from
 * scalar cells and their values from SumConstraints over the three delayed signals, with one
 * signal negated for the TX spinner and for the range field, and none negated for the frequency
 * spinner.
 */
package wmt.common.gui.views;

import java.awt.CardLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;
import portal.publishers.SumConstraint;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.DecimalRangeWidget;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.BandOption;
import unnamed.BigDecimalRange;
import unnamed.Messages;
import unnamed.Scope;
import unnamed.NegatingOperation;
import unnamed.PublisherFactory3;
import unnamed.RestrictedTextField;

import wmt.common.gui.utilities.FieldSpec;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class LinkPluginConfigView3
{
  /**
   * Read-only text card of the band panel; its component name includes the constructor suffix.
   */
  final RestrictedTextField bandField = new RestrictedTextField();
  private final ComboWidget bandCombo = new ComboWidget();
  /**
   * Holds the band combo and the text field as two cards, added under the names ShowComboCard and
   * ShowTextCard.
   */
  final ToggleGroupPanel panel = new ToggleGroupPanel();
  final CardLayout cardLayout = new CardLayout();
  final JTextArea txFreqArea = new JTextArea();
  private final NumberFieldWidget txFreqSpinner = new NumberFieldWidget(3);
  private final WidgetUpdateHelper txFreqSelector = new WidgetUpdateHelper();
  private final DecimalRangeWidget rangeField = new DecimalRangeWidget(Messages.rangeTitle.format(new String[0]), 3);
  private final NumberFieldWidget freqSpinner = new NumberFieldWidget(3);
  /**
   * FieldSpec rows in display order; getBands hands out this list itself.
   */
  private final List bands = new ArrayList();
  /**
   * Drives the band card panel in refresh from the scalar value and the smoothed combined cells.
   */
  final WidgetUpdateHelper rangeCombo = new WidgetUpdateHelper();

  static
  {
    Messages.linkConfigViewText.format(new String[0]);
  }

  public LinkPluginConfigView3(String suffix)
  {
    // Each name joins a fixed prefix, the caller's suffix and the message name suffix, so
    // instances built with different suffixes get distinct component names.
    this.bandField.setName("LinkPluginConfigViewBand" + suffix + Messages.nameSuffix.format(new String[0]));
    this.txFreqArea.setName("LinkPluginConfigViewTxFreqRange" + suffix + Messages.nameSuffix.format(new String[0]));
    
    // Five rows in order: TX frequency area, band panel, TX spinner, frequency spinner and range
    // combo.
    bands.add(new FieldSpec(Messages.txFreqAreaLabel.format(new String[0]), 0, txFreqArea, 2, new Insets(0, 6, 6, 0)));
    bands.add(new FieldSpec(Messages.bandLabel.format(new String[0]), 0, this.panel, 2, new Insets(0, 6, 12, 0)));

    bands.add(new FieldSpec(Messages.txFreqSpinnerLabel.format(new String[0]), 88, this.txFreqSpinner.getComponent(), 2, new Insets(0, 6, 6, 0)));
    bands.add(new FieldSpec(Messages.freqSpinnerLabel.format(new String[0]), 82, this.freqSpinner.getComponent(), 2, new Insets(0, 6, 12, 0)));

    bands.add(new FieldSpec(Messages.rangeLabel.format(new String[0]), 83, this.rangeField.getComboBox(), 2, new Insets(0, 6, 6, 0)));

    this.bandField.setToolTipText(Messages.bandToolTip.format(new String[0]));
    this.bandField.setEditable(false);
    this.bandField.setFocusable(false);

    this.bandCombo.getComboBox().setFont(PortalLookAndFeel.getUserTextFont());
    // The combo is added first, so CardLayout shows it until the layout is switched to the text
    // card.
    this.panel.setLayout(this.cardLayout);
    this.panel.add(this.bandCombo.getComboBox(), "ShowComboCard");
    this.panel.add(this.bandField, "ShowTextCard");

    this.txFreqArea.setBorder(BorderFactory.createTitledBorder(""));
    this.txFreqArea.setOpaque(false);
    this.txFreqArea.setFocusable(false);
    this.txFreqArea.setEditable(false);

    // Locked from the start; refresh supplies its sources but does not unlock it.
    this.rangeField.setLocked(true);
  }

  public final void refresh(Scope resolver)
  {
    ValueCell enabledScalar = PublisherFactory3.getEnabledScalar(resolver);
    // The TX frequency area is attached to the enabled scalar with a TextLabelUpdater that
    // receives the same cell.
    this.txFreqSelector.attach(enabledScalar, this.txFreqArea, new TextLabelUpdater(this, enabledScalar));

    ValueCell delayedA = PublisherFactory3.getDelayedSignalA(resolver);
    ValueCell freqA = PublisherFactory3.buildCompositeOutput(resolver);
    ValueCell disabledScalar = PublisherFactory3.getDisabledScalar(resolver);
    ValueCell delayedC = PublisherFactory3.getDelayedSignalC(resolver);
    ValueCell delayedB = PublisherFactory3.getDelayedSignalB(resolver);

    // The TX spinner's bounds come from the enabled scalar and the frequency spinner's from the
    // disabled scalar; both use the same TOLERANCE.
    this.txFreqSpinner.configure(
      BigDecimalRange.createMin(enabledScalar),
      BigDecimalRange.createMax(enabledScalar),
      PublisherFactory3.TOLERANCE,
      SumConstraint.of(delayedB, delayedC, NegatingOperation.negate2(delayedA)));

    // The range field's value combines A and C with B negated, while the TX spinner combines B and
    // C with A negated.
    this.rangeField.setSources(
      freqA, SumConstraint.of(delayedA, delayedC, NegatingOperation.negate2(delayedB)),
      PublisherFactory3.buildDerivedTriple(resolver), PublisherFactory3.buildTriple(resolver),
      PublisherFactory3.getScalarDefault(resolver), ConstantBinding.TRUE);

    this.freqSpinner.configure(
      BigDecimalRange.createMin(disabledScalar),
      BigDecimalRange.createMax(disabledScalar),
      PublisherFactory3.TOLERANCE,
      SumConstraint.of(delayedC, delayedB, delayedA));

    ValueCell scalarValue = PublisherFactory3.getScalarValue(resolver);
    ValueCell tripleDefault = PublisherFactory3.getSmoothedCombined(resolver);

    ValueCell bandOptions = BandOption.createOptions(resolver);
    ValueCell bandDefault = BandOption.createBand(resolver);

    this.bandCombo.bindValues(bandOptions, bandDefault);

    // The card panel is attached to two cells at once, and CardTextUpdater receives both.
    this.rangeCombo.attachAll(new Subscribable[] { scalarValue, tripleDefault }, this.panel, new CardTextUpdater(this, scalarValue, tripleDefault));
  }

  public final List getBands()
  {
    // Returns the internal list, not a copy, so changes made by a caller show up here too.
    return this.bands;
  }
}
