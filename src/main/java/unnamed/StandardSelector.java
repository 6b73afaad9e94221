/*
 * Translates between a circuit type cell and an ANSI or ETSI choice. Reading gives ETSI for
 * CIRCUIT_1 and ANSI otherwise, checked against the list cell; setting stores CIRCUIT_3 for ANSI
 * and CIRCUIT_1 for anything else.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.SettableOperation;
import portal.publishers.ValueCell;
import wmt.common.framework.NoteDisplay;

final class StandardSelector implements SettableOperation, Operation2 {
  private ValueCell standardSource;
  private ValueCell listSource;
  private SettingsPanel6 owner;

  StandardSelector(SettingsPanel6 owner, ValueCell standardSource, 
      ValueCell listSource) {
    this.owner = owner;
    this.standardSource = standardSource;
    this.listSource = listSource;
  }

  public Object operate() {
    // Compared by identity, so any value other than CIRCUIT_1, including null, reads as ANSI.
    String standard = standardSource.getValue() == CircuitType.CIRCUIT_1 ?
        "ETSI" : "ANSI";
    return new ChoiceValue(standard, standard, 
        SettingsPanel6.validateStandard(owner, standard, 
            (List) listSource.getValue() ) );
  }

  public void set(Object value) {
    NoteDisplay rec = (NoteDisplay) value;
    // The value must be a ChoiceValue and also pass the cast to NoteDisplay.
    CircuitType rate = ((ChoiceValue) rec).getValue().equals("ANSI")
        ? CircuitType.CIRCUIT_3 : CircuitType.CIRCUIT_1;
    standardSource.setValue(rate);
  }

}
