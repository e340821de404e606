package COM.ibm.raleigh.ddnssgui.client;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.ddnssgui.common.DdnsAdminServerJobsTest;
import COM.ibm.raleigh.ddnssgui.common.DomainNameAndIpAddressList;
import COM.ibm.raleigh.ddnssgui.common.MessageBox;
import COM.ibm.raleigh.ddnssgui.common.PromptForPassword;
import COM.ibm.raleigh.ddnssgui.common.Question;
import COM.ibm.raleigh.ddnssgui.common.RequestList;
import COM.ibm.raleigh.ddnssgui.common.ReservedName;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.ddnssgui.common.Tree;
import COM.ibm.raleigh.ddnssgui.common.TreeNode;
import COM.ibm.raleigh.ddnssgui.common.WrappedTextPanel;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Sign-in through the client's own window, against the administrator server on loopback. */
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

  /** The box of reverse domains created lists only those this Add Hosts session created. */
  @Test
  void createdReverseDomainsAreListedForTheirOwnSessionOnly() throws Exception
  {
    MainFrame m = new MainFrame("127.0.0.1", new TcpipLocale("en_US"));
    try
    {
      signIn(m);
      AddHostMgr hosts = (AddHostMgr) field(m, "multHostView");
      hosts.CreateNewHost("example.com");
      DomainNameAndIpAddressList list = new DomainNameAndIpAddressList();
      list.add("ftp", "10.9.9.1", "example.com");
      hosts.SaveAndExit(list);
      assertEquals(1, closeCreatedDomainBoxes());
      hosts.CreateNewHost("example.com");
      list = new DomainNameAndIpAddressList();
      list.add("news", "192.168.1.5", "example.com");
      hosts.SaveAndExit(list);
      assertEquals(0, closeCreatedDomainBoxes());
    }
    finally
    {
      m.dispose();
    }
  }

  /** Add in the wizard with an empty host name shows the host name message and asks the server nothing; the server still answers, and a good name then adds. */
  @Test
  void emptyHostNameInTheWizardIsNotSentToTheServer() throws Exception
  {
    MainFrame m = new MainFrame("127.0.0.1", new TcpipLocale("en_US"));
    try
    {
      signIn(m);
      AddHostMgr hosts = (AddHostMgr) field(m, "multHostView");
      hosts.CreateNewHost("example.com");
      DomainNameAndIPListPanel panel = (DomainNameAndIPListPanel) field(field(hosts, "theWizPanel"), "hostPanel");
      panel.setTextField(DomainNameAndIPListPanel.IP_ADDR_FIELD, "10.7.0.31");
      Thread add = press(panel, panel.getAddButton());
      java.awt.Window box = shown(MessageBox.class);
      assertNotNull(box);
      box.dispose();
      add.join(10000);
      panel.setTextField(DomainNameAndIPListPanel.HOST_FIELD, "kiosk");
      press(panel, panel.getAddButton()).join(10000);
      assertEquals(1, panel.getItemCount());
    }
    finally
    {
      m.dispose();
    }
  }

  /** An alias added after a host window was opened on a domain that is not primary (read only: its OK only closes it) is sent to the server. */
  @Test
  void aliasAddedAfterAReadOnlyHostWindowIsSaved() throws Exception
  {
    MainFrame m = new MainFrame("127.0.0.1", new TcpipLocale("en_US"));
    try
    {
      signIn(m);
      HostObjectMgr hosts = (HostObjectMgr) field(m, "hostView");
      hosts.CreateNewHost("nowhere.test");
      hosts.SaveAndExit(field(hosts, "myHostPanel"));
      hosts.CreateNewAlias("example.com");
      AliasHostFrame alias = (AliasHostFrame) field(hosts, "myAliasPanel");
      alias.setAliasName("web");
      alias.setHostName("www.example.com");
      hosts.SaveAndExit(alias);
      assertTrue(new Question(Question.q_IsAnAlias, "web.example.com").getReturnedTrueOrFalse(m.dataOut));
    }
    finally
    {
      m.dispose();
    }
  }

  /** The records typed in a host's records area are all read back, also those after a line of blanks. */
  @Test
  void recordsAfterABlankLineAreKept()
  {
    RecordsPanel p = new RecordsPanel("");
    p.addRecords("first\n   \nsecond");
    assertArrayEquals(new String[] { "first", "second" }, p.getRecords());
  }

  /** An explanation is split at each new line, and the word after it starts the next line. */
  @Test
  void wrappedTextStartsANewLineAtEachNewLine()
  {
    new TcpipLocale("en_US");
    assertArrayEquals(new String[] { "Save the files", "then reinitialize." }, lines(new WrappedTextPanel("Save the files \nthen reinitialize.")));
    assertArrayEquals(new String[] { "Save the files" }, lines(new WrappedTextPanel("Save the files \n")));
    assertArrayEquals(new String[] { "Save the files", "then reinitialize." }, lines(new WrappedTextPanel("Save the files\nthen reinitialize.")));
  }

  /** A new font size reaches every line of an explanation; with no text there is nothing to change. */
  @Test
  void wrappedTextFontSizeReachesEveryLine()
  {
    new TcpipLocale("en_US");
    WrappedTextPanel p = new WrappedTextPanel("Enter the names of the hosts for which keys should be created.", 20);
    p.setFont(12);
    assertEquals(4, p.getComponentCount());
    for (Component c : p.getComponents())
      assertEquals(12, c.getFont().getSize());
    new WrappedTextPanel(null).setFont(12);
  }

  static String[] lines(WrappedTextPanel p)
  {
    String[] out = new String[p.getComponentCount()];
    for (int i = 0; i < out.length; i++)
      out[i] = ((Label) p.getComponent(i)).getText();
    return out;
  }

  /** Presses the button on its listener in a thread of its own, as a modal message box may hold it. */
  static Thread press(java.awt.event.ActionListener l, Button b)
  {
    Thread t = new Thread(() -> l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    t.start();
    return t;
  }

  static int closeCreatedDomainBoxes()
  {
    int n = 0;
    for (java.awt.Window w : java.awt.Window.getWindows())
      if (w instanceof CreateDomainDialog && w.isVisible())
      {
        n++;
        w.dispose();
      }
    return n;
  }

  static Object field(Object m, String name) throws Exception
  {
    Field f = m.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(m);
  }

  /** Signs in through the client's password prompt, as a user does. */
  static void signIn(MainFrame m) throws Exception
  {
    m.init();
    PromptForPassword prompt = (PromptForPassword) shown(PromptForPassword.class);
    assertNotNull(prompt);
    Button ok = null;
    for (Component c : all(prompt))
    {
      if (c instanceof TextField) ((TextField) c).setText("ddnspw");
      if (c instanceof Button && ok == null) ok = (Button) c;
    }
    press(prompt, ok).join(30000);
    assertTrue(prompt.isPasswordValid());
  }

  /** The reserved name 99.0 of the two-label zone 7.10.in-addr.arpa is listed as 10.7.0.99; its records view shows its KEY record and Convert to Reverse Host starts from its address; OK sends it to nsupdate as -r 10.7.0.99 and deletes the reserved name, not 0.99. */
  @Test
  void reservedNameInATwoLabelReverseZone() throws Exception
  {
    MainFrame m = new MainFrame("127.0.0.1", new TcpipLocale("en_US"));
    try
    {
      signIn(m);
      selectDomain(m, "7.10.in-addr.arpa");
      HostTreeView hosts = (HostTreeView) field(m, "rightSideView");
      TreeNode node = ((TreeNode) hosts.RootTreeNode).getChild().getNode("10.7.0.99");
      assertNotNull(node);
      hosts.postNodeSelected(null, node);
      hosts.actionPerformed(new ActionEvent(field(hosts, "POP_VIEW_REC_REV_RSRVD"), ActionEvent.ACTION_PERFORMED, ""));
      HostRecordsFrame records = (HostRecordsFrame) shown(HostRecordsFrame.class);
      String text = "";
      for (Component c : all(records))
        if (c instanceof TextArea) text = ((TextArea) c).getText();
      assertTrue(text.contains("KEY"), text);
      records.dispose();
      hosts.actionPerformed(new ActionEvent(field(hosts, "POP_CON_R"), ActionEvent.ACTION_PERFORMED, ""));
      ReverseHostFrame convert = (ReverseHostFrame) shown(ReverseHostFrame.class);
      assertEquals("10.7.0.99", convert.getFqIPaddress());
      // A reserved name 0.99 (10.7.99.0) beside it stays.
      for (String job : new String[] { "ADD", "LNK" })
      {
        m.dataOut.sendToServer(new ReservedName("0.99").toString(job, "dname=7.10.in-addr.arpa"));
        m.dataOut.receiveFromServer();
      }
      convert.setHostName("kiosk.shop.test");
      press(convert, ((Button[]) field(convert, "buttons"))[0]).join(10000);
      java.nio.file.Path trc = DdnsAdminServerJobsTest.root.resolve("etc/namedb/ddnssgui.trc");
      String trace = "";
      for (int i = 0; i < 50 && !trace.contains("nsupdate command"); i++, Thread.sleep(100))
        trace = java.nio.file.Files.readString(trc);
      assertTrue(trace.contains("-d 7.10.in-addr.arpa -r 10.7.0.99 "), trace);
      assertArrayEquals(new String[] { "0.99" }, new RequestList(RequestList.rl_ReservedNamesForDomain, "7.10.in-addr.arpa").getReturnedList(m.clientResources, m.dataOut));
    }
    finally
    {
      m.dispose();
    }
  }

  /** With 2 hosts a page on the 5 names of 7.10.in-addr.arpa, the headings read 1 to 2 and, after View > Next, 3 to 4. */
  @Test
  void hostPageHeadingsCountFromTheirFirstHost() throws Exception
  {
    MainFrame m = new MainFrame("127.0.0.1", new TcpipLocale("en_US"));
    try
    {
      signIn(m);
      m.setNumHosts(2);
      selectDomain(m, "7.10.in-addr.arpa");
      SimplePanel heading = (SimplePanel) field(m, "RightTextPanel");
      assertTrue(heading.getText().contains("1 to 2 of 5"), heading.getText());
      m.actionPerformed(new ActionEvent(field(m, "ViewNext"), ActionEvent.ACTION_PERFORMED, ""));
      assertTrue(heading.getText().contains("3 to 4 of 5"), heading.getText());
    }
    finally
    {
      m.dispose();
    }
  }

  /** Selects a primary domain in the left tree, as a click on it does. */
  static void selectDomain(MainFrame m, String domain) throws Exception
  {
    TreeViewFrame tree = (TreeViewFrame) field(m, "leftSideView");
    Tree primaries = ((TreeNode) tree.RootTreeNode).FindImmediateChild(m.clientResources.getString("PRIMARY_LABEL"));
    tree.postNodeSelected(null, primaries.getNode(domain));
  }

  /** The first visible window of the given class, waited for up to 5 s; null if none shows. */
  static java.awt.Window shown(Class<?> type) throws InterruptedException
  {
    for (int i = 0; i < 50; i++, Thread.sleep(100))
      for (java.awt.Window w : java.awt.Window.getWindows())
        if (type.isInstance(w) && w.isVisible()) return w;
    return null;
  }

  /** A help page named by a path relative to the working folder opens in the help window. */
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
        javax.swing.text.Document doc = pane.getDocument();
        String[] read = { "" };
        // the page loads on another thread: read it under the document's lock
        doc.render(() -> { try { read[0] = doc.getText(0, doc.getLength()); } catch (javax.swing.text.BadLocationException e) { } });
        text = read[0];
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
