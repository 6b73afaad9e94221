/*
 * Hands each execute call to ModelManager.renewServiceInformation, passing the ModelManager given
 * at construction.
 */
package unnamed;

public class ActionHandler3 {
	final ModelManager owner;

	public void execute() {
		ModelManager.renewServiceInformation(owner);
	}

	private ActionHandler3(ModelManager napDialogManager7, byte byte0) {
		owner = napDialogManager7;
	}

	ActionHandler3(ModelManager napDialogManager7) {
		this(napDialogManager7, (byte) 0);
	}
}
