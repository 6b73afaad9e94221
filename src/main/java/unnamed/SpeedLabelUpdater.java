package unnamed;

final class SpeedLabelUpdater implements Refreshable2
{
private portal.publishers.ValueCell unitOperand;
private portal.publishers.ValueCell enabledOperand;
private portal.publishers.ValueCell countOperand;
private ThroughputPanel owner;



SpeedLabelUpdater( final ThroughputPanel owner0, final portal.publishers.ValueCell unit, final portal.publishers.ValueCell enabled, final portal.publishers.ValueCell count )
   {
   owner = owner0;
   unitOperand = unit;
   enabledOperand = enabled;
   countOperand = count;
   }



public final void refresh (){
	 // Until all three operands settle, only the bare unit is shown.
	 if ((!unitOperand.isSettled()) || (!enabledOperand.isSettled()) || (!countOperand.isSettled())){
		 owner.rateUnitField.setText( "Mbps" );
		 return;
	 }	
	 
	 // The count is truncated to int; getFrameCount gives the total Mbps shown, e.g. "8Mbps
	 // (4xE1)".
	 int count = ((Decimal)countOperand.getValue()).intValue();
	 wmt.common.framework.TransmissionRate unit = (wmt.common.framework.TransmissionRate)unitOperand.getValue();
	 
	 StringBuffer buffer = new StringBuffer();
	 buffer.append(unit.getFrameCount(count))
	       .append("Mbps")
	       .append(" (")
	       .append(count)
	       .append("x")
	       .append(unit.getLabel())
	       .append(")");
	 
	 owner.rateUnitField.setText(buffer.toString());
}
}
