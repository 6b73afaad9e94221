package wmt.common.framework;

/**
 * Constants shared by the framework's published values.
 */
public final class FrameworkConstants {

    /**
     * The rate a count of channels is scaled by where no circuit type gives one (the wayside
     * channels of the circuit progress): an E1.
     */
    public static final TransmissionRate DEFAULT_VALUE = TransmissionRate.E1;

    private FrameworkConstants() {
    }
}
