/*
 * Contract for option input panels: populate from a string, format from a skeleton, reset, take
 * the caller, and return input as a string.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;

import java.awt.Font;

public interface OptionInputPanel {

  public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";


  public String getUserInput();
  public void resetFields();
  public void populate(String String_value);
  public void setFormat(OptionSkeleton skeleton, Font font);
  public void setCaller(NotebookFrame Caller);

}
