package unnamed;

import wmt.common.components.Combinable;

/**
 * Maps a Combinable to a double at a requested scale.
 */
public interface ScaleFunction
{
	/**
	 * Scale the value of the <CODE>Combinable</CODE> specified.
	 * @param combinable a <CODE>Combinable</CODE> whose value is to be scaled.
	 * @param scale the requested scale.
	 * @return a <CODE>double</CODE> containing the scaled value.
	 */
	public double apply(Combinable combinable, double scale);
}
