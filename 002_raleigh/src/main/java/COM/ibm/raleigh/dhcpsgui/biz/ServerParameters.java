package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class contains all of the global keywords for the DHCP configuration file.
 *
 * @see Configuration
 *
 */

public class ServerParameters extends ConfigItem {
	/** The copyright notice. */
	public static final String s = "(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";
	private final static String ERROR_KEYWORD_NOT_VALID = DHCPServerGUI.getResourceString ("ERROR_KEYWORD_NOT_VALID");
	private final static String TEXT_SERVER_PARAMETERS = DHCPServerGUI.getResourceString ("TEXT_SERVER_PARAMETERS");

	// PXE
	/** Enumerates the PXECLient scope of DHCP options used in proxy
     * of Managed client boot DHCP options. */
	public static final String VENDOR_PXECLIENT = "PXEClient";

	private String backupString;
	private LogFile logFile;
	private Lease lease;
	private DDNSKeySupport dDNSKeySupport;
	private UnlistedClient unlistedClient;
	private BooleanKeyword supportBOOTP;
	private BooleanKeyword broadcastReplies;
	private BooleanKeyword userMatchesVendor;
	// PXE
	private ServerType serverType;
	private ImageServer imageServer;
	private static final String KEYWORD_SUPPORT_BOOTP = "supportBOOTP";
	/** Enumerates the unlisted client option keyword&apos;s tag. */
	public static final String KEYWORD_SUPPORT_UNLISTED_CLIENTS = "supportUnlistedClients";
	private static final String KEYWORD_ALL_ROUTES_BROADCAST = "allRoutesBroadcast";
	private static final String KEYWORD_USER_MATCHES_VENDOR = "UserMatchesVendorClass";
	/** Enumerates the available values for keyword replies. */
	public static final boolean USE_RIF_OR_SRB = false;
	/** Enumerates the available values for keyword replies. */
	public static final boolean ALL_ROUTES_BROADCAST = true;
	private Hashtable keywordTable = new Hashtable();

	/**
	 * The sub-objects are built before initialize and before the commit to item. DDNSKeySupport,
	 * ServerType and ImageServer receive this object as their parent. keywordTable starts empty
	 * and is filled only through addKeyword.
	 */
	ServerParameters (ConfigItem item) {
		logFile = new LogFile ();
		lease = new Lease ();
		dDNSKeySupport = new DDNSKeySupport (this);
		serverType = new ServerType (this);
		imageServer = new ImageServer (this);

		initialize ();
		super.commit (item);
	}

	/**
	 * Recreates the three boolean keywords with default false and a fresh unlisted-client holder.
	 * restore relies on this to clear them before replaying saved lines. logFile, lease,
	 * serverType and imageServer are not touched here.
	 */
	private void initialize () {
		supportBOOTP = new BooleanKeyword (KEYWORD_SUPPORT_BOOTP, false);
		unlistedClient = new UnlistedClient ();
		broadcastReplies = new BooleanKeyword (KEYWORD_ALL_ROUTES_BROADCAST, false);
		userMatchesVendor = new BooleanKeyword (KEYWORD_USER_MATCHES_VENDOR, false);
	}
	/**
	 * @param   parameter
	 * @exception java.lang.IllegalArgumentException  When a string with
	 * a value not recognized by this class is presented without a
	 * preceeding keyword which the class does recognize.
	 */
	public Message setParameter (String parameter) {
		// The first whitespace-delimited token is the keyword, and the trimmed text after it is
		// the value. For example, "pingTime  5" gives keyword "pingTime" and value "5". An empty
		// or all-blank parameter throws IllegalArgumentException.
		StringTokenizer tokenizer = new StringTokenizer (parameter);
		String keyword;
		String value;

		if (tokenizer.hasMoreElements ()) {
			keyword = (String)tokenizer.nextElement ();
		} else {
			throw new IllegalArgumentException ();
		}

		if (tokenizer.hasMoreElements ()) {
		    value = parameter.trim ().substring (keyword.length ()).trim ();
		} else {
			value = "";
		}

		// Validation comes before the value check, so an unknown keyword gets an error even when
		// it has no value.
		Message message;
		// Check to see if the keyword is valid.
		if ((message = isKeyword (keyword)) != null) return message;

		if (value == "") {
			Message updateMessage = new Message ();

			updateMessage.addWarning ("Keyword without a value, default will be assigned if rule permits !!");

			return updateMessage;
		}

		// updateDNS is handled under the name updateDNSP
        if (keyword.equalsIgnoreCase ("updateDNS")) {
        	// isKeyword accepts "updateDNS" but not "updateDNSP", so this rename must stay after
        	// that check.
        	keyword = "updateDNSP";
		}

		if (keyword.equalsIgnoreCase ("numLogFiles")
			|| keyword.equalsIgnoreCase ("logFileSize")
			|| keyword.equalsIgnoreCase ("logFileName")	
			|| keyword.equalsIgnoreCase ("logItem")) {
			return getLogFile ().setParameter (keyword, value);
		}

		if (	keyword.equalsIgnoreCase ("reservedTime")
				|| keyword.equalsIgnoreCase ("leaseTimeDefault")
				|| keyword.equalsIgnoreCase ("leaseExpireInterval")
				|| keyword.equalsIgnoreCase ("usedIPAddressExpireInterval")
				|| keyword.equalsIgnoreCase ("statisticSnapshot")
				|| keyword.equalsIgnoreCase ("pingTime")) {

			return getLease ().setParameter (keyword, value);
		}
	
		// Process the unique keywords.
		if (keywordTable.containsKey (keyword.toUpperCase ())) {
			// Table entries are matched first and take precedence over the fixed keywords below.
			return ((ServerParametersKeyword)keywordTable.get (keyword.toUpperCase ())).process (value);
		}
	
		// Every keyword that passes isKeyword must reach one of these branches. The lists here and
		// in isKeyword must be kept in step, or ShouldNotOccurException is thrown.
		if (keyword.equalsIgnoreCase (KEYWORD_SUPPORT_BOOTP)) {
			return supportBOOTP.setValue (value);
	
		} else if (keyword.equalsIgnoreCase (KEYWORD_SUPPORT_UNLISTED_CLIENTS)) {
			return unlistedClient.parseValue (keyword, value);	
	
		} else if (keyword.equalsIgnoreCase (KEYWORD_ALL_ROUTES_BROADCAST)) {
			return broadcastReplies.setValue (value);
		
		}

		// PXE

		else if (keyword.equalsIgnoreCase (ServerType.KEYWORD_SERVERTYPE)) {
			return serverType.setValue (value);
		} else if (keyword.equalsIgnoreCase ("imageserver")) {		
			return imageServer.setValue (value);		
		} else if (keyword.equalsIgnoreCase (KEYWORD_USER_MATCHES_VENDOR)) {
			return userMatchesVendor.setValue (value);
		}

		// END PXE

		throw new ShouldNotOccurException ();
	}
	/**
	 * This methd checks to see id the keyword passed in is on of the
	 * keywords that this (sub)component owns.
	 *
	 * @return Message    A single error message, specifying a shoftcoming
	 * during the check, or null if no errors.
	 */
	public Message isKeyword (String keyword) {
		// Matching is case-insensitive. Returns null for an accepted keyword, otherwise a Message
		// naming the keyword.
		if (! (keyword.equalsIgnoreCase ("updateDNS")
			   || keyword.equalsIgnoreCase ("numLogFiles")
			   || keyword.equalsIgnoreCase ("logFileSize")
			   || keyword.equalsIgnoreCase ("logFileName")
			   || keyword.equalsIgnoreCase ("logItem")
			   || keyword.equalsIgnoreCase ("reservedTime")
			   || keyword.equalsIgnoreCase ("leaseTimeDefault")
			   || keyword.equalsIgnoreCase ("leaseExpireInterval")
			   || keyword.equalsIgnoreCase ("usedIPAddressExpireInterval")
			   || keyword.equalsIgnoreCase ("statisticSnapshot")
			   || keyword.equalsIgnoreCase ("pingTime")
			   || keywordTable.containsKey (keyword.toUpperCase ())
			   || keyword.equalsIgnoreCase (KEYWORD_SUPPORT_BOOTP)
			   || keyword.equalsIgnoreCase (KEYWORD_SUPPORT_UNLISTED_CLIENTS)
			   || keyword.equalsIgnoreCase (KEYWORD_ALL_ROUTES_BROADCAST)
			   //PXE
			   || keyword.equalsIgnoreCase (ServerType.KEYWORD_SERVERTYPE)
			   || keyword.equalsIgnoreCase ("imageserver")
			   || keyword.equalsIgnoreCase (KEYWORD_USER_MATCHES_VENDOR)
			   // END PXE
		)) {
			Object [] errorArgs = {keyword};
			return new Message (MessageFormat.format (ERROR_KEYWORD_NOT_VALID, errorArgs));
		}

		return null;
	}
	/**
	 * @return String A String representing the ServerParameters and all of its subcomponents.
	 */
	public String toString () {
		// Output order is log file, lease, table entries, then the fixed keywords, each on a new
		// line. Table entries come in Hashtable enumeration order, not registration order, and
		// entries whose toString is null are skipped.
		StringBuffer workStringBuffer = new StringBuffer ();
		String workString;

		workStringBuffer.append (getLogFile ().toString ());
		workStringBuffer.append (lease.toString ());

		Enumeration elements = keywordTable.elements ();

		while (elements.hasMoreElements ()) {
			if ((workString = ((ServerParametersKeyword)elements.nextElement ()).toString ()) != null) {
				workStringBuffer.append (workString);
			}
		}

		workStringBuffer.append ("\n" + supportBOOTP.toString ());
		workStringBuffer.append ("\n" + unlistedClient.toString ());
		workStringBuffer.append ("\n" + broadcastReplies.toString ());
		workStringBuffer.append ("\n" + userMatchesVendor.toString ());

		// PXE
		workStringBuffer.append ("\n" + getServerType ().toString ());
		if ((workString = getImageServer ().toString ()) != null) {
			workStringBuffer.append ("\n" + workString);
		}

		// END PXE
		return workStringBuffer.toString ();
	}
	/**
	 * @return String A String representing the ServerParameters
	 * and all of its subcomponents.
	 */
	public String toStringForView () {
		// Same text as toString, plus the PXEClient vendor block from the current global
		// configuration. backup stores this text, so restore must be able to parse that block.
		StringBuffer workStringBuffer = new StringBuffer ();
		String workString;
		Vendor pxeVendor = new Vendor ();
		ConfigItem configItem = null;
		Option option = null;

		workStringBuffer.append (getLogFile ().toString ());
		workStringBuffer.append (lease.toString ());

		Enumeration elements = keywordTable.elements ();

		while (elements.hasMoreElements ()) {
			if ((workString = ((ServerParametersKeyword)elements.nextElement ()).toString ()) != null) {
				workStringBuffer.append (workString);
			}
		}

		workStringBuffer.append ("\n" + supportBOOTP.toString ());
		workStringBuffer.append ("\n" + unlistedClient.toString ());
		workStringBuffer.append ("\n" + broadcastReplies.toString ());
		workStringBuffer.append ("\n" + userMatchesVendor.toString ());

		// PXE
		if ((workString = getServerType ().toString ()) != null) {
			workStringBuffer.append ("\n" + workString);
		}

		if ((workString = getImageServer ().toString ()) != null) {
			workStringBuffer.append ("\n" + workString);
		}

		pxeVendor.setName (VENDOR_PXECLIENT);
		// The vendor block is appended only when a PXEClient vendor exists and holds at least one
		// Option.
		if ((configItem = pxeVendor.getADuplicateVendor (Configuration.currentConfiguration.getGlobal ())) != null
			&& configItem.getConfigItems (Option.class.getName (), false).hasMoreElements ()) {
			workStringBuffer.append ("\n" + configItem.toStringWithScopedItems ());
		}

		// END PXE

		return workStringBuffer.toString ();
	}
	/**
	 * Return a general non-empty value to be used in the hierarchial
	 * View, as the name for this component.
	 * @return String
	 */
	public String getName () {
		return getItemType ();
	}
	
	public LogFile getLogFile () {
		return logFile;
	}
	public Lease getLease () {
		return lease;
	}
	public DDNSKeySupport getDDNSKeySupport () {
		return dDNSKeySupport;
	}
	public BooleanKeyword getSupportBOOTP () {
		return supportBOOTP;
	}
	public BooleanKeyword getUserMatchesVendor () {
		return userMatchesVendor;
	}
	public BooleanKeyword getBroadcastReplies () {
		return broadcastReplies;
	}
	// PXE
	public ServerType getServerType () {
		return serverType;
	}
	public ImageServer getImageServer () {
		return imageServer;
	}
	// END PXE
	// ServerParameters has no visual presence in the view.

	public boolean parentTypeIsValid (ConfigItem parent) {
		if (parent instanceof Configuration) {
			return true;
		} else {
			return false;
		}
	}
	String getTypeSpecificScheme () {
		return "DHCP No Icon";
	}
	public Enumeration getOneLineDescription () {
		return new Vector().elements ();
	}
	/**
	 * Returns the text name of this item.  For example, "Encapsulated Vendor Class Option Set".
	 * @return String A textual representation of the type.
	 */
	public String getItemType () {
		return TEXT_SERVER_PARAMETERS;
	}
	/**
	 * Backup your data items as instance String variables.
	 */
	public void backup () {
		// The snapshot is the view text, PXE vendor block included, and is replayed line by line
		// by restore.
		backupString = toStringForView ();
	}
	/**
	 * Restore your data items from the backup.
	 */
	public void restore () {
		// Resets lease, log file, DDNS key support and the boolean keywords, then replays each
		// saved line. serverType and imageServer keep their current values unless a saved line
		// sets them.
		StringTokenizer tokenizer = new StringTokenizer (backupString, "\n");
		String token;
		// PXE
		int optionIndex = 0;
		String PXEVendor = VENDOR_PXECLIENT;
		String endVendor = "vendor " + PXEVendor;
		// END PXE

		lease.initialize ();
		logFile.initialize ();
		dDNSKeySupport.initialize ();
		initialize ();

		while (tokenizer.hasMoreTokens ()) {
			token = tokenizer.nextToken ();
			int foundIndex = 0;

			// PXE
			if ((foundIndex = token.indexOf ("#" + "vendor" + ' ' + PXEVendor)) > -1) {
				token = token.replace ('#', ' ').trim ();
			}
			// The test is > 0 rather than > -1, so a line starting with "#" stays whole and is
			// skipped below.
			if ((foundIndex = token.indexOf ("#")) > 0) {
				token = token.substring (0, foundIndex).trim (); // get keyword up to "#"
			}
			// Strip all comment lines, after the "PXE" test
			if (token.substring (0, 1).equals ("#")) continue;
			String text = token.trim ();

			// The line after the vendor line is the "{" line. Each following line up to "}" has
			// the form "option <tag> <value>". For example, "option 43 a b" gives tag "43" and
			// value "a b". Each option is committed to a new Vendor, which replaces the existing
			// PXEClient vendor in global.
			if (text.equalsIgnoreCase (endVendor)) {

				Global global = Configuration.currentConfiguration.getGlobal ();
				Vendor vendor = new Vendor ();

				vendor.setName (VENDOR_PXECLIENT);
				ConfigItem configItem = vendor.getADuplicateVendor (global);

				token = tokenizer.nextToken (); // eat vendor {

				token = tokenizer.nextToken ();
				while (!token.equals ("}")) {

					// A commented "#option" line is read as a normal option line.
					if ((foundIndex = token.indexOf ("#" + "option")) > -1) {
						token = token.replace ('#', ' ').trim ();
					}

					Option option = new Option ();
					String parseStr1 = token.trim ();
					int optionFront = parseStr1.indexOf (' ');
					int optionBack = parseStr1.indexOf (' ', optionFront + 1);

					option.setTag (parseStr1.substring (optionFront + 1, optionBack), vendor);
					((CommonOption) option).setValue (parseStr1.substring (optionBack + 1), vendor);
					option.commit (vendor);
					vendor.commit (global);
					configItem.replaceItem (vendor);

					// reset token for check on while statement
					token = tokenizer.nextToken ();
					// A commented closing "#}" also ends the block.
					if (token.indexOf ("#}") > -1) {
						token = "}";
					}
				}
			// END PXE
			}
			else {
				Message message;
				// Any returned Message, including the no-value warning, aborts restore.
				if ((message = setParameter (text)) != null) {
					throw new ShouldNotOccurException ("ServerParameters restore():  error found in <" + text
						+ ">: " + message.getText ());
				}
			}
		}
	}
	/**
	 * Enumerates the ServerParametersKeyword classes contained by this
	 * component.
	 */
	void addKeyword (String keyword, ServerParametersKeyword object) {
		// The key is stored as given, but lookups use keyword.toUpperCase(), so keys must be
		// registered in upper case. A second add under the same key replaces the first.
		keywordTable.put (keyword, object);
	}
	public int getUnlistedClientSupportType () {
		return unlistedClient.getUnlistedClientSupportType ();
	}
	public void setUnlistedClientSupportType (int acceptTypes) {
		unlistedClient.setUnlistedClientSupportType (acceptTypes);
	}
}
