/*
 * Exercises DHCPConfigFileManager against files written into a JUnit temporary folder. Each test
 * builds a fresh Configuration root through newConfiguration, which also points the option
 * skeleton managers at that folder, then reads or saves through a manager that uses DHCPLocalFile.
 * Every status code the manager reports lands in the shared status vector through the IOUser
 * callback. Tests that expect an error list run the read on a background thread, poll
 * Window.getWindows for the ShowAllErrors window, and answer it by firing an ActionEvent at one of
 * its buttons. The dialog tests find FileOpenDialog and InfoFrame windows the same way.
 */
package COM.ibm.raleigh.dhcpsgui.io;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.Configuration;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.PXEOptionSkeletonManager;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.biz.Vendor;
import COM.ibm.raleigh.dhcpsgui.view.BINLServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.dhcpsgui.view.InfoFrame;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules that open and save rest on: dhcpsd.cfg and binlsd.cfg read into the item tree
 * and written back, lines in error reported with the choice to delete them or quit, and a new
 * configuration saved under a name the user gives. The files are local, as in the GUI started
 * without a server host.
 */
class ConfigFileRulesTest
{
  /**
   * Resolved once from the resource bundle; newConfiguration compares its type argument with DHCP
   * to decide whether the DHCP option skeletons are loaded as well.
   */
  static final String DHCP = DHCPServerGUI.getResourceString("TEXT_DHCP_SERVER");
  static final String BINL = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");

  /**
   * Holds a comment, a global setting, a subnet with an option, a class and a client, a global
   * option and two vendor blocks. The round-trip test expects the PXEClient vendor to be written
   * back commented out and the comment line to survive.
   */
  static final String DHCP_CFG =
      "# lab network\n"
    + "leaseTimeDefault 30 minutes\n"
    + "subnet 9.37.0.0 255.255.255.0 9.37.0.10-9.37.0.50 (alias=Lab\n"
    + "{\n"
    + "  option 3 9.37.0.1\n"
    + "  class Staff 9.37.0.20-9.37.0.30\n"
    + "  client 1 5a6b34004530 9.37.0.12 (alias=\"Avery Sample\"\n"
    + "}\n"
    + "option 6 9.37.0.2\n"
    + "vendor PXEClient\n"
    + "{\n"
    + "  option 6 1\n"
    + "}\n"
    + "vendor HAL\n"
    + "{\n"
    + "  Option 198 \"DCE Time Server\"\n"
    + "}\n";

  /**
   * Holds a global tftp and boot image, a pxevendor block, an excluded client and one sa block
   * with its own tftp; reading it must give exactly one LSA2Group under the BINL global.
   */
  static final String BINL_CFG =
      "tftp 9.37.1.1\n"
    + "bpname c:\\tftp\\lccm\\lccm.1\n"
    + "pxevendor\n"
    + "{\n"
    + "pxeoption 1 224.1.2.2\n"
    + "}\n"
    + "client 1 080aab4567 exclude\n"
    + "sa 0 nit 1\n"
    + "{\n"
    + "   tftp 9.37.1.2\n"
    + "}\n";

  /**
   * Fresh for each test, so backups, copies and skeleton files never carry over between tests; the
   * new-configuration test relies on it being empty.
   */
  @TempDir Path dir;
  /**
   * Filled in call order with every status code, including codes reported from the background
   * reader thread; tests check it with contains.
   */
  Vector status = new Vector();
  IOUser user = new IOUser() {
    // Only the code is kept; the file name and the message text are dropped.
    public void updateIOStatus(String file, String msg, int code) { status.addElement(Integer.valueOf(code)); }
  };

  /**
   * Order matters here: the separators first, then the root, then the skeleton managers. DHCP
   * option skeletons are loaded only for a DHCP root, while PXE skeletons are loaded for both
   * types, keyed by type.
   */
  Configuration newConfiguration(String type)
  {
    // the GUIs take the separator from the admin server, which answers its own
    DHCPServerGUI.theFileSeparator = File.separator;
    BINLServerGUI.theFileSeparator = File.separator;
    Configuration root = new Configuration(type);
    root.initializeItem();
    if (type.equals(DHCP))
      OptionSkeletonManager.initialize(null, dir.toString(), false);
    PXEOptionSkeletonManager.initialize(null, dir.toString(), false, type);
    return root;
  }

  /**
   * A new manager for each call, with no server, local file access, the shared status callback and
   * the temp folder as its directory. The reread in the round-trip tests therefore starts from a
   * manager that has read nothing.
   */
  DHCPConfigFileManager manager()
  {
    return new DHCPConfigFileManager(null, new DHCPLocalFile(), user, dir.toString());
  }

  /**
   * Writes the text in the platform default charset, replacing any earlier file of that name, and
   * returns the file.
   */
  File file(String name, String text) throws Exception
  {
    File f = new File(dir.toFile(), name);
    Files.write(f.toPath(), text.getBytes());
    return f;
  }

  /**
   * Direct children only, in getChildren order. Tests rely on that order; for example,
   * vendors.elementAt(0) is PXEClient because it comes first in the file.
   */
  static Vector children(ConfigItem item, Class type)
  {
    Vector v = new Vector();
    for (Enumeration e = item.getChildren(); e.hasMoreElements(); )
    {
      Object o = e.nextElement();
      if (type.isInstance(o))
        v.addElement(o);
    }
    return v;
  }

  @Test
  void dhcpConfigurationReadIntoTreeAndWrittenBack() throws Exception
  {
    File cfg = file("dhcpsd.cfg", DHCP_CFG);
    Configuration root = newConfiguration(DHCP);
    DHCPConfigFileManager mgr = manager();
    // Besides filling the tree, the read leaves a copy of the file in a dhcpback folder under the
    // manager's directory, which is checked two lines below.
    mgr.readConfig(root, "Open", cfg.getPath());
    assertFalse(root.wereErrorsInFile());
    assertTrue(new File(dir.toFile(), "dhcpback/dhcpsd.cfg").isFile());   // backup of what was read

    Subnetwork subnet = (Subnetwork) children(root.getGlobal(), Subnetwork.class).elementAt(0);
    assertEquals("9.37.0.10-9.37.0.50", subnet.getPoolRange());
    assertEquals(1, children(subnet, DHCPClass.class).size());
    assertEquals("9.37.0.1", subnet.getExplicitOption("3").getValue());
    Vector vendors = children(root.getGlobal(), Vendor.class);
    assertEquals(2, vendors.size());
    Vendor pxe = (Vendor) vendors.elementAt(0);
    assertEquals("PXEClient", pxe.getVendorName());
    // The vendor block's option 6 holds 1, unlike the global option 6, so this lookup shows the
    // option was scoped to the vendor.
    assertEquals("1", ((Option) children(pxe, Option.class).elementAt(0)).getValue());

    // This snapshot of the parsed tree is compared after the save and reread, so the round trip is
    // checked on structure rather than byte for byte.
    String text = root.toStringWithScopedItems();
    File copy = new File(dir.toFile(), "copy.cfg");
    mgr.saveConfig(root, copy.getPath(), "Save");
    String written = new String(Files.readAllBytes(copy.toPath()));
    assertTrue(written.indexOf("#vendor PXEClient") != -1, written);   // commented for servertype dhcp
    assertTrue(written.indexOf("\n# lab network\n") != -1, written);
    Configuration again = newConfiguration(DHCP);
    manager().readConfig(again, "Open", copy.getPath());
    assertFalse(again.wereErrorsInFile());
    assertEquals(text, again.toStringWithScopedItems());
  }

  @Test
  void binlConfigurationReadIntoTreeAndWrittenBack() throws Exception
  {
    File cfg = file("binlsd.cfg", BINL_CFG);
    Configuration root = newConfiguration(BINL);
    DHCPConfigFileManager mgr = manager();
    mgr.readConfig(root, "Open", cfg.getPath());
    assertFalse(root.wereErrorsInFile());
    BINLGlobal global = root.getBINLGlobal();
    assertEquals(1, children(global, LSA2Group.class).size());
    // A BINL read keeps its backup in binlback rather than dhcpback.
    assertTrue(new File(dir.toFile(), "binlback/binlsd.cfg").isFile());

    String text = root.toStringWithScopedItems();
    File copy = new File(dir.toFile(), "copy.cfg");
    mgr.saveConfig(root, copy.getPath(), "Save");
    Configuration again = newConfiguration(BINL);
    manager().readConfig(again, "Open", copy.getPath());
    assertEquals(text, again.toStringWithScopedItems());
    // The pxeoption inside the pxevendor block survives the round trip.
    assertTrue(text.indexOf("pxeoption 1 224.1.2.2") != -1, text);
  }

  /** Reads in a background thread and answers the error list the way the given button does. */
  String readAnsweringErrors(final Configuration root, final File cfg, int button) throws Exception
  {
    // The read runs off the test thread, so the test thread can find and answer the error list
    // while the read is still in progress.
    Thread reader = new Thread() {
      public void run() { manager().readConfig(root, "Open", cfg.getPath()); }
    };
    reader.start();
    Window shown = null;
    // Polls up to 200 times at 50 ms, about ten seconds. If several ShowAllErrors windows are
    // visible, the last one in getWindows wins.
    for (int i = 0; i < 200 && shown == null; i++)
    {
      for (Window w : Window.getWindows())
        if (w instanceof ShowAllErrors && w.isVisible())
          shown = w;
      Thread.sleep(50);
    }
    assertNotNull(shown, "no error list shown");
    Vector buttons = new Vector();
    StringBuffer listed = new StringBuffer();
    collect(shown, buttons, listed);
    // The index follows component order in the window; the tests pass 0 to delete the lines and 1
    // to quit.
    Button b = (Button) buttons.elementAt(button);
    ((ShowAllErrors) shown).actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    // Waits up to ten seconds for the read to finish, so the tree and status are final before the
    // caller asserts. join does not fail on a timeout; the later assertions would.
    reader.join(10000);
    shown.dispose();
    return listed.toString();
  }

  /**
   * Depth-first over the component tree: every Button is added to buttons and every TextArea's
   * text is appended to text.
   */
  static void collect(Container c, Vector buttons, StringBuffer text)
  {
    for (Component k : c.getComponents())
    {
      if (k instanceof Button)
        buttons.addElement(k);
      if (k instanceof TextArea)
        text.append(((TextArea) k).getText());
      if (k instanceof Container)
        collect((Container) k, buttons, text);
    }
  }

  @Test
  void linesInErrorAreListedAndDeleted() throws Exception
  {
    File cfg = file("bad.cfg",
        "option 6 9.37.0.2\n"
      + "subnet 9.37.0.0 255.0.255.0 9.37.0.10-9.37.0.50\n"
      + "subnet 9.38.0.0 255.255.255.0 9.38.0.10-9.38.0.50\n");
    // Only the first subnet line is expected in the list; the second must not be listed and must
    // survive as the single subnet.
    Configuration root = newConfiguration(DHCP);
    String listed = readAnsweringErrors(root, cfg, 0);   // delete the lines
    assertTrue(listed.indexOf("subnet 9.37.0.0 255.0.255.0") != -1, listed);
    assertTrue(listed.indexOf("9.38.0.0") == -1, listed);
    assertTrue(root.wereErrorsInFile());
    assertTrue(status.contains(Integer.valueOf(5)), status.toString());   // read complete, as without errors
    Vector subnets = children(root.getGlobal(), Subnetwork.class);
    assertEquals(1, subnets.size());
    assertEquals("9.38.0.10-9.38.0.50", ((Subnetwork) subnets.elementAt(0)).getPoolRange());
  }

  @Test
  void logItemsAreThoseTheFileNames() throws Exception
  {
    Configuration root = newConfiguration(DHCP);
    manager().readConfig(root, "Open", file("dhcpsd.cfg", "logItem SYSERR\nlogItem EVENT\n").getPath());
    String text = root.toStringWithScopedItems();
    // The split count minus one is the number of logItem occurrences: exactly the two the file
    // names, which replace the defaults rather than adding to them.
    assertEquals(2, text.split("logItem").length - 1, text);
    assertTrue(text.indexOf("logItem SYSERR\nlogItem EVENT\n") != -1, text);

    Configuration none = newConfiguration(DHCP);   // without logItem lines the defaults stay
    manager().readConfig(none, "Open", file("none.cfg", "option 6 9.37.0.2\n").getPath());
    text = none.toStringWithScopedItems();
    // All four defaults appear, in this order.
    assertTrue(text.indexOf("logItem SYSERR\nlogItem OBJERR\nlogItem WARNING\nlogItem INFO\n") != -1, text);
  }

  @Test
  void quittingOnErrorsDropsTheFile() throws Exception
  {
    // The asterisk in the bpname value is what the list must report, with the invalid file name
    // message.
    File cfg = file("binlsd.cfg", "tftp 9.37.1.1\nbpname a*b\n");
    Configuration root = newConfiguration(BINL);
    String listed = readAnsweringErrors(root, cfg, 1);   // quit
    assertTrue(listed.indexOf("bpname a*b") != -1, listed);
    assertTrue(listed.indexOf(DHCPServerGUI.getResourceString("ERROR_INVALID_FILENAME")) != -1, listed);
    // Quitting reports code 7, and code 5, which the delete test sees after a completed read, must
    // not appear.
    assertTrue(status.contains(Integer.valueOf(7)), status.toString());
    assertFalse(status.contains(Integer.valueOf(5)), status.toString());
  }

  @Test
  void newConfigurationIsSavedUnderAGivenName() throws Exception
  {
    Configuration root = newConfiguration(DHCP);
    DHCPConfigFileManager mgr = manager();
    // Passing the new-configuration label instead of a path makes the manager ask for a file name
    // rather than write.
    mgr.saveConfig(root, DHCPServerGUI.getResourceString("TEXT_LABEL_NEW_CONFIGURATION"), "Save");
    Window dialog = null;
    // Checked right after saveConfig returns, without waiting, so the dialog must already be
    // visible.
    for (Window w : Window.getWindows())
      if (w instanceof FileOpenDialog && w.isVisible())
        dialog = w;
    assertNotNull(dialog, "no file name asked for");
    // The name it suggests is dhcpsd.cfg in the manager's directory.
    assertEquals(new File(dir.toFile(), "dhcpsd.cfg").getPath(), ((FileOpenDialog) dialog).getFileName());
    dialog.dispose();
    // Nothing was written while the dialog is open, not even a backup.
    assertEquals(0, dir.toFile().list().length);
  }

  @Test
  void pxeVendorBlockLeftOpenAtTheEndIsListed() throws Exception
  {
    // The file ends inside the pxevendor block, with no closing brace.
    File cfg = file("binlsd.cfg", "tftp 9.37.1.1\npxevendor\n{\npxeoption 1 224.1.2.2\n");
    String listed = readAnsweringErrors(newConfiguration(BINL), cfg, 0);   // delete the lines
    assertTrue(listed.indexOf("without closing brace") != -1, listed);
  }

  @Test
  void nameWithoutExtensionInAFolderWithADotGetsCfg() throws Exception
  {
    // The dot in the folder name must not count as an extension, so the bare name dhcpsd still
    // gets .cfg appended.
    File folder = new File(dir.toFile(), "etc.d");
    folder.mkdir();
    Files.write(new File(folder, "dhcpsd.cfg").toPath(), DHCP_CFG.getBytes());
    Configuration root = newConfiguration(DHCP);
    DHCPConfigFileManager mgr = manager();
    mgr.readConfig(root, "Open", new File(folder, "dhcpsd").getPath());
    assertEquals(new File(folder, "dhcpsd.cfg").getPath(), mgr.getFileName());
    assertEquals(1, children(root.getGlobal(), Subnetwork.class).size());
  }

  @Test
  void openDialogStaysToCorrectANameThatIsNotThere() throws Exception
  {
    Configuration root = newConfiguration(DHCP);
    // readConfig without a path shows the open dialog instead of reading.
    manager().readConfig(root, "Open");
    FileOpenDialog dialog = null;
    for (Window w : Window.getWindows())
      if (w instanceof FileOpenDialog && w.isVisible())
        dialog = (FileOpenDialog) w;
    assertNotNull(dialog, "no open dialog");
    // Names a file that does not exist in the temp folder.
    dialog.setFileName(new File(dir.toFile(), "none.cfg").getPath());
    Button ok = button(dialog, DHCPServerGUI.getResourceString("TEXT_BUTTON_OK"));
    dialog.actionPerformed(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ok.getLabel()));
    Window told = null;
    for (Window w : Window.getWindows())
      if (w instanceof InfoFrame && w.isVisible())
        told = w;
    assertNotNull(told, "no message that the file is not there");
    Button toldOk = button((Container) told, DHCPServerGUI.getResourceString("TEXT_BUTTON_OK"));
    ((InfoFrame) told).actionPerformed(new ActionEvent(toldOk, ActionEvent.ACTION_PERFORMED, toldOk.getLabel()));
    // After the not-found message is dismissed, the open dialog is still shown and its OK still
    // enabled, so the user can correct the name.
    assertTrue(dialog.isVisible());
    assertTrue(ok.isEnabled());
    dialog.dispose();
  }

  /**
   * Returns the first Button anywhere in the container whose label equals the text exactly;
   * otherwise fails the test.
   */
  static Button button(Container c, String label)
  {
    Vector buttons = new Vector();
    collect(c, buttons, new StringBuffer());
    for (Enumeration e = buttons.elements(); e.hasMoreElements(); )
    {
      Button b = (Button) e.nextElement();
      if (b.getLabel().equals(label))
        return b;
    }
    throw new AssertionError(label + " not found");
  }
}
