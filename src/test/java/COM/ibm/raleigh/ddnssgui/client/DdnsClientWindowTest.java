package COM.ibm.raleigh.ddnssgui.client;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.ddnssgui.common.DdnsAdminServerJobsTest;
import COM.ibm.raleigh.ddnssgui.common.PromptForPassword;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** DDNS-1 through the client's own window, against the administrator server on loopback. */
class DdnsClientWindowTest
{
  @BeforeAll
  static void startServer() throws Exception
  {
    DdnsAdminServerJobsTest.startServer();
  }

  @AfterAll
  static void stopServer() throws Exception
  {
    DdnsAdminServerJobsTest.stopServer();
  }

  /** The password prompt signs in; the left tree then holds the boot file's primary domain. */
  @Test
  void passwordPromptSignsInAndTheTreeShowsTheDomains() throws Exception
  {
    MainFrame m = new MainFrame("127.0.0.1", new TcpipLocale("en_US"));
    try
    {
      signIn(m);
      TreeViewFrame tree = (TreeViewFrame) field(m, "leftSideView");
      assertFalse(tree.IsNewToTree("example.com"));
      assertTrue(tree.IsNewToTree("nowhere.test"));
    }
    finally
    {
      m.dispose();
    }
  }

  /** File > New: while the new name server's notebook is open, no primary domain can be added (the server has no name server for it). */
  @Test
  void noPrimaryDomainBeforeTheNewNameServerIsSaved() throws Exception
  {
    MainFrame m = new MainFrame("127.0.0.1", new TcpipLocale("en_US"));
    try
    {
      signIn(m);
      m.actionPerformed(new ActionEvent(field(m, "FileNew"), ActionEvent.ACTION_PERFORMED, ""));
      assertFalse(((MenuItem) field(m, "EditAddPDom")).isEnabled());
      m.DoPrimaryDomain();
      assertFalse(((DomainObjectMgr) field(m, "domView")).isShowing());
    }
    finally
    {
      m.dispose();
    }
  }

  static Object field(MainFrame m, String name) throws Exception
  {
    Field f = MainFrame.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(m);
  }

  /** Signs in through the client's password prompt, as a user does. */
  static void signIn(MainFrame m) throws Exception
  {
    m.init();
    PromptForPassword prompt = null;
    for (int i = 0; i < 50 && prompt == null; i++)
    {
      for (Frame f : Frame.getFrames())
        if (f instanceof PromptForPassword && f.isVisible()) prompt = (PromptForPassword) f;
      Thread.sleep(100);
    }
    assertNotNull(prompt);
    Button ok = null;
    for (Component c : all(prompt))
    {
      if (c instanceof TextField) ((TextField) c).setText("ddnspw");
      if (c instanceof Button && ok == null) ok = (Button) c;
    }
    final PromptForPassword p = prompt;
    final ActionEvent press = new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ok.getLabel());
    Thread t = new Thread(() -> p.actionPerformed(press));
    t.start();
    t.join(30000);
    assertTrue(prompt.isPasswordValid());
  }

  /** DDNS-23: a help page named by a path relative to the working folder opens in the help window. */
  @Test
  void helpPageOpensFromARelativePath() throws Exception
  {
    HelpFrame h = new HelpFrame("005_ddnssgui/java/en_US/ddscnbh.htm#HDRNBH");
    try
    {
      javax.swing.JEditorPane pane = null;
      for (Component c : all(h))
        if (c instanceof javax.swing.JEditorPane) pane = (javax.swing.JEditorPane) c;
      assertNotNull(pane);
      String text = "";
      for (int i = 0; i < 50 && !text.contains("Host"); i++)
      {
        Thread.sleep(100);
        text = pane.getText();
      }
      assertTrue(text.contains("Host"), text);
      assertFalse(text.contains("Cannot open"), text);
    }
    finally
    {
      h.dispose();
    }
  }

  static java.util.List<Component> all(Container c)
  {
    java.util.List<Component> out = new java.util.ArrayList<>();
    for (Component k : c.getComponents())
    {
      out.add(k);
      if (k instanceof Container) out.addAll(all((Container) k));
    }
    return out;
  }
}
