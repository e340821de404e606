/*
 * Holds string constants naming the help pages, grouped by the notebook or window they serve. Most
 * values have the form "page.htm#ANCHOR": an HTML file name followed by a fragment that selects a
 * section inside that page. CONTENTS is the one value with no fragment, so it opens at the top of
 * its page. Callers hand a constant to the main frame's handleHelp method; for example, the Help
 * button in GenerateKeysFrame passes GENERATE_KEYS_HELP. The class has no state or methods, so the
 * constants can be read in any order.
 */
package COM.ibm.raleigh.ddnssgui.client;

/**
 * Class HelpFiles contains the Name of help files to open.
 */
class HelpFiles
{
  private static final String cStmt1 =
      "(c) Copyright IBM Corp 1997. All rights reserved.\n";

  // Names for Help files used by contexts for the Name notebook.
  public static final String
    NAME_SERVER_HELP                = "ddscnbn.htm#HDRNBN",
    NAME_SERVER_HELP_SERVERS        = "ddscnbns.htm#HDRNBNTS",
    NAME_SERVER_HELP_LOGGING        = "ddscnbnl.htm#HDRNBNTL",
    NAME_SERVER_HELP_FILES          = "ddscnbnf.htm#HDRNBNTF",
    NAME_SERVER_HELP_ROOTS          = "ddscnbnr.htm#HDRNBNTR",
    PRIMARY_DOMAIN_HELP             = "ddscnbp.htm#HDRNBP",
    PRIMARY_DOMAIN_HELP_DOMAIN      = "ddscnbpc.htm#HDRNBPTC",
    PRIMARY_DOMAIN_HELP_NS          = "ddscnbps.htm#HDRNBPTS",
    PRIMARY_DOMAIN_HELP_NOTIFY      = "ddscnbpn.htm#HDRNBPTN",
    PRIMARY_DOMAIN_HELP_CHILD       = "ddscnbph.htm#HDRNBPTH",
    PRIMARY_DOMAIN_HELP_OPTS        = "ddscnbpo.htm#HDRNBPTO",
    PRIMARY_DOMAIN_HELP_MAIL        = "ddscnbpm.htm#HDRNBPTM",
    PRIMARY_DOMAIN_HELP_FILES       = "ddscnbpf.htm#HDRNBPTF",
    PRIMARY_DOMAIN_HELP_TTL         = "ddscnbpt.htm#HDRNBPTT",
    SECONDARY_DOMAIN_HELP           = "ddscnbs.htm#HDRNBS",
    SECONDARY_DOMAIN_HELP_DOMAIN    = "ddscnbsc.htm#HDRNBSTC",
    SECONDARY_DOMAIN_HELP_NOTIFY    = "ddscnbsn.htm#HDRNBSTN",
    SECONDARY_DOMAIN_HELP_FILES     = "ddscnbsf.htm#HDRNBSTF",
    DYNAMIC_OPTIONS_HELP            = "ddscnbd.htm#HDRNBD",
    GENERATE_KEYS_HELP              = "ddscwng.htm#HDRWNG",

    HOST_HELP                       = "ddscnbh.htm#HDRNBH",
    HOST_HELP_CFG                   = "ddscnbhc.htm#HDRNBHTC",
    HOST_HELP_TXT                   = "ddscnbhy.htm#HDRNBHTY",
    HOST_HELP_MAIL                  = "ddscnbhm.htm#HDRNBHTM",
    HOST_HELP_PLAT                  = "ddscnbhp.htm#HDRNBHTP",
    HOST_HELP_TTL                   = "ddscnbht.htm#HDRNBHTT",
    HOST_HELP_CMTS                  = "ddscnbhx.htm#HDRNBHTX",
    HOST_HELP_SIG                   = "ddscnbhk.htm#HDRNBHTK",
    HOST_HELP_OTHER                 = "ddscnbhr.htm#HDRNBHTR",

    ADD_HOSTS_HELP                  = "ddscwnh.htm#HDRWNH",

    ALIAS_HELP                      = "ddscnba.htm#HDRNBA",
    ALIAS_HELP_CFG                  = "ddscnbac.htm#HDRNBATC",
    ALIAS_HELP_TTL                  = "ddscnbat.htm#HDRNBATT",
    ALIAS_HELP_CMTS                 = "ddscnbax.htm#HDRNBATX",
    ALIAS_HELP_SIG                  = "ddscnbak.htm#HDRNBATK",

    REVERSE_HELP                    = "ddscnbr.htm#HDRNBR",
    REVERSE_HELP_CFG                = "ddscnbrc.htm#HDRNBATC",
    REVERSE_HELP_TTL                = "ddscnbrt.htm#HDRNBATT",
    REVERSE_HELP_CMTS               = "ddscnbrx.htm#HDRNBATX",
    REVERSE_HELP_SIG                = "ddscnbrk.htm#HDRNBATK",

    FILE_HELP                       = "ddscwno.htm#HDRWNO",
    FIND_HELP                       = "ddscwnf.htm#HDRWNF",

    NUM_HOSTS_HELP                  = "ddscnbx.htm#HDRNBX",
    DYNAMIC_DATA_PROPERTIES_HELP    = "ddscnbt.htm#HDRNBT",
    GETTING_STARTED                 = "ddscint.htm#HDRINTRO",
    HOW_DO_I                        = "ddsctsk.htm#HDRTASKS",
    GENERAL_HELP                    = "ddscwnm.htm#HDRWNM",
    CONTENTS                        = "ddscmst.htm",

    ERRORS_HELP                     = "ddscnbv.htm#HDRNBV",
    ERRORS_HELP_BOOT                = "ddscnbvb.htm#HDRNBVTB",
    ERRORS_HELP_CACHE               = "ddscnbvz.htm#HDRNBVTZ",
    ERRORS_HELP_DOMAIN              = "ddscnbvd.htm#HDRNBVTD",

    SAVE_HELP                       = "ddscnbz.htm#HDRNBZ",
    REINIT_PROMPT_HELP              = "ddscwnz.htm#HDRWNZ",
    DYNAMIC_SAVE_HELP               = "ddscnbw.htm#HDRNBW",

    IMPORT_HELP                     = "ddscwni.htm#HDRWNI",
    IMPORT_DOM_HELP                 = "ddscwnj.htm#HDRWNJ",
    SEP_DATA_HELP                   = "ddscwnd.htm#HDRWND",
    SERVER_STATUS_HELP               = "ddscwnn.htm#HDRWNN";

}
