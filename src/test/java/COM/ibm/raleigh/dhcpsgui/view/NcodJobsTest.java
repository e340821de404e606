/*
 * Tests that run the NCoD DHCP and BINL applets inside an in-process AppletcationConsole, with a
 * DHCPAgentsDaemon as their node, against a throwaway ETC folder. Before each test, etcFolder
 * builds a fresh temp tree: etc holds dhcpsd.cfg with two subnets and dhcpext.cfg with option 200,
 * and bin holds a copy of the dadmin.exe stub. The tests reach the hosted GUI through the static
 * DHCPServerGUI.SERVERGUI and drive it with the BINLJobsTest helpers. After each test, close
 * undoes the shared state: it disposes the frame, clears the property and resets both static
 * APPLETCATIONFLAG fields.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.io.DHCPNcodNetworkHandler;
import COM.ibm.raleigh.dhcpsgui.io.DHCPParameterSet;
import COM.ibm.raleigh.dhcpsgui.io.DHCPRemoteFile;

import com.ibm.eNetwork.onDemand.config.agents.AppletcationConsole;
import com.ibm.eNetwork.onDemand.config.agents.BaseDetails;
import com.ibm.eNetwork.onDemand.config.agents.Host;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The NCoD variant: the applets hosted by the console stand-in, their node DHCPAgentsDaemon in
 * the same process, the ETC folder named by the registry value ETC.
 */
class NcodJobsTest
{
  /**
   * JUnit creates a new directory for each test and deletes it afterwards, so etc and bin never
   * carry edits from one test into the next.
   */
  @TempDir Path root;
  File etc;
  /**
   * Set only by the tests that host an applet, so close must check it for null.
   */
  Frame frame;

  @BeforeEach
  void etcFolder() throws Exception
  {
    etc = new File(root.toFile(), "etc");
    File bin = new File(root.toFile(), "bin");
    etc.mkdirs();
    bin.mkdirs();
    // The stub is placed in bin, a sibling of etc, and consoleRestartsTheServer expects its calls
    // logged to bin/dadmin.exe.log beside this copy.
    Files.copy(new File("stubs/bin/dhcp/dadmin.exe").toPath(), new File(bin, "dadmin.exe").toPath(),
               StandardCopyOption.COPY_ATTRIBUTES);
    Files.write(new File(etc, "dhcpsd.cfg").toPath(),
        ("leaseTimeDefault 24 hours\n"
       + "option 3 127.0.0.1\n"
       + "subnet 127.0.1.0 255.255.255.0 127.0.1.10-127.0.1.50\n"
       + "{\n  option 6 127.0.0.53\n}\n"
       + "subnet 127.0.2.0 255.255.255.0 127.0.2.10-127.0.2.50\n").getBytes("ISO-8859-1"));
    Files.write(new File(etc, "dhcpext.cfg").toPath(), ("<OPT200T>200\n<OPT200S>Site data\n<OPT200D>Site data of the lab\n"
       + "<OPT200F>String\n<OPT200L>Site data\n").getBytes("ISO-8859-1"));
    // The code under test looks up the ETC folder through this property, as agentsDaemonAnswers
    // checks against the handler's default directory.
    System.setProperty("registry.ETC", etc.getPath());
  }

  @AfterEach
  void close()
  {
    if (frame != null)
      frame.dispose();
    System.clearProperty("registry.ETC");
    // Hosting an applet sets these static flags to true, so without this reset a later test would
    // start in appletcation mode.
    DHCPNcodServerGUIApplet.APPLETCATIONFLAG = false;
    BINLNcodServerGUIApplet.APPLETCATIONFLAG = false;
  }

  /** The daemon answers operation 400 as the admin server does and hands over the configuration with its option file. */
  @Test
  void agentsDaemonAnswers() throws Exception
  {
    DHCPAgentsDaemon daemon = new DHCPAgentsDaemon();
    daemon.setHost(new Host("localhost"));
    DHCPNcodNetworkHandler handler = new DHCPNcodNetworkHandler("localhost", daemon);
    assertEquals(etc.getPath(), handler.getDefaultDirectory());
    assertEquals(File.separator, handler.getFileSeparator());

    DHCPRemoteFile file = new DHCPRemoteFile(handler);
    assertTrue(file.exists(new File(etc, "dhcpsd.cfg").getPath()));
    // Operation 103 hands back a parameter set whose first line comes from dhcpsd.cfg and whose
    // option file is read from dhcpext.cfg.
    DHCPParameterSet set = (DHCPParameterSet) daemon.performOperation(103, null);
    assertEquals("leaseTimeDefault 24 hours", set.readLine());
    assertEquals("<OPT200T>200", set.getOptionFile().readLine());
  }

  /** The console's Restart has the daemon's host run dadmin -i. */
  @Test
  void consoleRestartsTheServer() throws Exception
  {
    frame = new AppletcationConsole("en_US").host(new DHCPNcodServerGUIApplet());
    File log = new File(root.toFile(), "bin/dadmin.exe.log");
    BINLJobsTest.press(frame, "Restart");
    // The restart completes asynchronously, so the test polls until the stub has written its log
    // rather than reading it at once.
    BINLJobsTest.waitFor(() -> log.exists());
    List<String> calls = Files.readAllLines(log.toPath());
    assertTrue(calls.get(0).endsWith("[-i]"), calls.toString());
  }

  /** In the console, Save writes the edited configuration to dhcpsd.cfg, Save As under another name. */
  @Test
  void consoleSavesTheEdits() throws Exception
  {
    frame = new AppletcationConsole("en_US").host(new DHCPNcodServerGUIApplet());
    DHCPServerGUI gui = DHCPServerGUI.SERVERGUI;
    BINLJobsTest.onEdt(() -> {
      // Selects the first Subnetwork item in the tree view and deletes it, all on the event thread
      // because the GUI is AWT.
      gui.setNodeSelected((ConfigItem) gui.configuration.getConfigItems(Subnetwork.class.getName(), true).nextElement(), gui.hView);
      gui.doDelete();
      gui.doFileSave();
    });
    String saved = new String(Files.readAllBytes(new File(etc, "dhcpsd.cfg").toPath()), "ISO-8859-1");
    assertTrue(saved.indexOf("subnet 127.0.1.0") < 0 && saved.indexOf("subnet 127.0.2.0") >= 0, saved);
    assertTrue(new String(Files.readAllBytes(new File(etc, "dhcpext.cfg").toPath()), "ISO-8859-1").startsWith("<OPT200T>200"));

    // The call is queued rather than awaited, so the test thread stays free to fill in the file
    // dialog that Save As opens.
    EventQueue.invokeLater(() -> gui.doFileSaveAs());
    File other = new File(etc, "other.cfg");
    BINLJobsTest.fileDialog(other.getPath());
    // Save As must write exactly the text that Save wrote to dhcpsd.cfg.
    BINLJobsTest.waitFor(() -> other.exists() && new String(Files.readAllBytes(other.toPath()), "ISO-8859-1").equals(saved));
  }

  /** File > Open of another file in the console shows that file. */
  @Test
  void consoleOpensAnotherFile() throws Exception
  {
    File other = new File(etc, "other.cfg");
    Files.write(other.toPath(), "subnet 127.0.9.0 255.255.255.0 127.0.9.10-127.0.9.50\n".getBytes("ISO-8859-1"));
    frame = new AppletcationConsole("en_US").host(new DHCPNcodServerGUIApplet());
    DHCPServerGUI gui = DHCPServerGUI.SERVERGUI;
    EventQueue.invokeLater(() -> gui.doFileOpen());
    BINLJobsTest.fileDialog(other.getPath());
    BINLJobsTest.waitFor(() -> gui.configuration.toStringWithScopedItems().indexOf("subnet 127.0.9.0") >= 0);
    assertFalse(hasSubnet(gui));
  }

  /** The DHCP applet runs in the console as an appletcation and shows the ETC folder's dhcpsd.cfg. */
  @Test
  void dhcpAppletInTheConsole() throws Exception
  {
    DHCPNcodServerGUIApplet applet = new DHCPNcodServerGUIApplet();
    frame = new AppletcationConsole("en_US").host(applet);
    assertTrue(DHCPNcodServerGUIApplet.APPLETCATIONFLAG);
    DHCPServerGUI gui = DHCPServerGUI.SERVERGUI;
    assertTrue(gui.getLayout() instanceof NcodDHCPServerGUILayoutManager);
    assertTrue(hasSubnet(gui));
    DHCPPanel panel = (DHCPPanel) gui.getParent();
    assertNotNull(panel.fmOpen);          // the appletcation's full File menu
    assertTrue(BaseDetails.getNode(applet) instanceof DHCPAgentsDaemon);
  }

  /** The BINL applet runs in the console, its panel reading the configuration through the applet's node. */
  @Test
  void binlAppletInTheConsole() throws Exception
  {
    BINLNcodServerGUIApplet applet = new BINLNcodServerGUIApplet();
    frame = new AppletcationConsole("en_US").host(applet);
    assertTrue(BINLNcodServerGUIApplet.APPLETCATIONFLAG);
    assertTrue(BaseDetails.getNode(applet) instanceof DHCPAgentsDaemon);
    DHCPServerGUI gui = DHCPServerGUI.SERVERGUI;
    // The panel reads through the very applet instance the console hosted, not a second one.
    assertSame(applet, gui.myApplet);
    assertTrue(hasSubnet(gui));
  }

  static boolean hasSubnet(DHCPServerGUI gui)
  {
    // A plain text search on the configuration rendered with its scoped items.
    return gui.configuration.toStringWithScopedItems().indexOf("subnet 127.0.1.0") >= 0;
  }
}
