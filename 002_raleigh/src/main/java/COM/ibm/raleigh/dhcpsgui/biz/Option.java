package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

//  ----------------------------------------------------------------------
//  class Option
//
//  A representation for a DHCP option configuration
//  statement.  Has methods for parsing out useful values from a config
//  statement, and for converting the object back into its defining 
//  statement
//
//  ----------------------------------------------------------------------

public class Option extends CommonOption
{
	private static final String s = 
	"(C) Copyright Acme Networks 1997, 1998.  All rights reserved.\n";

	/**
	 * Set only by setTag. The description and datatype getters dereference it, so calling them
	 * first throws NullPointerException.
	 */
	private OptionSkeleton oSkel;

	private final static String ERROR_INVALID_OPTION_SYNTAX =
		DHCPServerGUI.getResourceString("ERROR_INVALID_OPTION_SYNTAX");
	private final static String ERROR_OPTION_TAG_INVALID =
		DHCPServerGUI.getResourceString("ERROR_OPTION_TAG_INVALID");
	private final static String TEXT_OPTION_TYPE =
		DHCPServerGUI.getResourceString("TEXT_OPTION_TYPE");
	private final static String TEXT_OPTION_ONE_LINE_DESCRIPTION =
		DHCPServerGUI.getResourceString("TEXT_OPTION_ONE_LINE_DESCRIPTION");
	public final static String TEXT_SKELETON_CREATED =
		DHCPServerGUI.getResourceString("TEXT_SKELETON_CREATED");
	public final static String TEXT_BINL_SERVER =
		DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");
		
	
	public String getLongDescription(){
		return oSkel.getLongDescription();
	}

	public String getBriefDescription() {
		return oSkel.getBriefDescription();
	}

	public String getDatatype() {
		return oSkel.getDatatype();
	}

	public String getItemType () {
		return TEXT_OPTION_TYPE;
	}

	//
	//  Method - toString
	//
	//  Get config item as a statement
	//
	public String toString() throws ShouldNotOccurException
	{
		// The keyword is chosen in this order: BINL server configurations write "pxeoption".
		// Otherwise "option" is written, except that an option under the PXEClient vendor on a
		// "dhcp" server is written commented out with '#'.
		StringBuffer objStr = new StringBuffer();

		String datatype = oSkel.getDatatype();

		// Assumes currentConfiguration holds a Configuration; any other type makes the cast throw
		// ClassCastException.
		if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER)) {
			objStr.append("pxeoption "+this.getTag());
		}
		else if (!(getParent() instanceof Vendor)) {
				objStr.append("option "+this.getTag());
		}
		else if(!(((Vendor)getParent()).getVendorName().equalsIgnoreCase("PXEClient"))) {
			objStr.append("option "+this.getTag());
		}
		else if(!(Configuration.currentConfiguration.getServerParameters().getServerType().getValue().equalsIgnoreCase("dhcp"))) {
			objStr.append("option "+this.getTag());
		}		
		else {
			objStr.append('#' + "option" + " " + this.getTag());
		}					
			
		String value = getValue();

		if (oSkel.isRFC_architected())
		{
			// A trimmed String value with an inner space is quoted so it stays one value. For
			// example, a value of my host is written as "my host".
			if (datatype.equals("String") && 
				value.trim().indexOf(" ") > 0)
			{
				if (!super.hexformat)
					objStr.append(" \"" + value + "\"");
				else
					objStr.append(" " + super.hexstring.toString());

			} // end of if
			else
			{
				if (!super.hexformat)
			 		objStr.append(" " + value);
				else
					objStr.append(" " + super.hexstring.toString());
					
			}
		} // end of if
		else
		{
			// Options that are not RFC-architected are written as hex when their datatype is one
			// of those converted below.
			String hexString = null;
			/*  note : all options without defined format are
			    converted to hexadecimal format  */ 
			if ( datatype.equals("Boolean") ||
				 datatype.equals("Choice") )
			{
				// position indices will be converted to hex
				Vector values = oSkel.getChoiceValues();

				try
				{
					// The value's position in the choice list becomes the byte; index 3 gives "3",
					// padded to "03".
					int position = values.indexOf(value);
					if (position < 0)
						return objStr.toString();
					hexString = Integer.toHexString(position);
				}
				catch (Exception e)
				{
					// On any conversion failure the statement is returned with only the keyword
					// and tag, with no value.
					return objStr.toString();
				}
				if (hexString.length() == 1)  // ensure valid hexstring
					hexString = "0" + hexString;

			} // end of if
			else if ( datatype.equals("Integer"))
			{
				try
				{
					hexString = Integer.toHexString(Integer.parseInt(value));
				}
				catch (Exception e)
				{
					return objStr.toString();
				}
					
				// Pads to whole bytes; 300 gives "12c", which becomes "012c".
				if (hexString.length() % 2 != 0) // ensure all bytes written
					hexString = "0" + hexString;
	
			} // end of if	
			else if ( datatype.equals("Time"))
			{
				try
				{
					hexString = Integer.toHexString(Integer.parseInt(value));
				}
				catch (Exception e)
				{
					return objStr.toString();
				}

				// Time is always written as at least 4 bytes; 3600 gives "e10", which becomes
				// "00000e10".
				while (hexString.length() < 8)  // ensure 4 bytes
					hexString = "0" + hexString;

			} // end of if			
			else if ( datatype.equals("IP address") ||
					  datatype.equals("Multicast IP address") )
			{
				try
				{
					hexString = Integer.toHexString(Address.dottedTo32BitAddress(value));
				}
				catch (Exception e)
				{
					return objStr.toString();
				}

				// Pads to 8 hex digits so the address is exactly 4 bytes; for example, "a000001"
				// becomes "0a000001".
				while (hexString.length() < 8)
					hexString = "0" + hexString;

			} // end of if
			else if ( datatype.equals("IP addresses") )
			{
				// Space-separated addresses are concatenated at 8 digits each, so two addresses
				// give 16 hex digits.
				StringTokenizer stOfValues = new StringTokenizer(value," ");
				StringBuffer accumHexStrings = new StringBuffer();

				while (stOfValues.hasMoreTokens())
				{
					try
					{
						hexString = Integer.toHexString(Address.dottedTo32BitAddress(stOfValues.nextToken()));
					}
					catch (Exception e)
					{
						// A single address that cannot be converted drops the whole list, not just
						// that address.
						return objStr.toString();
					}

					while (hexString.length() < 8)
						hexString = "0" + hexString;

					accumHexStrings.append(hexString);

				} // end of while

				hexString = accumHexStrings.toString();

			} // end of if	

			// Null means the datatype is not one of the converted kinds. The stored hex form is
			// used instead, or else the quoted text.
			if (hexString != null)
			{
				// first check for string's validity as canonical hex
				if (hexString.length() % 2 != 0)
					hexString = "0" + hexString;

				// make sure hex string is in canonical form
				objStr.append(" hex\"" + HexString.toCanonicalForm(hexString) + "\"");
			}
			else if (super.hexformat)
			{
				objStr.append(" " + super.hexstring.toString());
			}
			else
				objStr.append(" \"" + value + "\"");
				
			
		} // end of if

		return objStr.toString();
	};

	public static Object parse ( ConfigItem parent, String value )
	{
		// Starts empty; commonParse validates the text and fills the option in.
		Option o = new Option();

		// check for valid components then allocate
		return CommonOption.commonParse(o,parent,value);
	};

	/** 
	  * Method setTag. Validates and stores the tag and initializes the
	  * 'oSkel' variable, creating a minimal skeleton if none exists.
	  * 
	  * @return null if no errors encountered.
	  */
	public Message setTag(String tag, ConfigItem parent) {
		Message m = null;
		Vendor currentParentVendor = null;
		String vendorName = null;
		 
		// A Vendor parent supplies its own name. In a BINL server configuration, options with no
		// Vendor parent are treated as PXEClient.
		if (parent instanceof Vendor) {
			currentParentVendor = ((Vendor) parent);
			vendorName = currentParentVendor.getVendorName();
		} else if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase(TEXT_BINL_SERVER)) {
			vendorName = "PXEClient";
		} 
		if (!((m = isValidTag(tag)) == null)) {
			return m;
		} // end if
		// An invalid tag returns before this point, leaving the previous tag and skeleton
		// unchanged.
		super.tag = tag;
		if (vendorName == null) {
			// Only PXEClient options use the PXE skeleton table; every other vendor, and no
			// vendor, uses the general table.
			oSkel = OptionSkeletonManager.getOptionSkeleton(super.tag);
		} // end if
		else if (vendorName.equalsIgnoreCase("PXEClient")) {
			oSkel = PXEOptionSkeletonManager.getOptionSkeleton(super.tag);
		} // end else if
		else {
			oSkel = OptionSkeletonManager.getOptionSkeleton(super.tag);
		} // end else if
			
		// An unknown tag gets a minimal String skeleton with empty descriptions. It is then
		// fetched again so oSkel is set. If creation fails, oSkel stays null and the failure
		// message is returned.
		if (oSkel == null) {
			m = createMinimalSkeleton(super.tag, vendorName);
	
			if (m == null) {
				if (vendorName == null) {
			    	oSkel = OptionSkeletonManager.getOptionSkeleton(super.tag);
				} //end if
				else if (vendorName.equalsIgnoreCase("PXEClient")) {
			    	oSkel = PXEOptionSkeletonManager.getOptionSkeleton(super.tag);
				} // end else if
				else {
					oSkel = OptionSkeletonManager.getOptionSkeleton(super.tag);
				} // end else if
				addMessage(new Message(MessageFormat.format(TEXT_SKELETON_CREATED, new Object[] {(super.tag)})));
			}
		}
		return m;
    }

	/**
	 * Picks the skeleton table by the same vendor rule as setTag; the two must change together.
	 */
	private Message createMinimalSkeleton(String theTag, String vendorName) {
		Message m = null;
		
		if (vendorName == null) {
				m = OptionSkeletonManager.createSkeleton(theTag, "", "", "String", "");
	
			} // end if
			else if (vendorName.equalsIgnoreCase("PXEClient")) {
				m = PXEOptionSkeletonManager.createSkeleton(theTag, "", "", "String", "");
			} // end else if
			else {
				m = OptionSkeletonManager.createSkeleton(theTag, "", "", "String", "");
			} // end else if
					

		return m;
	}


		public String getName () {
			// The item type and the tag are joined with no space between them.
			return (getItemType() + getTag() + " " + getValue()); 
		} // end of getName

	/**
	  Return true if 'this' type is a valid child type for given parent.
	 */
	public boolean parentTypeIsValid(ConfigItem parent) {
		// Tag 51 is refused only under Global; every other listed parent accepts it.
		if ((parent instanceof Global	&& !getTag().equals(LEASE_TIME_OPTION_TAG)) ||
		// exclude DHCP IP Lease Time in Global
			(parent instanceof BINLGlobal) ||
			(parent instanceof Subnetwork)	||
			(parent instanceof DHCPClass)	||
			(parent instanceof Vendor)		||
			(parent instanceof LSA2Group)	||
			(parent instanceof Client) ) 
		{
			return true;
		} else {
			return false;
		} // end if
	} // end of parentTypeIsValid

	String getTypeSpecificScheme() {
		// BINLGlobal and LSA2Group parents, although valid, fall through to "DHCP No Icon".
		if (getParent() instanceof Global)
			return "DHCP Global Options";
		else if (getParent() instanceof Subnetwork)
			return "DHCP Pool Options";
		else if (getParent() instanceof DHCPClass)
			return "DHCP Class Options";
		else if (getParent() instanceof Client)
			return "DHCP Client Options";
		else if (getParent() instanceof Vendor)
			return "DHCP Vendor Options";
		else
			return "DHCP No Icon";
	}

	
	/**
	  Returns a 'two-line' description.
	 */
	public Enumeration getOneLineDescription() {
		Vector v = new Vector();

		v.addElement(
			MessageFormat.format(
				TEXT_OPTION_ONE_LINE_DESCRIPTION, 
					new Object[] 
					{	getItemType(), 
						getTag(),
						getBriefDescription()
					}
				)
			);


		// check if long description has more than one sentence
		String briefDes = getLongDescription();

		int indexPeriod = briefDes.indexOf(".");  // get index of the first period

		// A second line is added only when the first period is at index 1 to 59. For example,
		// "Lease time. More." adds "(Lease time... )". With no period, or one at 0 or 60 and
		// beyond, only the first line is returned.
		if (indexPeriod >0 && indexPeriod < 60) 
		// not first character or too long , 60 here because of ...
		{
			StringBuffer moreinfo = new StringBuffer();
			v.addElement(moreinfo.append("(").append(briefDes.substring(0,indexPeriod)).append("... )").toString());
		} 
		return v.elements();
	} //end of getOneLineDescription

	/**
	  Clones and returns a copy of this Object.
	 */
	public Object clone() {
		Option clone = (Option)super.clone();
		return clone;
	} // end of clone

} // end of Option
