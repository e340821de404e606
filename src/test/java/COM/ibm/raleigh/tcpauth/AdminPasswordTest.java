/*
 * Checks the administrator-password tools: the admin_pw window that writes the key files, and the
 * server_admin_auth/client_admin_auth exchange that checks a password against them. The window
 * test fills every text field, presses the first button from another thread, and confirms the
 * modal message box from the test thread, with exit blocked by a security manager. roundTrip runs
 * one exchange over a free loopback port, with the server side in a thread that reads the key
 * files from dir, and returns the server's result, where 0 means accepted.
 */
package COM.ibm.raleigh.tcpauth;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdminPasswordTest
{
  /**
   * Not static, so each test gets an empty directory; serverWithoutKeyFilesRefuses relies on that.
   */
  @TempDir Path dir;

  /** The admin_pw window takes the password twice and writes adminpw.pub and adminpw.pvt. */
  @Test
  void adminPwWritesKeyFilesThatAuthenticate() throws Exception
  {
    SecurityManager old = System.getSecurityManager();
    Thread t = null;
    System.setSecurityManager(new SecurityManager() {
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
      public void checkPermission(Permission p) { }
    });
    try
    {
      // The constructor opens the window; it is found by scanning the visible frames of its class,
      // keeping the last match.
      new admin_pw(dir.toString(), "en_US");
      Frame frame = null;
      for (Frame f : Frame.getFrames())
        if (f instanceof admin_pw.frameAdmin_pw && f.isVisible()) frame = f;
      assertNotNull(frame);
      java.util.List<Component> all = new java.util.ArrayList<>();
      collect(frame, all);
      Button ok = null;
      for (Component c : all)
      {
        // Every text field gets the same text, so the entry and its repeat match; the first button
        // in depth-first order is taken as the one to press.
        if (c instanceof TextField) ((TextField)c).setText("secret1");
        if (c instanceof Button && ok == null) ok = (Button)c;
      }
      final admin_pw.frameAdmin_pw f1 = (admin_pw.frameAdmin_pw)frame;
      final ActionEvent press = new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, ok.getLabel());
      // The press runs on its own thread because it opens a modal message box that would block the
      // test thread.
      t = new Thread(() -> { try { f1.actionPerformed(press); } catch (SecurityException e) { } });
      t.start();
      // the closing message box is modal: confirm it like a user
      for (int i = 0; i < 1200 && t.isAlive(); i++)
      {
        for (Window w : Window.getWindows())
          if (w instanceof admin_pw.MessageBox && w.isVisible() && ((Dialog)w).isModal())
            ((admin_pw.MessageBox)w).actionPerformed(new ActionEvent(w, ActionEvent.ACTION_PERFORMED, "OK"));
        Thread.sleep(100);
      }
      t.join(1000);
      frame.dispose();
      // admin_pw exits when it is done: keep exit blocked while it still runs
      assertFalse(t.isAlive());
    }
    finally
    {
      // If the press thread still runs, exit stays blocked so a later System.exit from it cannot
      // end the test JVM.
      if (t == null || !t.isAlive())
        System.setSecurityManager(old);
    }
    assertTrue(new File(dir.toFile(), "adminpw.pub").length() > 0);
    assertEquals(140, new File(dir.toFile(), "adminpw.pvt").length());
    // The password typed into the window must authenticate against the key files it wrote.
    assertEquals(0, roundTrip("secret1"));
  }

  /** The server side accepts the right password and refuses a wrong one. */
  @Test
  void serverAcceptsRightPasswordAndRefusesWrongOne() throws Exception
  {
    create_admin_pw keys = new create_admin_pw("rightpw");
    write("adminpw.pub", keys.get_pub());
    write("adminpw.pvt", keys.get_pvt());
    assertEquals(0, roundTrip("rightpw"));
    assertNotEquals(0, roundTrip("wrongpw"));
  }

  /** Without the key files the server refuses every client. */
  @Test
  void serverWithoutKeyFilesRefuses() throws Exception
  {
    assertNotEquals(0, roundTrip("anything"));
  }

  private void write(String name, byte[] data) throws Exception
  {
    try (FileOutputStream out = new FileOutputStream(new File(dir.toFile(), name))) { out.write(data); }
  }

  /** One authentication exchange as server_test and client_test run it, on a free loopback port; the server's result. */
  private int roundTrip(String password) throws Exception
  {
    // Port 0 lets the system pick a free port.
    try (ServerSocket ss = new ServerSocket(0))
    {
      // An array lets the server thread hand back its result; it stays -1 if that side throws.
      final int[] result = { -1 };
      Thread server = new Thread(() -> {
        try (Socket s = ss.accept()) { server_admin_auth.init(); result[0] = server_admin_auth.auth(s, dir.toString()); }
        catch (Exception e) { }
      });
      server.start();
      try (Socket ns = new Socket("127.0.0.1", ss.getLocalPort()))
      {
        client_admin_auth.init();
        client_admin_auth.auth(ns, password);
        // Waits up to twenty seconds for the server side before its result is read.
        server.join(20000);
      }
      return result[0];
    }
  }

  /**
   * Collects depth-first, each component before its children.
   */
  private static void collect(Container c, java.util.List<Component> out)
  {
    for (Component k : c.getComponents())
    {
      out.add(k);
      if (k instanceof Container) collect((Container)k, out);
    }
  }
}
