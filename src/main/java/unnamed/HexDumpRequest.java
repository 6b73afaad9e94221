package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;
import syviza.definition.MibDefinitions;

/**
 * Sends the secondary bytes of the model as keyData. shouldRun always returns false.
 */
public final class HexDumpRequest extends AbstractRequestHandler {

    private final SensorPairModel keySource;

    public HexDumpRequest(String s, TargetHost dk, Locatable g, SensorPairModel a) {
        super(s, dk, g);
        Checks.requireNonNull(a);
        this.keySource = a;
    }

    protected final boolean shouldRun() {
        return false;
    }

    protected final void onPhaseOne(ConnectionContext e) {
        OctetString ot = new OctetString(lockWrite(), MibDefinitions.keyData, 0);
        byte[] bs;
        byte[] bs1 = bs = keySource.getSecondary().getDigest();
        // The dotted "$xx" text built here is never used after the loop.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bs1.length; i++) {
            byte b;
            int octet = (b = bs1[i]) & 0xff;
            if (i > 0) {
                buffer.append('.');
            }
            buffer.append('$');
            buffer.append(HexCodec.padLeft(Integer.toHexString(octet), 2, '0'));
        }
        ot.rejectBytes(bs);
        e.addEntry(ot);
    }
}
