/*
 * Supplies the English text for a set of numbered boot options as a Java resource bundle, so
 * lookups by key return display strings. The private constants hold the reusable format names,
 * format hints and labels, and the static contents table pairs each string key with either one of
 * those constants or an inline literal. getContents hands that table to the ListResourceBundle
 * machinery, which reads it on the first key lookup and serves later lookups from its own map.
 * Each option's keys begin with "OPT" and its number, followed by a letter suffix that selects one
 * piece of text for that option.
 */
package COM.ibm.raleigh.dhcpsgui.resource;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents has to be written; key lookup, fallback to
 * a parent bundle and MissingResourceException for an unknown key come from the library class.
 */
public class PXEOptionResources extends ListResourceBundle {

	/**
	 * A class constant only; it is not a row of contents, so it can never be returned by a key
	 * lookup on this bundle.
	 */
	public static final String s = 
		"(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";

	/**
	 * Format names written as plain English phrases; the ones that appear in contents fill the "F"
	 * entries of options 1, 6, 7, 8, 9 and 10, where each option's format is a single named kind
	 * rather than a numeric range.
	 */
	private static final String UNTRANSLATED_FORMAT_MASK      = "Mask in either Integer or IP address format";
	private static final String UNTRANSLATED_FORMAT_TIME      = "Time";
	private static final String UNTRANSLATED_FORMAT_IP_ADDRESS_LIST = "IP addresses";
	private static final String UNTRANSLATED_FORMAT_STRING    = "String";
	private static final String UNTRANSLATED_FORMAT_IP_ADDRESS= "IP address";
	private static final String UNTRANSLATED_FORMAT_BOOLEAN	  = "Boolean";
	private static final String UNTRANSLATED_FORMAT_IP_PAIR_WITH_MASK	= "IP address pairs with mask";
	private static final String UNTRANSLATED_FORMAT_DISABLED = "Disabled field";
	private static final String UNTRANSLATED_FORMAT_IP_ADDRESS_PAIRS = "IP address pairs";
	private static final String UNTRANSLATED_FORMAT_BROADCAST = "Broadcast IP address";
	private static final String UNTRANSLATED_FORMAT_MULTICAST_IP_ADDRESS = "Multicast IP address";
	/**
	 * Empty-string value used for the "L" entries of options 2 to 5 and the "U" entries of options
	 * 6, 8 and 9, so every one of those keys still resolves to a non-null string.
	 */
	private static final String BLANK_LABEL    = "";
	/**
	 * These four format names each belong to one option only: discovery control to option 6, boot
	 * servers to option 8, boot menu to option 9 and menu prompt to option 10.
	 */
	private static final String UNTRANSLATED_FORMAT_DISCOVERY_CONTROL = "Discovery Control";
	private static final String UNTRANSLATED_FORMAT_BOOTSERVERS = "Boot Servers";
	private static final String UNTRANSLATED_FORMAT_BOOTMENU = "Boot Menu";
	private static final String UNTRANSLATED_FORMAT_MENUPROMPT = "Menu Prompt";



	/**
	 * Parenthesised hint texts used as "U" values, such as "(Integer)" for the port and delay
	 * options 2 to 5 and for option 71. Apart from TRANSLATED_FORMAT_DOMAIN_NAME, which holds a
	 * single space, each one wraps its text in brackets.
	 */
	private static final String TRANSLATED_FORMAT_MASK      = "(Integer or IP address)";
	private static final String TRANSLATED_FORMAT_TIME      = "(Time)";
	private static final String TRANSLATED_FORMAT_IP_ADDRESS_LIST = "(IP Addresses)";
	private static final String TRANSLATED_FORMAT_HOST_NAME = "(Host name)";
    private static final String TRANSLATED_FORMAT_INTEGER   = "(Integer)";
	private static final String TRANSLATED_FORMAT_PATH_NAME = "(File path)";
	private static final String TRANSLATED_FORMAT_DISABLED 	= "(Disabled field)";
	private static final String TRANSLATED_FORMAT_DOMAIN_NAME= " ";
	private static final String TRANSLATED_FORMAT_IP_ADDRESS= "(IP address)";
	private static final String TRANSLATED_FORMAT_STRING    = "(String)";
	
   	private static final String TRANSLATED_FORMAT_BOOLEAN	= "(Boolean)";
	private static final String TRANSLATED_FORMAT_INTEGER_LIST="(Integer list)";
	private static final String TRANSLATED_FORMAT_MULTICAST_IP_ADDRESS = "(Multicast IP Address)";
	/**
	 * Field labels used as "L" values or as column labels; the multicast label fills OPT1L and
	 * OPT7L, and the IP address label fills OPT8LL2.
	 */
	private static final String TRANSLATED_LABEL_IP_ADDRESS = "IP address";
	private static final String TRANSLATED_LABEL_HOST_NAME  = "Host name";
	private static final String TRANSLATED_LABEL_PATH_NAME  = "Path name";
	private static final String TRANSLATED_LABEL_DOMAIN_NAME= "Domain name";
	private static final String TRANSLATED_LABEL_SERVER_NAME= "Server Name";
	private static final String TRANSLATED_LABEL_PRINTER_NAME = "LPR Printer Name";
	
	/**
	 * Label text for an option whose value cannot be set at the server.
	 */
	private static final String TRANSLATED_LABEL_DISABLED 	= "Not configurable at the server.";
	private static final String TRANSLATED_LABEL_MULTICAST_IP_ADDRESS = "Multicast IP address";

	/**
	 * These four texts fill OPT6L1 to OPT6L4, one label per numbered entry of the discovery
	 * control option.
	 */
	private static final String TRANSLATED_DISABLE_BROADCAST_DISCOVERY = "Disable Broadcast discovery";
	private static final String TRANSLATED_DISABLE_MULTICAST_DISCOVERY = "Disable Multicast discovery";
	private static final String TRANSLATED_USE_LISTED_BOOT_SERVERS = "Use only listed Boot Servers";
	private static final String TRANSLATED_USE_DHCPOFFER_BOOT_FILE = "Do not prompt menu/Use default Boot File";
	/**
	 * Boot server type names that fill OPT8L1 to OPT8L9, with the API test server text under
	 * OPT8L65535, so the numeric suffix in the key picks which name a lookup returns.
	 */
	private static final String TRANSLATED_PXE_BOOT_SERVER = "Pxe Boot Server";
	private static final String TRANSLATED_WINDOWSNT_BOOT_SERVER = "Windows NT Boot Server";
	private static final String TRANSLATED_INTEL_LCM_BOOT_SERVER = "Intel LCM Boot Server";
	private static final String TRANSLATED_DOS_UNDI_BOOT_SERVER = "DOS UNDI Boot Server";
	private static final String TRANSLATED_NEC_ESMPRO_BOOT_SERVER = "NEC ESMPRO Boot Server";
	private static final String TRANSLATED_IBM_WSOD_BOOT_SERVER = "IBM WSOD Boot Server";
	private static final String TRANSLATED_IBM_LCCM_BOOT_SERVER = "Intel LCCM Boot Server";
	private static final String TRANSLATED_CA_UNICENTER_TNG_BOOT_SERVER = "CA Unicenter TNG Boot Server";
	private static final String TRANSLATED_HP_OPENVIEW_BOOT_SERVER = "HP OpenView Boot Server";
	private static final String TRANSLATED_API_TEST_SERVER = "API Test Server";
	/**
	 * Server type labels both OPT8LL1 and the first column of option 9 (OPT9L1), and description
	 * labels the second column (OPT9L2).
	 */
	private static final String TRANSLATED_SERVER_TYPE = "Server Type";
	private static final String TRANSLATED_DESCRIPTION = "Description";
	/**
	 * Option 10 splits into two fields: the timeout text is its OPT10L label and the prompt text
	 * its OPT10L1 label, paired with the integer and string hints in OPT10U and OPT10U1.
	 */
	private static final String TRANSLATED_TIMEOUT = "Time Out";
	private static final String TRANSLATED_ENTER_THE_PROMPT = "The prompt at the Client";
	
	/**
	 * TRANSLATED_LAYER is the OPT71L label for option 71.
	 */
	private static final String TRANSLATED_LAYER = "Layer";
	private static final String TRANSLATED_LABEL_LAYER = "(Layer)";
	

	/**
	 * Returns the shared static table itself, not a copy, so any change a caller makes to the
	 * returned rows would be seen by every later caller of getContents on this class.
	 */
	public Object[][] getContents() {

		return contents;

	}

	/**
	 * Each row is a two-element {key, value} pair, and ListResourceBundle throws
	 * NullPointerException on loading if either element is null, so every constant referenced here
	 * must be non-null. Keys are "OPT" plus the option number plus a suffix: T holds the number
	 * itself as text (for example OPT10T gives "10"), S a short title, D a description, F a
	 * format, L a label and U a hint. Options with several fields add numbered suffixes, such as
	 * L1 to L4 for option 6 and U1 for option 10. Inline F values such as "Integer $ Minimum=0 $
	 * Maximum=65535" pack a type and its bounds into one string separated by '$' characters.
	 */
	static final Object[][] contents = {

// -------------------------------------------------------------------------
// Option for MTFTP IP address
// -------------------------------------------------------------------------
		{ "OPT1T"         , "1"},
		{ "OPT1S"         , "MTFTP IP Address"},
		{ "OPT1D"         , "The multicast IP address the PXE client must use to receive the image file."},
		{ "OPT1F"		  , UNTRANSLATED_FORMAT_MULTICAST_IP_ADDRESS},
		{ "OPT1L"         , TRANSLATED_LABEL_MULTICAST_IP_ADDRESS},
		{ "OPT1U"		  , TRANSLATED_FORMAT_MULTICAST_IP_ADDRESS},


// -------------------------------------------------------------------------
// Option for MTFTP Client UDP
// -------------------------------------------------------------------------
		{ "OPT2T"         , "2"},
		{ "OPT2S"         , "MTFTP Client UDP"},
		{ "OPT2D"         , "The port number the PXE client must listen on to receive the image file."},
		{ "OPT2F"         , "Integer $ Minimum=0 $ Maximum=65535"},
		{ "OPT2L"         , BLANK_LABEL},
		{ "OPT2U"         , TRANSLATED_FORMAT_INTEGER}, 

// ------------------------------------------------------------------------
// Option for MTFTP Server UDP
// -------------------------------------------------------------------------
		{ "OPT3T"         , "3"},
		{ "OPT3S"         , "MTFTP Server UDP"},
		{ "OPT3D"         , "The port number the PXE client must use to communicate with the MTFTP service."},
		{ "OPT3F"         , "Integer $ Minimum=0 $ Maximum=65535"},
		{ "OPT3L"         , BLANK_LABEL},
		{ "OPT3U"         , TRANSLATED_FORMAT_INTEGER},

// -------------------------------------------------------------------------
// Option for MTFTP Start Delay
// -------------------------------------------------------------------------
		{ "OPT4T"         , "4"},
		{ "OPT4S"         , "MTFTP Start Delay"},
		{ "OPT4D"         , "The timeout (in seconds) to begin receiving image file packets before attempting to become the MTFTP acknowledging client upon initial connection to the MTFTP service."},
		{ "OPT4F"         , "Integer $ Minimum=0 $ Maximum=65535"},
		{ "OPT4L"         , BLANK_LABEL},
		{ "OPT4U"         , TRANSLATED_FORMAT_INTEGER},

// -------------------------------------------------------------------------
// Option for MTFTP Timeout Delay
// -------------------------------------------------------------------------
		{ "OPT5T"         , "5"},
		{ "OPT5S"         , "MTFTP Timeout Delay"},
		{ "OPT5D"         , "The delay (in seconds) that the PXE Client must wait before attempting to become the MTFTP acknowledging client upon cessation of packet transmissions during an ongoing MTFTP transfer."},
		{ "OPT5F"         , "Integer $ Minimum=0 $ Maximum=65535"},
		{ "OPT5L"         , BLANK_LABEL},
		{ "OPT5U"         , TRANSLATED_FORMAT_INTEGER},

// -------------------------------------------------------------------------
// Option for Discovery Control
// -------------------------------------------------------------------------
		{ "OPT6T"         , "6"},
		{ "OPT6S"         , "Discovery Control"},
		{ "OPT6D"         , "This option controls the type of boot server discovery mechanism used by clients"},
		{ "OPT6F"		  , UNTRANSLATED_FORMAT_DISCOVERY_CONTROL},
		{ "OPT6L1"           , TRANSLATED_DISABLE_BROADCAST_DISCOVERY},
		{ "OPT6L2"           , TRANSLATED_DISABLE_MULTICAST_DISCOVERY},
		{ "OPT6L3"           , TRANSLATED_USE_LISTED_BOOT_SERVERS},
		{ "OPT6L4"           , TRANSLATED_USE_DHCPOFFER_BOOT_FILE},
		{ "OPT6U"         , BLANK_LABEL},

// -------------------------------------------------------------------------
// Option for Multicast IP Address
// -------------------------------------------------------------------------
		{ "OPT7T"         , "7"},
		{ "OPT7S"         , "Multicast IP Address"},
		{ "OPT7D"         , "Boot Server capable of multicast discovery must listen on this IP address. The PXE Discovery Control option is not set in Option 6"},
		{ "OPT7F"		  , UNTRANSLATED_FORMAT_MULTICAST_IP_ADDRESS},
		{ "OPT7L"         , TRANSLATED_LABEL_MULTICAST_IP_ADDRESS},
		{ "OPT7U"		  , TRANSLATED_FORMAT_MULTICAST_IP_ADDRESS},

// -------------------------------------------------------------------------
// Option for Boot Servers
// -------------------------------------------------------------------------
		{ "OPT8T"         , "8"},
		{ "OPT8S"         , "PXE Boot Servers"},
		{ "OPT8D"         , "These Boot Servers give a choice to the client to boot up from any of these. These form a list of booted servers from which the client can boot up"},
		{ "OPT8F"		  , UNTRANSLATED_FORMAT_BOOTSERVERS},
		{ "OPT8L"         , "Boot Server Type"},
		{ "OPT8L1" 		  , TRANSLATED_PXE_BOOT_SERVER},
		{ "OPT8L2" 		  , TRANSLATED_WINDOWSNT_BOOT_SERVER},
		{ "OPT8L3" 		  , TRANSLATED_INTEL_LCM_BOOT_SERVER},
		{ "OPT8L4" 		  , TRANSLATED_DOS_UNDI_BOOT_SERVER},
		{ "OPT8L5" 		  , TRANSLATED_NEC_ESMPRO_BOOT_SERVER},
		{ "OPT8L6" 		  , TRANSLATED_IBM_WSOD_BOOT_SERVER},
		{ "OPT8L7" 		  , TRANSLATED_IBM_LCCM_BOOT_SERVER},
		{ "OPT8L8" 		  , TRANSLATED_CA_UNICENTER_TNG_BOOT_SERVER},
		{ "OPT8L9" 		  , TRANSLATED_HP_OPENVIEW_BOOT_SERVER},
		{ "OPT8L65535" 	  , TRANSLATED_API_TEST_SERVER},
		{ "OPT8LL1"       , TRANSLATED_SERVER_TYPE},
		{ "OPT8LL2"		  , TRANSLATED_LABEL_IP_ADDRESS},
		{ "OPT8U"         , BLANK_LABEL},
		

// -------------------------------------------------------------------------
// Option for Boot Menu
// -------------------------------------------------------------------------
		{ "OPT9T"         , "9"},
		{ "OPT9S"         , "Server Type and Description"},
		{ "OPT9D"         , "The Type of Server and the Description"},
		{ "OPT9F"		  , UNTRANSLATED_FORMAT_BOOTMENU},
		{ "OPT9L1"        , TRANSLATED_SERVER_TYPE},
		{ "OPT9L2"        , TRANSLATED_DESCRIPTION},
		{ "OPT9U"         , BLANK_LABEL},

// -------------------------------------------------------------------------
// Option for Menu Prompt
// -------------------------------------------------------------------------
		{ "OPT10T"        , "10"},
		{ "OPT10S"        , "Timeout and Prompt"},
		{ "OPT10D"		  , "The Timeout is the no. seconds to wait before auto-selecting the first boot menu item. The Prompt is displayed be followed by the no. of seconds remaining before the first item in the menu is auto-selected."},
		{ "OPT10F"		  , UNTRANSLATED_FORMAT_MENUPROMPT},
		{ "OPT10L"        , TRANSLATED_TIMEOUT},
		{ "OPT10L1"		  , TRANSLATED_ENTER_THE_PROMPT },
		{ "OPT10U" 		  , TRANSLATED_FORMAT_INTEGER },
		{ "OPT10U1"		  , TRANSLATED_FORMAT_STRING },

// -------------------------------------------------------------------------
// Extension for BootItem Layer
// -------------------------------------------------------------------------
		{ "OPT71T"        , "71"},
		{ "OPT71S"        , "Boot Item"},
		{ "OPT71D"		  , " Layer = 0 indicates the selection of the first boot server " +
							"type. MS bit of the layer field indicates credentials for the " +
							"selected file"},
		{ "OPT71F"		  , "Integer $ Minimum=0 $ Maximum=65535"},
		{ "OPT71L"        , TRANSLATED_LAYER},
		{ "OPT71U"		  , TRANSLATED_FORMAT_INTEGER},

	};
	
}
