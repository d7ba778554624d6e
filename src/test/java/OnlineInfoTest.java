/*
 * Tests the applet's Show action through a fake page window that records the JavaScript method
 * name and first argument it receives. The tests expect a readable file's whole text to go to
 * showXML and a missing path to go to fnf. A last test checks that the XML name filter accepts
 * .xml names and rejects others.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import netscape.javascript.JSObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OnlineInfoTest {
    @TempDir
    Path dir;

    /** Registers a page window for the applet as BrowserPage does, presses Show, returns the call. */
    Object[] show(String path) {
        // A one-element array lets the anonymous window pass the call back out; only the last call
        // is kept, and null stays if none occurs.
        final Object[][] called = new Object[1][];
        OnlineInfo applet = new OnlineInfo();
        // Registering before init matches BrowserPage's order, since getWindow throws JSException
        // for an unregistered applet.
        JSObject.windows.put(applet, new JSObject() {
            public Object call(String methodName, Object[] args) {
                called[0] = new Object[] {methodName, args[0]};
                return null;
            }
        });
        applet.init();
        applet.fileField.setText(path);
        applet.actionPerformed(new ActionEvent(applet.btnShow, ActionEvent.ACTION_PERFORMED, ""));
        return called[0];
    }

    @Test
    void showHandsTheWholeTextToShowXML() throws Exception {
        // A two-byte character across the 1000-byte boundary.
        String text = "<a>" + "x".repeat(996) + "\u00e9" + "y".repeat(10) + "</a>";
        Path file = dir.resolve("info.xml");
        Files.write(file, text.getBytes());
        assertArrayEquals(new Object[] {"showXML", text}, show(file.toString()));
    }

    @Test
    void showHandsAMissingPathToFnf() {
        String path = dir.resolve("missing.xml").toString();
        assertArrayEquals(new Object[] {"fnf", path}, show(path));
    }

    @Test
    void xmlFilterAcceptsOnlyXmlNames() {
        assertTrue(new XMLFilter().accept(dir.toFile(), "info.xml"));
        assertFalse(new XMLFilter().accept(dir.toFile(), "info.txt"));
    }
}
