/*
 * Checks how the DDNS code turns text into values: boot file lines become typed entries, and zone
 * file lines are qualified against an origin. It also checks that padded file names round-trip,
 * that host names and dotted addresses are validated, and that the comma-separated wire format
 * splits into nested key/value vectors. Each test builds its objects from literal strings, plus
 * the message bundle rb that the entry parsers take.
 */
package COM.ibm.raleigh.ddnssgui.common;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.jupiter.api.Test;

/** The rules the DDNS client and server rest on: boot file lines, file names in the boot file, name and address checks, the wire parser. */
class DdnsFileAndProtocolRulesTest
{
  /**
   * Fixed to Locale.US, so the bundle that is found does not depend on the machine's default
   * locale.
   */
  static final ResourceBundle rb =
    ResourceBundle.getBundle("COM.ibm.raleigh.ddnssgui.common.DDNSserverResources", Locale.US);

  @Test
  void bootFilePrimaryLineWithDynamicOptionAndComment()
  {
    // The doubled slashes are the padded form a boot file holds, and getFileName gives them back
    // single. The trailing dot of the domain is dropped, and the text from ';' on is kept as one
    // comment.
    BootFileEntry e = new BootFileEntry("primary  example.com. //etc//namedb//example.dom dynamic presecured ; main zone", rb);
    assertEquals("PRI", e.getRecType());
    assertEquals("example.com", e.getDomainName());
    assertEquals("/etc/namedb/example.dom", e.getFileName());
    assertTrue(e.isDomainDynamic());
    assertTrue(e.isDomainPresecured());
    assertArrayEquals(new String[] { "; main zone" }, e.getComments());

    // Without the dynamic keyword the domain is not dynamic, and a complete three-token primary
    // line raises no errors.
    BootFileEntry st = new BootFileEntry("primary example.com example.dom", rb);
    assertFalse(st.isDomainDynamic());
    assertFalse(st.areErrors());
  }

  @Test
  void bootFileSecondaryLineSplitsMastersFromTheBackupFile()
  {
    // After the domain, the address tokens become the masters, and the last token, which is not an
    // address, is the backup file.
    BootFileEntry e = new BootFileEntry("secondary other.org 10.0.0.1 10.0.0.2 other.sec", rb);
    assertEquals("SEC", e.getRecType());
    assertArrayEquals(new String[] { "10.0.0.1", "10.0.0.2" }, e.getDataList());
    assertEquals("other.sec", e.getFileName());

    // With only an address after the domain there is no backup file, so the name is null rather
    // than empty.
    BootFileEntry noFile = new BootFileEntry("secondary other.org 10.0.0.1", rb);
    assertArrayEquals(new String[] { "10.0.0.1" }, noFile.getDataList());
    assertNull(noFile.getFileName());
  }

  @Test
  void bootFileLinesThatAreWrongOrUnknown()
  {
    // A primary line without a file, a secondary line without a master address, a forwarders list
    // holding a non-address, this cache line and an unknown word after dynamic all give "ERR". An
    // unknown keyword gives "IGN" instead.
    assertEquals("ERR", new BootFileEntry("primary example.com", rb).getRecType());
    assertEquals("ERR", new BootFileEntry("secondary other.org other.sec", rb).getRecType());
    assertEquals("ERR", new BootFileEntry("forwarders 10.0.0.1 notanaddress", rb).getRecType());
    assertEquals("ERR", new BootFileEntry("cache root named.ca", rb).getRecType());
    assertEquals("ERR", new BootFileEntry("primary example.com x.dom dynamic sometimes", rb).getRecType());
    assertTrue(new BootFileEntry("primary example.com", rb).areErrors());
    assertEquals("IGN", new BootFileEntry("frobnicate yes", rb).getRecType());
    assertEquals("CMT", new BootFileEntry("; a comment", rb).getRecType());
    assertEquals("DIR", new BootFileEntry("directory /etc/namedb", rb).getRecType());
    assertEquals("/etc/namedb", new BootFileEntry("directory /etc/namedb", rb).getPathName());
    assertArrayEquals(new String[] { "10.0.0.1", "10.0.0.2" }, new BootFileEntry("forwarders 10.0.0.1 10.0.0.2", rb).getDataList());
  }

  /** A file name written into the boot file reads back as the same absolute path. */
  @Test
  void bootFileNamesKeepTheirRoot()
  {
    // Each '/' is doubled, the leading one too, and stripFileName halves them again, so the
    // absolute root survives the round trip.
    String padded = DDNSUtility.padFileName("/srv/etc/namedb/example.dom");
    assertEquals("//srv//etc//namedb//example.dom", padded);
    assertEquals("/srv/etc/namedb/example.dom", DDNSUtility.stripFileName(padded));
    assertEquals("namedb//example.dom", DDNSUtility.padFileName("namedb/example.dom"));
  }

  /** Zone file lines: names are qualified with the origin, a line without an owner takes the last one. */
  @Test
  void zoneFileLines()
  {
    // A name without a trailing dot gets the origin appended, minus the origin's own dot.
    FileEntry www = new FileEntry("www  300  IN  A  192.168.1.10", "example.com.", rb);
    assertEquals("www.example.com", www.getOwnerName());
    assertEquals(300, www.getTTL());
    assertEquals("A", www.getRecType());
    assertEquals("192.168.1.10", www.getRecordData());
    // A line that starts with blanks has no owner, so it takes "www" from the FileEntry built
    // before it. The order of these constructions therefore matters. The MX target is qualified
    // too, and a missing TTL reads as -1.
    FileEntry mx = new FileEntry("     IN  MX  10 mail", "example.com.", rb);
    assertEquals("www.example.com", mx.getOwnerName());
    assertEquals("10 mail.example.com", mx.getRecordData());
    assertEquals(-1, mx.getTTL());
    // Owner names are lowercased and lose the trailing dot. toString rejoins the fields with two
    // spaces and qualifies the CNAME target.
    FileEntry cname = new FileEntry("Ftp.Example.Com. IN CNAME www", "example.com.", rb);
    assertEquals("ftp.example.com", cname.getOwnerName());
    assertEquals("ftp.example.com  IN  CNAME  www.example.com", cname.toString());
    assertEquals("CMT", new FileEntry("; a comment", "example.com.", rb).getRecType());
    // A line with no IN class token is typed "OTHER".
    assertEquals("OTHER", new FileEntry("no class here", "example.com.", rb).getRecType());
  }

  /** The class and the A type are found as whole words; a record of another type keeps its TTL. */
  @Test
  void zoneFileLinesWithInOrAInsideAWord()
  {
    // "MINT" contains both "IN" and "A", yet it is still read as the owner, because the class and
    // type are matched only as whole tokens.
    FileEntry mint = new FileEntry("MINT  IN  A  192.168.1.11", "example.com.", rb);
    assertEquals("mint.example.com", mint.getOwnerName());
    assertEquals("A", mint.getRecType());
    assertEquals("192.168.1.11", mint.getRecordData());
    // AAAA is not taken as A. The regex allows any run of blanks, since the shown test does not
    // fix the spacing.
    FileEntry v6 = new FileEntry("www  IN  AAAA  ::1", "example.com.", rb);
    assertEquals("OTHER", v6.getRecType());
    assertTrue(v6.toString().matches("www\\.example\\.com\\s+IN\\s+AAAA\\s+::1"), v6.toString());
    // For a record of another type, the record data starts with the TTL and the class, and may
    // carry leading blanks.
    FileEntry srv = new FileEntry("www  300  IN  SRV  0 5 80 x", "example.com.", rb);
    assertTrue(srv.getRecordData().matches("\\s*300\\s+IN\\s+SRV\\s+0 5 80 x"), srv.getRecordData());
  }

  @Test
  void hostAndDomainNames()
  {
    // Labels made of digits are fine inside a name. An empty label, a trailing dot, a blank, an
    // all-digit last label, or a label of 64 characters ("a" plus 63 "b") is refused.
    assertTrue(TcpipValidation.IsValidFQTcpipName("mail.example.com"));
    assertTrue(TcpipValidation.IsValidFQTcpipName("1.168.192.in-addr.arpa"));
    assertFalse(TcpipValidation.IsValidFQTcpipName("mail..example.com"));
    assertFalse(TcpipValidation.IsValidFQTcpipName("mail.example.com."));
    assertFalse(TcpipValidation.IsValidFQTcpipName("mail example.com"));
    assertFalse(TcpipValidation.IsValidFQTcpipName("host.123"));
    assertFalse(TcpipValidation.IsValidFQTcpipName("a" + "b".repeat(63) + ".com"));
    assertTrue(TcpipValidation.IsValidNonFQTcpipName("mail"));
  }

  @Test
  void addresses()
  {
    // There must be exactly four decimal parts, each from 0 to 255, so three parts, 256, a letter
    // or an empty string all fail.
    assertTrue(TcpipValidation.IsValidTcpipAddr("192.168.1.20"));
    assertFalse(TcpipValidation.IsValidTcpipAddr("192.168.1"));
    assertFalse(TcpipValidation.IsValidTcpipAddr("192.168.1.256"));
    assertFalse(TcpipValidation.IsValidTcpipAddr("192.168.x.1"));
    assertFalse(TcpipValidation.IsValidTcpipAddr(""));
  }

  /** A host page as the server sends it: each node is an object of its own, the return code is kept apart. */
  @Test
  void hostPageReplySplitsIntoNodes()
  {
    // Each "Node,TND,...,ETND," run becomes one top-level element keyed "Node", whose value is a
    // ParsedVector of its own.
    DDNSNetworkStringParser p = new DDNSNetworkStringParser(
      "RC=NACK,HLIST,ReqName=example.com,NumNode=2,"
      + "Node,TND,Sch=STHOSTSCH,Txt=www,Txt=192.168.1.10,ETND,"
      + "Node,TND,Sch=STHOSTSCH,Txt=mail,Txt=192.168.1.20,ETND,"
      + "getNo=1,EHLIST,", null);
    ParsedVector pv = p.getParsed();
    // The first element is HLIST, not RC, because the return code is held apart and read through
    // getReturnCode.
    assertEquals("HLIST", pv.getFirstElement().getKey());
    assertEquals("2", pv.getElement("NumNode").getValue());
    assertEquals("1", pv.getElement("getNo").getValue());
    int nodes = 0;
    String[] keys = pv.getKeys();
    for (int i = 0; i < keys.length; i++)
    {
      if (keys[i].equals("Node"))
      {
        ParsedVector node = (ParsedVector) pv.get(i).getValue();
        assertEquals("STHOSTSCH", node.getElement("Sch").getValue());
        // In each node the first Txt value sits at index 2, after the two elements before it.
        assertEquals(nodes == 0 ? "www" : "mail", node.get(2).getValue());
        nodes++;
      }
    }
    assertEquals(2, nodes);
    assertEquals("NACK", p.getReturnCode().getValue());
  }

  @Test
  void quotedValueMayHoldCommas()
  {
    // Quotes keep the comma inside one value, and the quotes themselves are not part of it.
    ParsedVector pv = new DDNSNetworkStringParser("QUEST,ReqTyp=2,ChkName=\"a,b\",EQUEST,", null).getParsed();
    assertEquals("a,b", pv.getElement("ChkName").getValue());
    // a reply that ends in "key=value," (the TCP/IP server's RC=ACK,) parses to that one field
    ParsedVector ack = new NetworkStringParser("RC=ACK,").getParsed();
    // The trailing comma adds no empty extra field.
    assertEquals(1, ack.size());
    assertEquals("ACK", ack.get(0).getValue());
  }
}
