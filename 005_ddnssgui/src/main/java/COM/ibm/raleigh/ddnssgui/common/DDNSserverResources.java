/*
 * Supplies the administrator's user-visible text as a locale resource bundle, mapping string keys
 * to banner lines, startup messages, file-header text and error prefixes. Callers get a value with
 * getString on the bundle that ResourceBundle.getBundle loads for this class's name, and
 * getContents is how ListResourceBundle reads the key/value table.
 */
package COM.ibm.raleigh.ddnssgui.common;

import java.util.ListResourceBundle;

/**
 * Named lookups via ResourceBundle.getBundle resolve to this class, so a locale-specific variant
 * would use this name plus a locale suffix.
 */
public class DDNSserverResources extends ListResourceBundle {

	//
	// Copyright Statement
	//
	private static final String cStmt1  = "(c) Copyright IBM Corp 1997. All rights reserved.\n";


	/**
	 * ListResourceBundle calls this the first time a key is looked up and builds its key-to-value
	 * table from the returned rows.
	 */
	public Object[][] getContents() {
			// The same static array comes back on every call, so every row below is what callers
			// see.
			return contents;
	}


	/**
	 * Each row is a {key, value} pair, and keys are case-sensitive. A null key or value makes
	 * ListResourceBundle throw NullPointerException when it loads the table. Values with braces
	 * are MessageFormat patterns: for serverListening, a port of 8080 in {1,number,####} formats
	 * as "8080" with no grouping separator, and {0,date} in FILE_HEADER renders a Date in the
	 * default date style. Many error values end in a colon or spaces, so the caller can append the
	 * offending line or file name.
	 */
	static final Object[][] contents = {

	// Startup banner
	{ "bannerA", 	"Licensed Materials - Property of IBM" },
	{ "bannerB", 	"IBM TCP/IP for OS/2" },
	{ "bannerC", 	"(c) Copyright IBM Corp 1997. All rights reserved." },
	{ "bannerD", 	"US Government Users Restricted Rights - Use, Duplication or" },
	{ "bannerE", 	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp." },
	{ "bannerF", 	"IBM DDNS Server Administrator Version 1.0" },
	{ "bannerG",	"---------------------------------------------------------------------" },

	// Messages issued on startup
	{ "serverListening", 		"IBM DDNS Server Administrator listening at {0} on port {1,number,####}" },
	{ "commandSyntax", 			"Usage: java COM.ibm.raleigh.ddnssgui.common.DDNSAdministratorServer ETCpath TcpIpJavaLocale" },


	// general messages
	{ "BOOT_FILE_NO_ERROR",		"No boot file errors were found." },
	{ "FILE_ERROR",				" *** ERROR Line:   "},
	{ "FILE_IGNORED",			" *** IGNORED Line:   "},
	{ "PROGRAM_TITLE", 			"IBM DDNS Server Administrator" },


	{ "COMMENT_BLOCK_LINE",		" *************************** IBM DDNS Server Administrator  **************************** "},
	{ "FILE_HEADER",			" This file was written by the IBM DDNS Server Administrator on {0,date}"},
	{ "INVALID_ITEMS_HEADER",	"; The IBM DDNS Server Administrator has determined that all the remaining items in this file are ignored or are in error: "},
	{ "NO_INVALID_ITEMS", "No cache file errors were found."},
	{ "NO_DOMAIN_FILE_ERRORS", "No domain file errors were found."},



	// error messages
	{ "notListening", 		"Could not resolve the server's host name or IP address" },
	{ "SOCKET_READ_ERROR",	"Error receiving data from the client" },
	{ "SOCKET_CREATE_ERROR",	"Could not create the socket to communicate with the client" },
	{ "TRACE_SERVER_ERROR",		"Error {0} starting trace server." },

	{ "etcPathIs", "The ETC is" },
	{ "cfgMgr_ConstructTrace", "in constructor" },

	{ "BOOT_FILE_ARRAY_ERROR", "String index is out of bounds in boot file: " },
	{ "BOOT_FILE_NS_NOT_FOUND_ERROR", "Name Server object was not found: " },
	{ "ERROR_PARSE_COMMENT", "Couldn't check line for comment: " },
	{ "BOOT_FILE_PRI_ERROR", "Couldn't find the primary keyword in boot file : " },
	{ "BOOT_FILE_DOM_ERROR", "Invalid domain name found in boot file: " },
	{ "BOOT_FILE_DOM_NAME_ERROR", "No domain name found in boot file entry: " },
	{ "BOOT_FILE_STRIP_DOM_NAME_ERROR", "error stripping domain name: " },
	{ "BOOT_FILE_NAME_ERROR", "No data file name found in boot file entry: " },
	{ "BOOT_FILE_DATA_ERROR", "Missing data in primary domain entry : " },
	{ "BOOT_FILE_DYNAMIC_ERROR", "error reading dynamic keyword "},
	{ "BOOT_FILE_SEC_ERROR", "Couldn't find the secondary keyword in boot file : "},
	{ "BOOT_FILE_SEC_DATA_ERROR", "Missing data in secondary domain entry : "},
	{ "BOOT_FILE_MASTER_ERROR", "didn't find any master server names: " },
	{ "BOOT_FILE_FORWARD_ERROR", "No forwarders Ip Address found: " },
	{ "BOOT_FILE_INVALID_FORWARD_ERROR", "Invalid forwarders ip address found " },
	{ "BOOT_FILE_PARSE_ERROR", "error parsing boot file entry: " },
	{ "BOOT_FILE_CACHE_ERROR", "error in cache file line, . expected but not found " },
	{ "BOOT_FILE_NO_CACHE_ERROR", "cache file entry not found: " },
	{ "ARRAY_ERROR_EXCEPTION", "array error"},
	{ "FILE_NOT_FOUND_EXCEPTION", "file not found:  "},
	{ "COULD_NOT_REMOVE_ZERO_LENGTH_FILE", "could not delete zero length file!"},
	{ "CACHE_FILE_NULL", "cacheFile was null"},
	{ "INVAL_CACHE_ITEM", "invalidCacheItem = "},
	{ "NO_KEY", "Couldn't find the key value in the config file line: " },
	{ "ERROR_STRIP_COMMENT", "Couldn't remove comment from line in file : " },
	{ "FILE_NOT_FOUND_ERROR", "File not found: " },
	{ "FILE_OUTPUT_ERROR", "Error opening output streams: " },
	{ "FILE_IO_ERROR", "Error writing to file: " },
	{ "FILE_READ_ERROR", "Read line error in file: " },
	{ "DOMAIN_DATA_NOT_FOUND_ERROR", "No data was found in the domain file for: " },
	{ "DOMAIN_FILE_LOAD_ERROR", "Error occurred while processing the data found in the domain file: " },
	{ "DOMAIN_FILE_SOA_ERROR", "Error occurred while processing the SOA record: " },
	{ "DOMAIN_FILE_MULT_LINES_ERROR", "Error occurred while processing a multiple line record: " },
	{ "ERR_DOMAIN_PARSE", "Couldn't parse data line in domain file : " },
	{ "UNQUAL_NAME", "unqualified name found with no origin statement" },
	{ "INVAL_NAME", "invalid name found  : " },
	{ "INVAL_TTL", "invalid ttl value : " },
	{ "PARSE_TTL", "Couldn't parse ttl value : " }

	};
}
