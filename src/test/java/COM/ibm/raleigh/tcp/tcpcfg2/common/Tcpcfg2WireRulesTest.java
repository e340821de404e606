package COM.ibm.raleigh.tcp.tcpcfg2.common;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.ddnssgui.common.ParsedVector;
import COM.ibm.raleigh.tcp.tcpcfg2.SampleInstallation;
import COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData;
import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the notebook's pages rest on: the data objects as they cross the wire between
 * Tcpcfg2d and the remote notebook (toString, DDNSNetworkStringParser, NotebookProfile.fromString,
 * UserDataStreamProcessor), and the value checks of Cfg2Validation.
 */
class Tcpcfg2WireRulesTest
{
  @TempDir Path root;

  /** The reply Tcpcfg2d sends to a load request, as ServerProxy reads it into the profile. */
  private static NotebookProfile overTheWire(String dataId, Object data)
  {
    String reply = "RC=ACK," + ServerProxy.BNB_tag + "," + dataId + "," + data + "," + ServerProxy.ENB_tag + ",";
    ParsedVector parsed = new DDNSNetworkStringParser(reply, null).getParsed();
    NotebookProfile profile = new NotebookProfile();
    profile.fromString(parsed);
    return profile;
  }

  /** A user's NFS ids, telnet shell, ftp access and the TFTP access list reach the other side. */
  @Test
  void userDataCrossesTheWireWhole()
  {
    UserData users = new UserData();
    UserEntry alice = new UserEntry();
    alice.setUserName("alice");
    alice.setHomeDir("C:\\home\\alice");
    alice.setShellProgram("cmd.exe");
    alice.setUID("150");
    alice.setGID("20");
    alice.getFtpAccess().setIdleTimeout(1200);
    alice.getNfsAccess().setEnableUser(true);
    alice.getNfsAccess().setUID("150");
    users.addUserEntry(alice);
    users.addTftpaEntry(new TftpaEntry("DENY", "C:\\tftp", "tf"));

    UserData back = overTheWire(UserData.DATA_ID, users).getUserDataHandle();
    assertEquals(users.toString(), back.toString());
    UserEntry got = back.getUserEntry(0);
    assertEquals("150", got.getUID());
    assertEquals("20", got.getGID());
    assertEquals("cmd.exe", got.getShellProgram());
    assertEquals("150", got.getNfsAccess().getUID());
    assertTrue(got.getNfsAccess().getEnableUser());
  }

  /** A sockd server's user id and password travel with it. */
  @Test
  void socksServerCrossesTheWireWithItsUserAndPassword()
  {
    SocksData socks = new SocksData(false, null);
    socks.setEnabled(true);
    socks.addNameserver("127.0.0.1");
    socks.addSocksServerEntry(new SocksServerEntry("sockhost", "10.3.0.0", "255.255.0.0", "su1", "sp1", true));

    SocksData back = overTheWire(SocksData.DATA_ID, socks).getSocksDataHandle();
    assertTrue(back.isEnabled());
    SocksServerEntry server = back.getSocksServerEntry(0);
    assertEquals("sockhost", server.getServer());
    assertEquals("su1", server.getUserID());
    assertEquals("sp1", server.getPassword());
  }

  /** A reply that holds only its return code still gives that code (also in the DDNS copy of the parser). */
  @Test
  void returnCodeAloneIsKept()
  {
    DDNSNetworkStringParser reply = new DDNSNetworkStringParser("RC=NACK,", null);
    assertNull(reply.getParsed());
    assertEquals("NACK", reply.getReturnCode().getValue());
    assertEquals("NACK", new COM.ibm.raleigh.ddnssgui.common.DDNSNetworkStringParser("RC=NACK,", null).getReturnCode().getValue());
  }

  /** A byte of 0x80 or above splits into its two nibbles, and they build it again. */
  @Test
  void highByteSplitsIntoNibbles()
  {
    byte b = Utility.byteFromInt(15, 14);
    assertEquals(15, Utility.byteHighLowValue(b, true));
    assertEquals(14, Utility.byteHighLowValue(b, false));
    assertEquals(b, Utility.byteFromInt(Utility.byteHighLowValue(b, true), Utility.byteHighLowValue(b, false)));
  }

  /** Every data set of the sample installation reads back from its text form unchanged. */
  @Test
  void sampleDataSetsCrossTheWireUnchanged() throws Exception
  {
    SampleInstallation.copyTo(root);
    ServerMsg.setBundle("en_US");
    NativeData.getPaths();
    ErrorListController errors = new ErrorListController();

    SetupData setup = new SetupData(true, errors);
    assertEquals(setup.toString(), overTheWire(SetupData.DATA_ID, setup).getSetupDataHandle().toString());
    ConfigData config = new ConfigData(true, errors);
    assertEquals(config.toString(), overTheWire(ConfigData.DATA_ID, config).getConfigDataHandle().toString());
    ResolvData resolv = new ResolvData(true, errors);
    assertEquals(resolv.toString(), overTheWire(ResolvData.DATA_ID, resolv).getResolvDataHandle().toString());
    HostsData hosts = new HostsData(true, errors);
    assertEquals(hosts.toString(), overTheWire(HostsData.DATA_ID, hosts).getHostsDataHandle().toString());
    TcpstartData tcpstart = new TcpstartData(true, errors);
    assertEquals(tcpstart.toString(), overTheWire(TcpstartData.DATA_ID, tcpstart).getTcpstartDataHandle().toString());
    UserData users = new UserData(true, errors);
    assertEquals(users.toString(), overTheWire(UserData.DATA_ID, users).getUserDataHandle().toString());
    NFSData nfs = new NFSData(true, errors);
    assertEquals(nfs.toString(), overTheWire(NFSData.DATA_ID, nfs).getNFSDataHandle().toString());
    assertEquals(0, errors.getErrorListSize(1));
  }

  /** Numbers: digits only, not empty, no larger than an int (the pages parse them next). */
  @Test
  void numericValues()
  {
    assertTrue(Cfg2Validation.IsValidNumeric("1200"));
    assertTrue(Cfg2Validation.IsValidNumeric("2147483647"));
    assertFalse(Cfg2Validation.IsValidNumeric(""));
    assertFalse(Cfg2Validation.IsValidNumeric("12a"));
    assertFalse(Cfg2Validation.IsValidNumeric("-1"));
    assertFalse(Cfg2Validation.IsValidNumeric("2147483648"));
  }

  /** Hosts and domains: an address or a name; a host name takes no trailing dot. */
  @Test
  void hostAndDomainNames()
  {
    assertTrue(Cfg2Validation.IsValidHost_IPName("10.1.2.3"));
    assertTrue(Cfg2Validation.IsValidHost_IPName("box9"));
    assertTrue(Cfg2Validation.IsValidHost_IPName("box9.example.test"));
    assertFalse(Cfg2Validation.IsValidHost_IPName("box9."));
    assertFalse(Cfg2Validation.IsValidHost_IPName("bad host"));
    assertFalse(Cfg2Validation.IsValidHost_IPName(""));
    assertTrue(Cfg2Validation.IsValidDomain_IPName("example.test"));
    assertTrue(Cfg2Validation.IsValidDomain_IPName("example.test."));
    assertFalse(Cfg2Validation.IsValidDomain_IPName("exa_mple.test"));
  }

  /** Directories and user names: the characters the messages name are refused. */
  @Test
  void directoriesAndUserNames()
  {
    assertTrue(Cfg2Validation.IsValidDirectory("C:\\pub\\in"));
    assertFalse(Cfg2Validation.IsValidDirectory("C:\\pub dir"));
    assertFalse(Cfg2Validation.IsValidDirectory("C:/pub"));
    assertFalse(Cfg2Validation.IsValidDirectory("C:\\pub.old"));
    assertTrue(Cfg2Validation.IsValidRshLprChar("oper_1"));
    assertFalse(Cfg2Validation.IsValidRshLprChar("oper 1"));
    assertFalse(Cfg2Validation.IsValidRshLprChar("oper=1"));
  }
}
