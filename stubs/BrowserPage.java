/*
 * Stand-in for the browser page that embeds OnlineInfo through the Java Plug-in: it registers the
 * page's window for the applet and runs the applet as the browser does. The window's showXML
 * prints the text it is given; fnf prints that the file was not found.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class BrowserPage extends JSObject {
    public Object call(String methodName, Object[] args) throws JSException {
        if (methodName.equals("showXML")) {
            System.out.println(args[0]);
        } else if (methodName.equals("fnf")) {
            System.out.println("File not found: " + args[0]);
        } else {
            throw new JSException(methodName + " is not defined");
        }
        return null;
    }

    public static void main(String[] args) {
        final OnlineInfo applet = new OnlineInfo();
        JSObject.windows.put(applet, new BrowserPage());
        applet.init();
        applet.start();
        Frame f = new Frame("BrowserPage");
        f.add("Center", applet);
        f.setSize(300, 300);
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        f.setVisible(true);
    }
}
