package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.BoundedInteger;

import java.util.StringTokenizer;

/**
 * Holds a generic option.
 */
public abstract class CommonOption
	extends ConfigItem

{
	private static final String COPYRIGHT =
		"(C) Copyright Example Company 1997, 1998.  All rights reserved.\n";

	public static final String KEYWORD_OPTION = "option";
	//BINL additions
	public static final String KEYWORD_OPTION_BINL = "pxeoption";
	public static final String KEYWORD_OPTION_BINL_PREFIX = "pxevendor";

	private static final String ERROR_INVALID_OPTION_SYNTAX =
		DHCPServerGUI.getResourceString("ERROR_INVALID_OPTION_SYNTAX");
	private static final String ERROR_DUPLICATE =
		DHCPServerGUI.getResourceString("ERROR_DUPLICATE");
	private static final String ERROR_MISSING_HEX_PREFIX_OR_QUOTES =
		DHCPServerGUI.getResourceString("ERROR_MISSING_HEX_PREFIX_OR_QUOTES");

	protected String tag;

	// Initialized to be ascii; setValue() sets it.
	protected boolean hexformat = false;

	// If hexformat == true, the hexstring has the value.
	// If hexformat == false, nothing can be assumed about the particular
	// value held by the hexstring member.
	protected HexString hexstring = new HexString();

	// If hexformat == false, this member has the value.
	protected String value;

	// This member is true for RFC-architected options.
	protected boolean RFCArchitected = true;

	/**
	 * Whether the value is set from the notebook, where setValue(String, ConfigItem)
	 * may be given text without surrounding quotes.  commonParse() clears it.
	 */
	protected boolean fromNotebook = true;

	public CommonOption()
	{ }

		/**
		 * Commit the changes to the object, either through super's commit
		 * or by only setting the parent.
		 */
	public boolean commit(ConfigItem parent, boolean useSuper)
	{
		boolean result=false;
		if(useSuper)
			result=super.commit(parent);
		else
			result=this.setParent(parent);
		return result;

	}

	// Static generic options parser method
	static Object commonParse(CommonOption instance, ConfigItem context, String line)
	{
		// Clearing this makes setValue() treat unquoted text as file input, so
		// setTextValueAndValidate() applies and an empty quoted value is rejected.
		instance.fromNotebook = false;
		StringTokenizer st = new StringTokenizer(line, " ");
		if (st.hasMoreElements() == false)
		{
			return new Message(ERROR_INVALID_OPTION_SYNTAX);
		}
		String option_str = st.nextToken();

		// A tag already set explicitly in this context is rejected before the instance is changed.
		if (context.getExplicitOption(option_str) != null)
		{
			return new Message(ERROR_DUPLICATE);
		}

		// Set tag first, since it's quick and simple to check
		Message msg = instance.setTag(option_str, context);
		if (msg != null)
		{
			return msg;
		}

		if (st.hasMoreTokens() == false)
		{
			return new Message(ERROR_INVALID_OPTION_SYNTAX);
		}
		// get the value by taking the chars after the tag
		String value_str = line.trim().substring(option_str.length()).trim();

		if (value_str.length() == 0)
		{
			return new Message(ERROR_INVALID_OPTION_SYNTAX);
		}
		msg = instance.setValue(value_str, context);
		if (msg != null)
		{
			return msg;
		}

		// If commit() fails, the option is not allowed at this scope.
		if (instance.commit(context) == false)
		{
			return new Message(ERROR_WRONG_SCOPE);
		}

		return instance;
	}

	public String getTag()
	{
		return tag;
	}

	public abstract Message setTag(String t, ConfigItem c);

	/**
	 * If hexformat, this returns the hex string's display value.
	 * If !hexformat, this returns the text value, without surrounding quotes.
	 * @return <code>String</code>, or <code>null</code> if no value
	 */
	public String getValue()
	{
		if (hexformat)
			return hexstring.getDisplayValue();
		else
			return value;
	}

	public static Message isValidTag(String tag)
	{
		// Valid tags are the integers 1 through 254.
		return BoundedInteger.isIntegerWithinSpecifiedRange(tag, 1, 254);
	}

	/**
	 * @return whether the value of the current option is held in hex format.
	 */
	public boolean isHexFormat()
	{
		return hexformat;
	}
	public Message setValue( String value,
							 boolean hexformat,
	 						 ConfigItem context )
	{
		if (value == null || value.trim().length() == 0) {
			return new Message(ERROR_INVALID_OPTION_SYNTAX);
		}
		String trimmedValue = value.trim();
		Message msg = null;

		// A trimmed value longer than 255 characters is rejected.
		if (trimmedValue.length() > 255) {
			return new Message(ERROR_INVALID_OPTION_SYNTAX);
		}

		if (hexformat) {
			msg = hexstring.setHexStringAndValidate(trimmedValue, false);
			// For a VendorOption, the display value is replaced by the raw hex string.
			if (this instanceof VendorOption)
				hexstring.setDisplayValue(hexstring.getHexString());
		}
		else {
			msg = setTextValue(trimmedValue);
		}
		this.hexformat = hexformat;

		if (msg != null) {
			return msg;
		}

		// Only Option instances are checked against their tag by OptionValidator.
		if (this instanceof Option) {
			return validateValue(context);
		}
		return msg;
	}

	/**
	 * Parse the string (must be complete value string, i.e. 0x"83..." or "abc..." form), and set the
	 * value, hexformat, and hexstring fields.
	 */
	public Message setValue(String input, ConfigItem context)
	{
		input = input.trim();

		Message msg;

		// Hex is tried first. Only the missing-prefix-or-quotes error lets the input fall back to
		// text; every other hex error is returned.
		if ((msg = hexstring.setHexStringAndValidate(input, true)) == null) {
			this.hexformat = true;
			if (this instanceof VendorOption)
				hexstring.setDisplayValue(hexstring.getHexString());

		}
		else
		{
			// Only a missing hex prefix or quotes lets the value be taken as text.
			if (msg.getText().equals(ERROR_MISSING_HEX_PREFIX_OR_QUOTES) == false)
				return msg;

			if (fromNotebook) {
				msg = setTextValue(input);
			}
			else {
				msg = setTextValueAndValidate(input);
			}
			if (msg == null)
				this.hexformat = false;
		}

		if (msg != null) {
			return msg;
		}


		if (this instanceof Option) {
			return validateValue(context);
		}

		return msg;
	}

	/**
	 * Precondition: in is non-empty. A quoted value ends at the next quote, and later text is
	 * dropped, so `"ab"cd` gives `ab`. With no closing quote the value runs to the end. `""` is a
	 * syntax error.
	 */
	private Message setTextValueAndValidate(String in)
	{
		int index0 = 0;
		int indexEnd = in.length();
		int index;
		if (in.charAt(0) == '"') {
			index0 = 1;
			index = in.indexOf('"', 1);
			indexEnd = (index == -1 ? in.length() : index);
		}
		if (index0 == indexEnd) {
			return new Message(ERROR_INVALID_OPTION_SYNTAX);
		}
		value = in.substring(index0, indexEnd);
		return null;
	}



	/**
	 * One leading quote is removed, and a trailing quote is removed only if the value started with
	 * one. For example, `"ab"` gives `ab` and `ab"` stays `ab"`.
	 */
	private Message setTextValue(String in)
	{
		int index0 = 0;
		int indexEnd = in.length();
		if (in.charAt(0) == '"') {
			index0++;
			if (indexEnd > 1 && in.charAt(indexEnd-1) == '"') {
				indexEnd--;
			}
		}
		value = in.substring(index0, indexEnd);
		return null;
	}


	private Message validateValue(ConfigItem context)
	{
		Object ret;
		if (hexformat) {
			ret = OptionValidator.validateOption(tag, hexstring, context);
		}
		else {
			ret = OptionValidator.validateOption(tag, value, context);
		}

		if (ret instanceof Message) {
			return (Message) ret;
		}
		return null;
	}


	public Object clone()
	{
		// The hexstring is cloned so that edits to the copy do not reach this option.
		CommonOption o = (CommonOption) super.clone();
		o.hexstring = (HexString) this.hexstring.clone();
		return o;
	}

}
