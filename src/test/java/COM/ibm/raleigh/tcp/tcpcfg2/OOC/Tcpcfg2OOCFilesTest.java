package COM.ibm.raleigh.tcp.tcpcfg2.OOC;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.tcp.tcpcfg2.SampleInstallation;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ConfigData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ErrorListController;
import COM.ibm.raleigh.tcp.tcpcfg2.common.FileLock;
import COM.ibm.raleigh.tcp.tcpcfg2.common.HostsData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.HostsEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.NFSData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.ResolvData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.Route;
import COM.ibm.raleigh.tcp.tcpcfg2.common.RshEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SetupData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.SocksData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.TcpstartData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserData;
import COM.ibm.raleigh.tcp.tcpcfg2.common.UserEntry;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules of the configuration keyword engine (tcpoocsj) that the data classes rest on, through
 * the data classes themselves, on a copy of the sample installation (stubs/tcpip-sample).
 */
class Tcpcfg2OOCFilesTest
{
  @TempDir Path root;
  File etc;

  @BeforeEach
  void copySample() throws Exception
  {
    SampleInstallation.copyTo(root);
    NativeData.getPaths();
    etc = new File(NativeData.getEtcPath());
  }

  private String read(File f) throws Exception
  {
    return new String(Files.readAllBytes(f.toPath()));
  }

  /** A missing hosts file opens as empty, and the first save creates it. */
  @Test
  void missingFileOpensEmptyAndSaveCreatesIt() throws Exception
  {
    File hosts = new File(etc, "hosts");
    assertTrue(hosts.delete());
    ErrorListController errors = new ErrorListController();
    HostsData data = new HostsData(true, errors);
    assertEquals(0, data.getHostsEntryListSize());
    data.addHostsEntry(new HostsEntry("10.1.2.3", "build", "b1 b2", "build host"));
    data.saveToOOCS();
    assertEquals(0, errors.getErrorListSize(1));
    assertEquals("10.1.2.3 build b1 b2 # build host", read(hosts).trim());
  }

  /** Entries deleted from the list leave the file, the others stay in order; comment lines stay. */
  @Test
  void deletedHostsEntryLeavesTheFile() throws Exception
  {
    HostsData data = new HostsData(true, new ErrorListController());
    data.addHostsEntry(new HostsEntry("10.0.0.1", "one", "", ""));
    data.addHostsEntry(new HostsEntry("10.0.0.2", "two", "", ""));
    data.saveToOOCS();
    data = new HostsData(true, new ErrorListController());
    assertEquals(3, data.getHostsEntryListSize());
    data.deleteHostsEntry(1);
    data.saveToOOCS();
    String text = read(new File(etc, "hosts"));
    assertTrue(text.startsWith("# sample hosts file\n127.0.0.1 localhost loopback # this machine\n10.0.0.2 two\n"), text);
    assertFalse(text.contains("one"));
  }

  /** config.sys: a SET line is found without regard to case, changed, deleted when emptied; other lines stay. */
  @Test
  void configSysKeywordsChangeAndDelete() throws Exception
  {
    File config = new File(root.toFile(), "C" + File.separator + "config.sys");
    Files.write(config.toPath(), "REM boot\nset hostname=old\nSET TZ=EST5EDT\nLIBPATH=.;\n".getBytes());
    ConfigData data = new ConfigData(true, new ErrorListController());
    assertEquals("old", data.getHostname());
    data.setHostname("renamed");
    data.setTimeZone("");
    data.setRemotePrinter("lp1");
    data.saveToOOCS();
    String text = read(config);
    assertTrue(text.contains("REM boot\n") && text.contains("LIBPATH=.;\n"), text);
    assertTrue(text.contains("SET hostname=renamed\n"), text);
    assertFalse(text.contains("TZ"), text);
    assertTrue(text.contains("SET LPR_PRINTER=lp1\n"), text);
    assertEquals("renamed", new ConfigData(true, new ErrorListController()).getHostname());
  }

  /** Printing: the LPD port count is kept by the host (OS2SYS.INI); with none kept the page offers 8. */
  @Test
  void lpdPortCountKeptAndDefaultsToEight() throws Exception
  {
    File ini = new File(root.toFile(), "os2sys.ini");
    Files.write(ini.toPath(), "BOOT_DRIVE=C\n".getBytes());
    NativeData.getLprPortdPorts();
    ConfigData data = new ConfigData(true, new ErrorListController());
    assertEquals(8, data.getLpdPortsMaxCount());
    assertTrue(data.isUpdated());
    data.setLpdPortsMaxCount(3);
    data.saveToOOCS();
    NativeData.getLprPortdPorts();
    assertEquals(3, new ConfigData(true, new ErrorListController()).getLpdPortsMaxCount());
  }

  /** resolv2: name servers and search domains are added, changed and removed. */
  @Test
  void resolvNameServersRoundTrip() throws Exception
  {
    ResolvData data = new ResolvData(true, new ErrorListController());
    assertEquals("127.0.0.1", data.getNameServer(0));
    data.deleteNameServerList();
    data.addNameServer("127.0.0.53");
    data.addNameServer("127.0.0.54");
    data.deleteSearchDomainList();
    data.saveToOOCS();
    assertEquals("domain example.test\nnameserver 127.0.0.53\nnameserver 127.0.0.54\n", read(new File(etc, "resolv2")));
    data = new ResolvData(true, new ErrorListController());
    assertEquals(2, data.getNameServerListSize());
    assertEquals(0, data.getSearchDomainListSize());
  }

  /** A route's router is the value of its keyword (the product description's key field). */
  @Test
  void routeKeptThroughKeyField() throws Exception
  {
    SetupData data = new SetupData(true, new ErrorListController());
    data.initCommit();
    assertEquals("127.0.0.1", data.getRoute(0).getRouter());
    data.addRoute(new Route("net", "10.9.0.0", "127.0.0.9", 2, "255.255.0.0"));
    data.saveToOOCS();
    data = new SetupData(true, new ErrorListController());
    assertEquals(2, data.getRouteListSize());
    Route net = data.getRoute(1);
    assertEquals("10.9.0.0", net.getDest());
    assertEquals("127.0.0.9", net.getRouter());
    assertEquals("255.255.0.0", net.getSubnetMask());
  }

  /** An rhosts entry deleted from the list leaves no record behind (its emptied keyword is not written). */
  @Test
  void deletedRshEntryLeavesNoRecord() throws Exception
  {
    UserData data = new UserData(true, new ErrorListController());
    data.addRshEntry(new RshEntry("first", "one.test", "u1"));
    data.addRshEntry(new RshEntry("second", "two.test", "u2"));
    data.saveToOOCS();
    data = new UserData(true, new ErrorListController());
    assertEquals(2, data.getRshEntryListSize());
    data.deleteRshEntry(0);
    data.saveToOOCS();
    data = new UserData(true, new ErrorListController());
    assertEquals(1, data.getRshEntryListSize());
    assertEquals("second", data.getRshEntry(0).getHostname());
  }

  /** A user's password hash goes out and back as a hex value. */
  @Test
  void userPasswordHashRoundTrip() throws Exception
  {
    UserData data = new UserData(true, new ErrorListController());
    UserEntry guest = data.getUserEntry(0);
    guest.setPassword("opensesame");
    String sent = passwordOf(guest);
    data.saveToOOCS();
    UserEntry back = new UserData(true, new ErrorListController()).getUserEntry(0);
    assertEquals("guest", back.getUserName());
    assertEquals(sent, passwordOf(back));
    assertTrue(sent.length() > 40, sent);
  }

  /** The password part of a user's wire form (length and high/low bytes). */
  private static String passwordOf(UserEntry user)
  {
    String s = user.toString();
    return s.substring(s.indexOf(UserEntry.myHiByte_tag), s.indexOf(UserEntry.EUE_tag));
  }

  /** The lock file is held by one holder at a time and free again once released. */
  @Test
  void lockIsExclusiveUntilReleased()
  {
    FileLock first = new FileLock();
    assertTrue(first.getLock());
    assertFalse(new FileLock().getLock());
    first.releaseLock();
    FileLock again = new FileLock();
    assertTrue(again.getLock());
    again.releaseLock();
  }

  /** Without the product description file the data set is not opened and the error is reported. */
  @Test
  void missingProductDescriptionIsReported() throws Exception
  {
    assertTrue(new File(etc, "dat" + File.separator + "lock.dat").delete());
    assertFalse(new FileLock().getLock());
  }

  /** Without one of its product description files a data set still loads (the file reported), saves and closes. */
  @Test
  void missingProductDescriptionLeavesTheRestWorking() throws Exception
  {
    ServerMsg.setBundle("en_US");
    for (String dat : new String[] {"toxsxcfg.dat", "toxinetd.dat", "toxtftpa.dat"})
      assertTrue(new File(etc, "dat" + File.separator + dat).delete());
    ErrorListController errors = new ErrorListController();
    SocksData socks = new SocksData(true, errors);
    TcpstartData tcpstart = new TcpstartData(true, errors);
    UserData users = new UserData(true, errors);
    assertEquals(3, errors.getErrorListSize(1));
    assertEquals("guest", users.getUserEntry(0).getUserName());
    socks.saveToOOCS();
    tcpstart.saveToOOCS();
    users.saveToOOCS();
  }

  /** An exports line keeps its alias of two words (quoted) and its trailing comment through a save. */
  @Test
  void exportsLineKeptThroughSave() throws Exception
  {
    File exports = new File(etc, "exports");
    Files.write(exports.toPath(), "C:\\share -alias \"team share\" -ro build1 # build files\n".getBytes());
    new NFSData(true, new ErrorListController()).saveToOOCS();
    new NFSData(true, new ErrorListController()).saveToOOCS();
    assertEquals("C:\\share -alias \"team share\" -ro build1 # build files", read(exports).trim());
  }

  /** A directory made public stays public when the exports file is read back. */
  @Test
  void exportsPublicDirectoryKeptThroughReload() throws Exception
  {
    NFSData data = new NFSData(true, new ErrorListController());
    data.getNFSDirEntry(0).setPublic(true);
    data.saveToOOCS();
    data = new NFSData(true, new ErrorListController());
    assertEquals(1, data.getNFSDirEntryListSize());
    assertTrue(data.getNFSDirEntry(0).isPublic());
    assertTrue(data.getNFSDirEntry(0).isReadOnly());
  }

  /** Without their product descriptions the hosts, resolv, config.sys and setup data sets save and close as no-ops. */
  @Test
  void dataSetsWithoutProductDescriptionSaveAndCloseQuietly() throws Exception
  {
    ServerMsg.setBundle("en_US");
    String hosts = read(new File(etc, "hosts"));
    for (String dat : new String[] { "toxhosts.dat", "toxreslv.dat", "cfgsys.dat", "toxsetup.dat" })
      assertTrue(new File(etc, "dat" + File.separator + dat).delete(), dat);
    HostsData hostsData = new HostsData(true, new ErrorListController());
    hostsData.saveToOOCS();
    hostsData.closeOOCS();
    new ResolvData(true, new ErrorListController()).closeOOCS();
    new ConfigData(true, new ErrorListController()).closeOOCS();
    new SetupData(true, new ErrorListController()).closeOOCS();
    assertEquals(hosts, read(new File(etc, "hosts")));
  }

  /** A route's pipe_to_nul setting read from setup.cmd is written back on save. */
  @Test
  void routePipeToNulKeptThroughSave() throws Exception
  {
    File setup = new File(root.toFile(), "mptn" + File.separator + "bin" + File.separator + "setup.cmd");
    Files.write(setup.toPath(), read(setup).replace("metric_count = \"1\"", "metric_count = \"1\"\n   pipe_to_nul = \"Y\"").getBytes());
    SetupData data = new SetupData(true, new ErrorListController());
    data.saveToOOCS();
    assertTrue(read(setup).contains("pipe_to_nul = \"Y\""), read(setup));
  }

  /** Undo on the NFS page (deCommit to the copies taken at load) keeps each directory's access flags. */
  @Test
  void exportsKeptThroughUndo() throws Exception
  {
    File exports = new File(etc, "exports");
    NFSData data = new NFSData(true, new ErrorListController());
    data.initCommit();
    data.deCommit();
    data.saveToOOCS();
    assertTrue(read(exports).contains("C:\\public -alias pub -ro"), read(exports));
  }
}
