package COM.ibm.raleigh.dhcpsgui.io;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.tcpauth.client_admin_auth;
import COM.ibm.raleigh.tcpauth.create_admin_pw;
import com.ibm.eNetwork.onDemand.common.remoteFile.mgr.RemoteSessionMgr;
import com.ibm.eNetwork.onDemand.common.remoteFile.mgr.usesRemoteFileMgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The DHCP (7464) and BINL (7466) administrator servers, started as their README
 * command starts them on an etc folder with adminpw files and the host program stand-ins in
 * ../bin, used through the GUIs' client classes on loopback.
 */
public class AdminServerJobsTest
{
  static final String PASSWORD = "admin1";
  static File root;
  static File etc;
  static File bin;
  static Process dhcpServer;
  static DHCPSocketNetworkHandler nh;

  @BeforeAll
  static void startDhcpServer() throws Exception
  {
    etc = makeEtc("dhcpadm", PASSWORD);
    root = etc.getParentFile();
    bin = new File(root, "bin");
    dhcpServer = startServer("DHCPAdministratorServer", etc);
    nh = connect(DHCPAdministratorServer.PORT_NUMBER, PASSWORD);
    DHCPServerGUI.theFileSeparator = nh.getFileSeparator();   // as the GUI does after signing in
  }

  @AfterAll
  static void stopDhcpServer() throws Exception
  {
    if (nh != null)
      nh.closeStreams();
    if (dhcpServer != null)
      dhcpServer.destroy();
    if (dhcpServer != null)
      dhcpServer.waitFor();   // the port is free for the next server
  }

  /**
   * Makes the README's layout in a new folder: etc with the adminpw files of the password, and the
   * host program stand-ins in ../bin. Returns etc.
   */
  public static File makeEtc(String prefix, String password) throws Exception
  {
    File root = Files.createTempDirectory(prefix).toFile();
    File etc = new File(root, "etc");
    File bin = new File(root, "bin");
    etc.mkdirs();
    bin.mkdirs();
    create_admin_pw keys = new create_admin_pw(password);
    write(new File(etc, "adminpw.pub"), keys.get_pub());
    write(new File(etc, "adminpw.pvt"), keys.get_pvt());
    for (String prog : new String[] { "nsupdate.exe", "dadmin.exe" })
    {
      File to = new File(bin, prog);
      Files.copy(new File("stubs/bin/dhcp", prog).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
      to.setExecutable(true);
    }
    return etc;
  }

  /**
   * Starts a server like its README command and waits for its listening line, trying again while
   * the port may still be held by a server another test just stopped.
   */
  public static Process startServer(String name, File etc) throws Exception
  {
    String classes = new File(DHCPServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    for (int attempt = 0; ; attempt++)
    {
      ProcessBuilder pb = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", classes, "COM.ibm.raleigh.dhcpsgui.io." + name, etc.getPath());
      pb.redirectErrorStream(true);
      final Process p = pb.start();
      final BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
      String line;
      while ((line = out.readLine()) != null && line.indexOf("listening") == -1)
        ;
      if (line != null)
      {
        Thread drain = new Thread() {
          public void run() { try { while (out.readLine() != null) ; } catch (Exception e) { } }
        };
        drain.setDaemon(true);
        drain.start();
        return p;
      }
      p.destroy();
      assertTrue(attempt < 10, name + " did not start");
      Thread.sleep(1000);
    }
  }

  /** Connects as the GUIs do and signs in with the administrator password. */
  static DHCPSocketNetworkHandler connect(int port, String password)
  {
    DHCPSocketNetworkHandler h = new DHCPSocketNetworkHandler(port, "localhost");
    assertTrue(h.socketCreated());
    h.setSocketTimeout(30000);
    assertEquals(0, client_admin_auth.auth(h.getSocket(), password));
    return h;
  }

  public static void write(File f, byte[] b) throws Exception
  {
    FileOutputStream o = new FileOutputStream(f);
    o.write(b);
    o.close();
  }

  /** The server answers where its etc folder is, its separator, and whether files exist. */
  @Test
  void questions()
  {
    assertEquals(etc.getPath(), nh.getDefaultDirectory());
    assertEquals(File.separator, nh.getFileSeparator());
    DHCPRemoteFile rf = new DHCPRemoteFile(nh);
    assertTrue(rf.exists(new File(etc, "adminpw.pub").getPath()));
    assertFalse(rf.exists(new File(etc, "none.cfg").getPath()));
  }

  /** A configuration written, read back line by line and deleted through the server. */
  @Test
  void fileCommands() throws Exception
  {
    File cfg = new File(new File(etc, "dhcpback"), "adm2.cfg");
    DHCPRemoteFile rf = new DHCPRemoteFile(nh);
    rf.mkdirs(cfg.getPath());
    assertTrue(cfg.getParentFile().isDirectory());
    assertTrue(rf.create(cfg.getPath(), "Write"));
    assertTrue(rf.open(cfg.getPath(), "Write"));
    List<String> lines = Arrays.asList("# lab, floor 2", "subnet 9.37.0.0 255.255.0.0 9.37.0.1-9.37.0.9",
                                       "client 1 5a6b34004530 9.37.0.5 (alias=\"Avery Sample\"");
    assertTrue(rf.writeLine(String.join("\n", lines)));
    assertTrue(rf.close());
    assertEquals(lines, Files.readAllLines(cfg.toPath()));

    assertTrue(rf.open(cfg.getPath(), "Read"));
    for (String line : lines)
      assertEquals(line, rf.readLine());
    assertNull(rf.readLine());
    assertTrue(rf.close());
    assertEquals(Boolean.FALSE, rf.readLine());   // no longer open

    assertTrue(rf.delete(cfg.getPath()));
    assertFalse(cfg.exists());
    assertFalse(rf.open(new File(etc, "none.cfg").getPath(), "Read"));
  }

  /** The browse window lists the server's folders through DHCPRemoteFileCS and hands back the pick. */
  @Test
  void remoteBrowsing() throws Exception
  {
    File sub = new File(etc, "configs");
    sub.mkdirs();
    write(new File(sub, "dhcpsd.cfg"), "# empty\n".getBytes());
    final String[] picked = new String[1];
    usesRemoteFileMgr caller = new usesRemoteFileMgr() {
      public void RemoteSessionFinished(String name, int id) { picked[0] = name; }
      public void RemoteSessionCanceled(int id) { picked[0] = "canceled"; }
    };
    DHCPRemoteFileCS cs = new DHCPRemoteFileCS(nh);
    assertEquals(etc.getPath(), cs.getPath());
    RemoteSessionMgr mgr = new RemoteSessionMgr(cs, caller, 1, Locale.US,
      RemoteSessionMgr.RF_MUSTEXIST + RemoteSessionMgr.RF_FILEONLY);
    mgr.start();
    try
    {
      List<String> shown = Arrays.asList(mgr.getShownEntries());
      assertTrue(shown.contains("adminpw.pub"), shown.toString());
      assertTrue(shown.contains("configs <DIR>"), shown.toString());
      assertFalse(mgr.choose("configs"));          // a folder is not a file
      mgr.enter("configs <DIR>");
      assertEquals(sub.getPath(), cs.getPath());
      assertTrue(cs.isDirectory());
      assertEquals(Arrays.asList("..", "dhcpsd.cfg"), Arrays.asList(mgr.getShownEntries()));
      assertFalse(mgr.choose("other.cfg"));        // must exist
      assertTrue(mgr.choose("dhcpsd.cfg"));
      assertEquals(new File(sub, "dhcpsd.cfg").getPath(), picked[0]);
    }
    finally
    {
      mgr.stop();
    }
  }

  /**
   * Saving a DHCP configuration through the server asks it for the A and PTR record keys
   * (commands 8, 9), which run nsupdate; a restart (command 10) runs dadmin -i.
   */
  @Test
  void keyGenerationOnSaveAndRestartRunHostPrograms() throws Exception
  {
    File cfg = new File(etc, "dhcpsd.cfg");
    write(cfg, ("(ARecKeyInfo dyn.example.com ns.example.com\n"
              + "subnet 9.37.0.0 255.255.255.0 9.37.0.10-9.37.0.50 (alias=Lab DDNSServer=ns.example.com\n").getBytes());
    final Vector status = new Vector();
    IOUser user = new IOUser() {
      public void updateIOStatus(String file, String msg, int code) { status.addElement(Integer.valueOf(code)); }
    };
    Configuration root = new Configuration(DHCPServerGUI.getResourceString("TEXT_DHCP_SERVER"));
    root.initializeItem();
    OptionSkeletonManager.initialize(nh, nh.getDefaultDirectory(), false);
    DHCPConfigFileManager mgr = new DHCPConfigFileManager(null, new DHCPRemoteFile(nh), user, nh.getDefaultDirectory());
    mgr.readConfig(root, "Open", cfg.getPath());
    assertTrue(status.contains(Integer.valueOf(5)), status.toString());   // opened
    mgr.saveConfig(root, cfg.getPath(), "Save");
    assertTrue(status.contains(Integer.valueOf(2)), status.toString());   // saved
    List<String> ns = Files.readAllLines(new File(bin, "nsupdate.exe.log").toPath());
    assertEquals(2, ns.size(), ns.toString());
    assertTrue(ns.get(0).endsWith("[-f] [-g] [-h *.dyn.example.com] [-p ns.example.com]"), ns.get(0));
    assertTrue(ns.get(1).endsWith("[-f] [-h *.37.9.in-addr.arpa] [-g] [-pns.example.com]"), ns.get(1));

    assertTrue(nh.sendToServer(new DHCPCommandServer(DHCPCommandServer.RESTART_SERVER, "").toString()));
    assertEquals("ACK", nh.receiveFromServer().getReturnCode().getValue());
    List<String> dadmin = Files.readAllLines(new File(bin, "dadmin.exe.log").toPath());
    assertTrue(dadmin.get(0).endsWith("[-i]"), dadmin.toString());
  }

  /** The BINL server serves the same on 7466, and refuses a wrong password. */
  @Test
  void binlServer() throws Exception
  {
    write(new File(etc, "binlsd.cfg"), "tftp 9.37.1.1\n".getBytes());
    Process binl = startServer("BINLAdministratorServer", etc);
    DHCPSocketNetworkHandler h = null;
    try
    {
      DHCPSocketNetworkHandler wrong = new DHCPSocketNetworkHandler(BINLAdministratorServer.PORT_NUMBER, "localhost");
      wrong.setSocketTimeout(30000);
      assertNotEquals(0, client_admin_auth.auth(wrong.getSocket(), "wrong"));
      wrong.closeStreams();

      h = connect(BINLAdministratorServer.PORT_NUMBER, PASSWORD);
      assertEquals(etc.getPath(), h.getDefaultDirectory());
      DHCPRemoteFile rf = new DHCPRemoteFile(h);
      String cfg = new File(etc, "binlsd.cfg").getPath();
      assertTrue(rf.open(cfg, "Read"));
      assertEquals("tftp 9.37.1.1", rf.readLine());
      assertNull(rf.readLine());
      assertTrue(rf.close());
    }
    finally
    {
      if (h != null)
        h.closeStreams();
      binl.destroy();
      binl.waitFor();
      DHCPRemoteFile.theDataSocket = nh;
    }
  }
}
