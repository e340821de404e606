/*
 * Checks that within each subnet group all member subnets handle unlisted clients the same way,
 * and reports every failing group in a single error message. A caller uses one of the two public
 * validateSubnetGroups overloads. Each one stores the display mode and its target window in
 * instance fields, then delegates to the private overload. That overload walks all SubnetGroup
 * items of the global configuration, calls validateUnlistedClientSupport on each and collects the
 * names of the groups that fail. showErrorFrame later reads the stored fields to decide where the
 * message appears, so those fields must be set before the private method runs.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.io.ErrorFrame;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

public class SubnetGroupValidator
{
   public final static String  s = "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";

   private static final String SUBNET_GROUP_CLASS_NAME = "COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup";

   private static String       ERROR_UNLISTED_CLIENT_SUPPORT = DHCPServerGUI
                                                                     .getResourceString("ERROR_UNLISTED_CLIENT_SUPPORT");
   private static String       ERROR_LOCATION_SUBNET_GROUP  = DHCPServerGUI
                                                                     .getResourceString("ERROR_LOCATION_SUBNET_GROUP");
   private static String       ERROR_SUBNET_GROUP_SEPARATOR = DHCPServerGUI
                                                                     .getResourceString("ERROR_SUBNET_GROUP_SEPARATOR");

   private Global              global;
   /**
    * True when a caller-supplied ErrorFrame should receive messages; false when a validation
    * warning frame is obtained for frame instead.
    */
   private boolean             chooseDumpOrFix;
   private Frame               frame;
   private ErrorFrame          existingErrorFrame;

   public boolean validateSubnetGroups(Global global, Frame frame)
   {
      chooseDumpOrFix = false;
      this.frame = frame;
      return validateSubnetGroups(global);
   }
   
   public boolean validateSubnetGroups(Global global, ErrorFrame existingErrorFrame)
   {
      chooseDumpOrFix = true;
      this.existingErrorFrame = existingErrorFrame;
      return validateSubnetGroups(global);
   }
   
   /**
    * Top level call to validate all subnet groups.
    */
   private boolean validateSubnetGroups(Global global)
   {
      SubnetGroup subnetGroup = null;
      boolean     subnetSupportPropertiesOK = true;
      // Each failing group's name is appended with the separator and a space after it, so the
      // buffer always ends with a trailing separator.
      StringBuffer groupNamesWithSubnetSupportProblems = new StringBuffer();
      this.global = global;
      
      // Validate support for unlisted clients in all subnets of each subnet group.
      for(Enumeration e=((ConfigItem)global).getConfigItems(SUBNET_GROUP_CLASS_NAME,true);
                          e != null && e.hasMoreElements() ;)
      {
         subnetGroup = (SubnetGroup)e.nextElement();
         if (!validateUnlistedClientSupport(subnetGroup))
         {
            subnetSupportPropertiesOK = false;
            groupNamesWithSubnetSupportProblems.append(subnetGroup.getGroupName()).append(ERROR_SUBNET_GROUP_SEPARATOR+" ");
         }
      }

      // Display message (but only once, if necessary) regarding invalid subnet support characteristics
      // in all groups of subnets problems.
      if (!subnetSupportPropertiesOK)
      {
         String groupNames = groupNamesWithSubnetSupportProblems.toString().trim();
         // trim drops the trailing space and substring drops the final character; with a
         // one-character separator such as a comma, groups A and B give "A, B, " and then "A, B".
         showErrorFrame(groupNames.substring(0,groupNames.length()-1));
      }

      return subnetSupportPropertiesOK;
   }
   
   /**
    * Validate fields within {@link SubnetGroup}.
    * @param subnetGroup
    * @return boolean
    */
   private boolean validateUnlistedClientSupport(SubnetGroup subnetGroup)
   {
      Subnetwork     subnet = null;
      Vector         listedSubnets;
      boolean        allSame = false; 
      int            i = 1;
      
      // Elements defined in each Subnetwork that are verified to be the same
      // in each Subnetwork within the SubnetGroup.
      boolean firstUnlistedInheritance       = true;
      int     firstUnlistedClientSupportType = UnlistedClient.BOTH;
      
      // A null group leaves allSame false and so counts as invalid, while a group with no subnets
      // skips the loop and passes.
      if (subnetGroup != null)
      {
         listedSubnets = subnetGroup.getSubnets();
         allSame = true;
         // The loop stops as soon as allSame becomes false, so only the first mismatch is
         // detected.
         for (i=0; (i<listedSubnets.size() && allSame); ++i)
         {
            subnet = (Subnetwork)listedSubnets.elementAt(i);
            boolean unlistedPropertiesInheritance = subnet.isUnlistedInherited();
            int     unlistedPropertiesType        = subnet.getUnlistedClientSupportType();
            
            // The first subnet supplies the reference values, so the initial defaults true and
            // BOTH are always replaced before any comparison happens.
            if (i==0)
            {
               firstUnlistedInheritance       = unlistedPropertiesInheritance;
               firstUnlistedClientSupportType = unlistedPropertiesType;
            }
            // Something is wrong if some subnets do inherit and some do not or when
            // the unlistedPropertiesType is inconsistent.
            else if (unlistedPropertiesInheritance != firstUnlistedInheritance)
            {
               // A group in which some subnets inherit unlisted-client settings and others do not
               // fails here; for example, the first subnet inherits and the second does not.
               allSame = false;
            }
            else
            {
               firstUnlistedInheritance = unlistedPropertiesInheritance;
               // Support types are compared only between subnets that do not inherit; if the first
               // subnet inherits, every later one must also inherit, and their types are then
               // ignored.
               if (!unlistedPropertiesInheritance)
               {
                  if (unlistedPropertiesType != firstUnlistedClientSupportType)
                  {
                     allSame = false;
                  }
                  else
                  {
                     firstUnlistedClientSupportType = unlistedPropertiesType;
                  }
               }
            }
         }
      }
      return allSame;
   }

   private void showErrorFrame(String groupNames)
   { 
      // The collected group names go on the message's location line, indented beneath the subnet
      // group location label.
      Message       message = new Message(ERROR_UNLISTED_CLIENT_SUPPORT);
      message.setLocation("\n-- "+ERROR_LOCATION_SUBNET_GROUP+
                                 "\n     "+groupNames);
      ErrorFrame    errorFrame;
      
      // In the ErrorFrame mode, existingErrorFrame must be non-null, because show is called on it
      // directly.
      if (chooseDumpOrFix)
      {
         errorFrame = existingErrorFrame;
      }
      else
      {
         errorFrame = ErrorFrame.getValidationWarningFrame(frame);
      }
      
      errorFrame.show(message);
   }
}
