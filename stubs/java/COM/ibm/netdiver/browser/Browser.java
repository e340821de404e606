/*
 * Stand-in for the embeddable HTML viewer that the help frames of the DHCP, DHCP admin, DDNS and
 * TCP/IP configuration programs use (outside code that can't be had). It shows the page with the
 * JDK's own HTML rendering in a panel the owning frame adds; only the members those frames call.
 */
package COM.ibm.netdiver.browser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Panel;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class Browser implements HyperlinkListener {

    private Panel documentPanel;
    private JEditorPane pane;

    public Browser(Frame owner) {
        pane = new JEditorPane();
        pane.setEditable(false);
        pane.setContentType("text/html");
        pane.addHyperlinkListener(this);
        documentPanel = new Panel(new BorderLayout());
        documentPanel.add("Center", new JScrollPane(pane));
    }

    /** The panel that shows the document; the owner adds it to its layout. */
    public Component getDocumentPanel() {
        return documentPanel;
    }

    /** Shows the page at url (an anchor after '#' scrolls to that place in the page). */
    public void load(String url) {
        try {
            pane.setPage(new URL(url));
        } catch (IOException e) {
            pane.setContentType("text/html");
            pane.setText("<html><body><h3>Cannot open " + url + "</h3><p>" + e + "</p></body></html>");
        }
    }

    /** Follows a link clicked in the page. */
    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            if (e.getURL() != null) {
                load(e.getURL().toString());
            } else {
                load(e.getDescription());
            }
        }
    }
}
