package wmt.common.framework;

/**
 * Something whose content can be written out. The writing itself is declared by the interfaces
 * that extend this one (unnamed.Exportable: writeTo, getPath, close).
 */
public interface WritableAccessor
{
}
