/*
 * Supplies the server's user-facing message texts as a list resource bundle, pairing each fixed
 * key with an English message. ServerMsg loads the bundle under this class's base name, and
 * lookups go through it by key. Tcpcfg2d reads TCPCFG2D_CANNOT_START, SERVER_USAGE_1,
 * CANNOT_CONNECT and SERVER_ALREADY_RUNNING from it and prints them unchanged, and none of those
 * four contain braced placeholders. Entries with {0} or {1} leave those slots for a caller to fill
 * with a file name, path or host name before the text is shown.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.server;

import java.util.ListResourceBundle;

/**
 * Default-language bundle. A locale-specific sibling found by ResourceBundle.getBundle takes
 * precedence for the keys it defines, and lookups fall back here for the rest. Keys must stay
 * identical across languages, because callers ask for them by exact string and getString throws
 * MissingResourceException for a key no bundle in the chain holds.
 */
public class Cfg2ServerResources extends ListResourceBundle {

    // language data
    static final Object[][] contents = {
        {"FATAL_GENERAL_FATAL",
            "The TCP/IP Configuration notebook has encountered a fatal error.  Please browse {0} for possible solutions.  The TCP/IP Configuration notebook will shut down."
        },
        {"FATAL_ENV_NOT_FOUND",
            "The {0} environment cannot be determined. Please insure that this environment variable is in config.sys.  The TCP/IP Configuration notebook will shut down."
        },
        {"FATAL_DIR_NOT_FOUND",
            "Directory {0} was not found or does not exist. The notebook cannot start without it.  The TCP/IP Configuration notebook will shut down."
        },
        {"FATAL_FILE_NOT_FOUND",
            "The user information file cannot be found or does not exist. The TCP/IP Configuration cannot start without it."
        },
        {"WARNING_FILE_NOT_FOUND",
            "The {0} file was not found or does not exist. Processing will continue, but {1} configuration information will not be loaded."
        },
        {"WARNING_FILE_IN_USE",
            "File {0} is being accessed by another process.  Processing will continue, but {1} configuration information may not be saved."
        },
        {"WARNING_FILE_NOT_WRITTEN",
            "A problem was encountered while writing file {0}.  Please check tcpcfg2.log for details"
        },
        {"WARNING_DISK_SPACE",
            "There was an error in writing file {0} because of low disk space.  Processing will continue, but {1} configuration information may not be saved."
        },
        {"WARNING_GENERAL",
            "An error was encountered during execution of the configuration notebook.  Please browse {0} for possible solutions."
        },
        {"GENERIC_MESSAGE",
            "The TCP/IP Configuration notebook has encountered an error in {0} and is shutting down."
        },
        {"ONE_USER_ALLOWED",
            "Another user is already configuring TCP/IP for the host you have entered.  Only one user at a time is permitted to use the TCP/IP Configuration notebook.  Please tyr again later."
        },
        {"CANNOT_CONNECT",
            "Cannot connect to the server at this time.  Contact your network administrator for assistance."
        },
        {"TCPCFG2D_CANNOT_START",
            "Cannot start the remote TCP/IP configuration server at this time because the local TCP/IP configuration notebook is running and has files locked.  Stop the local TCP/IP configuration notebook if you wish to start the remote TCP/IP configuration server."
        },
        {"SERVER_DOWN",
            "Server not responding or the server connection has been lost.  Note all configuration changes you have made because they cannot be saved.  Hit Cancel and verify the server tcpcfg2d is running on the host you are configuring.  If it is running, contact your network administrator, and restart the TCP/IP Configuration Notebook when your connection can be re-established."
        },
        {"SERVER_ALREADY_RUNNING", "Server is already running."},
        {"SERVER_NOT_RESPOND",
            "The computer you are trying configure is not responding.  Hit Cancel and verify that {1} was entered correctly.  If it is correct, hit Cancel and verify the server tcpcfg2d is running on the computer you wish to configure.  If you wish to configure your local computer and tcpcfg2d is running, hit Ok to continue."
        },
        {"SERVER_USAGE_1",
            "\n \t Tcpcfg2 server parameter error. \n \n \t Usage: java Tcpcfg2d [NLS locale] [trace, notrace] [shutdown] \n \t Default is Tcpcfg2d en_Us notrace  The shutdown parameter is optional,  \n \t Shutdown parameter means the server daemon \n \t will stop after a local client disconnects."
        },
        {"ERROR_WRITING_PASSWORD",
            "Error writing adminpw.pub or adminpw.pvt  New Password files will not be saved.  If there is an unrecoverable error, re-install the default adminpw.pub and adminpw.pvt files and try again."
        }
    };

    /**
     * ListResourceBundle calls this to build its key table. Every row must be a two-element array
     * of a String key and its value, otherwise building the table fails on first lookup. A key
     * repeated in the array would leave only one of its messages reachable, so each key here
     * appears once.
     */
    public Object[][] getContents() {
        return contents;
    }
}
