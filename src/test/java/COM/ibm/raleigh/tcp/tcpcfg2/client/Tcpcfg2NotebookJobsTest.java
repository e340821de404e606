package COM.ibm.raleigh.tcp.tcpcfg2.client;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.eNetwork.jdi.gui.tabView.TabView;
import COM.ibm.eNetwork.jdi.gui.tabView.TabViewNode;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.tcp.tcpcfg2.SampleInstallation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ClientProxy;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TcpError;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Utility;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;
import COM.ibm.raleigh.tcp.tcpcfg2.server.Tcpcfg2d;
import COM.ibm.raleigh.tcpauth.create_admin_pw;
import tcpcfg2stub.Tcpcfg2AppletHost;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * The notebook's pages in local mode, on a copy of the sample installation
 * (stubs/tcpip-sample): the statics set as Tcpcfg2 sets them, a ClientProxy and the Notebook;
 * each test changes a value through the page and its dialogs, presses the notebook's OK and
 * confirms, and reads the file the value belongs to.
 */
@Timeout(60)
class Tcpcfg2NotebookJobsTest
{
  @TempDir Path root;
  File etc;
  Tcpcfg2 owner;
  Notebook notebook;

  @BeforeEach
  void startNotebook() throws Exception
  {
    SampleInstallation.copyTo(root);
    NativeData.getPaths();
    etc = new File(NativeData.getEtcPath());
    open();
  }

  /** What Tcpcfg2's start does in local mode, without the lock and System.exit. */
  private void open() throws Exception
  {
    ClientMsg.setBundle("en_US");
    Locale.setDefault(TcpipLocale.getLocale());
    ServerMsg.setBundle("en_US");
    Utility.setTrace(false);
    Utility.setAppletState(false);
    Utility.setLocalConfig(true);
    Utility.setIgnoreLanNsError(false);
    Utility.setGraphicSizes(1280, 1024);
    owner = new Tcpcfg2();
    HelpHandle.setAppletHandle(owner);
    notebook = new Notebook(owner, new ClientProxy(owner, "localhost"));
    // Tcpcfg2 holds its notebook, which shutDown closes
    Field held = Tcpcfg2.class.getDeclaredField("myNotebook");
    held.setAccessible(true);
    held.set(owner, notebook);
    notebook.setVisible(true);
  }

  @AfterEach
  void closeWindows() throws Exception
  {
    // after the event that may still be in Tcpcfg2.shutDown, which exits unless the state is applet
    EventQueue.invokeAndWait(() -> {
      for (Window w : Window.getWindows()) w.dispose();
    });
    Utility.setAppletState(false);
  }

  /* ---------------------------------------------------------------- the helpers */

  private static Object get(Object o, String name) throws Exception
  {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
      }
      catch (NoSuchFieldException e)
      {
      }
    }
    throw new NoSuchFieldException(name);
  }

  private static void setText(Object o, String field, String text) throws Exception
  {
    TextField tf = (TextField) get(o, field);
    EventQueue.invokeAndWait(() -> tf.setText(text));
  }

  private static void check(Object o, String field) throws Exception
  {
    Checkbox cb = (Checkbox) get(o, field);
    EventQueue.invokeAndWait(() -> {
      cb.setState(true);
      cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb, ItemEvent.SELECTED));
    });
  }

  private static Button button(Container c, String label)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof Button && label.equals(((Button) child).getLabel()) && child.isShowing())
        return (Button) child;
      if (child instanceof Container)
      {
        Button b = button((Container) child, label);
        if (b != null) return b;
      }
    }
    return null;
  }

  /** Presses the button as a click does; a modal dialog it opens does not block the test. */
  private static void press(Button b)
  {
    assertNotNull(b);
    EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
  }

  private static void press(Container c, String label) throws Exception
  {
    idle();
    press(button(c, label));
  }

  private static void idle() throws Exception
  {
    EventQueue.invokeAndWait(() -> {});
    Thread.sleep(100);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Window> T waitFor(Class<T> type) throws Exception
  {
    for (int i = 0; i < 200; i++)
    {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isShowing()) return (T) w;
      Thread.sleep(50);
    }
    fail("no " + type.getSimpleName() + " shown");
    return null;
  }

  private static void waitGone(Window w) throws Exception
  {
    for (int i = 0; i < 200 && w.isShowing(); i++) Thread.sleep(50);
    assertFalse(w.isShowing());
  }

  /** Shows a page as clicks on its tab (and on its subtab, sub >= 0) do. */
  private void showTab(int top, int sub) throws Exception
  {
    TabViewNode[] nodes = (TabViewNode[]) get(notebook, "tabNodes");
    TabView tabs = (TabView) get(notebook, "tabView");
    EventQueue.invokeLater(() -> tabs.selectTab(nodes[top]));
    idle();
    if (sub >= 0)
    {
      EventQueue.invokeLater(() -> ((TabView) nodes[top].getPanel()).selectTab(nodes[sub]));
      idle();
    }
  }

  /** A press on a row of a multi-column list. */
  private static void clickRow(MulColumn list, int row) throws Exception
  {
    FontMetrics fm = list.getFontMetrics(list.getFont());
    int y = (fm.getHeight() + 2) * (row + 1) + 2;
    EventQueue.invokeAndWait(() -> {
      long now = System.currentTimeMillis();
      list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, now, 0, 10, y, 1, false));
      list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, now, 0, 10, y, 1, false));
    });
  }

  /**
   * The notebook's OK: confirm, save, skip the messages and answer a reboot prompt with "later".
   * Returns the texts of the error dialogs shown, in order.
   */
  private List<String> ok() throws Exception
  {
    List<String> shown = new ArrayList<>();
    List<Window> seen = new ArrayList<>();
    // as an applet shutDown ends the session without System.exit
    Utility.setAppletState(true);
    press(notebook, "OK");
    DlgMessage confirm = waitFor(DlgMessage.class);
    assertEquals(ClientMsg.getBundle().getString("NB_OK_YES_NO"), get(confirm, "myMessage"));
    press(confirm, "OK");
    for (int i = 0; i < 200 && notebook.isDisplayable(); i++)
    {
      for (Window w : Window.getWindows())
        if (w instanceof DlgError && w.isShowing() && !seen.contains(w))
        {
          seen.add(w);
          shown.add(((TcpError) get(w, "myError")).getText());
          // the second button: "OK to All" on a message, "Cancel" (later) on the reboot prompt
          idle();
          press(((ButtonPanel) get(w, "myButtonPanel")).getButtons()[1]);
        }
      Thread.sleep(50);
    }
    assertFalse(notebook.isDisplayable(), "the session ends after OK");
    return shown;
  }

  private String read(String path) throws Exception
  {
    return new String(Files.readAllBytes(root.resolve(path)));
  }

  private static final int NONE = -1, ROUTING = 4, HOSTNAMES = 5, HOSTS = 7, AUTOSTART = 8,
      GENERAL = 9, SECURITY = 10, USER_ACCESS = 11, RSHD = 12, TFTPD = 13, TCPAUTH = 14, SOCKS = 15,
      DIRECT_ROUTES = 17, PRINTING = 19, NFS = 20, TFTPA = 22;

  /* ---------------------------------------------------------------- the pages */

  /** The IP address of LAN interface 0. */
  @Test
  void networkInterfaceAddressIsSaved() throws Exception
  {
    PgNetwork1 page = (PgNetwork1) get(notebook, "pgNetwork1");
    setText(page, "itfIPAddress", "127.0.0.3");
    ok();
    assertTrue(read("mptn/bin/setup.cmd").contains("ip_addr = \"127.0.0.3\""));
  }

  /** A net route added with the route dialog. */
  @Test
  void addedRouteIsSaved() throws Exception
  {
    showTab(ROUTING, NONE);
    PgRouting1 page = (PgRouting1) get(notebook, "pgRouting1");
    press(page, "Add");
    DlgRouting1ACD dialog = waitFor(DlgRouting1ACD.class);
    setText(dialog, "metfDestinationAddress", "10.1.0.0");
    setText(dialog, "metfRouterAddress", "127.0.0.1");
    setText(dialog, "metfSubnetMask", "255.255.0.0");
    press(dialog, "OK");
    waitGone(dialog);
    ok();
    String setup = read("mptn/bin/setup.cmd");
    assertTrue(setup.contains("net_route = \"10.1.0.0\""), setup);
  }

  /** A route opened with Change and confirmed as it is, which is no duplicate of itself; a change of its metric alone is saved. */
  @Test
  void unchangedRouteIsAcceptedOnChange() throws Exception
  {
    showTab(ROUTING, NONE);
    PgRouting1 page = (PgRouting1) get(notebook, "pgRouting1");
    MulColumn list = (MulColumn) get(page, "myList");
    clickRow(list, 0);
    press(page, "Change");
    DlgRouting1ACD dialog = waitFor(DlgRouting1ACD.class);
    press(dialog, "OK");
    waitGone(dialog);
    assertEquals(1, list.getItemCount());
    assertEquals("127.0.0.1", list.getItem(0)[2]);
    press(page, "Change");
    dialog = waitFor(DlgRouting1ACD.class);
    setText(dialog, "ntfMetricCount", "3");
    press(dialog, "OK");
    waitGone(dialog);
    ok();
    String setup = read("mptn/bin/setup.cmd");
    assertTrue(setup.contains("metric_count = \"3\""), setup);
  }

  /** The host name and a name server added with the name server dialog. */
  @Test
  void hostNameAndNameServerAreSaved() throws Exception
  {
    showTab(HOSTNAMES, NONE);
    PgHostname1 page = (PgHostname1) get(notebook, "pgHostname1");
    clickRow((MulColumn) get(page, "nameserverList"), 0);
    press(page, "Add");
    DlgHostname1ACDn dialog = waitFor(DlgHostname1ACDn.class);
    setText(dialog, "tfNameServer", "127.0.0.53");
    press(dialog, "OK");
    waitGone(dialog);
    setText(page, "tfHostname", "sample2");
    // a local domain beside a search list asks the user first
    setText(page, "tfLocalDomain", "");
    ok();
    assertTrue(read("C/config.sys").contains("SET HOSTNAME=sample2"));
    assertTrue(read("mptn/etc/resolv2").contains("nameserver 127.0.0.53"));
  }

  /** A hosts entry added with the hosts dialog. */
  @Test
  void addedHostsEntryIsSaved() throws Exception
  {
    showTab(HOSTNAMES, HOSTS);
    // leaving the name resolution page: the sample has a local domain and a search list
    press(waitFor(DlgMessage.class), "OK");
    showTab(HOSTNAMES, HOSTS);
    PgHostname2 page = (PgHostname2) get(notebook, "pgHostname2");
    press(page, "Add");
    DlgHostname2ACD dialog = waitFor(DlgHostname2ACD.class);
    setText(dialog, "tfIPAddress", "127.0.0.9");
    setText(dialog, "tfHostname", "box9");
    press(dialog, "OK");
    waitGone(dialog);
    ok();
    assertTrue(read("mptn/etc/hosts").contains("127.0.0.9 box9"));
  }

  /** lpd chosen in the list is started automatically with a parameter. */
  @Test
  void autostartedServiceIsSaved() throws Exception
  {
    showTab(AUTOSTART, NONE);
    PgAutostart1 page = (PgAutostart1) get(notebook, "pgAutostart1");
    clickRow((MulColumn) get(page, "myList"), 6);
    assertEquals("lpd", ((MulColumn) get(page, "myList")).getSelectedItem()[0]);
    check(page, "cbAutostart");
    setText(page, "tfParameters", "-x");
    ok();
    String tcpstart = read("tcpip/bin/tcpstart.cmd");
    String lpd = tcpstart.substring(tcpstart.indexOf("lpd = "));
    assertTrue(lpd.startsWith("lpd = \"\" {\n   autostart = \"Y\""), lpd);
    assertTrue(lpd.contains("parameters = \"-x\""), lpd);
  }

  /** The RSH/LPR user and a time zone picked from the list. */
  @Test
  void userAndTimeZoneAreSaved() throws Exception
  {
    showTab(GENERAL, NONE);
    PgGeneral1 page = (PgGeneral1) get(notebook, "pgGeneral1");
    setText(page, "tfRshLpr", "operator");
    MulColumn zones = (MulColumn) get(page, "myList");
    clickRow(zones, 2);
    String zone = zones.getSelectedItem()[0];
    assertEquals(zone, ((TextField) get(page, "tfUserTimeZone")).getText());
    ok();
    String config = read("C/config.sys");
    assertTrue(config.contains("SET USER=operator"), config);
    assertTrue(config.contains("SET TZ=" + zone), config);
  }

  /** The remote printer and the LPD port count (OS2SYS.INI). */
  @Test
  void printingIsSaved() throws Exception
  {
    showTab(PRINTING, NONE);
    PgPrinting1 page = (PgPrinting1) get(notebook, "pgPrinting1");
    setText(page, "tfRemotePrinter", "lp1");
    setText(page, "tfLPDports", "12");
    ok();
    assertTrue(read("C/config.sys").contains("SET LPR_PRINTER=lp1"));
    assertTrue(read("os2sys.ini").contains("LPRPORTD_PORTS=12"));
  }

  /** A user added, then given telnetd access with the telnetd dialog. */
  @Test
  void addedUserWithTelnetIsSaved() throws Exception
  {
    showTab(SECURITY, USER_ACCESS);
    PgSecurity1 page = (PgSecurity1) get(notebook, "pgSecurity1");
    press(page, "Add");
    DlgSecurity1ACD user = waitFor(DlgSecurity1ACD.class);
    setText(user, "tfUserName", "alice");
    setText(user, "tfPassword", "secret9");
    setText(user, "tfVerifyPW", "secret9");
    press(user, "OK");
    waitGone(user);
    idle();
    press((Button) get(page, "bTelnetd"));
    DlgTelnetd telnet = waitFor(DlgTelnetd.class);
    check(telnet, "cbEnable");
    setText(telnet, "tfProgramName", "cmd.exe");
    press(telnet, "OK");
    waitGone(telnet);
    ok();
    String users = read("mptn/etc/tcpnbk.lst");
    String alice = users.substring(users.indexOf("srvrusr = \"alice\""));
    assertTrue(alice.contains("shell = \"cmd.exe\""), alice);
    assertTrue(alice.contains("telnetd = \"\" {\n      active = \"1\""), alice);
  }

  /** An rhosts entry added with the RSHD dialog. */
  @Test
  void addedRshEntryIsSaved() throws Exception
  {
    showTab(SECURITY, RSHD);
    PgSecurity2 page = (PgSecurity2) get(notebook, "pgSecurity2");
    press(page, "Add");
    DlgSecurity2ACD dialog = waitFor(DlgSecurity2ACD.class);
    setText(dialog, "htfHostname", "trusted");
    setText(dialog, "tfDomainname", "example.test");
    setText(dialog, "tfUser", "bob");
    press(dialog, "OK");
    waitGone(dialog);
    ok();
    String rhosts = read("mptn/etc/rhosts");
    assertTrue(rhosts.contains("hostname = \"trusted\"") && rhosts.contains("username = \"bob\""), rhosts);
  }

  /** A TFTP directory added with the TFTPD dialog. */
  @Test
  void addedTftpDirectoryIsSaved() throws Exception
  {
    showTab(SECURITY, TFTPD);
    PgSecurity3 page = (PgSecurity3) get(notebook, "pgSecurity3");
    // the page's own Add (its host list has another)
    press(((ButtonPanel) get(page, "myButtonPanel")).getButtons()[0]);
    DlgSecurity3ACD dialog = waitFor(DlgSecurity3ACD.class);
    setText(dialog, "tfDirectory", "C:\\tftpboot");
    press(dialog, "OK");
    waitGone(dialog);
    // the host the directory is open to, with the host list's Add
    idle();
    press(((ButtonPanel) get(get(page, "pgSecurity3s"), "myButtonPanel")).getButtons()[0]);
    DlgSecurity3sACD host = waitFor(DlgSecurity3sACD.class);
    setText(host, "tfHost", "bootclient");
    press(host, "OK");
    waitGone(host);
    ok();
    String tftpauth = read("mptn/etc/tftpauth");
    assertTrue(tftpauth.contains("tftpboot") && tftpauth.contains("hostname = \"bootclient\""), tftpauth);
  }

  /** The administrator password (local mode) is written as adminpw.pub and adminpw.pvt. */
  @Test
  void administratorPasswordIsSaved() throws Exception
  {
    assertFalse(new File(etc, "adminpw.pub").exists());
    showTab(SECURITY, TCPAUTH);
    PgSecurity4 page = (PgSecurity4) get(notebook, "pgSecurity4");
    setText(page, "tfPassword", "newpass1");
    setText(page, "tfVerifyPW", "newpass1");
    ok();
    assertTrue(new File(etc, "adminpw.pub").length() > 0);
    assertEquals(140, new File(etc, "adminpw.pvt").length());
  }

  /** A TFTP access control entry added with its dialog. */
  @Test
  void addedTftpAccessEntryIsSaved() throws Exception
  {
    showTab(SECURITY, TFTPA);
    PgSecurity5 page = (PgSecurity5) get(notebook, "pgSecurity5");
    press(page, "Add");
    DlgSecurity4ACD dialog = waitFor(DlgSecurity4ACD.class);
    setText(dialog, "tfDirectory", "C:\\tftp");
    setText(dialog, "tfAlias", "tf");
    press(dialog, "OK");
    waitGone(dialog);
    ok();
    String acc = read("mptn/etc/tftpacc.ctl");
    assertTrue(acc.contains("tftpa_access = \"ALLOW\"") && acc.contains("tftpa_alias = \"tf\""), acc);
  }

  /** A SOCKS direct route added with its dialog. */
  @Test
  void addedSocksDirectRouteIsSaved() throws Exception
  {
    showTab(SOCKS, DIRECT_ROUTES);
    PgSOCKS2 page = (PgSOCKS2) get(notebook, "pgSOCKS2");
    press(page, "Add");
    DlgSOCKS2ACD dialog = waitFor(DlgSOCKS2ACD.class);
    setText(dialog, "tfIPaddress", "10.2.0.0");
    setText(dialog, "tfSubnetMask", "255.255.0.0");
    press(dialog, "OK");
    waitGone(dialog);
    ok();
    String cfg = read("mptn/etc/socks.cfg");
    assertTrue(cfg.contains("destination = \"10.2.0.0\""), cfg);
  }

  /** An exported directory made public. */
  @Test
  void publicExportIsSaved() throws Exception
  {
    showTab(NFS, NONE);
    PgNFS1 page = (PgNFS1) get(notebook, "pgNFS1");
    check(page, "cbMakePublic");
    ok();
    assertTrue(read("mptn/etc/exports").contains("C:\\public public"));
  }

  /** Cancel, confirmed, ends the session and leaves the files as they were. */
  @Test
  void cancelLeavesTheFiles() throws Exception
  {
    String before = read("C/config.sys");
    showTab(GENERAL, NONE);
    setText(get(notebook, "pgGeneral1"), "tfRshLpr", "nobody");
    Utility.setAppletState(true);
    press(notebook, "Cancel");
    DlgMessage confirm = waitFor(DlgMessage.class);
    press(confirm, "OK");
    waitGone(notebook);
    assertEquals(before, read("C/config.sys"));
  }

  /** A file that cannot be read is reported in the load messages before the pages show. */
  @Test
  void unreadableFileIsReportedWhenLoading() throws Exception
  {
    closeWindows();
    // without its description the configuration engine cannot read resolv2
    assertTrue(new File(etc, "dat" + File.separator + "toxreslv.dat").delete());
    Thread start = new Thread(() -> {
      try
      {
        open();
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
    start.start();
    DlgError message = waitFor(DlgError.class);
    assertTrue(((COM.ibm.raleigh.tcp.tcpcfg2.common.TcpError) get(message, "myError")).getText().contains("resolv2"));
    while (start.isAlive())
    {
      for (Window w : Window.getWindows())
        if (w instanceof DlgError && w.isShowing()) press((DlgError) w, "OK");
      start.join(200);
    }
    assertTrue(notebook.isShowing());
  }

  /** A file that cannot be written on OK is reported before the reboot prompt. */
  @Test
  void unwrittenFileIsReportedWhenSaving() throws Exception
  {
    showTab(GENERAL, NONE);
    setText(get(notebook, "pgGeneral1"), "tfRshLpr", "operator");
    File config = root.resolve("C/config.sys").toFile();
    assertTrue(config.delete() && config.mkdir());
    List<String> shown = ok();
    assertEquals(2, shown.size(), shown.toString());
    assertTrue(shown.get(0).contains("config.sys"), shown.get(0));
    assertEquals(ClientMsg.getBundle().getString("SAVING_REBOOT"), shown.get(1));
  }

  /** Help opens the page's topic, from the java/<locale> folder beside the program's folder. */
  @Test
  void helpOpensThePageTopic() throws Exception
  {
    String classPath = System.getProperty("java.class.path");
    // as if tcpcfg2.jar stood in 006_tcpcfg2/src: the help pages are in 006_tcpcfg2/java/en_US
    System.setProperty("java.class.path", classPath + File.pathSeparator + "006_tcpcfg2/src/tcpcfg2.jar");
    try
    {
      showTab(ROUTING, NONE);
      press(notebook, "Help");
      HelpFrame help = waitFor(HelpFrame.class);
      javax.swing.JEditorPane pane = (javax.swing.JEditorPane) get(get(help, "browser"), "pane");
      for (int i = 0; i < 100 && !text(pane).contains("Routing"); i++) Thread.sleep(50);
      assertTrue(String.valueOf(pane.getPage()).endsWith("/en_US/TCNBROUT.htm"), String.valueOf(pane.getPage()));
      assertTrue(text(pane).contains("Routing"));
    }
    finally
    {
      System.setProperty("java.class.path", classPath);
    }
  }

  /** A help page's text, read under its document's lock: the page loads on another thread. */
  private static String text(javax.swing.JEditorPane pane)
  {
    javax.swing.text.Document doc = pane.getDocument();
    String[] text = { "" };
    doc.render(() -> { try { text[0] = doc.getText(0, doc.getLength()); } catch (javax.swing.text.BadLocationException e) { } });
    return text[0];
  }

  /** True when a server socket listens on this port (read from the kernel, without connecting). */
  private static boolean listening(int port) throws Exception
  {
    String local = String.format(":%04X", port);
    for (String table : new String[] { "/proc/net/tcp", "/proc/net/tcp6" })
    {
      if (!new File(table).exists()) continue;
      for (String line : Files.readAllLines(Path.of(table)))
      {
        String[] f = line.trim().split("\\s+");
        if (f.length > 3 && f[1].endsWith(local) && f[3].equals("0A")) return true;
      }
    }
    return false;
  }

  /** The session's clicks, run while Tcpcfg2d serves this installation. */
  private interface Session
  {
    void run() throws Exception;
  }

  /** Runs the session against Tcpcfg2d, started on this installation with the password "secret1". */
  private void againstServer(Session session) throws Exception
  {
    closeWindows();
    // an earlier daemon's server sockets close once they are collected
    for (int i = 0; i < 100 && (listening(5223) || listening(11223)); i++)
    {
      System.gc();
      Thread.sleep(100);
    }
    create_admin_pw keys = new create_admin_pw("secret1");
    Files.write(new File(etc, "adminpw.pub").toPath(), keys.get_pub());
    Files.write(new File(etc, "adminpw.pvt").toPath(), keys.get_pvt());
    SecurityManager old = System.getSecurityManager();
    // both programs end with System.exit: keep the test JVM
    System.setSecurityManager(new SecurityManager() {
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
      public void checkPermission(Permission p) { }
    });
    Thread server = new Thread(() -> {
      try { Tcpcfg2d.main(new String[] { "en_US", "notrace", "shutdown" }); } catch (SecurityException e) { }
    });
    server.setDaemon(true);
    server.start();
    try
    {
      for (int i = 0; i < 100 && !(listening(5223) && listening(11223)); i++) Thread.sleep(100);
      session.run();
    }
    finally
    {
      // a session left open by a failure would hold the daemon
      if (notebook.isDisplayable())
        try { ((Tcpcfg2) get(notebook, "myOwner")).shutDown(); } catch (SecurityException e) { }
      // a session that asks for no authorization stops the daemon started with shutdown
      for (int i = 0; i < 100 && server.isAlive(); i++)
      {
        try (java.net.Socket s = new java.net.Socket("127.0.0.1", 5223))
        {
          s.setSoTimeout(2000);
          COM.ibm.raleigh.tcp.tcpcfg2.common.ConnectionStatus local = new COM.ibm.raleigh.tcp.tcpcfg2.common.ConnectionStatus();
          local.setAuthRequired(false);
          new java.io.DataOutputStream(s.getOutputStream()).writeUTF(local.toString());
          new java.io.DataInputStream(s.getInputStream()).readUTF();
        }
        catch (java.io.IOException e) { }
        server.join(200);
      }
      System.setSecurityManager(old);
    }
  }

  /** On the notebook of a remote session: the export made public, OK, and the daemon's exports file. */
  private void savePublicExport() throws Exception
  {
    assertFalse(Utility.isLocalConfig());
    showTab(NFS, NONE);
    check(get(notebook, "pgNFS1"), "cbMakePublic");
    ok();
    assertTrue(read("mptn/etc/exports").contains("C:\\public public"));
  }

  /**
   * Tcpcfg2's start in remote mode against Tcpcfg2d: the login dialog refuses a wrong
   * password and takes the right one, the notebook opens, and its OK saves through the server.
   */
  @Test
  void remoteNotebookLogsOnAndSavesThroughTheServer() throws Exception
  {
    againstServer(() -> {
      Thread start = new Thread(() -> {
        try { Tcpcfg2.main(new String[] { "en_US", "localhost" }); } catch (SecurityException e) { }
      });
      start.setDaemon(true);
      start.start();

      DlgAuthorize login = waitFor(DlgAuthorize.class);
      assertEquals("localhost", ((TextField) get(login, "metfHostName")).getText());
      setText(login, "tfPassword", "wrongpw");
      press(login, "OK");
      DlgMessage refused = waitFor(DlgMessage.class);
      assertEquals(ClientMsg.getBundle().getString("TCPCFG2_INVALID_PASSWORD"), get(refused, "myMessage"));
      press(refused, "OK");
      waitGone(refused);
      login = waitFor(DlgAuthorize.class);
      setText(login, "tfPassword", "secret1");
      press(login, "OK");

      notebook = waitFor(Notebook.class);
      savePublicExport();
    });
  }

  /**
   * The applet start (tcpcfg2stub.Tcpcfg2AppletHost from 006_tcpcfg2) against Tcpcfg2d:
   * the login is for the code base's host, Help opens the topic from the code base's folder, and
   * OK saves through the server.
   */
  @Test
  void appletStartConfiguresTheCodeBaseHost() throws Exception
  {
    againstServer(() -> {
      String dir = System.getProperty("user.dir");
      System.setProperty("user.dir", new File(dir, "006_tcpcfg2").getPath());
      Thread start = new Thread(() -> {
        try { Tcpcfg2AppletHost.main(new String[] { "en_US" }); } catch (Exception e) { }
      });
      start.setDaemon(true);
      start.start();
      DlgAuthorize login;
      try
      {
        login = waitFor(DlgAuthorize.class);
      }
      finally
      {
        System.setProperty("user.dir", dir);
      }
      assertEquals("localhost", ((TextField) get(login, "metfHostName")).getText());
      setText(login, "tfPassword", "secret1");
      press(login, "OK");

      notebook = waitFor(Notebook.class);
      press(notebook, "Help");
      javax.swing.JEditorPane pane = (javax.swing.JEditorPane) get(get(waitFor(HelpFrame.class), "browser"), "pane");
      for (int i = 0; i < 100 && !text(pane).contains("Network - Basic"); i++) Thread.sleep(50);
      String page = String.valueOf(pane.getPage());
      assertTrue(page.startsWith("file://localhost" + new File("006_tcpcfg2/java/en_US").getAbsolutePath()), page);
      assertTrue(page.endsWith("/en_US/TCNBCNIP.htm"), page);
      assertTrue(text(pane).contains("Network - Basic"));
      savePublicExport();
    });
  }

  /** Autostart rows only looked at are no change: OK rewrites nothing and asks for no reboot. */
  @Test
  void autostartRowsLookedAtAreNoChange() throws Exception
  {
    String before = read("tcpip/bin/tcpstart.cmd");
    showTab(AUTOSTART, NONE);
    MulColumn list = (MulColumn) get(get(notebook, "pgAutostart1"), "myList");
    clickRow(list, 1);
    clickRow(list, 2);
    assertEquals(List.of(), ok());
    assertEquals(before, read("tcpip/bin/tcpstart.cmd"));
  }

  /** After a zone typed by hand, picking the same row again shows the row's zone. */
  @Test
  void zoneRowPickedAgainAfterTypingIsShown() throws Exception
  {
    showTab(GENERAL, NONE);
    PgGeneral1 page = (PgGeneral1) get(notebook, "pgGeneral1");
    MulColumn zones = (MulColumn) get(page, "myList");
    TextField zone = (TextField) get(page, "tfUserTimeZone");
    clickRow(zones, 2);
    String picked = zones.getSelectedItem()[0];
    EventQueue.invokeAndWait(() -> {
      zone.setText("EST5EDT");
      zone.dispatchEvent(new java.awt.event.KeyEvent(zone, java.awt.event.KeyEvent.KEY_TYPED,
          System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_UNDEFINED, 'T'));
    });
    clickRow(zones, 2);
    idle();
    assertEquals(picked, zone.getText());
  }

  /** The alias of a deny entry stays off after the error box for a missing directory. */
  @Test
  void denyEntryAliasStaysOffAfterAnError() throws Exception
  {
    showTab(SECURITY, TFTPA);
    press((Container) get(notebook, "pgSecurity5"), "Add");
    DlgSecurity4ACD dialog = waitFor(DlgSecurity4ACD.class);
    check(dialog, "cbDeny");
    press(dialog, "OK");
    DlgMessage error = waitFor(DlgMessage.class);
    press(error, "OK");
    waitGone(error);
    idle();
    assertTrue(dialog.isShowing());
    assertFalse(((TextField) get(dialog, "tfAlias")).isEnabled());
  }

  /** A port count out of bounds is refused on OK also when no server or printer is entered. */
  @Test
  void portCountIsCheckedWithoutPrinter() throws Exception
  {
    showTab(PRINTING, NONE);
    PgPrinting1 page = (PgPrinting1) get(notebook, "pgPrinting1");
    setText(page, "tfRemoteServer", "");
    setText(page, "tfRemotePrinter", "");
    setText(page, "tfLPDports", "1");
    press(notebook, "OK");
    DlgMessage refused = waitFor(DlgMessage.class);
    assertEquals(ClientMsg.getBundle().getString("PP1_INVALID_LPDPORTS_COUNT"), get(refused, "myMessage"));
  }

  /** After leaving SOCKS was refused (enabled without servers), its pages can still be left. */
  @Test
  void socksPageIsLeftAfterRefusal() throws Exception
  {
    showTab(SOCKS, DIRECT_ROUTES);
    check(get(notebook, "pgSOCKS1"), "cbEnableSOCKS");
    showTab(PRINTING, NONE);
    DlgMessage refused = waitFor(DlgMessage.class);
    assertEquals(ClientMsg.getBundle().getString("PS1_ENABLED_NO_SS"), get(refused, "myMessage"));
    press(refused, "OK");
    waitGone(refused);
    int servers = DIRECT_ROUTES + 1;
    showTab(SOCKS, servers);
    assertEquals(servers, get(notebook, "tabIamOn"));
  }

  /** A page waiting for a dialog goes on once the dialog's status is set from another thread. */
  @Test
  void waitForDialogReturnsOnceTheStatusIsSet() throws Exception
  {
    BaseDialog dialog = new BaseDialog(new java.awt.Frame(), "", false);
    Thread waiting = new Thread(() -> new BasePage().waitForDialog(dialog));
    waiting.setDaemon(true);
    waiting.start();
    Thread.sleep(1000);
    dialog.setStatus(BaseDialog.ACTION_OK);
    waiting.join(5000);
    assertFalse(waiting.isAlive());
  }

  /** A SOCKS server changed only in its user ID and password is no duplicate of itself, and is saved. */
  @Test
  void socksServerUserChangeIsSaved() throws Exception
  {
    showTab(SOCKS, DIRECT_ROUTES + 1);
    PgSOCKS3 page = (PgSOCKS3) get(notebook, "pgSOCKS3");
    press(page, "Add");
    DlgSOCKS3ACD dialog = waitFor(DlgSOCKS3ACD.class);
    setText(dialog, "tfSocksServer", "socks1");
    setText(dialog, "tfIPaddress", "10.3.0.0");
    setText(dialog, "tfSubnetMask", "255.255.0.0");
    setText(dialog, "tfUserID", "alice");
    press(dialog, "OK");
    waitGone(dialog);
    press(page, "Change");
    dialog = waitFor(DlgSOCKS3ACD.class);
    setText(dialog, "tfUserID", "bob");
    setText(dialog, "tfPassword", "secret9");
    setText(dialog, "tfVerifyPW", "secret9");
    press(dialog, "OK");
    waitGone(dialog);
    ok();
    String cfg = read("mptn/etc/socks.cfg");
    assertTrue(cfg.contains("userid = \"bob\""), cfg);
  }

  /** A user's telnetd access set and then undone on the users page is no change: OK rewrites nothing. */
  @Test
  void undoneUserAccessIsNoChange() throws Exception
  {
    String before = read("mptn/etc/tcpnbk.lst");
    // as a click on Security shows it: leaving the users page commits it, and Undo then keeps the flag
    showTab(SECURITY, NONE);
    PgSecurity1 page = (PgSecurity1) get(notebook, "pgSecurity1");
    press((Button) get(page, "bTelnetd"));
    DlgTelnetd telnet = waitFor(DlgTelnetd.class);
    check(telnet, "cbEnable");
    setText(telnet, "tfProgramName", "cmd.exe");
    press(telnet, "OK");
    waitGone(telnet);
    press(page, "Undo");
    DlgMessage confirm = waitFor(DlgMessage.class);
    press(confirm, "OK");
    waitGone(confirm);
    assertEquals(List.of(), ok());
    assertEquals(before, read("mptn/etc/tcpnbk.lst"));
  }
}
