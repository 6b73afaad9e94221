package unnamed;

import wmt.common.framework.TargetHost;

/**
 * What the devices of a software commit share: the host they are reached through, and the
 * progress model of their loads (which is also the sensor model the load polls read).
 */
final class CommitTarget
{
    final TargetHost hostAddress;
    final LoadStatusModel model;
    final LoadStatusModel sensorModel;
    private final String name;

    CommitTarget(SensorConfigModel commit)
    {
        this.hostAddress = commit.targetHost;
        this.model = new LoadStatusModel(commit.channelSet);
        this.sensorModel = this.model;
        this.name = commit.channelSet.getName();
    }

    /**
     * The name of the progress model, which names the loads in the messages.
     */
    final String getName()
    {
        return name;
    }
}
