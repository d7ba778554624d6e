/*
 * Applet that reads a chosen local file into a string and hands it to the hosting page's
 * JavaScript functions. init builds a path field, a Browse button and a Show button, and looks up
 * the browser window once. Browse fills the field from a file dialog. Show reads the file through
 * readFile, then calls showXML with the text, or fnf with the typed path when the read gives null.
 * main runs the same applet inside a Frame for standalone testing.
 */
import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.AccessControlException;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class OnlineInfo extends Applet implements ActionListener {
    TextField fileField;
    Button btnShow;
    Button btnBrowse;
    JSObject browserWindow;

    public void init() {
        // Do layout
        setLayout(new BorderLayout());

        Panel p = new Panel();
        p.setLayout(new BorderLayout());
        add("North", p);

        String sep = File.separator;
        String hdir = System.getProperty("user.home");
        // The default path is the home directory plus output.xml, for example /home/u/output.xml;
        // the 4 is the field's column count.
        fileField = new TextField(hdir + sep + "output.xml", 4);
        p.add(fileField);

        btnBrowse = new Button("Browse...");
        btnBrowse.addActionListener(this);
        p.add("East", btnBrowse);

        btnShow = new Button("Show...");
        btnShow.addActionListener(this);
        add("South", btnShow);

        try {
            // Left null when no browser window is reachable, as in standalone mode; Show then
            // reads the file but hands it to no page.
            browserWindow = JSObject.getWindow(this);
        } catch (JSException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
    }

    public void destroy() {
    }

    public void start() {
    }

    public void stop() {
    }

    /** For standalone test mode
     */
    public void processEvent(AWTEvent e) {
        // Closing the test frame sends WINDOW_CLOSING, which has the same id as
        // Event.WINDOW_DESTROY, so it ends the program; every other event is dropped and not
        // passed to the superclass.
        if (e.getID() == Event.WINDOW_DESTROY) {
            System.exit(0);
        }
    }

    public static void main(String[] args) {
        Frame f = new Frame("OnlineInfo");
        OnlineInfo applet = new OnlineInfo();
        // No browser drives the applet lifecycle here, so init and start are called by hand before
        // the applet is added to the frame.
        applet.init();
        applet.start();
        f.add("Center", applet);
        f.setSize(300, 300);
        // Hands the frame's closing to the applet's processEvent.
        f.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.processEvent(e);
            }
        });
        f.setVisible(true);
    }

    public String getAppletInfo() {
        return "Select an online info xml file for display.";
    }

    /**
     * Returns null only when the file cannot be opened. A read or access error after opening still
     * returns whatever bytes were gathered, possibly an empty string.
     */
    public String readFile(String fn) {
        String xmltext = null;
        File f = new File(fn);
        byte[] buff = new byte[1000];
        System.out.println("reading file " + fn);
        try {
            FileInputStream fis = new FileInputStream(f);
            BufferedInputStream bis = new BufferedInputStream(fis);
            DataInputStream dis = new DataInputStream(bis);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                // Starting at buff.length lets the loop run at least once; the last pass logs
                // "Loaded -1 bytes".
                int bytesRead = buff.length;
                // Reads to the end of the file.
                while (bytesRead != -1) {
                    bytesRead = dis.read(buff);
                    System.out.println("Loaded " + bytesRead + " bytes.");
                    // Guards against writing when read reports -1 at end of file.
                    if (bytesRead > 0) {
                        bytes.write(buff, 0, bytesRead);
                    }
                }
                fis.close();
                bis.close();
                dis.close();
            } catch (IOException e) {            // Catch any IO errors 
                System.out.println("File read error...");
                e.printStackTrace();
            } catch (AccessControlException e) {
                System.out.println("Access denied...");
                e.printStackTrace();
            }
            // The gathered bytes are decoded at once, with the platform charset.
            xmltext = bytes.toString();
        } catch (FileNotFoundException e) {
            System.out.println("File not found...");
            e.printStackTrace();
        }
        return xmltext;
    }

    public void actionPerformed(ActionEvent e) {
        if (btnShow == e.getSource()) {
            String xmltext = readFile(fileField.getText());
            // The file is read and logged before this check, so standalone mode still exercises
            // readFile.
            if (browserWindow == null) {
                return;
            }
            if (xmltext != null) {
                String[] args = new String[1];
                args[0] = xmltext;
                browserWindow.call("showXML", args);
            } else {
                String[] args = new String[1];
                args[0] = fileField.getText();
                browserWindow.call("fnf", args);
            }
        } else if (btnBrowse == e.getSource()) {
            // A throwaway Frame owns the modal dialog; setVisible blocks until the user closes it,
            // and the frame is disposed afterwards.
            Frame frame = new Frame();
            FileDialog fd = new FileDialog(frame,
                    "Select Online Info file...", FileDialog.LOAD);
            fd.setFile(fileField.getText());
            fd.setFilenameFilter(new XMLFilter());
            fd.setVisible(true);
            frame.dispose();
            // getFile is null when the dialog is cancelled, leaving the field and button label
            // unchanged.
            if (fd.getFile() != null) {
                String fn = fd.getDirectory() + fd.getFile();
                btnShow.setLabel("Show " + fn);
                fileField.setText(fn);
            }
        }
    }
}
