package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import syviza.definition.MibDefinitions;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.DeviceType;
import wmt.common.framework.LedStatus;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NoOpListener;
import wmt.common.framework.PhysicalComponent;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.RemoteService;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;
import wmt.common.framework.TargetSubscriber;
import wmt.common.sensormodels.ChannelSet;

/**
 * How a software commit ends on the terminal's answers to its cancel (a SET of SW_LOAD_CONTROL 0):
 * an answer of status 0 with the module idle (7) ends the cancel, and the writer's cancel run (Stop,
 * or the restart after a commit) is then complete; an answer with an error status fails the commit,
 * which restarts the writer.
 */
public class SoftwareCommitRulesTest {

    private static final NamedHandler HANDLER = new NamedHandler() {
        public String getName() {
            return "SoftwareProgressSensor";
        }

        public ServiceManager getHandler() {
            return new NoOpListener();
        }
    };

    /** The terminal and its progress sensor, with no module left to write after the cancel. */
    private static final class Terminal extends ServiceBase implements ChannelSet, RemoteService, TargetHost {
        Terminal() {
            super(HANDLER);
        }

        public DeviceNode[] getChannels() {
            return new DeviceNode[0];
        }

        public LedStatus getChannelStatus(DeviceNode channel) {
            return LedStatus.greenLed;
        }

        public boolean isActive() {
            return false;
        }

        public boolean supportsAll(DeviceNode[] channels) {
            return true;
        }

        public DeviceNode[] filterChannels(DeviceNode[] channels, ActionMode mode) {
            return channels;
        }

        public String getTarget() {
            return "127.0.0.1";
        }

        public IpAddress getIpAddress() {
            return IpAddress.LOOPBACK;
        }

        public void addTargetSubscriber(TargetSubscriber subscriber) {
        }
    }

    /**
     * Stop pressed (the writer's cancel run), and the NCC's answer to the cancel: its status and the
     * mode it reads. The NCC's item is made here as the writer makes one for each module.
     */
    private static ModelCommitService stopAnswered(int status, int mode) {
        Terminal terminal = new Terminal();
        SensorConfigModel writer = new SensorConfigModel(terminal, terminal, HANDLER);
        ModelCommitService commit = new ModelCommitService(terminal, writer, terminal, HANDLER);
        writer.addModelChangeListener(new CommitModelListener(commit));
        commit.stop();
        ChildItem ncc = new ChildItem(writer, new PhysicalComponent(DeviceType.nccType, "NCC", PhysicalLocation.chassisNcc1, true));
        ncc.running = true;
        AbstractValueField control = new AbstractValueField(ncc.address, MibDefinitions.swLoadControl, 0);
        final ConnectionContext answer = new ConnectionContext(control);
        answer.updateStatus(-1, 0, (short) status, true);
        control.setValue(mode);
        ncc.transaction = new ValueEditor() {
            public ConnectionContext getEditorValue() {
                return answer;
            }

            public void commit() {
            }
        };
        ncc.clientListener.onDataChange(new ChangeEvent2(ncc.transaction, 0));
        return commit;
    }

    @Test
    public void anIdleAnswerToTheCancelCompletesTheCommit() {
        ModelCommitService commit = stopAnswered(0, ActionMode.LOAD_IDLE.getCode());
        assertEquals(Messages.commitCompleteMessage.format(new String[0]), commit.getItems()[0]);
        assertFalse(commit.isReady());
    }

    @Test
    public void anErrorStatusFailsTheCommitAndRestartsTheWriter() {
        ModelCommitService commit = stopAnswered(5, ActionMode.LOAD_IDLE.getCode());
        assertEquals(Messages.commitFailedMessage.format(new String[0]), commit.getItems()[0]);
        assertTrue(commit.isReady());
    }
}
