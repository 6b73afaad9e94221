/*
 * Computes the comparison selection from a ComparisonPanel: reads the mode on each side, lets
 * ComparisonPanel.selectMode reconcile the two, and returns the selection for that mode over the
 * panel's selected sensors.
 */
package wmt.common.components;

import portal.publishers.Operation2;

import unnamed.ModeOption;

final class ComposeOperation
  implements Operation2
{
  private ComparisonPanel source;
  
  ComposeOperation(ComparisonPanel source)
  {
    this.source = source;
  }
  
  public Object operate()
  {
    ModeOption leftMode = (ModeOption)source.leftSide.getValue();
    ModeOption rightMode = (ModeOption)source.rightValue.getValue();
    ModeOption mode = ComparisonPanel.selectMode(source, leftMode, rightMode);
    return ComparisonPanel.selectionFor(mode, source.selectedSensors);
  }
}
