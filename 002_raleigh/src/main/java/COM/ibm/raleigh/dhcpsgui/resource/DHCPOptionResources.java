/*
 * Supplies, as a list resource bundle, the text that a DHCP server configuration interface shows
 * for each DHCP option number. A single contents table maps each key to a string. A key is OPT,
 * then an option number, then a one-letter suffix: T holds the number itself, S a short title, D a
 * longer description, F a format specification, L field captions and U a format hint, usually in
 * parentheses. Shared private constants supply the F, L and U values that repeat, so options of
 * the same kind read alike. Ranges of numbers with no options are bridged by an empty T value
 * paired with an N entry that names the next number present, so a reader stepping through the
 * numbers can skip over them.
 */
package COM.ibm.raleigh.dhcpsgui.resource;

import java.util.ListResourceBundle;

/**
 * The base class turns the pairs returned by getContents into its lookup map the first time the
 * bundle is queried, and from then on values are reached by key. Every value in the table is a
 * String, so getString works for each key. Looking up a key the table lacks throws
 * MissingResourceException unless a parent bundle supplies it. OPT52S, for a gap number, is one
 * such key.
 */
public class DHCPOptionResources extends ListResourceBundle {
	public static final String	s			=
		"(C) Copyright Acme Networks 1997, 1998.  "
		+	"All rights reserved.\n";

    /**
     * F value used by option 1 alone. Its D text allows either a dotted mask or an integer from 8
     * to 31. Unlike the TRANSLATED constants below, F values carry no parentheses; the option's U
     * entry supplies the parenthesized hint.
     */
    private static final String UNTRANSLATED_FORMAT_MASK =
		"Mask in either Integer or IP address format";
    /**
     * F value for the options that hold a time: 2, 24, 35, 38, 58 and 59. Each of them also uses
     * TRANSLATED_FORMAT_TIME as U and BLANK_LABEL as L, so none of the time options has a field
     * caption.
     */
    private static final String UNTRANSLATED_FORMAT_TIME =
		"Time";
    /**
     * F value for options that take an ordered list of addresses, the most common kind in the
     * table: 3 through 11, 41, 42, 44, 45, 48, 49, 65 and 68 through 76. Each of them uses
     * TRANSLATED_LABEL_IP_ADDRESS as L and TRANSLATED_FORMAT_IP_ADDRESS_LIST as U.
     */
    private static final String UNTRANSLATED_FORMAT_IP_ADDRESS_LIST =
		"IP addresses";
    /**
     * F value for free-text options: 12, 14, 15, 17, 18, 40, 47, 62, 63, 64, 66, 67, 79, 80, 192
     * and 200. Their U hints differ. Options 14, 17 and 67 use TRANSLATED_FORMAT_PATH_NAME,
     * options 12, 15, 40, 62 and 64 use TRANSLATED_FORMAT_DOMAIN_NAME, and the rest use
     * TRANSLATED_FORMAT_STRING. Editing this constant therefore changes no hint shown to the user.
     */
    private static final String UNTRANSLATED_FORMAT_STRING =
		"String";
    /**
     * F value for options 16, 32 and 78. Option 28 also holds a single address but uses
     * UNTRANSLATED_FORMAT_BROADCAST, so this constant does not cover every single-address option.
     */
    private static final String UNTRANSLATED_FORMAT_IP_ADDRESS =
		"IP address";
    /**
     * F value for the two-state options 19, 20, 27, 29, 30, 31, 34, 36 and 39. Each of their L
     * entries gives two captions separated by $, for example " Enabled $ Disabled" for option 19
     * or "IEEE 802.3  $ V2" for option 36. The captions vary per option; only the format is
     * shared.
     */
    private static final String UNTRANSLATED_FORMAT_BOOLEAN =
		"Boolean";
    /**
     * F value used only by option 21. That option's L entry, " IP address $ Mask", names the two
     * parts of each pair with $ between them. Its U entry is BLANK_LABEL rather than a
     * parenthesized hint.
     */
    private static final String UNTRANSLATED_FORMAT_IP_PAIR_WITH_MASK =
		"IP address pairs with mask";
    /**
     * F value for options 43, 50, 51 and 60, whose values are not entered in this table's fields.
     * All four use TRANSLATED_FORMAT_DISABLED as U. Options 50 and 60 use
     * TRANSLATED_LABEL_DISABLED as L, while 43 and 51 have their own L text that says where their
     * values are set instead.
     */
    private static final String UNTRANSLATED_FORMAT_DISABLED =
		"Disabled field";
    /**
     * F value used only by option 33, whose L entry "Destination $ Router" names the two addresses
     * of each pair in that order. The same constant is also the value of OPT33U.
     */
    private static final String UNTRANSLATED_FORMAT_IP_ADDRESS_PAIRS =
		"IP address pairs";
    /**
     * F value used only by option 28. That option's U entry is the ordinary
     * TRANSLATED_FORMAT_IP_ADDRESS hint, so only its F value sets a broadcast address apart from
     * other single addresses.
     */
    private static final String UNTRANSLATED_FORMAT_BROADCAST =
		"Broadcast IP address";

	/**
	 * Value for the L entries of options 2, 24, 35, 38, 58 and 59 and for the U entry of option
	 * 21. Because these keys are present with a value, looking them up returns a string instead of
	 * throwing MissingResourceException.
	 */
	private static final String BLANK_LABEL = "";
    /**
     * U hint used by option 1 alone, matching the two input forms that UNTRANSLATED_FORMAT_MASK
     * allows.
     */
    private static final String TRANSLATED_FORMAT_MASK =
		"(Integer or IP address)";
    /**
     * U hint paired with UNTRANSLATED_FORMAT_TIME on each of the six time options.
     */
    private static final String TRANSLATED_FORMAT_TIME =
		"(Time)";
    private static final String TRANSLATED_FORMAT_IP_ADDRESS_LIST =
		"(IP Addresses)";
    private static final String TRANSLATED_FORMAT_HOST_NAME =
		"(Host name)";
    /**
     * U hint for options 13, 22, 23, 26 and 37. Each of them has an inline Integer specification
     * as its F value rather than a shared constant, and that specification carries its own bounds
     * after $ separators. For option 22, "Integer $ Minimum=576 $ Maximum=65535" holds a type word
     * followed by a lower bound of 576 and an upper bound of 65535. The hint states no bounds. The
     * limits appear in the F text and, for options 23 and 37, also in the L captions "1-255" and
     * "1 to 255".
     */
    private static final String TRANSLATED_FORMAT_INTEGER =
		"(Integer)";
    /**
     * U hint for options 14, 17 and 67, each of which has a String F value. Option 67 pairs it
     * with its own caption, "Boot file name", instead of TRANSLATED_LABEL_PATH_NAME.
     */
    private static final String TRANSLATED_FORMAT_PATH_NAME =
		"(File path)";
    /**
     * U hint for the four options whose F value is UNTRANSLATED_FORMAT_DISABLED: 43, 50, 51 and
     * 60.
     */
    private static final String TRANSLATED_FORMAT_DISABLED =
		"(Disabled field)";
    /**
     * U value for options 12, 15, 40, 62, 64 and 78. It is a single space rather than a
     * parenthesized word, so these options show a blank hint. Its value still differs from
     * BLANK_LABEL.
     */
    private static final String TRANSLATED_FORMAT_DOMAIN_NAME =
		" ";
    /**
     * U hint for options 16, 28 and 32, each of which holds a single address.
     */
    private static final String TRANSLATED_FORMAT_IP_ADDRESS =
		"(IP address)";
    /**
     * U hint for the free-text options that are neither paths nor domain-style names: 18, 47, 63,
     * 66, 79, 80, 192 and 200.
     */
    private static final String TRANSLATED_FORMAT_STRING =
		"(String)";
    /**
     * U hint on every option whose F value is UNTRANSLATED_FORMAT_BOOLEAN.
     */
    private static final String TRANSLATED_FORMAT_BOOLEAN =
		"(Boolean)";
    /**
     * U hint used only by option 25. Its F value, "Integer list $ Minimum=68 $ Maximum=65535",
     * gives one pair of bounds for the list. That lower bound of 68 is the same one that option 26
     * states for a single MTU value.
     */
    private static final String TRANSLATED_FORMAT_INTEGER_LIST =
		"(Integer list)";

    /**
     * L caption for every address-list option and also for option 78, which holds a single address
     * but uses this caption rather than TRANSLATED_LABEL_SERVER_NAME.
     */
    private static final String TRANSLATED_LABEL_IP_ADDRESS =
		"IP address";
    /**
     * L caption used only by option 12, which pairs it with TRANSLATED_FORMAT_DOMAIN_NAME as its U
     * hint.
     */
    private static final String TRANSLATED_LABEL_HOST_NAME =
		"Host name";
    /**
     * L caption for options 14 and 17; option 67 writes its own path caption instead.
     */
    private static final String TRANSLATED_LABEL_PATH_NAME =
		"Path name";
    /**
     * L caption for options 15, 62 and 64. Option 40 writes the same words as a literal, so
     * editing this constant leaves option 40 unchanged.
     */
    private static final String TRANSLATED_LABEL_DOMAIN_NAME =
		"Domain name";
    /**
     * L caption used only by option 16, which holds a single server address.
     */
    private static final String TRANSLATED_LABEL_SERVER_NAME =
		"Server Name";
    /**
     * L caption used only by option 200.
     */
    private static final String TRANSLATED_LABEL_PRINTER_NAME =
		"LPR Printer Name";
    /**
     * L caption for options 50 and 60. Options 43 and 51 are also disabled but carry their own L
     * text with directions.
     */
    private static final String TRANSLATED_LABEL_DISABLED =
		"Not configurable at the server.";
	/**
	 * Returns the shared static table itself, not a copy. The base class calls this when it first
	 * builds its lookup map. Each row must be a two-element array of a String key and a non-null
	 * value, or building that map throws. A key repeated across rows would leave only one of its
	 * values reachable, because the map holds one value per key.
	 */
	public Object[][] getContents() {
       return contents;
   }
   /**
    * Rows come six per option in the order T, S, D, F, L, U, and options appear in ascending
    * number; lookups go by key, so row order does not affect them. Each gap is keyed one past the
    * last listed option and names the next one present. The jumps are 52 to 58, 61 to 62, 77 to
    * 78, 81 to 192, 193 to 200, and finally 201 to 256. No OPT256 keys exist here, so the last
    * jump leads past every option in the table. Adding an option inside a gap means changing the N
    * entry that now skips over it.
    */
   final static Object[][] contents =
   {
	   		{ "OPT1T"	, "1"	},
	   		{ "OPT1S"	, "Subnet Mask"	},
	   		{ "OPT1D"	, "The client's subnet mask, specified in 32-bit dotted decimal notation or as an integer between 8 and 31."	},
	   		{ "OPT1F"	, UNTRANSLATED_FORMAT_MASK	},
		    { "OPT1L"	, "Subnet mask"	},
		    { "OPT1U"	, TRANSLATED_FORMAT_MASK	},

		    { "OPT2T"	, "2"	},
		    { "OPT2S"	, "Time Offset"	},
		    { "OPT2D"	, "The offset, stored in seconds, of the client's subnet from Coordinated Universal Time (CUT)."	},
		    { "OPT2F"	, UNTRANSLATED_FORMAT_TIME	},
		    { "OPT2L"	, BLANK_LABEL	},
		    { "OPT2U"	, TRANSLATED_FORMAT_TIME	},


		    { "OPT3T"	, "3"	},
		    { "OPT3S"	, "Router"	},
		    { "OPT3D"	, "IP addresses (in order of preference) of the routers on the client's subnet."	},
		    { "OPT3F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT3L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT3U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT4T"	, "4"	},
		    { "OPT4S"	, "Time Server"	},
		    { "OPT4D"	, "IP addresses (in order of preference) of the time servers available to the client."	},
		    { "OPT4F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT4L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT4U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT5T"	, "5"	},
		    { "OPT5S"	, "Name Server"	},
		    { "OPT5D"	, "IP addresses (in order of preference) of the IEN 116 name servers available to the client."	},
		    { "OPT5F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT5L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT5U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT6T"	, "6"	},
		    { "OPT6S"	, "Domain Name Server"	},
		    { "OPT6D"	, "IP addresses (in order of preference) of the Domain Name System servers available to the client."	},
		    { "OPT6F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT6L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT6U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT7T"	, "7"	},
		    { "OPT7S"	, "Log Server"	},
		    { "OPT7D"	, "IP addresses (in order of preference) of the MIT-LCS UDP Log servers available to the client."	},
		    { "OPT7F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT7L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT7U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT8T"	, "8"	},
		    { "OPT8S"	, "Cookie Server"	},
		    { "OPT8D"	, "IP addresses (in order of preference) of the Cookie ,or quote-of-the-day servers available to the client."	},
		    { "OPT8F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT8L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT8U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT9T"	, "9"	},
		    { "OPT9S"	, "LPR Server"	},
		    { "OPT9D"	, "IP addresses in order of preference of line printer servers."	},
		    { "OPT9F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT9L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT9U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT10T"	, "10"	},
		    { "OPT10S"	, "Impress Server"	},
		    { "OPT10D"	, "IP addresses (in order of preference) of the Imagen Impress servers available to the client."	},
		    { "OPT10F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT10L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT10U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT11T"	, "11"	},
		    { "OPT11S"	, "Resource Location Server"	},
		    { "OPT11D"	, "IP addresses (in order of preference) of the Resource Location (RLP) servers available to the client. RLP servers allow clients to locate resources that provide a specified service, such as a domain name server."	},
		    { "OPT11F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT11L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT11U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT12T"	, "12"	},
		    { "OPT12S"	, "Host Name"	},
		    { "OPT12D"	, "Host name of the client (which may include the local domain name)."	},
		    { "OPT12F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT12L"	, TRANSLATED_LABEL_HOST_NAME	},
		    { "OPT12U"	, TRANSLATED_FORMAT_DOMAIN_NAME	},

		    { "OPT13T"	, "13"	},
		    { "OPT13S"	, "Boot File Size"	},
		    { "OPT13D"	, "The length (in 512-octet blocks) of the default boot configuration file for the client."	},
		    { "OPT13F"	, "Integer $ Minimum=0 $ Maximum=65535"	},
		    { "OPT13L"	, "File length"	},
		    { "OPT13U"	, TRANSLATED_FORMAT_INTEGER	},

		    { "OPT14T"	, "14"	},
		    { "OPT14S"	, "Merit Dump File"	},
		    { "OPT14D"	, "The path name of the merit dump file in which the client's core image is stored if the client crashes."	},
		    { "OPT14F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT14L"	, TRANSLATED_LABEL_PATH_NAME	},
		    { "OPT14U"	, TRANSLATED_FORMAT_PATH_NAME	},

		    { "OPT15T"	, "15"	},
		    { "OPT15S"	, "Domain Name"	},
		    { "OPT15D"	, "Domain name that the client uses when resolving host names using the Domain Name System."	},
		    { "OPT15F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT15L"	, TRANSLATED_LABEL_DOMAIN_NAME	},
		    { "OPT15U"	, TRANSLATED_FORMAT_DOMAIN_NAME	},

		    { "OPT16T"	, "16"	},
		    { "OPT16S"	, "Swap Server"	},
		    { "OPT16D"	, "IP address of the client's swap server."	},
		    { "OPT16F"	, UNTRANSLATED_FORMAT_IP_ADDRESS	},
		    { "OPT16L"	, TRANSLATED_LABEL_SERVER_NAME	},
		    { "OPT16U"	, TRANSLATED_FORMAT_IP_ADDRESS	},

		    { "OPT17T"	, "17"	},
		    { "OPT17S"	, "Root Path"	},
		    { "OPT17D"	, "Path that contains the client's root disk."	},
		    { "OPT17F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT17L"	, TRANSLATED_LABEL_PATH_NAME	},
		    { "OPT17U"	, TRANSLATED_FORMAT_PATH_NAME	},

		    { "OPT18T"	, "18"	},
		    { "OPT18S"	, "Extensions Path"	},
		    { "OPT18D"	, "The extensions path option allows you to specify a string that can be used to identify a file that is retrievable using Trivial File Transfer Protocol (TFTP). This file contains information that can be interpreted in the same way as the 64-octet vendor-extension field within the BOOTP response, with the following exceptions: The file length is unlimited; all references to Tag 18 (instances of the BOOTP extensions field) within the file are ignored."	},
		    { "OPT18F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT18L"	, "BOOTP Extensions"	},
		    { "OPT18U"	, TRANSLATED_FORMAT_STRING	},


		    { "OPT19T"	, "19"	},
		    { "OPT19S"	, "IP Forwarding"	},
		    { "OPT19D"	, "Enable or disable forwarding by the client of its IP layer packets."	},
		    { "OPT19F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT19L"	, " Enabled $ Disabled"	},
		    { "OPT19U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT20T"	, "20"	},
		    { "OPT20S"	, "Non-Local Source Routing"	},
		    { "OPT20D"	, "Enable or disable forwarding by the client of its IP layer datagrams with non-local source routes."	},
		    { "OPT20F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT20L"	, " Enabled $ Disabled"	},
		    { "OPT20U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT21T"	, "21"	},
		    { "OPT21S"	, "Policy Filter"	},
		    { "OPT21D"	, "IP address-net mask pair used to filter datagrams with non-local source routes. Any datagram whose next hop address does not match one of the filter pairs is discarded by the client." },
		    { "OPT21F"	, UNTRANSLATED_FORMAT_IP_PAIR_WITH_MASK	},
		    { "OPT21L"	, " IP address $ Mask"	},
		    { "OPT21U"	, BLANK_LABEL	},

		    { "OPT22T"	, "22"	},
		    { "OPT22S"	, "Maximum Datagram Reassembly Size"	},
		    { "OPT22D"	, "Maximum size datagram the client will reassemble. The minimum value is 576."	},
		    { "OPT22F"	, "Integer $ Minimum=576 $ Maximum=65535"	},
		    { "OPT22L"	, "Datagram size in bytes"	},
		    { "OPT22U"	, TRANSLATED_FORMAT_INTEGER	},

		    { "OPT23T"	, "23"	},
		    { "OPT23S"	, "Default IP Time-To-Live"	},
		    { "OPT23D"	, "Default time-to-live (TTL) the client uses on outgoing datagrams. TTL is a value between 1 and 255."	},
		    { "OPT23F"	, "Integer $ Minimum=1 $ Maximum=255"	},
		    { "OPT23L"	, "Time-to-live, 1-255"	},
		    { "OPT23U"	, TRANSLATED_FORMAT_INTEGER	},

		    { "OPT24T"	, "24"	},
		    { "OPT24S"	, "Path MTU Aging Timeout"	},
		    { "OPT24D"	, "Timeout in seconds used to age Path Maximum Transmission Unit (MTU) values discovered by the mechanism described in RFC 1191."	},
		    { "OPT24F"	, UNTRANSLATED_FORMAT_TIME	},
		    { "OPT24L"	, BLANK_LABEL	},
		    { "OPT24U"	, TRANSLATED_FORMAT_TIME	},

		    { "OPT25T"	, "25"	},
		    { "OPT25S"	, "Path MTU Plateau Table"	},
		    { "OPT25D"	, "Table of MTU sizes to use in Path MTU discover as defined in RFC 1191. The minimum MTU value is 68."	},
		    { "OPT25F"	, "Integer list $ Minimum=68 $ Maximum=65535"	},
		    { "OPT25L"	, "MTU size"	},
		    { "OPT25U"	, TRANSLATED_FORMAT_INTEGER_LIST	},

		    { "OPT26T"	, "26"	},
		    { "OPT26S"	, "Interface MTU"	},
		    { "OPT26D"	, "Maximum Transmission Unit (MTU) to use on this interface. The minimum MTU value is 68."	},
		    { "OPT26F"	, "Integer $ Minimum=68 $ Maximum=65535"	},
		    { "OPT26L"	, "MTU Size"	},
		    { "OPT26U"	, TRANSLATED_FORMAT_INTEGER	},

		    { "OPT27T"	, "27"	},
		    { "OPT27S"	, "All Subnets are Local"	},
		    { "OPT27D"	, "Client assumes all subnets use the same Maximum Transmission Unit (MTU). A value of disabled means the client assumes some subnets have smaller MTUs."	},
		    { "OPT27F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT27L"	, " Yes $ No"	},
		    { "OPT27U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT28T"	, "28"	},
		    { "OPT28S"	, "Broadcast Address"	},
		    { "OPT28D"	, "Broadcast address used on the client's subnet."	},
		    { "OPT28F"	, UNTRANSLATED_FORMAT_BROADCAST	},
		    { "OPT28L"	, "Broadcast address"	},
		    { "OPT28U"	, TRANSLATED_FORMAT_IP_ADDRESS	},

		    { "OPT29T"	, "29"	},
		    { "OPT29S"	, "Perform Mask Discovery"	},
		    { "OPT29D"	, "Client performs subnet mask discovery using Internet Control Message Protocol (ICMP)."	},
		    { "OPT29F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT29L"	, " Yes $ No"	},
		    { "OPT29U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT30T"	, "30"	},
		    { "OPT30S"	, "Mask Supplier"	},
		    { "OPT30D"	, "Client responds to subnet mask requests using Internet Control Message Protocol (ICMP)."	},
		    { "OPT30F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT30L"	, "Yes $ No"	},
		    { "OPT30U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT31T"	, "31"	},
		    { "OPT31S"	, "Perform Router Discovery"	},
		    { "OPT31D"	, "Client solicits routers using router discovery as defined in RFC 1256."	},
		    { "OPT31F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT31L"	, "Yes $ No"	},
		    { "OPT31U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT32T"	, "32"	},
		    { "OPT32S"	, "Router Solicitation Address"	},
		    { "OPT32D"	, "Address to which a client transmits router solicitation requests."	},
		    { "OPT32F"	, UNTRANSLATED_FORMAT_IP_ADDRESS	},
		    { "OPT32L"	, " Router Solicitation address"	},
		    { "OPT32U"	, TRANSLATED_FORMAT_IP_ADDRESS	},

		    { "OPT33T"	, "33"	},
		    { "OPT33S"	, "Static Route"	},
		    { "OPT33D"	, "Destination address-router pairs (in order of preference) the client installs in its routing cache. The first address is the destination address; the second address is the router for the destination. Do not specify 0.0.0.0 as a default."	},
		    { "OPT33F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_PAIRS	},
		    { "OPT33L"	, "Destination $ Router"	},
		    { "OPT33U"	, UNTRANSLATED_FORMAT_IP_ADDRESS_PAIRS	},

		    { "OPT34T"	, "34"	},
		    { "OPT34S"	, "Trailer Encapsulation"	},
		    { "OPT34D"	, "Client negotiates the use of trailers when using Address Resolution Protocol (ARP). For more information, see RFC 893."	},
		    { "OPT34F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT34L"	, "Yes $ No"	},
		    { "OPT34U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT35T"	, "35"	},
		    { "OPT35S"	, "ARP Cache Timeout"	},
		    { "OPT35D"	, "Timeout, stored in seconds, for Address Resolution Protocol (ARP) cache entries."	},
		    { "OPT35F"	, UNTRANSLATED_FORMAT_TIME	},
		    { "OPT35L"	, BLANK_LABEL	},
		    { "OPT35U"	, TRANSLATED_FORMAT_TIME	},

		    { "OPT36T"	, "36"	},
		    { "OPT36S"	, "Ethernet Encapsulation"	},
		    { "OPT36D"	, "For an Ethernet interface, client uses IEEE 802.3 Ethernet encapsulation described in RFC 1042 or Ethernet V2 encapsulation described in RFC 894."	},
		    { "OPT36F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT36L"	, "IEEE 802.3  $ V2" },
		    { "OPT36U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT37T"	, "37"	},
		    { "OPT37S"	, "TCP Default TTL"	},
		    { "OPT37D"	, "Default time-to-live (TTL) the client uses for sending TCP segments."	},
		    { "OPT37F"	, "Integer $ Minimum=1 $ Maximum=255"	},
		    { "OPT37L"	, "TTL, 1 to 255"	},
		    { "OPT37U"	, TRANSLATED_FORMAT_INTEGER	},

		    { "OPT38T"	, "38"	},
		    { "OPT38S"	, "TCP Keep-alive Interval"	},
		    { "OPT38D"	, "Interval in seconds the client waits before sending a keep-alive message on a TCP connection. 0 indicates the client does not send messages unless requested by the application."	},
		    { "OPT38F"	, UNTRANSLATED_FORMAT_TIME	},
		    { "OPT38L"	, BLANK_LABEL	},
		    { "OPT38U"	, TRANSLATED_FORMAT_TIME	},

		    { "OPT39T"	, "39"	},
		    { "OPT39S"	, "TCP Keep-alive Garbage"	},
		    { "OPT39D"	, "Client sends TCP keep-alive messages that contain an octet of garbage for compatibility with previous implementations."	},
		    { "OPT39F"	, UNTRANSLATED_FORMAT_BOOLEAN	},
		    { "OPT39L"	, "Yes $ No"	},
		    { "OPT39U"	, TRANSLATED_FORMAT_BOOLEAN	},

		    { "OPT40T"	, "40"	},
		    { "OPT40S"	, "Network Information Service Domain"	},
		    { "OPT40D"	, "The client's Network Information Service (NIS) domain."	},
		    { "OPT40F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT40L"	, "Domain name"	},
		    { "OPT40U"	, TRANSLATED_FORMAT_DOMAIN_NAME	},

		    { "OPT41T"	, "41"	},
		    { "OPT41S"	, "Network Information Servers"	},
		    { "OPT41D"	, "IP addresses (in order of preference) of Network Information Service (NIS) servers available to the client."	},
		    { "OPT41F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT41L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT41U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT42T"	, "42"	},
		    { "OPT42S"	, "Network Time Protocol Servers"	},
		    { "OPT42D"	, "IP addresses (in order of preference) of Network Time Protocol (NTP) servers available to the client."	},
		    { "OPT42F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT42L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT42U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT43T"	, "43"	},
		    { "OPT43S"	, "Vendor-Specific Information"	},
		    { "OPT43D"	,	"To define vendor options, open the Vendor Options notebook by "
		    				+	"selecting Add Vendor Options in the Configure menu.  The "
		    				+	"vendor-specific information option is used by clients and servers "
		    				+  "to exchange vendor-specific information."	},
		    { "OPT43F"	, UNTRANSLATED_FORMAT_DISABLED	},
		    { "OPT43L"	, "Open the Vendor Options notebook to define vendor-specific information."	},
		    { "OPT43U"	, TRANSLATED_FORMAT_DISABLED	},

		    { "OPT44T"	, "44"	},
		    { "OPT44S"	, "NetBIOS over TCP/IP Name Server"	},
		    { "OPT44D"	, "IP addresses (in order of preference) of NetBIOS name servers (NBNS) available to the client."	},
		    { "OPT44F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT44L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT44U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT45T"	, "45"	},
		    { "OPT45S"	, "NetBIOS over TCP/IP Datagram Server"	},
		    { "OPT45D"	, "IP addresses (in order of preference) of NetBIOS datagram distribution (NBDD) name servers available to the client."	},
		    { "OPT45F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT45L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT45U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT46T"	, "46"	},
		    { "OPT46S"	, "NetBIOS over TCP/IP Node Type"	},
		    { "OPT46D"	, "Node type used for NetBIOS over TCP/IP configurable clients as described in RFC 1001 and RFC 1002."	},
		    { "OPT46F"	, "Choice $ 0x1 $ 0x2 $ 0x4 $ 0x8"	},
		    { "OPT46L"	, "B node (0x1) $ P node (0x2) $ M node (0x4) $ H node (0x8)"	},
		    { "OPT46U"	, "Choice"	},

		    { "OPT47T"	, "47"	},
		    { "OPT47S"	, "NetBIOS over TCP/IP Scope"	},
		    { "OPT47D"	, "NetBIOS over TCP/IP scope parameter for the client, as specified in RFC 1001/1002."	},
		    { "OPT47F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT47L"	, "Scope parameter"	},
		    { "OPT47U"	, TRANSLATED_FORMAT_STRING	},

		    { "OPT48T"	, "48"	},
		    { "OPT48S"	, "X Window System Font Server"	},
		    { "OPT48D"	, "IP addresses (in order of preference) of X Window System font servers available to the client"	},
		    { "OPT48F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT48L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT48U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT49T"	, "49"	},
		    { "OPT49S"	, "X Window System Display Manager"	},
		    { "OPT49D"	, "IP addresses (in order of preference) of systems running X Window System Display Manager available to the client."	},
		    { "OPT49F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT49L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT49U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT50T"	, "50"	},
		    { "OPT50S"	, "Requested IP Address"	},
		    { "OPT50D"	, "Not defined by the DHCP Server. Allows the client to request (DHCPDISCOVER) a particular IP address."	},
		    { "OPT50F"	, UNTRANSLATED_FORMAT_DISABLED	},
		    { "OPT50L"	, TRANSLATED_LABEL_DISABLED	},
		    { "OPT50U"	, TRANSLATED_FORMAT_DISABLED	},

		    { "OPT51T"	, "51"	},
		    { "OPT51S"	, "IP Address Lease Time"	},
		    { "OPT51D"	, "Do not specify this option here. Define this option in a subnet, class, or client notebook. Allows the client to request (DHCPDISCOVER or DHCPREQUEST) a lease time for an IP address. In a reply (DHCPOFFER), a DHCP server uses this option to offer a lease time."	},
		    { "OPT51F"	, UNTRANSLATED_FORMAT_DISABLED	},
		    { "OPT51L"	, "Specify lease information on first page of Subnet, Class, and Client notebooks."	},
		    { "OPT51U"	, TRANSLATED_FORMAT_DISABLED	},

		    // An empty T entry marks a gap; the N entry names the next listed option number.
		    { "OPT52T"	, ""	},
		    { "OPT52N"	, "58"	},

		    { "OPT58T"	, "58"	},
		    { "OPT58S"	, "Renewal (T1) Time Value"	},
		    { "OPT58D"	, "Interval in seconds between the time the server assigns an address and the time the client "	+
		    			   "transitions to the renewing state.  Open the Server Parameters notebook to Lease page to specify this value."	},
		    { "OPT58F"	, UNTRANSLATED_FORMAT_TIME	},
		    { "OPT58L"	, BLANK_LABEL	},
		    { "OPT58U"	, TRANSLATED_FORMAT_TIME	},

		    { "OPT59T"	, "59"	},
		    { "OPT59S"	, "Rebinding (T2) Time Value"	},
		    { "OPT59D"	, "Interval in seconds between the time the server assigns an address and the time the client "	+
		    			   "enters the rebinding state."	},
		    { "OPT59F"	, UNTRANSLATED_FORMAT_TIME	},
		    { "OPT59L"	, BLANK_LABEL	},
		    { "OPT59U"	, TRANSLATED_FORMAT_TIME	},

		    { "OPT60T"	, "60"	},
		    { "OPT60S"	, "Vendor Identifier"	},
		    { "OPT60D"	, "Not defined by the DHCP Server. This information is generated by the client. Edit the DHCP client configuration file DHCPCD.CFG. Option 60 specifies the type and configuration of the client, supplied by the client to the server. For example, the identifier may encode the client's vendor-specific hardware configuration."	},
		    { "OPT60F"	, UNTRANSLATED_FORMAT_DISABLED	},
		    { "OPT60L"	, TRANSLATED_LABEL_DISABLED	},
		    { "OPT60U"	, TRANSLATED_FORMAT_DISABLED	},

		    { "OPT61T"	, ""	},
		    { "OPT61N"	, "62"	},

		    { "OPT62T"	, "62"	},
		    { "OPT62S"	, "NetWare/IP Domain Name"	},
		    { "OPT62D"	, "Netware/IP Domain Name."	},
		    { "OPT62F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT62L"	, TRANSLATED_LABEL_DOMAIN_NAME	},
		    { "OPT62U"	, TRANSLATED_FORMAT_DOMAIN_NAME	},

		    { "OPT63T"	, "63"	},
		    { "OPT63S"	, "NetWare/IP"	},
		    { "OPT63D"	, "A general purpose option code used to convey all the NetWare/IP related information except for the NetWare/IP domain name. A number of NetWare/IP sub-options will be conveyed using this option code."	},
		    { "OPT63F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT63L"	, "Option code"	},
		    { "OPT63U"	, TRANSLATED_FORMAT_STRING	},

		    { "OPT64T"	, "64"	},
		    { "OPT64S"	, "NIS Domain Name"	},
		    { "OPT64D"	, "Network Information Service (NIS)+ V3 client domain name."	},
		    { "OPT64F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT64L"	, TRANSLATED_LABEL_DOMAIN_NAME	},
		    { "OPT64U"	, TRANSLATED_FORMAT_DOMAIN_NAME	},

		    { "OPT65T"	, "65"	},
		    { "OPT65S"	, "NIS Server"	},
		    { "OPT65D"	, "IP addresses (in order of preference) of Network Information Service (NIS)+ V3 servers available to the client."	},
		    { "OPT65F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT65L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT65U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT66T"	, "66"	},
		    { "OPT66S"	, "TFTP Server Name"	},
		    { "OPT66D"	, "Trivial File Transfer Protocol (TFTP) server name used when the 'sname' field in the DHCP header has been used for DHCP options."	},
		    { "OPT66F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT66L"	, "Server name"	},
		    { "OPT66U"	, TRANSLATED_FORMAT_STRING	},

		    { "OPT67T"	, "67"	},
		    { "OPT67S"	, "Boot File Name"	},
		    { "OPT67D"	, "Name of the bootfile when the 'file' field in the DHCP header has been used for DHCP options."	},
		    { "OPT67F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT67L"	, "Boot file name"	},
		    { "OPT67U"	, TRANSLATED_FORMAT_PATH_NAME	},

		    { "OPT68T"	, "68"	},
		    { "OPT68S"	, "Home Address"	},
		    { "OPT68D"	, "IP addresses (in order of preference) of the mobile IP home agents available to the client. The option enables a mobile host to derive a mobile home address and determine the subnet mask for the home network."	},
		    { "OPT68F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT68L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT68U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT69T"	, "69"	},
		    { "OPT69S"	, "SMTP Server"	},
		    { "OPT69D"	, "IP addresses (in order of preference) of the Simple Mail Transfer Protocol (SMTP) servers available to the client."	},
		    { "OPT69F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT69L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT69U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT70T"	, "70"	},
		    { "OPT70S"	, "POP3 Server"	},
		    { "OPT70D"	, "IP addresses (in order of preference) of the Post Office Protocol (POP) servers available to the client."	},
		    { "OPT70F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT70L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT70U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT71T"	, "71"	},
		    { "OPT71S"	, "NNTP Server"	},
		    { "OPT71D"	, "IP addresses (in order of preference) of the Network News Transfer Protocol (NNTP) servers available to the client."	},
		    { "OPT71F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT71L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT71U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT72T"	, "72"	},
		    { "OPT72S"	, "WWW Server"	},
		    { "OPT72D"	, "IP addresses (in order of preference) of the World Wide Web (WWW) servers available to the client."	},
		    { "OPT72F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT72L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT72U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT73T"	, "73"	},
		    { "OPT73S"	, "Finger Server"	},
		    { "OPT73D"	, "IP addresses (in order of preference) of the Finger servers available to the client."	},
		    { "OPT73F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT73L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT73U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT74T"	, "74"	},
		    { "OPT74S"	, "IRC Server"	},
		    { "OPT74D"	, "IP addresses (in order of preference) of the Internet Relay Chat (IRC) servers available to the client."	},
		    { "OPT74F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT74L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT74U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT75T"	, "75"	},
		    { "OPT75S"	, "StreetTalk Server"	},
		    { "OPT75D"	, "IP addresses (in order of preference) of the StreetTalk servers available to the client."	},
		    { "OPT75F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT75L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT75U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT76T"	, "76"	},
		    { "OPT76S"	, "STDA Server"	},
		    { "OPT76D"	, "IP addresses (in order of preference) of the StreetTalk Directory Assistance servers available to the client."	},
		    { "OPT76F"	, UNTRANSLATED_FORMAT_IP_ADDRESS_LIST	},
		    { "OPT76L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT76U"	, TRANSLATED_FORMAT_IP_ADDRESS_LIST	},

		    { "OPT77T"	, ""	},
		    { "OPT77N"	, "78"	},

		    { "OPT78T"	, "78"	},
		    { "OPT78S"	, "Directory Agent"	},
		    { "OPT78D"	, "A framework for passing configuration information to hosts using the Service Location Protocol."	},
		    { "OPT78F"	, UNTRANSLATED_FORMAT_IP_ADDRESS	},
		    { "OPT78L"	, TRANSLATED_LABEL_IP_ADDRESS	},
		    { "OPT78U"	, TRANSLATED_FORMAT_DOMAIN_NAME	},

		    { "OPT79T"	, "79"	},
		    { "OPT79S"	, "Service Scope"	},
		    { "OPT79D"	, "A scope used by a service agent responding to Service Request messages specified by the Service Location Protocol."	},
		    { "OPT79F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT79L"	, "Scope"	},
		    { "OPT79U"	, TRANSLATED_FORMAT_STRING	},

		    { "OPT80T"	, "80"	},
		    { "OPT80S"	, "Naming Authority"	},
		    { "OPT80D"	, "A naming authority specifying the syntax for schemes used in URLs used by entitities with the Service Location Protocol."	},
		    { "OPT80F"	, UNTRANSLATED_FORMAT_STRING	},
		    { "OPT80L"	, "Naming authority"	},
		    { "OPT80U"	, TRANSLATED_FORMAT_STRING	},

		    { "OPT81T"	, ""	},
		    { "OPT81N"	, "192"	},

             { "OPT192T"   , "192"   },
             { "OPT192S"   , "Text RR"      },
             { "OPT192D"   , "Defines the text field labels used at the Acme Networks DHCP client to prompt the user for "
			              + "information to be stored in a DDNS TXT record.  Enter the labels as a single text "
			              + "string containing up to four labels separated by semicolons.  If more than four "
			              + "labels are entered, the client will ignore the extra labels.  Example:  Name;Phone;Office;Manager" },

             { "OPT192F" , UNTRANSLATED_FORMAT_STRING },
             { "OPT192L" , "Text string containing labels" },
             { "OPT192U" , TRANSLATED_FORMAT_STRING },

            { "OPT193T"   , "" },
            { "OPT193N"   , "200" },

            { "OPT200T"   , "200" },
            { "OPT200S"   , "LPR Printer" },
            { "OPT200D"   , "Defines the LPR Printer.  Eliminates the need for the client to specify the LPR_PRINTER environment variable." },
            { "OPT200F"   , UNTRANSLATED_FORMAT_STRING },
         { "OPT200L"   , TRANSLATED_LABEL_PRINTER_NAME },
            { "OPT200U"   , TRANSLATED_FORMAT_STRING },

            { "OPT201T"   , "" },
            { "OPT201N"   , "256" },
   };
}
