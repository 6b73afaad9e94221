/*
 * Builds one ImageLoader per frame of a numbered image series. Each name is prefix + number +
 * suffix, for numbers from first to last inclusive; for example ("spin", ".gif", 1, 3) gives
 * spin1.gif, spin2.gif and spin3.gif.
 */
package wmt.common.gui.utilities;

public final class ImageSequence {
    private String prefix;
    private String suffix;
    private int first;
    private int last;

    public ImageSequence(String prefix, String suffix, int first, int last) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.first = first;
        this.last = last;
    }

    public final ImageLoader[] createImages() {
        // The array holds last - first + 1 loaders, so last = first - 1 gives an empty array.
        ImageLoader images[] = new ImageLoader[last - first + 1];
        for(int i = 0; i < images.length; i++) {
            int index = first + i;
            images[i] = new ImageLoader(prefix + index + suffix);
        }
        return images;
    }
}
