/*
 * Declares a single callback that receives a target string, an integer code and a data string.
 */
package unnamed;

public interface EventListener2
{
    public void handleEvent(String target, int code, String data);
}
