/*
 * Values that combine with an array of others and report validity.
 */
package wmt.common.components;

public interface Combinable
{
   Combinable combine(Combinable[] state);
   boolean isValid();
}
