/*
 * Supplies the English text for the DHCP server administration GUI as a ListResourceBundle, keyed
 * either by the English word itself, such as "Cancel", or by short codes "s01" to "s75" plus
 * "password", "Intervals" and "Client ID". The standard ResourceBundle lookup calls getContents,
 * then finds each message by its key in the returned table. Some values hold {0} and {1} slots,
 * which callers fill in order: dadminRequest passes the reply type and then the host to "s31", so
 * a statistics reply from host1 reads "A reply for the Statistics request was received from server
 * host1". Many values end in "\n" because they are appended to a running log. The tab-separated
 * values "s18" to "s20" are column headers for tabular replies.
 */
package COM.ibm.raleigh.dadmgui;

import java.util.ListResourceBundle;

/**
 * This class is called from the DHCP/BOOTP Administration code
 */
public class dadmgui extends ListResourceBundle {

private static final String copyright1 = "(c) Copyright Exampleco 1992, "
      + "1997.  All rights reserved.";

/**
 * Returns the shared static table itself rather than a copy. ListResourceBundle reads this once,
 * on its first lookup, and keeps its own map, so later edits to the array elements are not seen by
 * a bundle that has already been used.
 */
public Object [][] getContents() {
        return contents;
}

/**
 * Each row is a {key, value} pair, and ListResourceBundle expects both to be non-null, with a
 * String key. If two rows share a key, the later row wins in the bundle's map. Distinct keys such
 * as "s61" and "s63" may still carry the same text. A key that callers look up must be present
 * here, or ResourceBundle throws MissingResourceException. Each {n} slot in a value must match the
 * arguments callers pass for that key.
 */
public static final Object[][] contents = {
	{ "Address",			"Address"			},
	{ "Cancel", 			"Cancel"			},
	{ "Clear",			"Clear"				},
	{ "Client",			"Client"			},
	{ "Commands",			"Commands"			},
	{ "Courier", 			"Courier"			},
	{ "Delete",			"Delete"			},
	{ "Expired",			"Expired"			},
	{ "File", 			"File"				},
	{ "Free", 			"Free"				},
	{ "Help", 			"Help"				},
	{ "Leased", 			"Leased"			},
	{ "N/A", 			"N/A"				},
	{ "No",    			"No"				},
	{ "OK",    			"OK"				},
	{ "Pool",			"Pool"				},
	{ "Re-initialize",		"Re-initialize"			},
	{ "Released",			"Released"			},
	{ "Reserved",			"Reserved"			},
	{ "Server",			"Server"			},
	{ "Statistics",			"Statistics"			},
	{ "Status",			"Status"			},
	{ "Unknown",			"Unknown"			},
	{ "Used",			"Used"				},
	{ "Yes",			"Yes"				},
	{ "s01",	"DHCP Server Management"			},	
	{ "s02", 	"Start DHCP Server Management"			},	
	{ "s04",	"Please enter a valid name or "
			+"address for the server."			},	
	{ "s05",	"For intervals, please type a number from "
			+"1 to 100."					},	
	{ "s06",	"Sending a statistics request to server {0}\n"	},	
	{ "s07",	"Sending a client record request to server {0}\n"},	
	{ "s08",	"IP Address"					},
	{ "s09",	"The IP address must be in the format\n"
			+" 9.1.2.3 \nwhere each of the four numbers are "
			+"from 0 to 255."				},
	{ "s10",	"Sending an Address/Pool record request for "
			+"address {0} to server {1}\n"			},
	{ "s11",	"Trace On"					},
	{ "s12",	"Trace Off"					},
	{ "s13",	"Sending a start trace request to server {0}\n"	},
	{ "s14",	"Sending a stop trace request to server {0}\n"	},
	{ "s15",	"Requesting a lease record for deletion from "
			+"server {0}\n"					},
	{ "s16",	"Sending a re-initialize request to server {0}\n"},
	{ "s17",	"Sending a delete record request to server {0}\n"},
	{ "s18",	"Created\t\t\t\tTotal\tUnrec"
			+"\tDiscovers\tOffers\tAcks\tNaks"
			+"\tRequests\tReleases\tDeclines\tBootp" 
			+"\tProxy\tMonitor\tExpirations\n"		},
	{ "s19",	"Client id\tStatus\tLast Assigned\tProxy"
			+"\tTime Leased\tHost Name\t\tDomain Name\n"},
	{ "s20",	"IP Address\tStatus\tProxy\tLease Time"
			+"\tStart Time\tLast Leased\tClient ID\n"	},
	{ "s21",	"Delete Info"					},
	{ "s22",	"No error"					},
	{ "s23",	"Unknown error"				},
	{ "s24",	"Can't re-initialize the server"		},
	{ "s25",	"Socket error"					},
	{ "s26",	"The address or pool does not exist"		},
	{ "s27",	"The user does not have administrative "
			+"authority"					},
	{ "s28",	"The address was not found"			},
	{ "s29",	"There are no client records matching "
			+"this ID"					},
	{ "s30",	"Request complete"				},
	{ "s31",	"A reply for the {0} request was received from "
			+"server {1}\n"					},
	{ "s32",	"The reply indicates an error: "		},
	{ "s33",	"No data was received with the reply.\n"	},
	{ "s34",	"A lease record was successfully deleted from "
			+"server {0}.\n"					},
	{ "s35",	"Server {0} is re-initializing.\n"		},
	{ "s36",	"Tracing has started on server {0}\n"		},
	{ "s37",	"Tracing has stopped on server {0}\n"		},
	{ "s38",	"The reply from server {0} was not recognized."	
			+"\n"						},
	{ "s39",	"You have requested that the following "
			+"record be deleted:\n\n"			},
	{ "s40",	"Are you sure?"					},
	{ "s41",	"A communication error occurred while awaiting "
			+"a reply from server {0}\n"			},
	{ "s42",	"Licensed Materials - Property of Exampleco"	},
	{ "s43",	"Exampleco TCP/IP"				},
	{ "s44",	"(c) Copyright Exampleco 1992, "
			+"1997. All rights reserved." 			},
	{ "s45",	"(*) Trademark of "
			+"Exampleco" 					},
	{ "s46",	"Save as..."					},
	{ "s47",	"Status..."					},
	{ "s48",	"Statistics..."					},
	{ "s49",	"Client..."					},
	{ "s50",	"Address/pool..."				},
	{ "s51",	"Trace..."					},
	{ "s52",	"Delete..."					},
	{ "s53",	"Re-initialize"					},
	{ "s54",	"Help Topics..."				},
	{ "s55",	"About DHCP Server Management..."		},
	{ "s56",	"DHCP Server Status"				},
	{ "s57",	"DHCP Server Statistics"			},
	{ "s58",	"Retrieve a DHCP Client Record"			},
	{ "s59",	"Retrieve Address/Pool Records"			},
	{ "s60",	"DHCP Server Tracing"				},
	{ "s61",	"Delete a DHCP Client Record"			},
	{ "s62",	"Re-initialize a DHCP Server"			},
	{ "s63",	"Delete a DHCP Client Record"			},
	{ "s64",	"Save the DCHP Administration Log"		},
	{ "s65", 	"About DHCP Server Administration"		},
	{ "s66",	"An error occurred saving data to the file."	},
	{ "s67",	"Return to the browser window to view HELP "
			+"information."					},
	{ "s68",	"Help information is loading.  " 
			+"Please be patient."				},
	{ "s69",	"Sending a status request to server "
			+"{0}\n"						},
	{ "s70",	"Are you sure you want to re-initialize "
			+"server {0}?"					},
	{ "s71",	"Unable to connect to server {0}\n"		},
	{ "s72",	"Unable to send the request to host {0}\n"	},
	{ "s73",	"A timeout occurred while awaiting a reply "
			+"from server {0}\n" 				},
	{ "password",	"Administrator password" 			},
	{ "s74", 	"A password is required. "
			+"The password must be at least 5 characters "
			+"long."						},
	{ "s75", 	"User authentication failed.  The password "
			+"may be invalid." 					},
	{"Intervals",	"Intervals"  					},
	{"Client ID",	"Client ID"  					}
        };

}
