package wmt.common.gui.views;

import java.math.BigDecimal;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.FkResolver2;
import unnamed.LabelFormatter;
import unnamed.Scope;

/**
 * Three thresholds of one link row (first, second and third), each a VisibilityGroup. The first is
 * always shown with the row, the second only with an RFU, the third only where the caller lets the
 * alternate part show.
 */
final class ProtectionRowGroup
{
  /** Thresholds step by 0.1, as the fade margin spinner does. */
  private static final ValueCell STEP = new ConstantBinding(new Decimal(new BigDecimal("0.1")), (byte) 0);
  private static final ValueCell ZERO = new ConstantBinding(Decimal.ZERO, (byte) 0);

  final VisibilityGroup firstGroup;
  final VisibilityGroup secondGroup;
  final VisibilityGroup thirdGroup;

  ProtectionRowGroup(LabelFormatter firstLabel, char firstMnemonic, LabelFormatter secondLabel, char secondMnemonic,
    LabelFormatter thirdLabel, char thirdMnemonic)
  {
    firstGroup = new VisibilityGroup(firstLabel, firstMnemonic);
    secondGroup = new VisibilityGroup(secondLabel, secondMnemonic);
    thirdGroup = new VisibilityGroup(thirdLabel, thirdMnemonic);
  }

  final void updateVisibility(boolean visible, boolean shown, boolean rfu, boolean alternate)
  {
    firstGroup.setVisible(visible && shown);
    secondGroup.setVisible(visible && shown && rfu);
    thirdGroup.setVisible(visible && shown && alternate);
  }

  /**
   * Binds the three thresholds between the strict (lower) and non-strict (upper) limits of the
   * presenter; the first threshold reads the primary value, the second the secondary value and the
   * third the tertiary value.
   */
  static void bindSources(ProtectionRowGroup group, Scope scope, FkResolver2 lowerSource, FkResolver2 upperSource,
    FkResolver2 secondResolver, FkResolver2 firstResolver, FkResolver2 thirdResolver)
  {
    ValueCell lower = (ValueCell) lowerSource.resolve(scope);
    ValueCell upper = (ValueCell) upperSource.resolve(scope);
    group.firstGroup.bindHeader(lower, upper, STEP, (ValueCell) firstResolver.resolve(scope));
    group.secondGroup.bindHeader(lower, upper, STEP, (ValueCell) secondResolver.resolve(scope));
    group.thirdGroup.bindHeader(lower, upper, STEP, (ValueCell) thirdResolver.resolve(scope));
  }

  /**
   * Binds the value and detail rows of the three thresholds, from zero up to the row maximum.
   */
  final void bindValues(ValueCell power, ValueCell row, ValueCell primaryPower, ValueCell primaryField,
    ValueCell secondaryPower, ValueCell secondaryField, ValueCell maximum)
  {
    firstGroup.bindRows(ZERO, maximum, STEP, power, row);
    secondGroup.bindRows(ZERO, maximum, STEP, primaryPower, primaryField);
    thirdGroup.bindRows(ZERO, maximum, STEP, secondaryPower, secondaryField);
  }
}
