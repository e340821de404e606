/*
 * Runs DHCPadmin end to end against a DhcpServer. start copies leases.txt into a temporary
 * directory, serves that copy and opens the main window through DHCPadmin.main; all tests then
 * share that window. Before each test clearLog empties the window's log, and after each test
 * closeDialogs disposes every other window. A test builds a dialog on the event thread with open,
 * fills its TextFields by position and fires a button with press. It then polls the log with
 * waitForLog until the expected text arrives. The last three tests feed bad input or an unknown
 * client and check for a MessageBox or error text instead of records.
 */
package COM.ibm.raleigh.dadmgui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dadmstub.AppletHost;
import dadmstub.DhcpServer;

/**
 * DHCPadmin's commands through its main window, its dialogs and SockHandler, against the
 * DHCP server stand-in on port 942; then the error paths the client checks.
 */
class DadminJobsTest {

    @TempDir
    static Path dir;
    /**
     * The server's working copy of the lease file; changes tests make last for the rest of the
     * class.
     */
    static Path state;
    static DhcpServer server;
    static DadminFrame frame;

    @BeforeAll
    static void start() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        state = dir.resolve("leases.txt");
        // Copying keeps the file under stubs unchanged by deletes and by the edit in the
        // reinitialize test.
        Files.copy(Paths.get("stubs/dadmstub/leases.txt"), state);
        server = new DhcpServer(state.toString());
        server.start();
        // The application start opens the main window
        EventQueue.invokeAndWait(() -> DHCPadmin.main(new String[] { "LANG=en_US" }));
        frame = (DadminFrame) window(DadminFrame.class);
        assertNotNull(frame, "DHCPadmin's main window opens");
    }

    @AfterAll
    static void stop() {
        if (server != null) server.close();
        for (Window w : Window.getWindows()) w.dispose();
    }

    @BeforeEach
    void clearLog() throws Exception {
        // Each test starts from an empty log, so waitForLog cannot match text left by an earlier
        // test.
        EventQueue.invokeAndWait(() -> frame.logTextArea.setText(""));
    }

    @AfterEach
    void closeDialogs() throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                // Only the shared main window survives, and it is re-enabled so the next test
                // starts from a usable window.
                if (w != frame) w.dispose();
            }
            frame.setEnabled(true);
        });
    }

    @Test
    void mainWindowOpensWithTheSevenCommands() {
        assertTrue(frame.isShowing());
        assertTrue(frame.isApplication);
        assertEquals(DadminNLS.nls("s01"), frame.getTitle());
        // Each of the seven message keys must label some button in the window; the key serves as
        // the failure message.
        for (String key : new String[] { "s47", "s48", "s49", "s50", "s51", "s52", "s53" }) {
            assertNotNull(button(frame, DadminNLS.nls(key)), key);
        }
    }

    @Test
    void statisticsShowsTheIntervalsCounted() throws Exception {
        Window d = open(() -> new dStatistics(frame, frame, "s"));
        // fields lists TextFields in component order; index 0 is the server address in every
        // dialog used here.
        fields(d).get(0).setText("127.0.0.1");
        press(button(d, DadminNLS.nls("OK")));
        String log = waitForLog("Monitor");
        assertTrue(log.contains(DadminNLS.nls("s06", "127.0.0.1")), log);
        // A successful send must dispose the dialog.
        assertFalse(d.isDisplayable(), "the dialog closes");
    }

    @Test
    void clientRecordListsEachLeaseOfTheClient() throws Exception {
        Window d = open(() -> new dClient(frame, frame, "s"));
        List<TextField> f = fields(d);
        f.get(0).setText("127.0.0.1");
        // Index 2, the dialog's third text field, takes the client id.
        f.get(2).setText("1-00a0c9123456");
        press(button(d, DadminNLS.nls("OK")));
        String log = waitForLog("example.org");
        assertTrue(log.contains("192.0.2.10") && log.contains("192.0.2.13"), log);
    }

    @Test
    void addressAndPool() throws Exception {
        Window d = open(() -> new dAddress(frame, frame, "s"));
        List<TextField> f = fields(d);
        f.get(0).setText("127.0.0.1");
        f.get(2).setText("192.0.2.11");
        // The Address button queries one address, and the Pool button below queries every lease
        // under a prefix such as "198.51.100".
        press(button(d, DadminNLS.nls("Address")));
        String log = waitForLog("1-00a0c9abcdef");
        assertTrue(log.contains(DadminNLS.nls("Yes")), "proxy flag shown: " + log);

        d = open(() -> new dAddress(frame, frame, "s"));
        f = fields(d);
        f.get(0).setText("127.0.0.1");
        f.get(2).setText("198.51.100");
        press(button(d, DadminNLS.nls("Pool")));
        log = waitForLog("198.51.100.22");
        assertTrue(log.contains("198.51.100.20") && log.contains("198.51.100.21"), log);
        // An address outside the prefix must not appear in the pool listing.
        assertFalse(log.contains("192.0.2.10"), log);
    }

    @Test
    void deleteAsksAndRemovesTheLease() throws Exception {
        Window d = open(() -> new dDelete(frame, frame, "s"));
        List<TextField> f = fields(d);
        f.get(0).setText("127.0.0.1");
        f.get(2).setText("192.0.2.12");
        press(button(d, DadminNLS.nls("OK")));
        // OK opens a DeletePrompt first; the lease goes only after its okButton is pressed.
        DeletePrompt p = (DeletePrompt) waitForWindow(DeletePrompt.class);
        assertTrue(text(p).contains("1-0004ac112233"), "the prompt shows the lease");
        press(p.okButton);
        waitForLog(DadminNLS.nls("s34", "127.0.0.1"));

        // The log is cleared so the follow-up Address query is judged on fresh text only.
        clearLog();
        d = open(() -> new dAddress(frame, frame, "s"));
        f = fields(d);
        f.get(0).setText("127.0.0.1");
        f.get(2).setText("192.0.2.12");
        press(button(d, DadminNLS.nls("Address")));
        // The freed address now shows the Free text and no longer names the removed client.
        String log = waitForLog(DadminNLS.nls("Free"));
        assertFalse(log.contains("1-0004ac112233"), log);
    }

    @Test
    void statusListsEveryAddress() throws Exception {
        Window d = open(() -> new dStatus(frame, frame, "s"));
        fields(d).get(0).setText("127.0.0.1");
        press(button(d, DadminNLS.nls("OK")));
        String log = waitForLog("198.51.100.22");
        assertTrue(log.contains("192.0.2.10") && log.contains("192.0.2.15"), log);
    }

    @Test
    void traceOnAndOff() throws Exception {
        Window d = open(() -> new dTrace(frame, frame, "s"));
        fields(d).get(0).setText("127.0.0.1");
        press(button(d, DadminNLS.nls("s11")));
        waitForLog(DadminNLS.nls("s36", "127.0.0.1"));
        // The server's own trace flag is read back, not just the log message.
        assertTrue(server.isTraceOn());

        d = open(() -> new dTrace(frame, frame, "s"));
        fields(d).get(0).setText("127.0.0.1");
        press(button(d, DadminNLS.nls("s12")));
        waitForLog(DadminNLS.nls("s37", "127.0.0.1"));
        assertFalse(server.isTraceOn());
    }

    @Test
    void reinitializeAfterConfirmationRereadsTheState() throws Exception {
        // The file is edited before dInitialize, so the lease for 1-00aabbccddee can only show
        // once the server rereads it; finally restores the text for later tests.
        String before = new String(Files.readAllBytes(state));
        Files.write(state, (before + "lease 192.0.2.15 leased 1-00aabbccddee 600 1700000000 1700000000\n").getBytes());
        try {
            dInitialize d = (dInitialize) open(() -> new dInitialize(frame, frame, "s"));
            fields(d).get(0).setText("127.0.0.1");
            press(button(d, DadminNLS.nls("OK")));
            // The confirmation is kept in the dialog's yn field and answered through its
            // yesButton.
            assertNotNull(d.yn, "a confirmation is asked");
            press(d.yn.yesButton);
            waitForLog(DadminNLS.nls("s35", "127.0.0.1"));

            Window c = open(() -> new dClient(frame, frame, "s"));
            List<TextField> f = fields(c);
            f.get(0).setText("127.0.0.1");
            f.get(2).setText("1-00aabbccddee");
            press(button(c, DadminNLS.nls("OK")));
            waitForLog("192.0.2.15");
        } finally {
            Files.write(state, before.getBytes());
        }
    }

    @Test
    void clearAndSaveTheLog(@TempDir Path out) throws Exception {
        frame.displayText("a line of the log\n");
        File file = out.resolve("log.txt").toFile();
        frame.doSave(file.getPath());
        // The saved file must begin with the line displayText appended.
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("a line of the log"));

        // The first item of the first menu; the assertion after pressing it shows that it clears
        // the log.
        MenuItem clear = frame.getMenuBar().getMenu(0).getItem(0);
        press(clear);
        assertEquals("", frame.logTextArea.getText());
    }

    @Test
    void helpShowsThePageAndAboutTheProduct() throws Exception {
        String userDir = System.getProperty("user.dir");
        // user.dir points at the 003_dadmgui directory only while Help is pressed; the page is
        // then expected from that directory.
        System.setProperty("user.dir", new File(userDir, "003_dadmgui").getPath());
        try {
            Window d = open(() -> new dTrace(frame, frame, "s"));
            press(button(d, DadminNLS.nls("Help")));
        } finally {
            System.setProperty("user.dir", userDir);
        }
        HelpDisplayFrame h = (HelpDisplayFrame) waitForWindow(HelpDisplayFrame.class);
        JEditorPane pane = (JEditorPane) find(h, JEditorPane.class);
        // Waits until the pane has a page URL and its document holds over 100 characters.
        waitFor(() -> pane.getPage() != null && pane.getDocument().getLength() > 100);
        assertTrue(pane.getPage().getPath().endsWith("/003_dadmgui/en_US/dhsmmst.htm"), pane.getPage().toString());
        // The page must open at the HDRTRACE anchor.
        assertEquals("HDRTRACE", pane.getPage().getRef());
        h.dispose();

        // The third item of the third menu, which must open dAbout.
        press(frame.getMenuBar().getMenu(2).getItem(2));
        dAbout a = (dAbout) waitForWindow(dAbout.class);
        assertTrue(text(a).contains(DadminNLS.nls("s42")));
    }

    @Test
    void appletStartsAFrameForItsOwnHost() throws Exception {
        File base = new File("003_dadmgui").getAbsoluteFile();
        Hashtable params = new Hashtable();
        params.put("LANG", "en_US");
        DHCPadmin applet = new DHCPadmin();
        // The applet is served a file code base and document base under 003_dadmgui, plus the LANG
        // parameter.
        AppletHost host = new AppletHost(applet, new URL("file", "localhost", base + "/"),
            new URL("file", "localhost", base + "/en_US/"), params);
        Frame[] shown = new Frame[1];
        EventQueue.invokeAndWait(() -> shown[0] = host.show("DHCPadmin", 320, 100, false));
        // startButton opens a DadminFrame, found below as the showing one other than the shared
        // window.
        press(applet.startButton);
        DadminFrame af = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof DadminFrame && w != frame && w.isShowing()) af = (DadminFrame) w;
        }
        assertNotNull(af, "the applet opens a frame");
        assertFalse(af.isApplication);
        // A file code base on localhost gives the frame the server host localhost.
        assertEquals("localhost", af.serverHost);
        DadminFrame appletFrame = af;
        Window d = open(() -> new dStatus(appletFrame, appletFrame, "s"));
        // In the applet's frame the server field cannot be edited.
        assertFalse(fields(d).get(0).isEditable(), "the applet's server is its code base host");
        press(button(d, DadminNLS.nls("OK")));
        // The applet frame's own log is polled, because waitForLog reads only the shared frame.
        waitFor(() -> appletFrame.logTextArea.getText().contains("198.51.100.22"));
        appletFrame.dispose();
        shown[0].dispose();
    }

    /* error paths */

    @Test
    void anInvalidAddressIsNotSent() throws Exception {
        Window d = open(() -> new dAddress(frame, frame, "s"));
        List<TextField> f = fields(d);
        f.get(0).setText("127.0.0.1");
        // An address of three parts must bring a MessageBox mentioning the format and leave the
        // log empty.
        f.get(2).setText("192.0.2");
        press(button(d, DadminNLS.nls("Address")));
        MessageBox m = (MessageBox) waitForWindow(MessageBox.class);
        assertTrue(text(m).replace("\n", " ").contains("format"), text(m));
        assertTrue(d.isDisplayable(), "the dialog stays open");
        assertEquals("", frame.logTextArea.getText());
        m.dispose();
    }

    @Test
    void anIntervalOutOfRangeIsNotSent() throws Exception {
        // Each value must be refused with a MessageBox while the dialog stays open, so the dialog
        // is disposed here before the next try.
        for (String n : new String[] { "101", "x" }) {
            Window d = open(() -> new dStatistics(frame, frame, "s"));
            List<TextField> f = fields(d);
            f.get(0).setText("127.0.0.1");
            f.get(2).setText(n);
            press(button(d, DadminNLS.nls("OK")));
            MessageBox m = (MessageBox) waitForWindow(MessageBox.class);
            assertTrue(d.isDisplayable(), n);
            m.dispose();
            d.dispose();
        }
        // Neither attempt may write to the log.
        assertEquals("", frame.logTextArea.getText());
    }

    @Test
    void aServerErrorCodeIsShownWithoutRecords() throws Exception {
        Window d = open(() -> new dClient(frame, frame, "s"));
        List<TextField> f = fields(d);
        f.get(0).setText("127.0.0.1");
        f.get(2).setText("1-nosuchclient");
        press(button(d, DadminNLS.nls("OK")));
        String log = waitForLog(DadminNLS.nls("s29"));
        // The error is logged as the s32 text followed by the s29 text, and no line with the
        // Leased text follows.
        assertTrue(log.contains(DadminNLS.nls("s32") + DadminNLS.nls("s29")), log);
        assertFalse(log.contains(DadminNLS.nls("Leased")), log);
    }

    /* helpers */

    interface Maker {
        Window make();
    }

    /**
     * Builds the window on the event thread and returns it through a one-element array, because a
     * lambda cannot assign a local variable.
     */
    static Window open(Maker m) throws Exception {
        Window[] w = new Window[1];
        EventQueue.invokeAndWait(() -> w[0] = m.make());
        return w[0];
    }

    /**
     * Calls the action listeners directly on the event thread instead of clicking; only Button and
     * MenuItem sources are handled.
     */
    static void press(Object source) throws Exception {
        EventQueue.invokeAndWait(() -> {
            ActionListener[] ls = source instanceof Button ? ((Button) source).getActionListeners()
                : ((MenuItem) source).getActionListeners();
            for (ActionListener l : ls) l.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
        });
    }

    /**
     * Depth-first search by exact label; returns the first match or null.
     */
    static Button button(Container c, String label) {
        for (Component k : c.getComponents()) {
            if (k instanceof Button && label.equals(((Button) k).getLabel())) return (Button) k;
            if (k instanceof Container) {
                Button b = button((Container) k, label);
                if (b != null) return b;
            }
        }
        return null;
    }

    static Component find(Container c, Class<?> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) return k;
            if (k instanceof Container) {
                Component r = find((Container) k, type);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Collects TextFields depth-first in component order, which is the order the tests' indexes
     * follow.
     */
    static List<TextField> fields(Container c) {
        List<TextField> l = new ArrayList<>();
        for (Component k : c.getComponents()) {
            if (k instanceof TextField) l.add((TextField) k);
            else if (k instanceof Container) l.addAll(fields((Container) k));
        }
        return l;
    }

    /**
     * Joins every Label's text depth-first, one per line; a test replaces the newlines when a
     * message spans several labels.
     */
    static String text(Container c) {
        StringBuilder s = new StringBuilder();
        for (Component k : c.getComponents()) {
            if (k instanceof Label) s.append(((Label) k).getText()).append('\n');
            else if (k instanceof Container) s.append(text((Container) k));
        }
        return s.toString();
    }

    /**
     * Only showing windows count, so dialogs disposed by earlier tests are skipped.
     */
    static Window window(Class<?> type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) return w;
        }
        return null;
    }

    static Window waitForWindow(Class<?> type) throws Exception {
        waitFor(() -> window(type) != null);
        return window(type);
    }

    static String waitForLog(String text) throws Exception {
        waitFor(() -> frame.logTextArea.getText().contains(text));
        return frame.logTextArea.getText();
    }

    /**
     * Polls every 50 ms and fails with "timed out" after 10 seconds; done is read on the test
     * thread.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }
}
