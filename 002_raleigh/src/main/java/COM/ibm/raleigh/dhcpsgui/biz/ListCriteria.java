/*
 * Lets a caller test each ConfigItem, returning an Object result.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

public interface ListCriteria
{
  public static final String COPYRIGHT = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n" ;
  
  Object	meetsCriteria(ConfigItem anItem) ;
}
