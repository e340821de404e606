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
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
 * The BINL GUI jobs, each driven through BINLFrame and its notebooks against a real
 * BINLAdministratorServer (a child process on port 7466) on a binlsd.cfg made here. One GUI
 * session serves the jobs in order; exit comes last.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BINLJobsTest
{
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

  static Path etc;
  static Process server;
  static BINLServerGUI gui;

  @BeforeAll
  static void startServerAndLogIn() throws Exception
  {
    etc = Files.createTempDirectory("binletc");
    create_admin_pw keys = new create_admin_pw("binlpw");
    write("adminpw.pub", keys.get_pub());
    write("adminpw.pvt", keys.get_pvt());
    write("binlsd.cfg", CFG.getBytes("ISO-8859-1"));

    ProcessBuilder pb = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").toString(),
        "-cp", System.getProperty("java.class.path"),
        "-Djava.library.path=" + System.getProperty("java.library.path"),
        "COM.ibm.raleigh.dhcpsgui.io.BINLAdministratorServer", etc.toString(), "en_US");
    pb.redirectErrorStream(true);
    server = pb.start();
    BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
    String line;
    while ((line = out.readLine()) != null && line.indexOf("7466") < 0)
      ;
    assertNotNull(line, "the BINL server did not start");

    BINLFrame.main(new String[] { "en_US", "localhost" });
    PromptForPassword prompt = (PromptForPassword) waitForWindow(PromptForPassword.class);
    ((TextComponent) all(prompt, TextComponent.class).get(0)).setText("binlpw");
    press(prompt, "OK");
    waitFor(() -> BINLServerGUI.SERVERGUI != null && BINLServerGUI.SERVERGUI.thruInit);
    gui = BINLServerGUI.SERVERGUI;
  }

  @AfterAll
  static void stop()
  {
    for (Window w : Window.getWindows())
      w.dispose();
    if (server != null)
      server.destroy();
  }

  /** BINL-1: logged in with the administrator password, the GUI shows the server's binlsd.cfg. */
  @Test @Order(1)
  void startAndLogIn() throws Exception
  {
    assertTrue(gui.currentFileName.endsWith("binlsd.cfg"));
    assertSame(gui.hView, gui.currentView);
    BINLGlobal global = gui.configuration.getBINLGlobal();
    assertTrue(global.toStringWithScopedItems().indexOf("tftp 127.0.0.1") >= 0, global.toStringWithScopedItems());
    assertNotNull(find(global, LSA1Group.class));
    assertNotNull(find(global, LSA2Group.class));
  }

  // ---------------------------------------------------------------------------------------------

  static void write(String name, byte[] data) throws Exception
  {
    try (FileOutputStream o = new FileOutputStream(new File(etc.toFile(), name))) { o.write(data); }
  }

  static String savedFile(String name) throws Exception
  {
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
    for (int i = 0; i < 600; i++)
    {
      if (check.ok())
        return;
      Thread.sleep(100);
    }
    fail("timed out");
  }

  static Window waitForWindow(Class type) throws Exception
  {
    final Window[] found = new Window[1];
    waitFor(() -> {
      for (Window w : Window.getWindows())
        if (type.isInstance(w) && w.isVisible())
          found[0] = w;
      return found[0] != null;
    });
    return found[0];
  }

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

  static void onEdt(Runnable r) throws Exception
  {
    EventQueue.invokeAndWait(r);
  }

  static Object field(Object o, String name) throws Exception
  {
    for (Class c = o.getClass(); c != null; c = c.getSuperclass())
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
}
