/*
 * Runs the Tcpcfg2d daemon in a background thread of the test JVM, on a copied installation whose
 * etc folder holds freshly made administrator key files, and drives it over loopback as the
 * notebook would. Each test opens a session on port 5223 and authenticates on port 11223 through
 * logOn. It then exchanges length-prefixed UTF requests of the form "Bnb=<id>,<data>,Enb," and
 * checks the replies and the files the daemon writes. The static fields are set once in
 * startServer and shared by all tests, so the daemon must serve session after session. stopServer
 * ends the daemon and puts the earlier security manager back.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.server;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.SampleInstallation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConnectionStatus;
import COM.ibm.raleigh.tcp.tcpcfg2.common.DDNSNetworkStringParser;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ErrorListController;
import COM.ibm.raleigh.tcp.tcpcfg2.common.HostsData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.HostsEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TimedData;
import COM.ibm.raleigh.tcpauth.client_admin_auth;
import COM.ibm.raleigh.tcpauth.create_admin_pw;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The server daemon Tcpcfg2d, started as its command starts it (with shutdown, to end the tests), on a copy
 * of the sample installation (stubs/tcpip-sample), with the administrator password "rightpw".
 */
class Tcpcfg2dServerTest
{
  /**
   * Static, so JUnit makes one directory for the whole class, which the single daemon uses for
   * every test.
   */
  @TempDir static Path root;
  /**
   * The installation's mptn/etc folder, where the key files go and where the tests read back hosts
   * and timed.out.
   */
  static File etc;
  static Thread server;
  /**
   * The security manager in place before startServer; stopServer restores it.
   */
  static SecurityManager old;

  @BeforeAll
  static void startServer() throws Exception
  {
    SampleInstallation.copyTo(root);
    etc = root.resolve("mptn").resolve("etc").toFile();
    // The key pair is made for "rightpw" and written before the daemon starts, so the
    // authentication port can find adminpw.pub and adminpw.pvt.
    create_admin_pw keys = new create_admin_pw("rightpw");
    write(new File(etc, "adminpw.pub"), keys.get_pub());
    write(new File(etc, "adminpw.pvt"), keys.get_pvt());
    // the daemon ends with System.exit: keep the test JVM
    old = System.getSecurityManager();
    // checkExit turns the daemon's System.exit into a SecurityException, and the empty
    // checkPermission grants every other permission, so file and socket work is not refused.
    System.setSecurityManager(new SecurityManager() {
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
      public void checkPermission(Permission p) { }
    });
    server = new Thread(() -> {
      // Catching the SecurityException lets the blocked exit end the thread quietly instead of
      // reporting an uncaught exception.
      try { Tcpcfg2d.main(new String[] { "en_US", "notrace", "shutdown" }); } catch (SecurityException e) { }
    });
    // A daemon thread cannot keep the JVM alive if the server never stops.
    server.setDaemon(true);
    server.start();
  }

  /** A connection to the daemon, once it listens. */
  private static Socket connect(int port) throws Exception
  {
    // The daemon thread may not listen yet, so a refused connection is retried every 100 ms; the
    // 101st refusal (i == 100, about ten seconds) is rethrown, and any other exception propagates
    // at once.
    for (int i = 0; ; i++)
    {
      try { return new Socket("127.0.0.1", port); }
      catch (java.net.ConnectException e) { if (i == 100) throw e; Thread.sleep(100); }
    }
  }

  @AfterAll
  static void stopServer() throws Exception
  {
    // a session that asks for no authorization stops the daemon started with shutdown
    try (Socket s = connect(5223))
    {
      // Without the timeout, a missing reply would leave readUTF, and so the whole test run,
      // blocked forever.
      s.setSoTimeout(10000);
      ConnectionStatus local = new ConnectionStatus();
      local.setAuthRequired(false);
      // The reply is not checked; only the shutdown that follows matters.
      ask(new DataOutputStream(s.getOutputStream()), new DataInputStream(s.getInputStream()), local.toString());
    }
    // Waits at most ten seconds; the old security manager is restored even if the thread is still
    // running.
    server.join(10000);
    System.setSecurityManager(old);
  }

  private static void write(File f, byte[] data) throws IOException
  {
    try (FileOutputStream out = new FileOutputStream(f)) { out.write(data); }
  }

  /**
   * One request and its reply: writeUTF sends a two-byte length and then the text, and readUTF
   * blocks until a whole reply has arrived, failing with an IOException if the daemon closes the
   * socket first.
   */
  private static String ask(DataOutputStream out, DataInputStream in, String request) throws IOException
  {
    out.writeUTF(request);
    out.flush();
    return in.readUTF();
  }

  /** Opens a session as the notebook does: connection status, authentication, then no more authentication. */
  private static int logOn(DataOutputStream out, DataInputStream in, String password) throws Exception
  {
    // The first request is a fresh ConnectionStatus, which must be acknowledged before
    // authentication starts.
    assertTrue(ask(out, in, new ConnectionStatus().toString()).startsWith("RC=ACK,"));
    int rc;
    // Authentication runs on its own connection to port 11223, closed as soon as the exchange is
    // over; a result of 0 means the password was accepted.
    try (Socket auth = connect(11223))
    {
      client_admin_auth.init();
      rc = client_admin_auth.auth(auth, password);
    }
    // Only an accepted password is followed by the status that needs no more authentication; on
    // failure the non-zero code is returned and the session is left as it is.
    if (rc == 0)
    {
      ConnectionStatus done = new ConnectionStatus();
      done.setAuthRequired(false);
      ask(out, in, done.toString());
    }
    return rc;
  }

  /** A hosts entry added on the notebook is saved by the server into the hosts file. */
  @Test
  void loadAndSaveKeepsAHostsEntry() throws Exception
  {
    try (Socket s = connect(5223))
    {
      DataOutputStream out = new DataOutputStream(s.getOutputStream());
      DataInputStream in = new DataInputStream(s.getInputStream());
      assertEquals(0, logOn(out, in, "rightpw"));

      String reply = ask(out, in, "Bnb=" + HostsData.LOAD_ID + ",Enb,");
      assertTrue(reply.startsWith("RC=ACK,"), reply);
      ParsedVector pv = new DDNSNetworkStringParser(reply, null).getParsed();
      // The reply's element under DATA_ID holds a nested ParsedVector, which the HostsData
      // constructor reads into entries.
      HostsData hosts = new HostsData((ParsedVector) pv.getElement(HostsData.DATA_ID).getValue());
      assertEquals("localhost", hosts.getHostsEntry(0).getHostname());
      hosts.addHostsEntry(new HostsEntry("10.4.4.4", "remote", "", "added remotely"));
      // A save carries the whole list, old entries and the new one, as the text form of HostsData
      // between Bnb and Enb.
      reply = ask(out, in, "Bnb=" + HostsData.SAVE_ID + "," + hosts.toString() + ",Enb,");
      assertTrue(reply.startsWith("RC=ACK,Bnb,SAVE_FINISHED"), reply);
    }
    String text = new String(Files.readAllBytes(new File(etc, "hosts").toPath()));
    // The new line comes right after the sample's localhost line; its empty third field adds
    // nothing, and its comment follows " # ".
    assertTrue(text.endsWith("127.0.0.1 localhost loopback # this machine\n10.4.4.4 remote # added remotely\n"), text);
  }

  /** The error list asked for after a save holds the save's message for a file it could not write. */
  @Test
  void unwrittenFileIsInTheErrorListAfterTheSave() throws Exception
  {
    File hosts = new File(etc, "hosts");
    // The file's bytes are kept so the finally block can put them back for the other tests sharing
    // this folder.
    byte[] before = Files.readAllBytes(hosts.toPath());
    try (Socket s = connect(5223))
    {
      DataOutputStream out = new DataOutputStream(s.getOutputStream());
      DataInputStream in = new DataInputStream(s.getInputStream());
      assertEquals(0, logOn(out, in, "rightpw"));
      String reply = ask(out, in, "Bnb=" + HostsData.LOAD_ID + ",Enb,");
      ParsedVector pv = new DDNSNetworkStringParser(reply, null).getParsed();
      HostsData loaded = new HostsData((ParsedVector) pv.getElement(HostsData.DATA_ID).getValue());
      // Replacing the hosts file with a directory of the same name makes the save's write fail;
      // with &&, the assertion also fails if the delete fails.
      assertTrue(hosts.delete() && hosts.mkdir());
      // The save's own reply is not checked; the failure is read from the error list asked for
      // next.
      ask(out, in, "Bnb=" + HostsData.SAVE_ID + "," + loaded.toString() + ",Enb,");
      reply = ask(out, in, "Bnb=" + ErrorListController.GET_ID + ",Enb,");
      pv = new DDNSNetworkStringParser(reply, null).getParsed();
      ErrorListController errors = new ErrorListController((ParsedVector) pv.getElement(ErrorListController.DATA_ID).getValue());
      // Error list 1 must hold exactly one entry, and its text must name the hosts file.
      assertEquals(1, errors.getErrorListSize(1), reply);
      assertTrue(errors.getError(1, 0).getText().contains("hosts"), reply);
    }
    finally
    {
      // The directory made above is removed before the saved bytes are written back under the same
      // name.
      hosts.delete();
      Files.write(hosts.toPath(), before);
    }
  }

  /** Timed settings sent by the notebook are saved into the installation's etc folder. */
  @Test
  void timedSettingsAreSavedInTheEtcFolder() throws Exception
  {
    try (Socket s = connect(5223))
    {
      DataOutputStream out = new DataOutputStream(s.getOutputStream());
      DataInputStream in = new DataInputStream(s.getInputStream());
      assertEquals(0, logOn(out, in, "rightpw"));
      assertTrue(ask(out, in, "Bnb=" + TimedData.LOAD_ID + ",Enb,").startsWith("RC=ACK,"));
      // A fresh TimedData with only the server port set is enough to produce the serverport line
      // checked below.
      TimedData timed = new TimedData();
      timed.setServerPort(5000);
      String reply = ask(out, in, "Bnb=" + TimedData.SAVE_ID + "," + timed.toString() + ",Enb,");
      assertTrue(reply.startsWith("RC=ACK,Bnb,SAVE_FINISHED"), reply);
    }
    String text = new String(Files.readAllBytes(new File(etc, "timed.out").toPath()));
    assertTrue(text.startsWith("serverport=5000"), text);
  }

  /** A wrong password ends the session before any request is answered. */
  @Test
  void wrongPasswordGetsNoAnswer() throws Exception
  {
    try (Socket s = connect(5223))
    {
      DataOutputStream out = new DataOutputStream(s.getOutputStream());
      DataInputStream in = new DataInputStream(s.getInputStream());
      // The failed logOn sends no final status, so the session is still waiting on authentication.
      assertNotEquals(0, logOn(out, in, "wrongpw"));
      // The daemon closes the session, so the request fails with an IOException instead of getting
      // an answer.
      assertThrows(IOException.class, () -> ask(out, in, "Bnb=" + HostsData.LOAD_ID + ",Enb,"));
    }
  }

  /** A client that connects and closes before its first request leaves the daemon serving the next one. */
  @Test
  void connectionThatSendsNothingLeavesTheDaemonServing() throws Exception
  {
    // Opens and closes a session without sending anything.
    connect(5223).close();
    try (Socket s = connect(5223))
    {
      // If the daemon stayed stuck on the empty connection, readUTF would fail after ten seconds
      // instead of hanging.
      s.setSoTimeout(10000);
      DataOutputStream out = new DataOutputStream(s.getOutputStream());
      DataInputStream in = new DataInputStream(s.getInputStream());
      assertEquals(0, logOn(out, in, "rightpw"));
    }
  }
}
