/*
 * Feeds single configuration lines to Subnetwork.parse, Option.parse, LSA2Group.parse and
 * ServerParameters.setParameter, and checks whether each one yields a new item or an error. Parse
 * methods return either the item or a Message, and the test compares message texts with the GUI
 * resource strings. Every test starts from a fresh Configuration built by newConfiguration, with
 * OptionSkeletonManager set up on a temporary folder.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import static org.junit.jupiter.api.Assertions.*;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.nio.file.Path;
import java.util.Enumeration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules that reading a configuration line applies before an item enters the tree: subnet
 * masks and address ranges, option values, server parameter values, and options listed by tag.
 */
class ConfigItemRulesTest
{
  /**
   * JUnit makes a new empty folder for each test.
   */
  @TempDir Path dir;
  Configuration root;

  @BeforeEach
  void newConfiguration()
  {
    // The tree is rebuilt before each test, so items parsed in one test never share a scope with
    // another.
    root = new Configuration(DHCPServerGUI.getResourceString("TEXT_DHCP_SERVER"));
    root.initializeItem();
    // The static separator is set to the local one before the option skeletons are initialized on
    // a local folder.
    DHCPServerGUI.theFileSeparator = java.io.File.separator;
    // It is given no network handler, only the temporary folder.
    OptionSkeletonManager.initialize(null, dir.toString(), false);
  }

  /**
   * Fails with the accepted object in the message when the parse returned anything other than a
   * Message. Otherwise it yields the error text.
   */
  static String error(Object parsed)
  {
    assertTrue(parsed instanceof Message, "accepted: " + parsed);
    return ((Message) parsed).getText();
  }

  static String text(String key)
  {
    return DHCPServerGUI.getResourceString(key);
  }

  @Test
  void subnetMasksAndAddressRanges()
  {
    ConfigItem g = root.getGlobal();
    assertEquals(text("ERROR_SUBNET_MASK_NONCONTIGUOUS_ONES"), error(Subnetwork.parse(g, " 9.37.0.0 255.0.255.0 9.37.0.10-9.37.0.50")));
    assertEquals(text("ERROR_SUBNET_MASK_TOO_SHORT"), error(Subnetwork.parse(g, " 9.37.1.0 255.255.252.0 9.37.1.10-9.37.1.50")));
    // An all-ones mask leaves no host addresses, and the error text quotes the mask.
    assertTrue(error(Subnetwork.parse(g, " 9.43.0.0 255.255.255.255 9.43.0.1-9.43.0.2")).indexOf("255.255.255.255") != -1);
    assertEquals(text("ERROR_STARTING_ADDRESS_NOT_IN_SUBNET"), error(Subnetwork.parse(g, " 9.38.0.0 255.255.255.0 9.39.0.10-9.39.0.50")));
    assertEquals(text("ERROR_START_GREATER_THAN_END_ADDRESS"), error(Subnetwork.parse(g, " 9.40.0.0 255.255.255.0 9.40.0.50-9.40.0.10")));
    assertEquals(text("ERROR_HOSTBITS_ALL_ZEROS"), error(Subnetwork.parse(g, " 9.44.0.0 255.255.255.0 9.44.0.0-9.44.0.20")));

    // An alias clause with no closing parenthesis is still accepted.
    Subnetwork ok = (Subnetwork) Subnetwork.parse(g, " 9.41.0.0 255.255.255.0 9.41.0.10-9.41.0.50 (alias=Lab");
    assertEquals("9.41.0.10-9.41.0.50", ok.getPoolRange());
    assertEquals("Lab", ok.getAlias());
    // without a mask, the mask of the address class is generated
    assertEquals("subnet 9.0.0.0 255.0.0.0 9.42.0.10-9.42.0.50", Subnetwork.parse(g, " 9.42.0.0 9.42.0.10-9.42.0.50").toString().trim());
  }

  @Test
  void optionValues()
  {
    // Options parsed with s as parent are checked against the scope of that subnet.
    Subnetwork s = (Subnetwork) Subnetwork.parse(root.getGlobal(), " 9.50.0.0 255.255.255.0 9.50.0.10-9.50.0.50");
    assertTrue(Option.parse(s, " 3 9.50.0.1") instanceof Option);
    assertTrue(error(Option.parse(s, " 3 9.50.0.2")).length() > 0);                         // tag already in this scope
    assertTrue(error(Option.parse(s, " 300 x")).indexOf("\"300\"") != -1);                  // tags are 1..254
    assertTrue(error(Option.parse(s, " 0 x")).indexOf("\"0\"") != -1);
    assertTrue(error(Option.parse(s, " 51 abc")).indexOf("\"abc\"") != -1);                 // lease time is an integer
    assertTrue(error(Option.parse(s, " 23 300")).indexOf("\"300\"") != -1);                 // a byte value
    assertTrue(Option.parse(s, " 23 64") instanceof Option);
    assertTrue(error(Option.parse(s, " 19 maybe")).indexOf("maybe") != -1);                  // one of the defined values
    assertTrue(Option.parse(s, " 51 3600") instanceof Option);
    // The option is looked up by its tag as a string.
    assertEquals("3600", s.getExplicitOption("51").getValue());
  }

  @Test
  void serverParameterValues()
  {
    ServerParameters p = root.getServerParameters();
    // setParameter returns null on acceptance and a Message otherwise, and a refused size of 0 is
    // quoted in the text.
    assertTrue(p.setParameter("logFileSize 0").getText().indexOf("\"0\"") != -1);
    assertNull(p.setParameter("logFileSize 50"));
    // The {0} placeholder of the message is filled with the bad value.
    assertEquals(text("ERROR_NOT_AN_INTEGER").replace("{0}", "x"), p.setParameter("numLogFiles x").getText());
    assertEquals(text("ERROR_INVALID_FILENAME"), p.setParameter("logFileName a*b.log").getText());
    assertNull(p.setParameter("logFileName /var/log/dhcpsd.log"));
    // A snapshot interval of 0 and the unknown unit "fortnights" are both refused.
    assertNotNull(p.setParameter("statisticSnapshot 0"));
    assertNotNull(p.setParameter("leaseTimeDefault 1 fortnights"));
    // The written text holds the accepted values.
    String written = p.toString();
    assertTrue(written.indexOf("logFileSize 50") != -1, written);
    assertTrue(written.indexOf("logFileName /var/log/dhcpsd.log") != -1, written);
  }

  @Test
  void optionsAreListedByTag()
  {
    Subnetwork s = (Subnetwork) Subnetwork.parse(root.getGlobal(), " 9.51.0.0 255.255.255.0 9.51.0.10-9.51.0.50");
    // Given out of tag order on purpose.
    String[] lines = { " 200 x", " 12 host1", " 51 3600", " 3 9.51.0.1", " 23 64" };
    for (int i = 0; i < lines.length; i++)
      assertTrue(Option.parse(s, lines[i]) instanceof Option, lines[i]);
    StringBuffer order = new StringBuffer();
    for (Enumeration e = s.getExplicitOptions(); e.hasMoreElements(); )
      order.append(((Option) e.nextElement()).getTag()).append(' ');
    // Listed by numeric tag: 23 comes before 51 and 200, although as strings "200" would sort
    // before "23".
    assertEquals("3 12 23 51 200 ", order.toString());
  }

  @Test
  void anItemDeletedAndCommittedBackIsInTheTreeAgain()
  {
    ConfigItem g = root.getGlobal();
    Subnetwork s = (Subnetwork) Subnetwork.parse(g, " 9.52.0.0 255.255.255.0 9.52.0.10-9.52.0.50");
    // Removed from the global scope first, then commit with g as the parent puts it back.
    g.deleteChild(s);
    assertTrue(s.commit(g));
    assertTrue(g.getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Subnetwork", false).hasMoreElements());
  }

  @Test
  void aCommentWordLongerThanALineIsWrittenWhole()
  {
    String url = "http://intranet.example.com/dhcp/building-7/floor-3/closet-b/patch-panel-12/port-40.html";
    Comment c = new Comment();
    c.setCommentText(url);
    // Removing each "\n# " continuation leaves "# " plus the exact URL, so any wrapping adds
    // nothing inside the word.
    assertEquals("# " + url, c.toString().replace("\n# ", ""));
  }

  @Test
  void anLsa2LineWithoutItsValueIsRefused()
  {
    // LSA2 lines are parsed against a separate BINL configuration.
    Configuration binl = new Configuration(text("TEXT_BINL_SERVER"));
    binl.initializeItem();
    // "sa" and "nit" alone, and "sa 2 nit" where nit has no value, all give the tokens-missing
    // error.
    assertEquals(text("ERROR_TOKENS_MISSING"), error(LSA2Group.parse(binl.getBINLGlobal(), "sa")));
    assertEquals(text("ERROR_TOKENS_MISSING"), error(LSA2Group.parse(binl.getBINLGlobal(), "nit")));
    assertEquals(text("ERROR_TOKENS_MISSING"), error(LSA2Group.parse(binl.getBINLGlobal(), "sa 2 nit")));
  }
}
