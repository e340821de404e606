/*
 * Drives the DHCP server GUI end to end. Setup starts an administrator server process on a scratch
 * etc folder that holds a small dhcpsd.cfg, builds DHCPFrame for localhost, and answers the
 * password prompt first wrongly, then rightly. All tests share that one frame, GUI panel and
 * configuration, so the @Order values decide the run, not the declaration order: later tests look
 * up items such as Lab9, Payroll and Pool1 made earlier, and reopen files saved earlier. Work runs
 * on the event thread through onEdt, or is queued with invokeLater when a dialog must be answered
 * from the test thread through waitFor and press. A replacement SecurityManager turns System.exit
 * into a recorded status, so the exit test runs inside this JVM.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.ddnssgui.common.PromptForPassword;
import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.biz.Client;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.DHCPClass;
import COM.ibm.raleigh.dhcpsgui.biz.Option;
import COM.ibm.raleigh.dhcpsgui.biz.Subnetwork;
import COM.ibm.raleigh.dhcpsgui.io.AdminServerJobsTest;
import COM.ibm.raleigh.dhcpsgui.io.ErrorFrame;
import COM.ibm.raleigh.dhcpsgui.io.IOUser;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The DHCP GUI, driven through DHCPFrame and its DHCPServerGUI as DHCPFrame.main starts them
 * against a DHCPAdministratorServer on loopback; every result is read back from the saved
 * dhcpsd.cfg.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DHCPGuiJobsTest
{
  /**
   * Given to makeEtc for the server's etc folder and typed into the prompt at start; the refused
   * attempt types a different string.
   */
  static final String PASSWORD = "gui1pw";
  static File etc;
  /**
   * The file the server opens at login and every save writes; read() reads it back.
   */
  static File cfg;
  static Process server;
  static DHCPFrame frame;
  static DHCPServerGUIForFrame gui;
  static SecurityManager oldSecurity;
  /**
   * Set in setup only after the refusal message appears; the Order(1) test asserts it, since setup
   * itself reports to no test.
   */
  static boolean refusedWrongPassword;
  /**
   * Null until checkExit runs. Volatile because it is written on whatever thread calls System.exit
   * and polled by the test thread in waitFor.
   */
  static volatile Integer exitStatus;

  @BeforeAll
  static void startServerAndLogIn() throws Exception
  {
    // Kept so stop can put it back once all tests are done.
    oldSecurity = System.getSecurityManager();
    System.setSecurityManager(new SecurityManager() {
      // Records the status, then throws, so System.exit unwinds its caller instead of ending the
      // JVM.
      public void checkExit(int status) { exitStatus = status; throw new SecurityException("exit " + status); }
      // Allows every other permission, so only exit behaves differently.
      public void checkPermission(Permission p) { }
    });
    etc = AdminServerJobsTest.makeEtc("dhcpgui", PASSWORD);
    cfg = new File(etc, "dhcpsd.cfg");
    // One subnet LabNet with option 3 and one client, class Accounting with option 74, global
    // option 6, and the logFileName that the parameters test looks for by its text.
    AdminServerJobsTest.write(cfg, ("logFileName /tmp/dhcpsd.log\n"
              + "subnet 10.1.0.0 255.255.255.0 10.1.0.10-10.1.0.99 (alias=LabNet\n"
              + "{\n"
              + "  option 3 10.1.0.1\n"
              + "  client 1 5a6b34004530 10.1.0.50 (alias=\"Avery Sample\"\n"
              + "}\n"
              + "class Accounting\n"
              + "{\n"
              + "  option 74 10.1.0.213\n"
              + "}\n"
              + "option 6 10.1.0.2\n").getBytes("UTF-8"));
    // Started before the frame so that the login which init leads to has a server to reach.
    server = AdminServerJobsTest.startServer("DHCPAdministratorServer", etc);

    // as DHCPFrame.main does with "en_US localhost"
    DHCPServerGUI.thisLocale = new TcpipLocale("en_US");
    frame = new DHCPFrame("localhost");
    gui = frame.theGUIPanel;
    // init brings up the password prompt; answerPasswordPrompt answers it from this thread by
    // polling the open windows.
    frame.init();

    // a wrong password is refused with a message and the prompt comes again
    answerPasswordPrompt("wrong");
    // The message frame shows the refusal; answerPasswordPrompt then waits for the prompt to come
    // again.
    waitFor(() -> visible(MsgFrame.class) != null, "message for the wrong password");
    refusedWrongPassword = true;
    answerPasswordPrompt(PASSWORD);
    // thruInit together with a visible frame marks the login as complete.
    waitFor(() -> gui.thruInit && frame.isVisible(), "the GUI up after the right password");
  }

  @AfterAll
  static void stop() throws Exception
  {
    // Also closes dialogs that a failed test left open.
    for (Window w : Window.getWindows())
      w.dispose();
    if (server != null)
      server.destroy();
    if (server != null)
      server.waitFor();   // the port is free for the next server
    System.setSecurityManager(oldSecurity);
  }

  /** Cancel after a refused OK gives the subnet back its name and address (and its client); the next notebook opens. */
  @Test
  @Order(0)
  void cancelAfterARefusedOkKeepsTheSubnet() throws Exception
  {
    // Both calls share one event-thread task: LabNet is selected, then its subnet notebook opens
    // on it.
    onEdt(() -> { gui.setNodeSelected(find(Subnetwork.class, "LabNet"), gui.hView); gui.modifySelectedItem(); });
    // SubnetInfoPanel's fields come in container order: name, address, mask, range start, range
    // end, matching the saved line checked in the add-subnet test.
    List<TextField> f = fieldsOf(gui.subNotebook, "SubnetInfoPanel");
    // A new name and a blank address, so OK must be refused.
    onEdt(() -> { f.get(0).setText("LabZ"); f.get(1).setText(""); });
    // Queued rather than awaited: handleOK shows an error frame, and the test thread has to stay
    // free to press its button.
    EventQueue.invokeLater(() -> gui.subNotebook.handleOK());
    waitFor(() -> visible(ErrorFrame.class) != null, "the error frame");
    press(visible(ErrorFrame.class), 0);
    waitFor(() -> visible(ErrorFrame.class) == null, "the error frame closed");
    // Moving the selection while the notebook is open lets the check below show that Cancel puts
    // the selection back on the subnet.
    onEdt(() -> gui.setNodeSelected(find(DHCPClass.class, "Accounting"), gui.hView));   // another row before Cancel
    onEdt(() -> gui.subNotebook.handleCancel());
    assertFalse(gui.subNotebook.isVisible());
    // LabZ being absent shows the rename was undone as well as the address.
    assertNull(find(Subnetwork.class, "LabZ"));
    assertEquals("10.1.0.0", ((Subnetwork) find(Subnetwork.class, "LabNet")).getAddress());
    assertSame(find(Subnetwork.class, "LabNet"), find(Client.class, "Avery Sample").getParent());
    assertSame(find(Subnetwork.class, "LabNet"), gui.hView.currentItemSelected);   // the tree highlights what is selected
    save();
    // Splitting on a marker yields one piece more than its occurrences: one "alias=LabNet" gives
    // two pieces, and 2 − 1 = 1. A duplicated subnet or class would raise the count.
    assertEquals(1, read().split("alias=LabNet").length - 1, read());
    assertEquals(1, read().split("class Accounting").length - 1, read());
    // Reopening proves Cancel left the notebook usable; it is cancelled again so no dialog stays
    // open for the next test.
    onEdt(() -> { gui.setNodeSelected(find(Subnetwork.class, "LabNet"), gui.hView); gui.modifySelectedItem(); });
    assertTrue(gui.subNotebook.isVisible());
    onEdt(() -> gui.subNotebook.handleCancel());
  }

  /** At start the right password opens the server's etc/dhcpsd.cfg. */
  @Test
  @Order(1)
  void logInOpensTheServersConfiguration() throws Exception
  {
    assertTrue(refusedWrongPassword);
    // The GUI opened the server's own cfg path at login.
    assertEquals(cfg.getPath(), gui.currentFileName);
    assertNotNull(find(Subnetwork.class, "LabNet"));
    assertNotNull(find(DHCPClass.class, "Accounting"));
  }

  /** A subnet added through its notebook is in the saved file. */
  @Test
  @Order(2)
  void addSubnetThroughNotebookAndSave() throws Exception
  {
    // Selecting Global places the new subnet at top level.
    onEdt(() -> { gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView); gui.addSubnet(); });
    List<TextField> f = fieldsOf(gui.subNotebook, "SubnetInfoPanel");
    onEdt(() -> {
      f.get(0).setText("Lab9");
      f.get(1).setText("10.9.0.0");
      f.get(2).setText("255.255.255.0");
      f.get(3).setText("10.9.0.10");
      f.get(4).setText("10.9.0.20");
      // Valid input closes the notebook without a dialog, so OK can run inside the awaited task.
      gui.subNotebook.handleOK();
    });
    assertFalse(gui.subNotebook.isVisible());
    assertNotNull(find(Subnetwork.class, "Lab9"));
    save();
    String text = read();
    assertTrue(text.contains("subnet 10.9.0.0 255.255.255.0 10.9.0.10-10.9.0.20 (alias=Lab9"), text);
  }

  /** A notebook's OK is refused on an invalid value: the error is shown and nothing is added. */
  @Test
  @Order(3)
  void subnetNotebookRefusesAnInvalidAddress() throws Exception
  {
    onEdt(() -> { gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView); gui.addSubnet(); });
    List<TextField> f = fieldsOf(gui.subNotebook, "SubnetInfoPanel");
    onEdt(() -> {
      f.get(0).setText("Bad");
      // 300 cannot be an address octet, so OK is refused.
      f.get(1).setText("10.300.0.0");
      f.get(2).setText("255.255.255.0");
      f.get(3).setText("10.300.0.1");
      f.get(4).setText("10.300.0.2");
    });
    EventQueue.invokeLater(() -> gui.subNotebook.handleOK());
    waitFor(() -> visible(ErrorFrame.class) != null, "the error frame");
    // The error frame's first button in depth-first order is pressed through handleButton, queued
    // on the event thread.
    ErrorFrame error = (ErrorFrame) visible(ErrorFrame.class);
    Button ok = null;
    List<Component> all = new ArrayList<Component>();
    collect(error, all);
    for (Component c : all)
      if (c instanceof Button && ok == null)
        ok = (Button) c;
    final Button press = ok;
    EventQueue.invokeLater(() -> error.handleButton(press));
    waitFor(() -> visible(ErrorFrame.class) == null, "the error frame closed");
    // An empty awaited task returns only after the events queued before it, the close included,
    // have run.
    onEdt(() -> { });
    // A refused OK leaves the notebook open.
    assertTrue(gui.subNotebook.isVisible());
    assertNull(find(Subnetwork.class, "Bad"));
    onEdt(() -> gui.subNotebook.handleCancel());
    assertFalse(gui.subNotebook.isVisible());
  }

  /** A client cut and pasted after itself stays; cut again, pasted into Global; a class deleted. */
  @Test
  @Order(4)
  void cutPasteAndDelete() throws Exception
  {
    // One task, so no other event runs between steps: the client is cut, pasted after itself, cut
    // again and pasted into Global, and then Accounting is deleted.
    onEdt(() -> {
      gui.setNodeSelected(find(Client.class, "Avery Sample"), gui.hView);
      gui.doCut();
      gui.setNodeSelected(find(Client.class, "Avery Sample"), gui.hView);
      gui.doPasteAfter();
      gui.setNodeSelected(find(Client.class, "Avery Sample"), gui.hView);
      gui.doCut();
      gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView);
      gui.doPasteIn();
      gui.setNodeSelected(find(DHCPClass.class, "Accounting"), gui.hView);
      gui.doDelete();
    });
    assertSame(gui.configuration.getGlobal(), find(Client.class, "Avery Sample").getParent());
    save();
    String text = read();
    assertFalse(text.contains("class Accounting"), text);
    int client = text.indexOf("client 1 5a6b34004530");
    // The client line sits after the first closing brace in the file, so it is outside the first
    // block, which is LabNet's.
    assertTrue(client > text.indexOf("}"), text);
  }

  /** The option view shows, for the option chosen, the items that define it. */
  @Test
  @Order(5)
  void optionCrossReference() throws Exception
  {
    onEdt(() -> {
      // The loop keeps the last Option child of LabNet; at this point LabNet holds only option 3.
      Option router = null;
      for (Enumeration e = find(Subnetwork.class, "LabNet").getChildren(); e.hasMoreElements(); )
      {
        Object o = e.nextElement();
        if (o instanceof Option) router = (Option) o;
      }
      // Selected in ofiView; viewOptions then switches to the option view, with the cross
      // reference on the right.
      gui.setNodeSelected(router, gui.ofiView);
      gui.viewOptions();
    });
    assertSame(gui.oView, gui.currentView);
    assertSame(gui.xrefView, gui.currentRightView);
    int rows = 0;
    // The for's update clause advances the enumeration, so the empty body just counts.
    for (Enumeration e = gui.xrefView.theRootNode.getChildren(); e.hasMoreElements(); e.nextElement())
      rows++;
    // A single row: only LabNet defines this option here, since the copy into Payroll comes in a
    // later test.
    assertEquals(1, rows);
    onEdt(() -> gui.viewClasses());
    assertSame(gui.cView, gui.currentView);
    onEdt(() -> gui.viewMain());
    assertSame(gui.hView, gui.currentView);
  }

  /** The log file name changed in the server parameters notebook is saved. */
  @Test
  @Order(10)
  void serverParametersNotebook() throws Exception
  {
    // Selecting the configuration root rather than Global opens the server parameters notebook.
    onEdt(() -> { gui.setNodeSelected(gui.configuration, gui.hView); gui.modifySelectedItem(); });
    TextField logName = null;
    // The field is found by its current text, not by its position.
    for (TextField t : fieldsOf(gui.spNotebook, "LogParmPanel"))
      if (t.getText().equals("/tmp/dhcpsd.log"))
        logName = t;
    assertNotNull(logName);
    final TextField f = logName;
    onEdt(() -> { f.setText("/tmp/other.log"); gui.spNotebook.handleOK(); });
    assertFalse(gui.spNotebook.isVisible());
    save();
    assertTrue(read().contains("logFileName /tmp/other.log"), read());
  }

  /** A class added through its notebook is saved. */
  @Test
  @Order(11)
  void addClass() throws Exception
  {
    onEdt(() -> { gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView); gui.addClass(); });
    List<TextField> f = fieldsOf(gui.cNotebook, "ClassInfoPanel");
    // ClassInfoPanel's first field is the class name.
    onEdt(() -> { f.get(0).setText("Payroll"); gui.cNotebook.handleOK(); });
    assertFalse(gui.cNotebook.isVisible());
    save();
    assertTrue(read().contains("class Payroll"), read());
  }

  /** A comment added through its notebook is saved. */
  @Test
  @Order(12)
  void addComment() throws Exception
  {
    onEdt(() -> { gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView); gui.addComment(); });
    // CommentEntryPanel's first field takes the title; the notebook's last TextArea takes the
    // body.
    List<TextField> f = fieldsOf(gui.comNotebook, "CommentEntryPanel");
    List<Component> all = new ArrayList<Component>();
    collect(gui.comNotebook, all);
    java.awt.TextArea text = null;
    for (Component c : all)
      if (c instanceof java.awt.TextArea)
        text = (java.awt.TextArea) c;
    final java.awt.TextArea t = text;
    onEdt(() -> { f.get(0).setText("Servers"); t.setText("Payroll servers"); gui.comNotebook.handleOK(); });
    assertFalse(gui.comNotebook.isVisible());
    save();
    assertTrue(read().contains("Payroll servers"), read());
  }

  /** The file text view shows the configuration, find lists the subnet sought. */
  @Test
  @Order(13)
  void fileViewAndFind() throws Exception
  {
    // viewEntireFile opens fView; its text must include the Lab9 subnet saved earlier.
    onEdt(() -> gui.viewEntireFile());
    String shown = fileViewText();
    assertNotNull(shown);
    assertTrue(shown.contains("subnet 10.9.0.0"), shown);
    // The file view is closed before the search, which targets Subnetwork by class name.
    onEdt(() -> { gui.fView.dispose(); gui.displaySearchResults("Lab9", Subnetwork.class.getName(), true); });
    assertSame(gui.srchView, gui.currentView);
    List<ConfigItem> found = searchResults();
    assertEquals(1, found.size());
    assertSame(find(Subnetwork.class, "Lab9"), found.get(0));
    onEdt(() -> gui.viewMain());
  }

  /** A save the user cancels does not run the exit that waited for it. */
  @Test
  @Order(6)
  void cancelledSaveDoesNotRunThePendingExit() throws Exception
  {
    onEdt(() -> {
      // Sets up an exit that waits for a save, then reports that save as cancelled.
      gui.ioActionChosen = DHCPServerGUI.EXITCHOSEN;
      gui.updateIOStatus(null, IOUser.TEXT_MESSAGE_SAVE_CANCELLED, IOUser.SAVE_CANCELLED);
    });
    // The pending exit is dropped, while the frame and the connection remain.
    assertEquals(DHCPServerGUI.NONECHOSEN, gui.ioActionChosen);
    assertTrue(frame.isVisible());
    assertNotNull(DHCPServerGUI.getConnectionToServer());
  }

  /** A client added in a subnet through its notebook, with an assigned address, is saved there. */
  @Test
  @Order(14)
  void addClient() throws Exception
  {
    // LabNet is selected, so the new client goes into LabNet.
    onEdt(() -> { gui.setNodeSelected(find(Subnetwork.class, "LabNet"), gui.hView); gui.addClient(); });
    List<TextField> f = fieldsOf(gui.clNotebook, "ClientInfoPanel");
    // The second checkbox of ClientInfoPanel, chosen through its group below; the first Choice is
    // the hardware type.
    final java.awt.Checkbox a = (java.awt.Checkbox) partsOf(gui.clNotebook, "ClientInfoPanel", java.awt.Checkbox.class).get(1);
    final java.awt.Choice type = (java.awt.Choice) partsOf(gui.clNotebook, "ClientInfoPanel", java.awt.Choice.class).get(0);
    onEdt(() -> {
      f.get(0).setText("Blake");
      type.select(1);
      f.get(1).setText("0a0b0c0d0e0f");
      a.getCheckboxGroup().setSelectedCheckbox(a);
      // f.get(1) holds the hardware address and f.get(2) the assigned address.
      f.get(2).setText("10.1.0.60");
      gui.clNotebook.handleOK();
    });
    assertFalse(gui.clNotebook.isVisible());
    assertSame(find(Subnetwork.class, "LabNet"), find(Client.class, "Blake").getParent());
    save();
    String text = read();
    int client = text.indexOf("client 1 0a0b0c0d0e0f 10.1.0.60");
    // The client line falls after LabNet's subnet line and before the first closing brace, so
    // inside LabNet's block.
    assertTrue(client > text.indexOf("subnet 10.1.0.0") && client < text.indexOf("}"), text);
  }

  /** An excluded client added through its notebook is saved. */
  @Test
  @Order(15)
  void addExcludedClient() throws Exception
  {
    onEdt(() -> { gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView); gui.addExcludedClient(); });
    List<TextField> f = fieldsOf(gui.exclNotebook, "ExcludedClientDefinitionPanel");
    final java.awt.Choice type = (java.awt.Choice) partsOf(gui.exclNotebook, "ExcludedClientDefinitionPanel", java.awt.Choice.class).get(0);
    onEdt(() -> {
      f.get(0).setText("Kiosk");
      type.select(1);
      f.get(1).setText("0c0d0e0f1011");
      gui.exclNotebook.handleOK();
    });
    assertFalse(gui.exclNotebook.isVisible());
    save();
    // An excluded client is saved with NONE where an address would be.
    assertTrue(read().contains("client 1 0c0d0e0f1011 NONE"), read());
  }

  /** A subnet group of two subnets, the second moved up, balanced: saved with that order. */
  @Test
  @Order(16)
  void addSubnetGroup() throws Exception
  {
    onEdt(() -> { gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView); gui.addSubnetGroup(); });
    List<Component> all = new ArrayList<Component>();
    collect(gui.sgNotebook, all);
    final List<java.awt.List> lists = new ArrayList<java.awt.List>();
    final List<Button> buttons = new ArrayList<Button>();
    // Every List and Button in the notebook, depth first; the first List holds the available
    // subnets, the second the chosen ones.
    for (Component c : all)
    {
      if (c instanceof java.awt.List) lists.add((java.awt.List) c);
      if (c instanceof Button) buttons.add((Button) c);
    }
    // The first checkbox of NamePanel is set on. The second of PriorityPanel is chosen through its
    // group and gives the balance keyword checked in the saved text.
    final java.awt.Checkbox enable = (java.awt.Checkbox) partsOf(gui.sgNotebook, "NamePanel", java.awt.Checkbox.class).get(0);
    final java.awt.Checkbox b = (java.awt.Checkbox) partsOf(gui.sgNotebook, "PriorityPanel", java.awt.Checkbox.class).get(1);
    final java.awt.List available = lists.get(0);
    final java.awt.List selected = lists.get(1);
    List<TextField> f = fieldsOf(gui.sgNotebook, "NamePanel");
    onEdt(() -> {
      f.get(0).setText("Pool1");
      enable.setState(true);
      Button add = null, up = null;
      for (Button k : buttons)
      {
        // Add is found by the ">>>" label suffix. Up is the first button whose first listener's
        // class is named OrderPanel.
        if (k.getLabel().endsWith(">>>")) add = k;
        if (k.getActionListeners().length > 0 && k.getActionListeners()[0].getClass().getSimpleName().equals("OrderPanel") && up == null) up = k;
      }
      // Each pass selects the top available row and dispatches an action to add; dispatchEvent
      // runs the listeners right away on this event thread.
      for (int i = 0; i < 2; i++)
      {
        available.select(0);
        add.dispatchEvent(new ActionEvent(add, ActionEvent.ACTION_PERFORMED, add.getLabel()));
      }
      // The second chosen subnet is selected and moved up.
      selected.select(1);
      up.dispatchEvent(new ActionEvent(up, ActionEvent.ACTION_PERFORMED, up.getLabel()));
      b.getCheckboxGroup().setSelectedCheckbox(b);
      gui.sgNotebook.handleOK();
    });
    assertFalse(gui.sgNotebook.isVisible());
    save();
    String text = read();
    assertTrue(text.contains("balance: Pool1"), text);
    int first = text.indexOf("label:Pool1/1"), second = text.indexOf("label:Pool1/2");
    assertTrue(first != -1 && second != -1, text);
    // The nearest "subnet " before label Pool1/1 must be Lab9's subnet line, so after the move
    // Lab9 carries the first label.
    assertTrue(text.lastIndexOf("subnet ", first) == text.indexOf("subnet 10.9.0.0"), text);
  }

  /** The router option copied as an item into class Payroll, then that class copied as a tree into Lab9. */
  @Test
  @Order(17)
  void copyItemCopyTreeAndPasteIn() throws Exception
  {
    onEdt(() -> {
      Option router = null;
      for (Enumeration e = find(Subnetwork.class, "LabNet").getChildren(); e.hasMoreElements(); )
      {
        Object o = e.nextElement();
        if (o instanceof Option) router = (Option) o;
      }
      gui.setNodeSelected(router, gui.hView);
      // The option is copied alone into Payroll; Payroll, now holding it, is then copied as a tree
      // into Lab9.
      gui.doCopyItem();
      gui.setNodeSelected(find(DHCPClass.class, "Payroll"), gui.hView);
      gui.doPasteIn();
      gui.setNodeSelected(find(DHCPClass.class, "Payroll"), gui.hView);
      gui.doCopyTree();
      gui.setNodeSelected(find(Subnetwork.class, "Lab9"), gui.hView);
      gui.doPasteIn();
    });
    save();
    String text = read();
    // Payroll's block must begin with option 3, in the exact layout the saved file uses.
    int payroll = text.indexOf("class Payroll \n{\n  option 3 10.1.0.1");
    int lab9 = text.indexOf("(alias=Lab9");
    assertTrue(payroll != -1 && text.indexOf("class Payroll", lab9) != -1, text);
    // Past Lab9's alias there must be a second class Payroll, with option 3 after it.
    assertTrue(text.indexOf("option 3 10.1.0.1", text.indexOf("class Payroll", lab9)) != -1, text);
  }

  /** A user option defined from class Payroll's options page takes a value there; the value is saved. */
  @Test
  @Order(18)
  void defineUserOptionAndGiveItAValue() throws Exception
  {
    // Tab 2 of the class notebook is the page whose New button opens the define option dialog.
    onEdt(() -> { gui.setNodeSelected(find(DHCPClass.class, "Payroll"), gui.hView); gui.modifySelectedItem(); gui.cNotebook.selectTab(2); });
    BINLJobsTest.press(gui.cNotebook, DHCPServerGUI.getResourceString("TEXT_BUTTON_NEW"));
    waitFor(() -> visibleNamed("DefineOptionFrame") != null, "the define option dialog");
    Window define = visibleNamed("DefineOptionFrame");
    List<Component> all = new ArrayList<Component>();
    collect(define, all);
    List<TextField> f = new ArrayList<TextField>();
    // Only showing fields are taken, so the indexes follow the visible form: name, code,
    // description.
    for (Component c : all)
      if (c instanceof TextField && c.isShowing())
        f.add((TextField) c);
    onEdt(() -> { f.get(0).setText("Lab Printer"); f.get(1).setText("193"); f.get(2).setText("printer name"); });
    BINLJobsTest.press(define, DHCPServerGUI.getResourceString("TEXT_BUTTON_OK"));
    waitFor(() -> !define.isVisible(), "the define option dialog closed");
    onEdt(() -> {
      // Every showing field of ArchOptionsPanel gets the value, the new option's input among them.
      for (Component c : partsOf(gui.cNotebook, "ArchOptionsPanel", TextField.class))
        if (c.isShowing())
          ((TextField) c).setText("lp1");
      gui.cNotebook.handleOK();
    });
    assertFalse(gui.cNotebook.isVisible());
    save();
    assertTrue(read().contains("option 193 \"lp1\""), read());
  }

  /** Open's Browse lists the server's etc folder; dhcpsd.cfg picked there is opened. */
  @Test
  @Order(19)
  void openThroughBrowse() throws Exception
  {
    // Queued because doFileOpen opens a dialog answered below; the changed flag is cleared first
    // so no save prompt comes up.
    EventQueue.invokeLater(() -> { gui.somethingChanged = false; gui.doFileOpen(); });
    waitFor(() -> visibleNamed("FileOpenDialog") != null, "the open dialog");
    Window open = visibleNamed("FileOpenDialog");
    List<Component> all = new ArrayList<Component>();
    collect(open, all);
    TextField name = null;
    // The open dialog's first TextField holds the chosen file name, checked after browsing.
    for (Component c : all)
      if (c instanceof TextField && name == null) name = (TextField) c;
    BINLJobsTest.press(open, DHCPServerGUI.getResourceString("TEXT_BROWSE"));
    final java.awt.List[] listing = new java.awt.List[1];
    waitFor(() -> {
      // Polls every visible window except the open dialog and the main frame for a list holding
      // dhcpsd.cfg; this also waits for the server's listing to arrive.
      for (Window w : Window.getWindows())
        if (w.isVisible() && w != open && w != frame)
        {
          List<Component> in = new ArrayList<Component>();
          collect(w, in);
          for (Component c : in)
            if (c instanceof java.awt.List && java.util.Arrays.asList(((java.awt.List) c).getItems()).contains("dhcpsd.cfg"))
              listing[0] = (java.awt.List) c;
        }
      return listing[0] != null;
    }, "the server's files listed");
    // The browse window is taken as the list's direct parent.
    Window browse = (Window) listing[0].getParent();
    onEdt(() -> {
      java.awt.List l = listing[0];
      l.select(java.util.Arrays.asList(l.getItems()).indexOf("dhcpsd.cfg"));
      // List.select fires no ItemEvent, so one is dispatched as a click would cause.
      l.dispatchEvent(new java.awt.event.ItemEvent(l, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, "dhcpsd.cfg", java.awt.event.ItemEvent.SELECTED));
    });
    // The browse window's first button accepts the pick.
    press(browse, 0);
    final TextField chosen = name;
    waitFor(() -> !browse.isVisible(), "the browse window closed");
    onEdt(() -> { });
    assertEquals(cfg.getPath(), chosen.getText());
    BINLJobsTest.press(open, DHCPServerGUI.getResourceString("TEXT_BUTTON_OK"));
    waitFor(() -> !open.isVisible(), "the open dialog closed");
    onEdt(() -> { });
    assertEquals(cfg.getPath(), gui.currentFileName);
    // Lab9 being present shows that the file read is the one saved earlier.
    assertNotNull(find(Subnetwork.class, "Lab9"));
  }

  /** The sample loads without a parse-errors dialog, its subnets with it. */
  @Test
  @Order(21)
  void loadSample() throws Exception
  {
    // Queued with the changed flag cleared so no save prompt comes first.
    EventQueue.invokeLater(() -> { gui.somethingChanged = false; gui.doLoadSample(); });
    // The wait ends on either outcome, so a parse-errors dialog fails the assertion below instead
    // of timing out.
    waitFor(() -> visibleNamed("ShowAllErrors") != null || find(Subnetwork.class, "Ether1") != null, "the sample");
    onEdt(() -> { });
    assertNull(visibleNamed("ShowAllErrors"));
    assertNull(gui.currentFileName);
    assertNotNull(find(DHCPClass.class, "Human Resources"));
    int subnets = 0;
    // Counts every subnet item the configuration enumerates for the sample.
    for (Enumeration e = gui.configuration.getConfigItems(Subnetwork.class.getName(), true); e.hasMoreElements(); e.nextElement())
      subnets++;
    assertEquals(6, subnets);
    assertNull(find(Subnetwork.class, "Lab9"));
  }

  /** A file read through its errors dialog (Continue) after a clean one counts as changed; a clean file opened next does not. */
  @Test
  @Order(22)
  void changedAfterOpenComesFromTheFileRead() throws Exception
  {
    // The first line is expected to raise the errors dialog; the second is an ordinary global
    // option.
    AdminServerJobsTest.write(new File(etc, "errors.cfg"), "noSuchKeyword 1\noption 6 10.1.0.2\n".getBytes("UTF-8"));
    // The errors file goes first, so the clean file after it must clear the changed flag again.
    for (String name : new String[] { "errors.cfg", "dhcpsd.cfg" })
    {
      EventQueue.invokeLater(() -> { gui.somethingChanged = false; gui.doFileOpen(); });
      BINLJobsTest.fileDialog(new File(etc, name).getPath());
      // Only errors.cfg brings the errors dialog, answered with Discard/Continue.
      if (name.equals("errors.cfg"))
        BINLJobsTest.press(BINLJobsTest.waitForWindow(Class.forName("COM.ibm.raleigh.dhcpsgui.io.ShowAllErrors")),
                           DHCPServerGUI.getResourceString("TEXT_BUTTON_DISCARD_CONTINUE"));
      // String.valueOf turns a null file name into "null", so the check cannot throw before a file
      // is set.
      waitFor(() -> String.valueOf(gui.currentFileName).endsWith(name), name + " read");
      onEdt(() -> { });
      // The flag must be true exactly when the file read was errors.cfg.
      assertEquals(name.equals("errors.cfg"), gui.somethingChanged, name);
    }
  }

  /** Find limited to subnet groups lists the subnet group (an empty search string matches every item). */
  @Test
  @Order(23)
  void findLimitedToSubnetGroups() throws Exception
  {
    // The find dialog's widgets are read from its fields by name.
    final TextField text = (TextField) BINLJobsTest.field(gui.findSpec, "searchString");
    final java.awt.Choice where = (java.awt.Choice) BINLJobsTest.field(gui.findSpec, "searchTargetChoice");
    final Button ok = (Button) BINLJobsTest.field(gui.findSpec, "buttonOK");
    onEdt(() -> {
      text.setText("");
      where.select(DHCPServerGUI.getResourceString("TEXT_LIMIT_SUBNET_GROUP"));
      // The first action listener is called directly, as a click on OK would.
      ok.getActionListeners()[0].actionPerformed(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ok.getLabel()));
    });
    assertSame(gui.srchView, gui.currentView);
    List<ConfigItem> found = searchResults();
    assertEquals(1, found.size());
    assertSame(find(COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup.class, "Pool1"), found.get(0));
    onEdt(() -> gui.viewMain());
  }

  /** With nothing selected (after Copy Item) the file item views show the entire file. */
  @Test
  @Order(24)
  void fileItemViewsWithNothingSelected() throws Exception
  {
    // Pass 0 opens the scoped view, pass 1 the item view; each pass first reselects Lab9 and
    // copies it, so both start from the same state.
    for (int alone = 0; alone < 2; alone++)
    {
      final boolean itemAlone = alone == 1;
      onEdt(() -> {
        gui.setNodeSelected(find(Subnetwork.class, "Lab9"), gui.hView);
        gui.doCopyItem();
        if (itemAlone) gui.viewItemInFile(); else gui.viewScopedFile();
      });
      String shown = fileViewText();
      // Both Lab9 and Payroll appearing shows the whole file rather than one item.
      assertTrue(shown.contains("subnet 10.9.0.0") && shown.contains("class Payroll"), shown);
      // Closed so each pass and the next test open a new view.
      onEdt(() -> gui.fView.dispose());
    }
  }

  /** A PXE option removed in the server parameters notebook by clearing its value leaves the other PXE options. */
  @Test
  @Order(25)
  void clearedPxeOptionLeavesTheOthers() throws Exception
  {
    onEdt(() -> { gui.setNodeSelected(gui.configuration, gui.hView); gui.modifySelectedItem(); });
    pickOption(gui.spNotebook, "7");
    // newValue is the field of the input panel currently shown for option 7.
    final TextField multicast = (TextField) BINLJobsTest.field(BINLJobsTest.pageField(gui.spNotebook, "currentInputPanel"), "newValue");
    onEdt(() -> multicast.setText("224.1.2.3"));
    // Switching to option 6 keeps option 7's pending value; the save below checks both.
    pickOption(gui.spNotebook, "6");
    final java.awt.Checkbox bcast = (java.awt.Checkbox) BINLJobsTest.field(BINLJobsTest.pageField(gui.spNotebook, "currentInputPanel"), "disableBcast");
    onEdt(() -> { bcast.setState(true); gui.spNotebook.handleOK(); });
    assertFalse(gui.spNotebook.isVisible());
    save();
    assertTrue(read().contains("DISABLE_BCAST") && read().contains("224.1.2.3"), read());

    onEdt(() -> { gui.setNodeSelected(gui.configuration, gui.hView); gui.modifySelectedItem(); });
    pickOption(gui.spNotebook, "7");
    final Object input = BINLJobsTest.pageField(gui.spNotebook, "currentInputPanel");
    // resetFields empties option 7's input, which on OK removes that option.
    onEdt(() -> { ((COM.ibm.raleigh.dhcpsgui.notebook.OptionInputPanel) input).resetFields(); gui.spNotebook.handleOK(); });
    assertFalse(gui.spNotebook.isVisible());
    save();
    // Option 6's DISABLE_BCAST stays, while option 7's address is gone.
    assertTrue(read().contains("DISABLE_BCAST") && !read().contains("224.1.2.3"), read());
  }

  /** New, after the open above, starts an empty configuration with no file name. */
  @Test
  @Order(20)
  void newConfiguration() throws Exception
  {
    // The changed flag is cleared so New runs without a save prompt.
    onEdt(() -> { gui.somethingChanged = false; gui.doFileNew(); });
    assertFalse(gui.configuration.getGlobal().hasChildren());
    assertSame(gui.hView, gui.currentView);
    assertNull(gui.currentFileName);   // Save asks for a name instead of writing dhcpsd.cfg
  }

  /** Exit asks to save a changed configuration; "No" closes the connection, keeps the user options in dhcpext.cfg and ends the program. */
  @Test
  @Order(30)
  void exitAsksToSave() throws Exception
  {
    // Queued because exitApp shows the save prompt, which this thread answers.
    EventQueue.invokeLater(() -> { gui.somethingChanged = true; gui.exitApp(); });
    waitFor(() -> visibleNamed("PromptForSave") != null, "the save prompt");
    // The prompt's second button is No.
    press(visibleNamed("PromptForSave"), 1);
    // Set by checkExit in the replacement security manager.
    waitFor(() -> exitStatus != null, "the exit");
    assertEquals(Integer.valueOf(0), exitStatus);
    assertNull(DHCPServerGUI.getConnectionToServer());
    String options = new String(Files.readAllBytes(new File(etc, "dhcpext.cfg").toPath()), "UTF-8");
    // The server's dhcpext.cfg holds the two lines expected for option 193, defined in an earlier
    // test.
    assertTrue(options.contains("<OPT193T>193\n<OPT193S>Lab Printer\n"), options);
  }

  // ------------------------------------------------------------------

  static Window visibleNamed(String simpleName)
  {
    // Matches the exact simple class name, so windows of classes this file does not import can be
    // found; returns the first visible one.
    for (Window w : Window.getWindows())
      if (w.getClass().getSimpleName().equals(simpleName) && w.isVisible())
        return w;
    return null;
  }

  /** Presses the index-th button of the window as a click would. */
  static void press(Window w, int index)
  {
    // Collects buttons depth first, so index follows container order; get throws if the window has
    // too few.
    List<Component> all = new ArrayList<Component>();
    collect(w, all);
    List<Button> buttons = new ArrayList<Button>();
    for (Component c : all)
      if (c instanceof Button)
        buttons.add((Button) c);
    final Button b = buttons.get(index);
    // Queued so a handler that opens or waits on a dialog cannot hold the test thread; callers
    // then waitFor the effect.
    EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
  }

  // ------------------------------------------------------------------

  static void save() throws Exception
  {
    // The configuration is marked changed, so saving has work to do; the cleared flag afterwards
    // is taken as the sign the save finished.
    onEdt(() -> { gui.somethingChanged = true; gui.doFileSave(); });
    assertFalse(gui.somethingChanged);
  }

  static String read() throws Exception
  {
    // Read fresh on each call, so calls after a save see the new text.
    return new String(Files.readAllBytes(cfg.toPath()), "UTF-8");
  }

  static ConfigItem find(Class kind, String name)
  {
    // Returns the first item of the kind whose name contains name, or null. "Lab9" never matches
    // "LabNet", but "Lab" would match whichever the enumeration yields first.
    Enumeration e = gui.configuration.getConfigItems(kind.getName(), true);
    while (e.hasMoreElements())
    {
      ConfigItem c = (ConfigItem) e.nextElement();
      if (c.getName().indexOf(name) != -1)
        return c;
    }
    return null;
  }

  static void answerPasswordPrompt(String password) throws Exception
  {
    waitFor(() -> visible(PromptForPassword.class) != null, "the password prompt");
    Window prompt = visible(PromptForPassword.class);
    List<Component> all = new ArrayList<Component>();
    collect(prompt, all);
    Button ok = null;
    for (Component c : all)
    {
      // Every TextField in the prompt gets the password; the first Button is taken as OK.
      if (c instanceof TextField)
        ((TextField) c).setText(password);
      if (c instanceof Button && ok == null)
        ok = (Button) c;
    }
    final Button press = ok;
    // Queued because a refused password opens a message frame that would otherwise stall this
    // thread.
    EventQueue.invokeLater(() -> ((PromptForPassword) prompt).actionPerformed(new ActionEvent(press, ActionEvent.ACTION_PERFORMED, press.getLabel())));
    waitFor(() -> !prompt.isVisible(), "the password prompt to close");
  }

  static List<TextField> fieldsOf(Container notebook, String panelClass)
  {
    List<TextField> fields = new ArrayList<TextField>();
    for (Component k : partsOf(notebook, panelClass, TextField.class))
      fields.add((TextField) k);
    return fields;
  }

  static List<Component> partsOf(Container notebook, String panelClass, Class kind)
  {
    List<Component> all = new ArrayList<Component>();
    collect(notebook, all);
    // Uses the first descendant whose simple class name matches, and returns its descendants of
    // kind in depth-first order.
    for (Component c : all)
    {
      if (c.getClass().getSimpleName().equals(panelClass))
      {
        List<Component> inside = new ArrayList<Component>();
        collect((Container) c, inside);
        List<Component> parts = new ArrayList<Component>();
        for (Component k : inside)
          if (kind.isInstance(k))
            parts.add(k);
        return parts;
      }
    }
    // Reached only when the notebook holds no panel of that name.
    throw new AssertionError(panelClass + " not found");
  }

  static Window visible(Class kind)
  {
    // isInstance lets subclasses count; returns the first visible match, or null.
    for (Window w : Window.getWindows())
      if (kind.isInstance(w) && w.isVisible())
        return w;
    return null;
  }

  /** The items the search view lists. */
  static List<ConfigItem> searchResults()
  {
    List<ConfigItem> found = new ArrayList<ConfigItem>();
    // Each child of the search view's root is a FlatTreeNode holding one found item.
    for (Enumeration e = gui.srchView.theRootNode.getChildren(); e.hasMoreElements(); )
      found.add(((FlatTreeNode) e.nextElement()).getConfigItem());
    return found;
  }

  /** The text of the file view's text area. */
  static String fileViewText()
  {
    List<Component> all = new ArrayList<Component>();
    collect(gui.fView, all);
    String shown = null;
    // The last TextArea wins; the result stays null if the view has none.
    for (Component c : all)
      if (c instanceof java.awt.TextArea)
        shown = ((java.awt.TextArea) c).getText();
    return shown;
  }

  static void collect(Container c, List<Component> out)
  {
    // Depth-first preorder of all descendants; c itself is not added.
    for (Component k : c.getComponents())
    {
      out.add(k);
      if (k instanceof Container)
        collect((Container) k, out);
    }
  }

  static void onEdt(Runnable r) throws Exception
  {
    // Waits for r on the event thread. An exception thrown in r, a failed assertion included,
    // comes back wrapped in InvocationTargetException and fails the calling test.
    EventQueue.invokeAndWait(r);
  }

  static void waitFor(BooleanSupplier condition, String what) throws Exception
  {
    // 1200 polls, 100 ms apart, is about 120 s before failing; the condition runs on the test
    // thread.
    for (int i = 0; i < 1200; i++)
    {
      if (condition.getAsBoolean())
        return;
      Thread.sleep(100);
    }
    fail("timed out waiting for " + what);
  }

  /** An option removed on the global options page by clearing its value is back after Cancel. */
  @Test
  @Order(300)
  void clearedOptionBackAfterCancel() throws Exception
  {
    // These 300-series tests run after the exit test, against the same GUI.
    onEdt(() -> { gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView); gui.modifySelectedItem(); });
    pickOption(gui.gNotebook, "6");
    final Object input = BINLJobsTest.pageField(gui.gNotebook, "currentInputPanel");
    // Clears option 6's input, then another option is picked, so the cleared state is left pending
    // when Cancel runs.
    onEdt(() -> ((COM.ibm.raleigh.dhcpsgui.notebook.OptionInputPanel) input).resetFields());
    pickOption(gui.gNotebook, "3");
    onEdt(() -> gui.gNotebook.handleCancel());
    assertFalse(gui.gNotebook.isVisible());
    assertNotNull(gui.configuration.getGlobal().getOption("6"));
  }

  /** An option given another value on the global options page keeps it through New, Cancel in the define dialog, and OK. */
  @Test
  @Order(301)
  void changedOptionKeptAfterNewIsCancelled() throws Exception
  {
    onEdt(() -> { gui.setNodeSelected(gui.configuration.getGlobal(), gui.hView); gui.modifySelectedItem(); });
    pickOption(gui.gNotebook, "6");
    final Object input = BINLJobsTest.pageField(gui.gNotebook, "currentInputPanel");
    // newItem is the entry field of option 6's current input panel; ADD puts the typed value into
    // the option.
    final TextField entry = (TextField) BINLJobsTest.field(input, "newItem");
    onEdt(() -> entry.setText("10.1.0.3"));
    BINLJobsTest.press((Container) input, DHCPServerGUI.getResourceString("TEXT_BUTTON_ADD"));
    // New and then Cancel in the define dialog must not discard the value added above.
    BINLJobsTest.press(gui.gNotebook, DHCPServerGUI.getResourceString("TEXT_BUTTON_NEW"));
    waitFor(() -> visibleNamed("DefineOptionFrame") != null, "the define option dialog");
    Window define = visibleNamed("DefineOptionFrame");
    BINLJobsTest.press(define, DHCPServerGUI.getResourceString("TEXT_BUTTON_CANCEL"));
    waitFor(() -> !define.isVisible(), "the define option dialog closed");
    onEdt(() -> gui.gNotebook.handleOK());
    assertFalse(gui.gNotebook.isVisible());
    Option dns = gui.configuration.getGlobal().getOption("6");
    assertNotNull(dns);
    // The saved value of option 6 must include the added address.
    assertTrue(((COM.ibm.raleigh.dhcpsgui.biz.CommonOption) dns).getValue().indexOf("10.1.0.3") >= 0);
  }

  /** A field that replaces an option panel's text field is the one shown, and what is typed there is read. */
  @Test
  @Order(302)
  void replacedOptionFieldIsTheOneShown() throws Exception
  {
    // A lone panel, built outside any notebook; the replaced field is the panel's component at
    // index 1.
    COM.ibm.raleigh.dhcpsgui.notebook.OneValuePanel panel = new COM.ibm.raleigh.dhcpsgui.notebook.OneValuePanel();
    panel.setTextField(new COM.ibm.raleigh.dhcpsgui.notebook.IPAddressField());
    ((TextField) panel.getComponent(1)).setText("10.1.0.4");
    assertEquals("10.1.0.4", panel.getUserInput());
  }

  /** Picks the option with this tag in the notebook's options list, as a click on its row would. */
  static void pickOption(COM.ibm.raleigh.dhcpsgui.notebook.NotebookFrame nb, String tag) throws Exception
  {
    // availableOptions is read from the notebook's page field by name.
    final java.awt.List options = (java.awt.List) BINLJobsTest.pageField(nb, "availableOptions");
    onEdt(() -> {
      for (int i = 0; i < options.getItemCount(); i++)
        if (options.getItem(i).trim().startsWith(tag + " "))
        {
          options.select(i);
          // List.select fires no event, so each ItemListener is called as a click would call it.
          for (java.awt.event.ItemListener l : options.getItemListeners())
            l.itemStateChanged(new java.awt.event.ItemEvent(options, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(i), java.awt.event.ItemEvent.SELECTED));
          return;
        }
      // Inside the awaited task, this failure reaches the test through onEdt.
      fail("no option " + tag);
    });
  }
}
