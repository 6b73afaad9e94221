package wmt.common.app;

/**
 * Implementations may optionally accept command line arguments.
 * @see RadioVersionReader
 */
public interface CommandLineArgumentAcceptor
{
}
