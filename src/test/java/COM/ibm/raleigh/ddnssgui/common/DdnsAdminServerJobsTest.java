/*
 * Starts the administrator server as a separate Java process over a temporary etc tree, then
 * drives it over a NetworkHandler the way the client does. startServer writes the boot, zone and
 * cache files and an administrator key pair, copies the three programs into bin, and waits until
 * the server's port accepts a connection. Each test calls login first, which sets nh and tracer,
 * and logout closes both after each test. Results are checked by asking the server again or by
 * reading the files it writes. The server and the files under root are shared by every test in the
 * class, and no test puts them back.
 */
package COM.ibm.raleigh.ddnssgui.common;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.tcpauth.client_admin_auth;
import COM.ibm.raleigh.tcpauth.create_admin_pw;
import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The DDNS requests the client sends, against the administrator server started as its own program
 * (DDNSAdministratorServer on 7462, trace on 7463) over an etc folder with a boot file, a cache
 * file and one zone, and the stand-in name server programs in bin beside it.
 */
public class DdnsAdminServerJobsTest
{
  /**
   * Public so the window tests can read the trace file the server writes under it.
   */
  public static Path root;
  static Process server;
  /**
   * Handed to the server in the LOCKDDNS_FILE variable; stopServer looks for this name with ".pid"
   * added.
   */
  static String lockFile;
  /**
   * Set by login and closed by logout; still null in a test that fails before signing in, which
   * logout checks.
   */
  NetworkHandler nh;
  TraceClient tracer;

  @BeforeAll
  public static void startServer() throws Exception
  {
    // A new temporary folder for each run of the class, removed in stopServer.
    root = Files.createTempDirectory("ddnsjobs");
    Path etc = root.resolve("etc");
    Path namedb = etc.resolve("namedb");
    Files.createDirectories(namedb);
    Files.createDirectories(root.resolve("bin"));
    for (String p : new String[] { "named.exe", "nssig.exe", "nsupdate.exe" })
    {
      Path to = root.resolve("bin").resolve(p);
      // The programs come from stubs/bin under the working folder, so the tests must run from the
      // folder holding it.
      Files.copy(Path.of("stubs/bin", p), to, StandardCopyOption.REPLACE_EXISTING);
      // Files.copy without COPY_ATTRIBUTES need not keep file permissions, so the execute bit is
      // set here.
      to.toFile().setExecutable(true);
    }
    // The key pair is built from the password "ddnspw"; login with that string is expected to
    // return 0 and any other a nonzero result.
    create_admin_pw keys = new create_admin_pw("ddnspw");
    write(etc.resolve("adminpw.pub"), keys.get_pub());
    write(etc.resolve("adminpw.pvt"), keys.get_pvt());
    // The directory line gives the absolute namedb path, so the relative zone and cache file names
    // resolve there; tests that write the configuration later rewrite this file.
    Files.writeString(namedb.resolve("named.bt"),
        "; test boot file\n"
      + "directory " + namedb + "\n"
      + "primary   example.com example.dom\n"
      + "primary   1.168.192.in-addr.arpa 192.168.1.rev\n"
      + "primary   7.10.in-addr.arpa 10.7.rev\n"
      + "cache . named.ca\n");
    // One readable line and one that is not; bootFileErrorsAreListed expects exactly one error,
    // ending with the bad line.
    Files.writeString(namedb.resolve("errors.bt"),
        "primary   example.com " + namedb + "/example.dom\n"
      + "bogus line here\n");
    Files.writeString(namedb.resolve("192.168.1.rev"),
        "@   IN  SOA  ns1.example.com. admin.example.com. ( 1 10800 3600 604800 86400 )\n"
      + "    IN  NS   ns1.example.com.\n"
      + "1   IN  PTR  ns1.example.com.\n");
    Files.writeString(namedb.resolve("10.7.rev"),
        "@    IN  SOA  ns1.example.com. admin.example.com. ( 1 10800 3600 604800 86400 )\n"
      + "     IN  NS   ns1.example.com.\n"
      + "1.0  IN  PTR  ns1.example.com.\n"
      + "2.0  IN  PTR  www.example.com.\n"
      + "3.0  IN  PTR  ftp.example.com.\n"
      + "1.1  IN  PTR  mail.example.com.\n"
      + "99.0 IN  KEY  0x0000 3 1 AQPSKmynfzW4kyBv015MUG2DeIQ3==\n");
    // Not named in the boot file; only importCacheFileListsRootServers reads it.
    Files.writeString(namedb.resolve("other.ca"),
        ".                   3600000  IN  NS  B.ROOT-SERVERS.NET.\n"
      + "B.ROOT-SERVERS.NET. 3600000  IN  A   199.9.14.201\n");
    // Also outside the boot file; importDomainFile brings it in as imported.test.
    Files.writeString(namedb.resolve("imported.dom"),
        "@   IN  SOA  ns1.imported.test. admin.imported.test. ( 1 10800 3600 604800 86400 )\n"
      + "    IN  NS   ns1.imported.test.\n"
      + "ns1 IN  A    10.2.0.1\n");
    Files.writeString(namedb.resolve("named.ca"),
        ".                   3600000  IN  NS  A.ROOT-SERVERS.NET.\n"
      + "A.ROOT-SERVERS.NET. 3600000      A   198.41.0.4\n");
    // Tests add mail and the alias web to this zone and delete ns1;
    // uniqueHostQuestionWithoutDomain relies on www being present.
    Files.writeString(namedb.resolve("example.dom"),
        "@   IN  SOA  ns1.example.com. admin.example.com. ( 1 10800 3600 604800 86400 )\n"
      + "    IN  NS   ns1.example.com.\n"
      + "ns1 IN  A    192.168.1.1\n"
      + "www IN  A    192.168.1.10\n");
    lockFile = root.resolve("lockddns.lck").toString();

    // The same java executable as the running JVM, or "java" found on the path when its command is
    // unknown.
    String java = ProcessHandle.current().info().command().orElse("java");
    // The class path and library path are passed on so the server loads the same classes and
    // native libraries; its arguments are the etc folder, the locale and "trace".
    ProcessBuilder pb = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
        "-Djava.library.path=" + System.getProperty("java.library.path"),
        "COM.ibm.raleigh.ddnssgui.common.DDNSAdministratorServer", etc.toString(), "en_US", "trace");
    pb.environment().put("LOCKDDNS_FILE", lockFile);
    pb.redirectErrorStream(true);
    // Output and errors of the server go to server.log under root, so they are deleted with it.
    pb.redirectOutput(root.resolve("server.log").toFile());
    server = pb.start();
    // Tries up to 100 times, 200 ms apart, about 20 s in all; if the server never answers no error
    // is raised here and the tests fail at login.
    for (int i = 0; i < 100; i++)
    {
      // The probe socket is closed at once by try-with-resources; only its success matters.
      try (Socket s = new Socket("127.0.0.1", DDNSAdministratorServer.PORT_NUMBER)) { break; }
      catch (Exception e) { Thread.sleep(200); }
    }
  }

  @AfterAll
  public static void stopServer() throws Exception
  {
    Path pid = Path.of(lockFile + ".pid");
    // When a pid file lies beside the lock file, the process it names is destroyed as well as the
    // server.
    if (Files.exists(pid))
      ProcessHandle.of(Long.parseLong(Files.readString(pid).trim())).ifPresent(ProcessHandle::destroy);
    server.destroy();
    // Waits for the server to exit before its folder is deleted.
    server.waitFor();
    try (java.util.stream.Stream<Path> all = Files.walk(root))
    {
      // Reverse order puts each path after its children, e.g. etc/namedb/named.bt, then
      // etc/namedb, then etc, so each folder is empty when deleted; failed deletes are ignored.
      all.sorted(java.util.Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
    }
  }

  static void write(Path p, byte[] data) throws Exception
  {
    try (FileOutputStream out = new FileOutputStream(p.toFile())) { out.write(data); }
  }

  /** Connects and signs in as PromptForPassword does; the connection is closed after each test. */
  int login(String password)
  {
    // Network exceptions are ignored; failures show up as missing replies and failed assertions
    // instead.
    NetworkHandlerUser user = new NetworkHandlerUser() {
      public void networkExceptionOccurred(Exception e) { }
    };
    tracer = new TraceClient("DdnsAdminServerJobsTest", "start", false, ConfigurationManager.TRACE_PORT, "127.0.0.1");
    nh = new NetworkHandler(user, DDNSAdministratorServer.PORT_NUMBER, tracer, "127.0.0.1");
    assertTrue(nh.socketCreated());
    // The tests treat 0 as a granted session and anything else as refused.
    return new client_admin_auth().auth(nh.getSocket(), password);
  }

  @AfterEach
  void logout() throws Exception
  {
    if (nh != null)
      nh.getSocket().close();
    if (tracer != null)
      tracer.close();
  }

  String[] list(int which, String name)
  {
    // Lists that take no name use the one-argument form.
    RequestList rl = name == null ? new RequestList(which) : new RequestList(which, name);
    // Item texts come from the client's resource bundle in US English.
    return rl.getReturnedList(ResourceBundle.getBundle("COM.ibm.raleigh.ddnssgui.client.DDNSclientResources", Locale.US), nh);
  }

  /** Sign in, read the boot file, the primary domain is listed. */
  @Test
  void loginReadsTheBootFile()
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    // The expected separator assumes the server runs on a system using "/".
    assertEquals("/", new Question(Question.q_FileSeparator).getStringFromString(nh));
    assertTrue(java.util.Arrays.asList(list(RequestList.rl_AllPriDoms, null)).contains("example.com"));
  }

  /** A wrong password gets no session: the server answers no request. */
  @Test
  void wrongPasswordIsRefused()
  {
    assertNotEquals(0, login("not-it"));
  }

  /** Add a host to the primary domain, save, and find it in the zone file. */
  @Test
  void addedHostIsWrittenToTheZoneFile() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    HostObject host = new HostObject();
    host.setHostName("mail");
    host.setIpAddress("192.168.1.20");
    // Each object goes over twice, first as ADD and then as LNK with its domain, and each step
    // must get a reply.
    nh.sendToServer(host.toString("ADD", "dname=example.com"));
    assertNotNull(nh.receiveFromServer());
    nh.sendToServer(host.toString("LNK", "dname=example.com"));
    assertNotNull(nh.receiveFromServer());
    assertTrue(new Question(Question.q_IsAHost, "mail.example.com").getReturnedTrueOrFalse(nh));
    // The zone and boot files are read only after the configuration is written.
    new CommandServer(CommandServer.c_writeConfig, true).executeCommand(nh);

    String zone = Files.readString(root.resolve("etc/namedb/example.dom"));
    assertTrue(zone.matches("(?s).*\\nmail\\s+IN\\s+A\\s+192\\.168\\.1\\.20\\n.*"), zone);
    String boot = Files.readString(root.resolve("etc/namedb/named.bt"));
    // The boot path is written as root without its leading "/" and with each "/" doubled, after
    // "//": a root of /tmp/ddnsjobs1 gives //tmp//ddnsjobs1//etc//namedb//example.dom.
    assertTrue(boot.contains("primary   example.com //" + root.toString().substring(1).replace("/", "//") + "//etc//namedb//example.dom"), boot);
  }

  /** Start the name server, its status reads up, stop it, its status reads down. */
  @Test
  void serverStartStatusStop() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    // The name server must be down before the start command.
    assertFalse(new Question(Question.q_ServerIsUp).getReturnedTrueOrFalse(nh));
    new CommandServer(CommandServer.c_StartServer, true).executeCommand(nh);
    boolean up = false;
    // Up to 50 checks 100 ms apart, about 5 s, for the status to read up; the stop is checked
    // once, right away.
    for (int i = 0; i < 50 && !up; i++)
    {
      Thread.sleep(100);
      up = new Question(Question.q_ServerIsUp).getReturnedTrueOrFalse(nh);
    }
    assertTrue(up);
    new CommandServer(CommandServer.c_StopServer, true).executeCommand(nh);
    assertFalse(new Question(Question.q_ServerIsUp).getReturnedTrueOrFalse(nh));
  }

  /** A new dynamic domain gets its admin key; a key generated for a host is recorded in its key file and the host becomes a reserved name. */
  @Test
  void generateKeysWritesTheKeyFile() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    PrimaryDomain dom = new PrimaryDomain();
    dom.setDomName("dyn.example.com");
    dom.setDataFileName(root.resolve("etc/namedb/dyn.dom").toString());
    dom.makeDynamic();
    dom.setPresecured();
    nh.sendToServer(dom.toString("ADD"));
    assertNotNull(nh.receiveFromServer());
    // The domain's line may be the file's first line or follow a newline.
    assertTrue(Files.readString(root.resolve("etc/ddns.dat")).matches("(?s)(.*\\n)?dyn\\.example\\.com localhost .*"));
    Path keys = root.resolve("keys");
    // Written by hand: keys go to a keys folder under root, and the host's key file is named after
    // it.
    nh.sendToServer("PDOM=GENKEY,dir=" + keys + ",name=dyn.example.com,host=laptop,EPDOM,");
    assertNotNull(nh.receiveFromServer());
    String key = Files.readString(keys.resolve("laptop.key"));
    assertTrue(key.startsWith("laptop "), key);
    assertArrayEquals(new String[] { "laptop" }, list(RequestList.rl_ReservedNamesForDomain, "dyn.example.com"));
  }

  /** A file read back and saved again keeps one header. */
  @Test
  void savingAgainKeepsOneHeader() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    // Reading and writing twice puts the written files through the writer's own output once more.
    for (int i = 0; i < 2; i++)
    {
      assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
      new CommandServer(CommandServer.c_writeConfig, true).executeCommand(nh);
    }
    for (String f : new String[] { "named.bt", "example.dom", "dnsext.cfg", "syslog.cnf" })
      assertEquals(2, zone(f).split("This file was written by").length, f + ":\n" + zone(f));
  }

  /** A unique-host question without its domain is answered, and the server goes on serving. */
  @Test
  void uniqueHostQuestionWithoutDomain() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    // A reply that never comes ends the read after 10 s instead of holding the test.
    nh.getSocket().setSoTimeout(10000);
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    // www is already in example.com, so that name is not unique; other is.
    assertFalse(new Question(Question.q_IsUniqueHostName, "www.example.com").getReturnedTrueOrFalse(nh));
    assertTrue(new Question(Question.q_IsUniqueHostName, "other.example.com").getReturnedTrueOrFalse(nh));
  }

  /** The trace server writes what the server traces into namedb/ddnssgui.trc. */
  @Test
  void traceServerWritesTheTraceFile() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    tracer.setTraceState(true);
    tracer.traceTime("DdnsAdminServerJobsTest", "a line from the client");
    new Question(Question.q_FileSeparator).getStringFromString(nh);
    File trc = root.resolve("etc/namedb/ddnssgui.trc").toFile();
    String text = "";
    // Polls up to 50 times, 100 ms apart, as the trace is written by the server's own process.
    for (int i = 0; i < 50 && !text.contains("a line from the client"); i++)
    {
      Thread.sleep(100);
      text = Files.readString(trc.toPath());
    }
    assertTrue(text.contains("a line from the client"), text);
    // The server's own trace of its listening socket must be there too.
    assertTrue(text.contains("listening"), text);
  }

  String zone(String file) throws Exception
  {
    return Files.readString(root.resolve("etc/namedb").resolve(file));
  }

  void send(String request)
  {
    nh.sendToServer(request);
    assertNotNull(nh.receiveFromServer());
  }

  /** New primary and secondary domains are written to the boot file. */
  @Test
  void newDomainsGoToTheBootFile() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    PrimaryDomain pri = new PrimaryDomain();
    pri.setDomName("new.test");
    // The server picks a data file name not yet in use, for each domain in turn.
    pri.setDataFileName(new Question(Question.q_UniqueDomFileName).getStringFromString(nh));
    nh.sendToServer(new RequestList(RequestList.rl_NameServerNames).toString());
    // The name server name for the LNK step is taken from the server's own list.
    String ns = new RequestList(RequestList.rl_NameServerNames).getName(nh.receiveFromServer().getParsed());
    send(pri.toString("ADD"));
    send(pri.toString("LNK", "NameServ=" + ns));
    SecondaryDomain sec = new SecondaryDomain();
    sec.setDomName("sec.test");
    sec.setMasterServersforDomain(new String[] { "10.0.0.9" });
    sec.setDataFileName(new Question(Question.q_UniqueDomFileName).getStringFromString(nh));
    send(sec.toString("ADD"));
    send(sec.toString("LNK", "NameServ=" + ns));
    assertTrue(new Question(Question.q_DomainIsPrimary, "new.test").getReturnedTrueOrFalse(nh));
    assertFalse(new Question(Question.q_DomainIsPrimary, "sec.test").getReturnedTrueOrFalse(nh));
    new CommandServer(CommandServer.c_writeConfig, true).executeCommand(nh);
    String boot = zone("named.bt");
    assertTrue(boot.contains("primary   new.test "), boot);
    assertTrue(boot.contains("secondary sec.test 10.0.0.9 "), boot);
  }

  /** An alias and a reverse host are written, a deleted host is gone. */
  @Test
  void aliasReverseHostAndDelete() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    AliasHostObject alias = new AliasHostObject("web", "www.example.com");
    send(alias.toString("ADD", "dname=example.com"));
    send(alias.toString("LNK", "dname=example.com"));
    ReverseHost rev = new ReverseHost("192.168.1.77", "printer.example.com", "1.168.192.in-addr.arpa");
    send(rev.toString("ADD", "dname=1.168.192.in-addr.arpa"));
    send(rev.toString("LNK", "dname=1.168.192.in-addr.arpa"));
    assertTrue(new Question(Question.q_IsAnAlias, "web.example.com").getReturnedTrueOrFalse(nh));
    // A raw delete request for ns1 in example.com.
    send("HOST=DEL,name=ns1,dname=example.com,EHOST,");
    assertFalse(new Question(Question.q_IsAHost, "ns1.example.com").getReturnedTrueOrFalse(nh));
    new CommandServer(CommandServer.c_writeConfig, true).executeCommand(nh);
    assertTrue(zone("example.dom").matches("(?s).*\\nweb\\s+IN\\s+CNAME\\s+www\\.example\\.com\\.\\n.*"), zone("example.dom"));
    assertFalse(zone("example.dom").matches("(?s).*\\nns1\\s+IN\\s+A.*"), zone("example.dom"));
    assertTrue(zone("192.168.1.rev").matches("(?s).*\\n77\\s+IN\\s+PTR\\s+printer\\.example\\.com\\.\\n.*"), zone("192.168.1.rev"));
  }

  /** A zone file imported as a new primary domain. */
  @Test
  void importDomainFile() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    // The zone file is imported under the domain name given, not read from the file.
    new CommandServer(CommandServer.c_importDomainFile, root.resolve("etc/namedb/imported.dom").toString(), "imported.test").executeImportCommand(nh);
    assertTrue(new Question(Question.q_DomainIsPrimary, "imported.test").getReturnedTrueOrFalse(nh));
    assertTrue(new Question(Question.q_IsAHost, "ns1.imported.test").getReturnedTrueOrFalse(nh));
  }

  /** Importing a cache file lists its root servers with their addresses. */
  @Test
  void importCacheFileListsRootServers()
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    // Each item is name;address, with the trailing dot of the name dropped.
    assertArrayEquals(new String[] { "B.ROOT-SERVERS.NET;199.9.14.201" },
      list(RequestList.rl_importedFromCacheFile, root.resolve("etc/namedb/other.ca").toString()));
  }

  /** The line the boot file could not read is listed among its errors. */
  @Test
  void bootFileErrorsAreListed()
  {
    assertEquals(0, login("ddnspw"));
    // Reads the given boot file in place of the one the server was started on.
    assertTrue(new Question(Question.q_readConfig, root.resolve("etc/namedb/errors.bt").toString()).getReturnedTrueOrFalse(nh));
    String[] errors = list(RequestList.rl_BootFileErrors, null);
    assertEquals(1, errors.length);
    assertTrue(errors[0].endsWith("bogus line here"), errors[0]);
  }

  /** A new configuration has no domains. */
  @Test
  void newConfigurationIsEmpty()
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    new CommandServer(CommandServer.c_StartNewConfig, true).executeCommand(nh);
    assertFalse(new Question(Question.q_DomainExists, "example.com").getReturnedTrueOrFalse(nh));
  }

  /** The settings saved with the configuration come back in the next session. */
  @Test
  void settingsAreKeptWithTheConfiguration() throws Exception
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    GuiUserSettings s = new GuiUserSettings();
    s.setNumberToShow(7);
    s.setSigLease(1800);
    send(s.toString("SAV"));
    new CommandServer(CommandServer.c_writeConfig, true).executeCommand(nh);
    // Closes the first session before the second sign-in; the @AfterEach call then closes the
    // second.
    logout();
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    nh.sendToServer("USRSET=GET,EUSRSET,");
    // The settings come back parsed from the server's reply to a raw GET request.
    GuiUserSettings back = new GuiUserSettings(nh.receiveFromServer().getParsed());
    assertEquals(7, back.getNumberToShow());
    assertEquals(1800, back.getSigLease());
  }

  /** A dynamic domain whose data is not separated is listed, and no longer after separating. */
  @Test
  void separateDynamicData()
  {
    assertEquals(0, login("ddnspw"));
    assertTrue(new Question(Question.q_readConfig).getReturnedTrueOrFalse(nh));
    PrimaryDomain dom = new PrimaryDomain();
    dom.setDomName("mixed.example.com");
    dom.setDataFileName(root.resolve("etc/namedb/mixed.dom").toString());
    dom.makeDynamic();
    send(dom.toString("ADD"));
    assertTrue(java.util.Arrays.asList(list(RequestList.rl_DynamicNonSepDomains, null)).contains("mixed.example.com"));
    new CommandServer(CommandServer.c_SeparateDynamicDomains, true).executeCommand(nh);
    // With no domain left to separate, the list comes back null, not empty.
    assertNull(list(RequestList.rl_DynamicNonSepDomains, null));
  }
}
