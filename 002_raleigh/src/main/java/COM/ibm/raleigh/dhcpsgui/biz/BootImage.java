package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.utilExt.Filename;

/** 
 *  BootImage represents the boot image keyword 
 */

public class BootImage extends Keyword
{
public static final String s= 
"(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

public final static String KEYWORD_BOOTIMAGE = "bpname";

/**
 * BootImage constructor is used by anyone referencing the BootImage Keyword class.
 */
public BootImage(ConfigItem parent)
{
	super(KEYWORD_BOOTIMAGE,parent);
}

protected void initialize()
{
	bootImage = new Filename("");
}

/** 
 * getValue is used to return the bootImage object in a String representation.
 * @return String representing the bootImage object.
*/
public String getValue()
{
	if (bootImage != null)
		return bootImage.getFilename();
	else
		return null;
}

/** 
 * setValue is used to set the boot_image  of an object.
 * @param filename String representing a filename.
*/
public Message setValue(String filename)
{
	filename = filename.trim();
	// The previous name is discarded before validation, even when setFilename returns an error.
	bootImage = new Filename("");
	return bootImage.setFilename(filename);
}

/** 
 * toString overrides java.lang.Object and returns a String representing the boot_image
 * attribute as part of a client or class definition.
 * @return a String representing the bootImage member .
 */ 
public String toString()
{
	// Null when there is no Filename, so no line is written.
	if (getValue()!=null)
		return KEYWORD_BOOTIMAGE + " " + getValue();
	else
		return null;
}

/** 
 * clone method creates a copy of a BootImage object.
 * @return an Object which is a copy of the BootImage object.
 */
public Object clone()
{
	// bootImage is not cloned here.
	return (BootImage) super.clone();
}


private Filename bootImage;
}
