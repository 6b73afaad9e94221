package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import syviza.definition.MibDefinitions;
import wmt.common.framework.ContextId;

/**
 * How the configuration views' values reach the terminal and come back: an enumeration goes on the
 * wire as its code, and a context the terminal holds as text reads as that context.
 */
public class ConfigurationRulesTest {

    @Test
    public void anEnumerationIsWrittenAsItsCode() {
        AbstractValueField mode = new AbstractValueField(SlotContext.primary, MibDefinitions.SOURCE_MODE, 0);
        mode.setValue(SecurityMode.WEP);
        assertEquals(1, mode.getValue());
        mode.setValue(Boolean.FALSE);
        assertEquals(2, mode.getValue());
    }

    @Test
    public void aContextHeldAsTextReadsAsThatContextAndIsWrittenBackAsItsText() {
        AdConverter converter = new AdConverter(ContextId.INVALID);
        assertEquals(ContextId.SLOT_1, converter.invoke("slot1"));
        assertEquals("slot1", converter.convert(ContextId.SLOT_1));
        assertEquals(ContextId.INVALID, converter.invoke("no such context"));
    }
}
