/*
 * Drives a full BINL GUI session in this JVM against a BINLAdministratorServer running in a child
 * process on a temp etc folder. That folder holds a newly generated administrator key pair and
 * binlsd.cfg. The tests share the static gui and server and must run in @Order, because later
 * tests expect the items, values and open file left by earlier ones, such as the LSA1 group 53,
 * the comment and the option values set in global. GUI actions go onto the AWT event thread
 * through invokeLater or invokeAndWait, results are observed by polling with waitFor, and private
 * widgets are reached by reflection through field and pageField.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.ddnssgui.common.PromptForPassword;
import COM.ibm.raleigh.dhcpsgui.biz.BINLGlobal;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.LSA1Group;
import COM.ibm.raleigh.dhcpsgui.biz.LSA2Group;
import COM.ibm.raleigh.dhcpsgui.notebook.NotebookFrame;
import COM.ibm.raleigh.tcpauth.create_admin_pw;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The BINL GUI's commands, each driven through BINLFrame and its notebooks against a real
 * BINLAdministratorServer (a child process on port 7466) on a binlsd.cfg made here. One GUI
 * session serves the tests in order; exit comes last.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BINLJobsTest
{
  /**
   * Written as ISO-8859-1, and savedFile decodes with the same charset. The lsa1nic 53 block is
   * the LSA1 group that later tests rename, paste into and search for.
   */
  static final String CFG =
      "logFileName /tmp/binlsd.log\n"
    + "logFileSize 200\n"
    + "numLogFiles 4\n"
    + "logItem SYSERR\n"
    + "\n"
    + "tftp 127.0.0.1\n"
    + "bpname /tftpboot/lccm.1\n"
    + "servername BootOne\n"
    + "serverdomainname BootDomain workgroup\n"
    + "\n"
    + "pxevendor\n{\npxeoption 1 224.1.2.2\npxeoption 2 555\n}\n"
    + "\n"
    + "client 1 080aab4567 exclude\n"
    + "\n"
    + "sa 0 nit 1\n{\n   tftp 127.0.0.2\n   bpname /tftpboot/nit1\n}\n"
    + "\n"
    + "lsa1nic 53\n{\n   tftp 127.0.0.4\n   bpname /images/53.X\n}\n";

  /**
   * Shared by every test: set once in startServerAndLogIn and released in stop.
   */
  static Path etc;
  static Process server;
  static BINLServerGUI gui;

  @BeforeAll
  static void startServerAndLogIn() throws Exception
  {
    etc = Files.createTempDirectory("binletc");
    // The key pair is made with the password binlpw, and the login prompt below is answered with
    // the same password.
    create_admin_pw keys = new create_admin_pw("binlpw");
    write("adminpw.pub", keys.get_pub());
    write("adminpw.pvt", keys.get_pvt());
    write("binlsd.cfg", CFG.getBytes("ISO-8859-1"));

    // The child JVM uses this JVM's java executable, class path and native library path, and gets
    // the etc folder and locale as arguments.
    ProcessBuilder pb = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").toString(),
        "-cp", System.getProperty("java.class.path"),
        "-Djava.library.path=" + System.getProperty("java.library.path"),
        "COM.ibm.raleigh.dhcpsgui.io.BINLAdministratorServer", etc.toString(), "en_US");
    // Merging stderr into stdout means the readiness line is found whichever stream prints it.
    pb.redirectErrorStream(true);
    server = pb.start();
    BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
    String line;
    // Reads output until a line mentions the port; a null line means the process ended first, and
    // the assert turns that into a failure.
    while ((line = out.readLine()) != null && line.indexOf("7466") < 0)
      ;
    assertNotNull(line, "the BINL server did not start");

    // The help pages are looked up beside a dhcpsgui.jar entry of the class path, in ../JAVA
    String classPath = System.getProperty("java.class.path");
    // The extra entry is needed only while the GUI starts; the original class path is restored
    // once login completes.
    System.setProperty("java.class.path", classPath + File.pathSeparator
        + new File(System.getProperty("user.dir"), "002_raleigh/JAVA/dhcpsgui.jar"));
    // Starts the GUI for en_US against localhost. Login goes through a PromptForPassword window
    // whose first text component takes the password.
    BINLFrame.main(new String[] { "en_US", "localhost" });
    PromptForPassword prompt = (PromptForPassword) waitForWindow(PromptForPassword.class);
    ((TextComponent) all(prompt, TextComponent.class).get(0)).setText("binlpw");
    press(prompt, "OK");
    // SERVERGUI is set and thruInit becomes true once the GUI has finished initialising; the tests
    // use gui only after that.
    waitFor(() -> BINLServerGUI.SERVERGUI != null && BINLServerGUI.SERVERGUI.thruInit);
    gui = BINLServerGUI.SERVERGUI;
    System.setProperty("java.class.path", classPath);
  }

  @AfterAll
  static void stop() throws Exception
  {
    // Disposes every window the session opened before the server is stopped.
    for (Window w : Window.getWindows())
      w.dispose();
    if (server != null)
      server.destroy();
    if (server != null)
      server.waitFor();   // the port is free for the next server
    delete(etc.toFile());
  }

  /**
   * Deletes children before their folder, because File.delete removes only empty folders.
   * listFiles returns null for a plain file, which ends the recursion.
   */
  static void delete(File f)
  {
    File[] in = f.listFiles();
    if (in != null)
      for (File k : in)
        delete(k);
    f.delete();
  }

  /** Logged in with the administrator password, the GUI shows the server's binlsd.cfg. */
  @Test @Order(1)
  void startAndLogIn() throws Exception
  {
    assertTrue(gui.currentFileName.endsWith("binlsd.cfg"));
    // hView, the view that vmMain returns to in the views test, is current after login.
    assertSame(gui.hView, gui.currentView);
    BINLGlobal global = gui.configuration.getBINLGlobal();
    assertTrue(global.toStringWithScopedItems().indexOf("tftp 127.0.0.1") >= 0, global.toStringWithScopedItems());
    assertNotNull(find(global, LSA1Group.class));
    assertNotNull(find(global, LSA2Group.class));
  }


  /** Sample, save as, new and open, each from the File menu. */
  @Test @Order(2)
  void newOpenSampleSaveAs() throws Exception
  {
    // Sample replaces the configuration with the built-in sample, recognised by its LSA1BootServer
    // text.
    menu("fmSample");
    waitFor(() -> gui.configuration.toStringWithScopedItems().indexOf("LSA1BootServer") >= 0);
    menu("fmSaveAs");
    // Save As asks for the name in a FileOpenDialog, and afterwards currentFileName must name
    // copy.cfg.
    fileDialog(etc.resolve("copy.cfg").toString());
    waitFor(() -> etc.resolve("copy.cfg").toFile().exists() && "copy.cfg".equals(new File(String.valueOf(gui.currentFileName)).getName()));
    assertTrue(savedFile("copy.cfg").indexOf("servername LSA1BootServer") >= 0, savedFile("copy.cfg"));

    menu("fmNew");
    // New leaves the BINL global with no children.
    waitFor(() -> !gui.configuration.getBINLGlobal().getChildren().hasMoreElements());
    assertNull(gui.currentFileName);   // Save asks for a name instead of writing copy.cfg
    menu("fmOpen");
    // Reopening binlsd.cfg restores the configuration that the following tests edit.
    fileDialog(etc.resolve("binlsd.cfg").toString());
    waitFor(() -> gui.currentFileName != null && gui.currentFileName.endsWith("binlsd.cfg"));
    assertNotNull(find(gui.configuration.getBINLGlobal(), LSA1Group.class));
  }

  /** The server parameters notebook changes the log file size, and Save writes it. */
  @Test @Order(3)
  void serverParameters() throws Exception
  {
    // With the Configuration root selected in the main view, Modify opens the server parameters
    // notebook.
    onEdt(() -> gui.setNodeSelected(gui.configuration, gui.hView));
    NotebookFrame nb = openNotebook(() -> gui.modifySelectedItem());
    // setText finds the field by name across the notebook's pages by reflection and sets it on the
    // event thread.
    setText(nb, "logFileSize", "345");
    okAndSave(nb);
    assertTrue(savedFile("binlsd.cfg").indexOf("logFileSize 345") >= 0, savedFile("binlsd.cfg"));
  }

  /** The global notebook's TFTP, BINL parameter and PXE option pages write their values. */
  @Test @Order(4)
  void global() throws Exception
  {
    onEdt(() -> gui.setNodeSelected(gui.configuration.getBINLGlobal(), gui.hView));
    NotebookFrame nb = openNotebook(() -> gui.modifySelectedItem());
    setText(nb, "tftpServerField", "127.0.0.9");
    setText(nb, "bootImageField", "/tftpboot/other");
    setText(nb, "serverField", "BootTwo");
    // PXE client option 3 (MTFTP server port), picked from the options page's list
    final java.awt.List options = (java.awt.List) pageField(nb, "availableOptions");
    // Finds the row by its label text; if several rows match, the last one is used.
    int row = -1;
    for (int i = 0; i < options.getItemCount(); i++)
      if (options.getItem(i).indexOf("MTFTP Server UDP") >= 0)
        row = i;
    assertTrue(row >= 0);
    final int pick = row;
    // The panel of page 3 owns the input panel in which the picked option's value is typed.
    final Object owner = nb.getPage(3).getPanel();
    // Selecting in code fires no item event, so the listeners are called directly, with the row
    // index as the item, as AWT List events carry it.
    onEdt(() -> {
      options.select(pick);
      for (ItemListener l : options.getItemListeners())
        l.itemStateChanged(new ItemEvent(options, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(pick), ItemEvent.SELECTED));
    });
    final TextComponent value = (TextComponent) field(field(owner, "currentInputPanel"), "newValue");
    onEdt(() -> value.setText("1759"));
    okAndSave(nb);
    // One save carries the changes from several pages: server name, PXE option 3, tftp and boot
    // image.
    String cfg = savedFile("binlsd.cfg");
    assertTrue(cfg.indexOf("servername BootTwo") >= 0, cfg);
    assertTrue(cfg.indexOf("pxeoption 3 1759") >= 0, cfg);
    assertTrue(cfg.indexOf("tftp 127.0.0.9") >= 0, cfg);
    assertTrue(cfg.indexOf("bpname /tftpboot/other") >= 0, cfg);
  }

  /** A new LSA1 group on network interface 7 is added under the global scope. */
  @Test @Order(5)
  void lsa1Group() throws Exception
  {
    onEdt(() -> gui.setNodeSelected(gui.configuration.getBINLGlobal(), gui.hView));
    NotebookFrame nb = openNotebook(() -> gui.addLSA1Group());
    setText(nb, "LSA1GroupNameField", "Group seven");
    // Index 6 of this NIT choice must come out as lsa1nic 7 in the saved file.
    choose(nb, "NITChoice", 6);
    okAndSave(nb);
    assertTrue(savedFile("binlsd.cfg").indexOf("lsa1nic 7") >= 0, savedFile("binlsd.cfg"));

    // an existing group renamed keeps its network interface
    final ConfigItem group53 = find(gui.configuration.getBINLGlobal(), LSA1Group.class);
    onEdt(() -> gui.setNodeSelected(group53, gui.hView));
    nb = openNotebook(() -> gui.modifySelectedItem());
    setText(nb, "LSA1GroupNameField", "Lab");
    okAndSave(nb);
    String cfg = savedFile("binlsd.cfg");
    // The alias is accepted with or without quotes.
    assertTrue(cfg.indexOf("lsa1nic 53 (alias=Lab") >= 0 || cfg.indexOf("lsa1nic 53 (alias=\"Lab\"") >= 0, cfg);
  }

  /** A new LSA2 group for network interface type 2 is added. */
  @Test @Order(6)
  void lsa2Group() throws Exception
  {
    onEdt(() -> gui.setNodeSelected(gui.configuration.getBINLGlobal(), gui.hView));
    NotebookFrame nb = openNotebook(() -> gui.addLSA2Group());
    setText(nb, "LSA2GroupNameField", "Group nit two");
    // Index 2 of this NIT choice is expected to appear as nit 2 in the file.
    choose(nb, "NITChoice", 2);
    okAndSave(nb);
    assertTrue(savedFile("binlsd.cfg").indexOf("nit 2") >= 0, savedFile("binlsd.cfg"));
  }

  /** A client is added to the LSA2 group, with its own TFTP server. */
  @Test @Order(7)
  void lsa2Client() throws Exception
  {
    // find returns the first LSA2 group among the global's direct children.
    final ConfigItem group = find(gui.configuration.getBINLGlobal(), LSA2Group.class);
    onEdt(() -> gui.setNodeSelected(group, gui.hView));
    NotebookFrame nb = openNotebook(() -> gui.addLSA2Client());
    setText(nb, "name", "Client one");
    setText(nb, "clientID", "0a0b0c0d0e0f");
    final java.awt.Checkbox local = (java.awt.Checkbox) pageField(nb, "tftpServerLocal");
    onEdt(() -> local.setState(true));
    setText(nb, "tftpServerField", "127.0.0.7");
    okAndSave(nb);
    String cfg = savedFile("binlsd.cfg");
    // The client's tftp line must come after its ID, which ties the address to this client.
    int client = cfg.indexOf("0a0b0c0d0e0f");
    assertTrue(client >= 0 && cfg.indexOf("tftp 127.0.0.7", client) > client, cfg);
  }

  /** An excluded client is added at the global scope. */
  @Test @Order(8)
  void excludedClient() throws Exception
  {
    onEdt(() -> gui.setNodeSelected(gui.configuration.getBINLGlobal(), gui.hView));
    NotebookFrame nb = openNotebook(() -> gui.addExcludedClient());
    setText(nb, "name", "Not this one");
    setText(nb, "clientID", "112233445566");
    okAndSave(nb);
    String cfg = savedFile("binlsd.cfg");
    assertTrue(cfg.indexOf("112233445566 exclude") >= 0, cfg);
  }

  /** A comment is added at the global scope. */
  @Test @Order(9)
  void comment() throws Exception
  {
    onEdt(() -> gui.setNodeSelected(gui.configuration.getBINLGlobal(), gui.hView));
    NotebookFrame nb = openNotebook(() -> gui.addComment());
    setText(nb, "commentEntryField", "boot servers of the lab");
    okAndSave(nb);
    assertTrue(savedFile("binlsd.cfg").indexOf("# boot servers of the lab") >= 0, savedFile("binlsd.cfg"));
  }

  /** Cut and paste after itself (it stays), cut and paste in, copy and paste after, delete, from the Edit menu. */
  @Test @Order(10)
  void cutCopyPasteDelete() throws Exception
  {
    final BINLGlobal global = gui.configuration.getBINLGlobal();
    final ConfigItem excluded = find(global, COM.ibm.raleigh.dhcpsgui.biz.ExcludedClient.class);
    final ConfigItem group = find(global, LSA1Group.class);
    onEdt(() -> gui.setNodeSelected(excluded, gui.hView));
    menu("emCut");
    onEdt(() -> gui.setNodeSelected(excluded, gui.hView));
    menu("emPasteAfter");
    // Checked without waiting, because menu returns only after the event thread has run the
    // command.
    assertSame(global, excluded.getParent());
    onEdt(() -> gui.setNodeSelected(excluded, gui.hView));
    menu("emCut");
    onEdt(() -> gui.setNodeSelected(group, gui.hView));
    menu("emPasteIn");
    waitFor(() -> excluded.getParent() == group);

    // The comment added in the comment test is found by its text.
    final ConfigItem comment = findText(global, "boot servers of the lab");
    int before = count(global);
    onEdt(() -> gui.setNodeSelected(comment, gui.hView));
    menu("emCopyItem");
    onEdt(() -> gui.setNodeSelected(group, gui.hView));
    menu("emPasteAfter");
    waitFor(() -> count(global) == before + 1);
    // Paste after places the copy directly after the group, so it is the group's next node.
    final ConfigItem copy = (ConfigItem) group.getNextNode();
    assertNotSame(comment, copy);
    assertEquals(comment.toStringWithScopedItems(), copy.toStringWithScopedItems());

    onEdt(() -> gui.setNodeSelected(copy, gui.hView));
    menu("emDelete");
    waitFor(() -> count(global) == before);
    // The copy itself was removed, not just an item equal to it.
    for (java.util.Enumeration e = global.getChildren(); e.hasMoreElements(); )
      assertNotSame(copy, e.nextElement());
    EventQueue.invokeLater(() -> gui.doFileSave());
    waitFor(() -> !gui.somethingChanged);
    String cfg = savedFile("binlsd.cfg");
    int g = cfg.indexOf("lsa1nic 53");
    // In the saved file the excluded client comes after the lsa1nic 53 line, the group it was
    // pasted into.
    assertTrue(g >= 0 && cfg.indexOf("080aab4567 exclude", g) > g, cfg);
  }

  /** Each view of the View menu takes the left side. */
  @Test @Order(11)
  void views() throws Exception
  {
    // Each View menu command replaces currentView; at the end the main view must also be showing
    // on screen.
    menu("vmLSA1");
    waitFor(() -> gui.currentView == gui.lsa1View);
    menu("vmLSA2");
    waitFor(() -> gui.currentView == gui.lsa2View);
    menu("vmClient");
    waitFor(() -> gui.currentView == gui.clView);
    menu("vmOption");
    waitFor(() -> gui.currentView == gui.oView);
    menu("vmMain");
    waitFor(() -> gui.currentView == gui.hView);
    assertTrue(((Component) gui.hView).isShowing());
  }

  /** The file text of the whole configuration and of one item, and the clipboard. */
  @Test @Order(12)
  void fileViewsAndClipboard() throws Exception
  {
    // vmEntire opens a FileView with the whole configuration text, and text collects every
    // TextComponent in it.
    menu("vmEntire");
    FileView whole = (FileView) waitForWindow(FileView.class);
    assertTrue(text(whole).indexOf("lsa1nic 53") >= 0, text(whole));
    whole.dispose();

    final ConfigItem group = find(gui.configuration.getBINLGlobal(), LSA2Group.class);
    onEdt(() -> gui.setNodeSelected(group, gui.hView));
    // vmItem shows only the selected LSA2 group: its nit line, and no lsa1nic.
    menu("vmItem");
    FileView one = (FileView) waitForWindow(FileView.class);
    assertTrue(text(one).indexOf("nit") >= 0 && text(one).indexOf("lsa1nic") < 0, text(one));
    one.dispose();

    // The group is still selected, so Copy puts it on the clipboard. vmClipboard then shows it in
    // an InfoFrame whose two labels are read by reflection.
    menu("emCopyItem");
    menu("vmClipboard");
    InfoFrame clip = (InfoFrame) waitForWindow(InfoFrame.class);
    String shown = (String) field(field(clip, "infoText"), "theLabel") + (String) field(field(clip, "infoDesc"), "theLabel");
    assertTrue(shown.indexOf(LSA2Group.TEXT_LSA2GROUP_NAME) >= 0, shown);
    clip.setVisible(false);
  }

  /** Edit > Find shows the matching items in the search view. */
  @Test @Order(13)
  void find() throws Exception
  {
    menu("emFind");
    FindSpecFrameBINL f = (FindSpecFrameBINL) waitForWindow(FindSpecFrameBINL.class);
    // searchString is a private text field of the find window, reached by reflection.
    final TextComponent what = (TextComponent) field(f, "searchString");
    onEdt(() -> what.setText("53"));
    pressField(f, "buttonOK");
    // The find window closes and the search view becomes current.
    waitFor(() -> gui.currentView == gui.srchView && !f.isVisible());
    assertTrue(((Component) gui.srchView).isShowing());
  }

  /** Help > Contents shows the help page; Help > About shows the about box. */
  @Test @Order(14)
  void helpAndAbout() throws Exception
  {
    menu("hmAbout");
    Window about = waitForWindow(AboutBINLFrame.class);
    about.dispose();
    menu("hmTOC");
    HelpDisplayFrame help = (HelpDisplayFrame) waitForWindow(HelpDisplayFrame.class);
    // The help frame's first JEditorPane holds the page.
    final javax.swing.JEditorPane page = (javax.swing.JEditorPane) allSwing(help).get(0);
    waitFor(() -> page.getPage() != null && page.getDocument().getLength() > 0,
        "help page not loaded");
    // The page URL ends with JAVA, then the default locale, then the page file name; it is found
    // through the jar entry added to the class path at start-up.
    assertTrue(page.getPage().toString().endsWith("JAVA/" + java.util.Locale.getDefault() + "/DHBCMST.HTM"), page.getPage().toString());
    String shown = page.getDocument().getText(0, page.getDocument().getLength());
    assertTrue(shown.indexOf(BINLServerGUI.getResourceString("TEXT_BINL_GUI_TITLE")) >= 0, shown);
    help.dispose();
  }

  /** A notebook closed with OK opens again with its buttons enabled; a real click on OK closes it again. */
  @Test @Order(15)
  void notebookOpensAgainAfterOK() throws Exception
  {
    // Two rounds: the second passes only if the notebook reopened with an enabled OK, because
    // click uses the mouse and a disabled button ignores it.
    for (int i = 0; i < 2; i++)
    {
      onEdt(() -> gui.setNodeSelected(gui.configuration, gui.hView));
      okAndSave(openNotebook(() -> gui.modifySelectedItem()));
    }
  }

  /** A file opened through its errors dialog (Continue) is the current file, and Save writes it. */
  @Test @Order(16)
  void openWithErrors() throws Exception
  {
    // noSuchKeyword is the line in error; the tftp line is valid.
    write("errors.cfg", "tftp 127.0.0.1\nnoSuchKeyword 1\n".getBytes("ISO-8859-1"));
    menu("fmOpen");
    fileDialog(etc.resolve("errors.cfg").toString());
    // ShowAllErrors is looked up by class name. Its discard-and-continue button deletes the bad
    // line and goes on with the open.
    press(waitForWindow(Class.forName("COM.ibm.raleigh.dhcpsgui.io.ShowAllErrors")),
          BINLServerGUI.getResourceString("TEXT_BUTTON_DISCARD_CONTINUE"));
    waitFor(() -> String.valueOf(gui.currentFileName).endsWith("errors.cfg"));
    // An empty task on the event thread lets work queued by the open finish before
    // somethingChanged is read.
    onEdt(() -> { });
    assertTrue(gui.somethingChanged);   // the line deleted on reading is not in the file yet
    onEdt(() -> gui.setNodeSelected(gui.configuration, gui.hView));
    // OK with no edits, then a save, writes the file without the deleted line.
    okAndSave(openNotebook(() -> gui.modifySelectedItem()));
    assertTrue(savedFile("errors.cfg").indexOf("noSuchKeyword") < 0, savedFile("errors.cfg"));
  }

  /** Cancel after a refused OK, in the global notebook opened from an option on the right, gives the global back its TFTP server; Save writes it. */
  @Test @Order(17)
  void cancelAfterARefusedOkKeepsTheGlobal() throws Exception
  {
    // Reopening binlsd.cfg must clear the changed flag that errors.cfg left.
    menu("fmOpen");
    fileDialog(etc.resolve("binlsd.cfg").toString());
    waitFor(() -> String.valueOf(gui.currentFileName).endsWith("binlsd.cfg"));
    onEdt(() -> { });
    assertFalse(gui.somethingChanged);   // read clean, after errors.cfg was read with an error
    final ConfigItem option = find(gui.configuration.getBINLGlobal(), COM.ibm.raleigh.dhcpsgui.biz.Option.class);
    // The global's option row is selected in the option view after its parent is selected in the
    // main view, so Modify opens the global notebook from the right-hand side.
    onEdt(() -> { gui.setNodeSelected(option.getParent(), gui.hView); gui.setNodeSelected(option, gui.ofiView); });
    NotebookFrame nb = openNotebook(() -> gui.modifySelectedItem());
    setText(nb, "tftpServerField", "127.0.0.55");
    // The asterisk makes the boot image name invalid, so OK shows an ErrorFrame instead of closing
    // the notebook.
    setText(nb, "bootImageField", "bad*name");
    click(nb, "OK");
    Window error = waitForWindow(COM.ibm.raleigh.dhcpsgui.io.ErrorFrame.class);
    press(error, "OK");
    waitFor(() -> !error.isVisible());
    final ConfigItem group = find(gui.configuration.getBINLGlobal(), LSA1Group.class);
    onEdt(() -> gui.setNodeSelected(group, gui.hView));   // another row is selected before Cancel
    // Cancel is called directly on the event thread, not through a click.
    onEdt(() -> nb.handleCancel());
    assertFalse(nb.isVisible());
    // After Cancel the global is the selected node again, even though another row was selected
    // just before.
    assertSame(gui.configuration.getBINLGlobal(), gui.nodeSelected);
    assertSame(gui.configuration.getBINLGlobal(), group.getParent());
    onEdt(() -> gui.somethingChanged = true);
    EventQueue.invokeLater(() -> gui.doFileSave());
    waitFor(() -> !gui.somethingChanged);
    String cfg = savedFile("binlsd.cfg");
    assertTrue(cfg.indexOf("tftp 127.0.0.9") >= 0 && cfg.indexOf("pxeoption 3 1759") >= 0, cfg);
    // The first and last positions are equal, so the global's tftp line appears only once.
    assertEquals(cfg.indexOf("tftp 127.0.0.9"), cfg.lastIndexOf("tftp 127.0.0.9"), cfg);
    assertTrue(cfg.indexOf("lsa1nic 53") >= 0, cfg);
  }

  /** A save the user cancels does not run the exit that waited for it. */
  @Test @Order(98)
  void cancelledSaveDoesNotRunThePendingExit() throws Exception
  {
    SecurityManager old = System.getSecurityManager();
    final int[] status = { -1 };
    // The manager records the status of any System.exit and throws instead, so the JVM keeps
    // running; checkPermission allows everything else.
    System.setSecurityManager(new SecurityManager() {
      public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
      public void checkPermission(Permission p) { }
    });
    try
    {
      onEdt(() -> {
        // Sets up an exit that is waiting on a save, then reports the save as cancelled. The exit
        // must be dropped, the status must stay at -1 and the connection must be kept.
        gui.ioActionChosen = BINLServerGUI.EXITCHOSEN;
        gui.updateIOStatus(null, COM.ibm.raleigh.dhcpsgui.io.IOUser.TEXT_MESSAGE_SAVE_CANCELLED,
                           COM.ibm.raleigh.dhcpsgui.io.IOUser.SAVE_CANCELLED);
      });
    }
    finally
    {
      System.setSecurityManager(old);
    }
    assertEquals(-1, status[0]);
    assertEquals(BINLServerGUI.NONECHOSEN, gui.ioActionChosen);
    assertNotNull(BINLServerGUI.getConnectionToServer());
  }

  /** File > Exit with nothing changed closes the connection and ends the program. */
  @Test @Order(99)
  void exit() throws Exception
  {
    SecurityManager old = System.getSecurityManager();
    final int[] status = { -1 };
    System.setSecurityManager(new SecurityManager() {
      public void checkExit(int s) { status[0] = s; throw new SecurityException("exit " + s); }
      public void checkPermission(Permission p) { }
    });
    try
    {
      menu("fmExit");
      // Exit with nothing changed calls System.exit(0), which the manager turns into an exception
      // after recording 0.
      waitFor(() -> status[0] == 0);
      assertNull(BINLServerGUI.getConnectionToServer());
    }
    finally
    {
      System.setSecurityManager(old);
    }
  }

  // ---------------------------------------------------------------------------------------------

  /** Chooses the BINLFrame menu item kept in this field, as a click on it would. */
  static void menu(String item) throws Exception
  {
    // Menu items are private fields of the frame, fetched by name. The action is sent with that
    // item as its source, and the empty invokeAndWait returns only after it has run.
    final BINLFrame frame = ((BINLServerGUIForFrame) gui).myFrame;
    final Object source = field(frame, item);
    EventQueue.invokeLater(() -> frame.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "")));
    onEdt(() -> { });
  }

  /** Fills in the file dialog's name and presses its OK. */
  static void fileDialog(String name) throws Exception
  {
    // FileOpenDialog lives in the io package and is looked up by class name; its text field and OK
    // button are private fields.
    Window d = waitForWindow(Class.forName("COM.ibm.raleigh.dhcpsgui.io.FileOpenDialog"));
    final TextComponent t = (TextComponent) field(d, "theFileName");
    onEdt(() -> t.setText(name));
    pressField(d, "buttonOK");
  }

  /**
   * Calls every listener of the named button later on the event thread and, unlike menu, does not
   * wait.
   */
  static void pressField(Object owner, String name) throws Exception
  {
    final Button b = (Button) field(owner, name);
    EventQueue.invokeLater(() -> {
      for (ActionListener l : b.getActionListeners())
        l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    });
  }

  /**
   * Returns the first direct child whose text contains the string, or null.
   */
  static ConfigItem findText(ConfigItem scope, String text)
  {
    for (java.util.Enumeration e = scope.getChildren(); e.hasMoreElements(); )
    {
      ConfigItem c = (ConfigItem) e.nextElement();
      if (c.toStringWithScopedItems().indexOf(text) >= 0)
        return c;
    }
    return null;
  }

  /**
   * Counts direct children only.
   */
  static int count(ConfigItem scope)
  {
    int n = 0;
    for (java.util.Enumeration e = scope.getChildren(); e.hasMoreElements(); e.nextElement())
      n++;
    return n;
  }

  /**
   * Collects every nested JEditorPane.
   */
  static List<Component> allSwing(Container c)
  {
    List<Component> out = new ArrayList<>();
    for (Component k : all(c, Container.class))
      if (k instanceof javax.swing.JEditorPane)
        out.add(k);
    return out;
  }

  /**
   * Joins the text of every nested TextComponent in depth-first order.
   */
  static String text(Container c)
  {
    StringBuffer b = new StringBuffer();
    for (Component k : all(c, TextComponent.class))
      b.append(((TextComponent) k).getText());
    return b.toString();
  }

  /** Runs the action that opens a notebook and returns the notebook once it shows. */
  static NotebookFrame openNotebook(Runnable open) throws Exception
  {
    // waitForWindow returns as soon as any NotebookFrame is visible.
    EventQueue.invokeLater(open);
    return (NotebookFrame) waitForWindow(NotebookFrame.class);
  }

  /** OK on the notebook clicked with the mouse, then File > Save; returns when the save has reported back. */
  static void okAndSave(NotebookFrame nb) throws Exception
  {
    // A real mouse click, so a disabled OK leaves the notebook open and the next wait times out.
    click(nb, "OK");
    waitFor(() -> !nb.isVisible());
    // Waits for OK to mark the configuration changed; the save clears the flag once it reports
    // back.
    waitFor(() -> gui.somethingChanged);
    EventQueue.invokeLater(() -> gui.doFileSave());
    waitFor(() -> !gui.somethingChanged);
  }

  /** The first field of this name in the notebook's pages. */
  static Object pageField(NotebookFrame nb, String name) throws Exception
  {
    // Pages are numbered from 1, and the loop stops at the first index with no page. On each page
    // the panel itself is tried before its nested containers, and the first match is returned.
    for (int i = 1; nb.getPage(i) != null; i++)
    {
      List<Component> panels = all(nb.getPage(i).getPanel(), Container.class);
      panels.add(0, nb.getPage(i).getPanel());
      for (Component p : panels)
      {
        try { return field(p, name); } catch (NoSuchFieldException e) { }
      }
    }
    throw new NoSuchFieldException(name);
  }

  static void setText(NotebookFrame nb, String name, String text) throws Exception
  {
    final TextComponent t = (TextComponent) pageField(nb, name);
    onEdt(() -> t.setText(text));
  }

  /** Picks an entry of a Choice as the user would, with the item event its listeners wait for. */
  static void choose(NotebookFrame nb, String name, int index) throws Exception
  {
    final Choice c = (Choice) pageField(nb, name);
    // As with the options list, the item event is sent by hand because select in code fires none;
    // for a Choice the item is the entry's label.
    onEdt(() -> {
      c.select(index);
      for (ItemListener l : c.getItemListeners())
        l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(index), ItemEvent.SELECTED));
    });
  }

  static void write(String name, byte[] data) throws Exception
  {
    // Writes the bytes as given into etc, replacing any file of that name.
    try (FileOutputStream o = new FileOutputStream(new File(etc.toFile(), name))) { o.write(data); }
  }

  static String savedFile(String name) throws Exception
  {
    // Decoded as ISO-8859-1, the charset the configuration was written in.
    return new String(Files.readAllBytes(etc.resolve(name)), "ISO-8859-1");
  }

  static ConfigItem find(ConfigItem scope, Class type)
  {
    for (java.util.Enumeration e = scope.getChildren(); e.hasMoreElements(); )
    {
      Object c = e.nextElement();
      if (type.isInstance(c))
        return (ConfigItem) c;
    }
    return null;
  }

  interface Check { boolean ok() throws Exception; }

  static void waitFor(Check check) throws Exception
  {
    waitFor(check, "timed out");
  }

  static void waitFor(Check check, String what) throws Exception
  {
    // Polls up to 300 times with 100 ms sleeps, about thirty seconds, then fails with the message.
    // An exception from the check ends the wait at once.
    for (int i = 0; i < 300; i++)
    {
      if (check.ok())
        return;
      Thread.sleep(100);
    }
    fail(what);
  }

  static Window waitForWindow(Class type) throws Exception
  {
    // The array lets the lambda keep the match; the last visible window of the type in getWindows
    // wins.
    final Window[] found = new Window[1];
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isVisible())
          found[0] = w;
      return found[0] != null;
    });
    return found[0];
  }

  /**
   * Depth-first list of every nested component of the type, not counting c itself.
   */
  static List<Component> all(Container c, Class type)
  {
    List<Component> out = new ArrayList<>();
    collect(c, type, out);
    return out;
  }

  private static void collect(Container c, Class type, List<Component> out)
  {
    for (Component k : c.getComponents())
    {
      if (type.isInstance(k))
        out.add(k);
      if (k instanceof Container)
        collect((Container) k, type, out);
    }
  }

  /** Presses the button with this label as a click would, later on the event thread. */
  static void press(Container c, String label) throws Exception
  {
    // Only the first button with this label is pressed. Its listeners run later on the event
    // thread, so callers wait for the effect themselves.
    for (Component k : all(c, Button.class))
    {
      final Button b = (Button) k;
      if (b.getLabel().equals(label))
      {
        EventQueue.invokeLater(() -> {
          for (ActionListener l : b.getActionListeners())
            l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label));
        });
        return;
      }
    }
    fail("no button " + label);
  }

  /** Clicks the button with this label with the mouse, through the screen: a disabled button does nothing. */
  static void click(Container c, String label) throws Exception
  {
    for (Component k : all(c, Button.class))
    {
      if (((Button) k).getLabel().equals(label))
      {
        waitFor(() -> k.isShowing());
        java.awt.Robot robot = new java.awt.Robot();
        // The button must be on screen; waiting for idle and pausing let the window settle before
        // its location is read.
        robot.waitForIdle();
        robot.delay(300);
        java.awt.Point p = k.getLocationOnScreen();
        robot.mouseMove(p.x + k.getWidth() / 2, p.y + k.getHeight() / 2);
        robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        return;
      }
    }
    fail("no button " + label);
  }

  static void onEdt(Runnable r) throws Exception
  {
    // Runs r on the event thread and waits for it, so an empty r waits for everything queued
    // before it.
    EventQueue.invokeAndWait(r);
  }

  static Object field(Object o, String name) throws Exception
  {
    // Walks up the class chain and stops at java.* classes, so fields of the GUI's own
    // superclasses are found but AWT's are not; setAccessible reaches private fields.
    for (Class c = o.getClass(); c != null && !c.getName().startsWith("java."); c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
      }
      catch (NoSuchFieldException e) { }
    }
    throw new NoSuchFieldException(name);
  }

  /** A PXE option changed on the options page keeps its new value through New, Cancel in the define dialog, and OK. */
  @Test @Order(300)
  void changedOptionKeptAfterNewIsCancelled() throws Exception
  {
    // Ordered after exit, so this runs after the exit test has closed the server connection; it
    // checks only the option held in memory.
    onEdt(() -> gui.setNodeSelected(gui.configuration.getBINLGlobal(), gui.hView));
    NotebookFrame nb = openNotebook(() -> gui.modifySelectedItem());
    DHCPGuiJobsTest.pickOption(nb, "2");
    final TextComponent value = (TextComponent) field(pageField(nb, "currentInputPanel"), "newValue");
    onEdt(() -> value.setText("556"));
    // New opens DefineOptionFrame, and cancelling it must not undo the value typed just before.
    press(nb, BINLServerGUI.getResourceString("TEXT_BUTTON_NEW"));
    Window define = waitForWindow(Class.forName("COM.ibm.raleigh.dhcpsgui.notebook.DefineOptionFrame"));
    press(define, BINLServerGUI.getResourceString("TEXT_BUTTON_CANCEL"));
    waitFor(() -> !define.isVisible());
    // handleOK is called directly on the event thread, after which the global's option 2 must hold
    // 556.
    onEdt(() -> nb.handleOK());
    assertFalse(nb.isVisible());
    Object option = gui.configuration.getBINLGlobal().getOption("2");
    assertNotNull(option);
    assertEquals("556", ((COM.ibm.raleigh.dhcpsgui.biz.CommonOption) option).getValue());
  }
}
