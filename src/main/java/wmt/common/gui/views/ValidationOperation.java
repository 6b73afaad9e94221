/*
 * Operation that reports a DualSectionPanel as valid when both boolean publishers are true.
 */
package wmt.common.gui.views;

final class ValidationOperation implements portal.publishers.Operation2 {
  
  public final java.lang.Object operate() {
    // Both true gives a present text with an empty message; any false gives an absent text
    // carrying DualSectionPanel's invalid message.
    if (((java.lang.Boolean) flagPublisher.getValue()).booleanValue() && ((java.lang.Boolean) otherPublisher.getValue()).booleanValue())
      return new unnamed.OptionalText(true, "");
    else {
      return new unnamed.OptionalText(false, wmt.common.gui.views.DualSectionPanel.invalidMessage);
    }
  }
  
  ValidationOperation(final DualSectionPanel argument, final portal.publishers.ValueCell flagPublisher1, final portal.publishers.ValueCell otherPublisher2) {
    flagPublisher = flagPublisher1;
    otherPublisher = otherPublisher2;
  }
  
  private portal.publishers.ValueCell flagPublisher;
  private portal.publishers.ValueCell otherPublisher;
  
}
