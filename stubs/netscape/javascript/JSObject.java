/*
 * Stand-in for the Java Plug-in's JSObject, the bridge from an applet to its page's JavaScript.
 * The page that embeds an applet registers its window in windows; getWindow hands it to the applet.
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.Hashtable;

public abstract class JSObject {
    /** The window of the page embedding each applet. */
    public static final Hashtable<Applet, JSObject> windows = new Hashtable<Applet, JSObject>();

    /**
     * The plug-in finds the page itself; this stub only reads windows.
     */
    public static JSObject getWindow(Applet applet) throws JSException {
        JSObject window = windows.get(applet);
        if (window == null) {
            throw new JSException("No browser window for this applet");
        }
        return window;
    }

    public abstract Object call(String methodName, Object[] args) throws JSException;
}
