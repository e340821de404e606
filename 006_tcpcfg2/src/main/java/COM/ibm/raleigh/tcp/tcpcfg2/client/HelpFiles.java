/*
 * Holds the names of the HTML help pages, one constant per topic, for dialogs to pass to getHelp.
 * The class is package-private and has only static constants, so it is used by name and never
 * needs an instance.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.client;

/**
 * This class defines the names of the help files.
 */
class HelpFiles {

    private static final String cStmt1 = "(c) Copyright Sample Software 1997. All rights reserved.\n";

    /**
     * Each value is a bare file name with no folder part; the code that opens the page decides
     * where it is looked for.
     */
    public static final String AUTHOR_HELP = "TCNBLOGI.htm";
    public static final String ERROR_HELP = "TCNBSTAR.htm";
    public static final String NETWORK1_HELP = "TCNBCNIP.htm";
    public static final String NETWORK2_HELP = "TCNBICAO.htm";
    public static final String NETWORK3_HELP = "TCNBICGO.htm";
    public static final String ROUTING_HELP = "TCNBROUT.htm";
    public static final String HOSTNAME1_HELP = "TCNBCSDN.htm";
    public static final String HOSTNAME2_HELP = "TCNBCSD2.htm";
    public static final String AUTOSTART_HELP = "TCNBAUTO.htm";
    public static final String GENERAL_HELP = "TCNBGENT.htm";
    public static final String SECURITY1_HELP = "TCNBCUS.htm"; // Telnet daemon dialog
    public static final String SECURITY2_HELP = "TCNBCRS.htm";
    public static final String SECURITY3_HELP = "TCNBCTS.htm";
    public static final String SECURITY4_HELP = "TCNBADPW.htm";
    public static final String SECURITY5_HELP = "TCNBCTAU.htm"; // ACD dialog
    public static final String SOCKS1_HELP = "TCNBCSSO.htm";
    public static final String SOCKS2_HELP = "TCNBC2SO.htm";
    public static final String SOCKS3_HELP = "TCNBC3SO.htm";
    public static final String PRINTING_HELP = "TCNBPRIN.htm";
    public static final String NFSTAB_HELP = "TCNBNFST.htm";
}
