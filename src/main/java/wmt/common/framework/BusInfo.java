package wmt.common.framework;

/**
 * The bus that a bus configuration is built for: its display name and whether the terminal's
 * configuration is compatible with it.
 */
public interface BusInfo
{
    boolean isCompatible();

    String getDisplayName();
}
