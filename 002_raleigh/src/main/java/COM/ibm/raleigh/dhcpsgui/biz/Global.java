/*
 * Global models the global section of a DHCP configuration: on construction it is attached to a
 * Configuration parent and seeded with default keywords, and it holds subnets, classes, clients,
 * options and subnet groups as children. Subnet groups are looked up by name, ignoring case, and
 * created on demand through addSubnetGroup, which both addSubnetGroups and addSubnetToGroup use.
 * Each group carries an enabled flag and an order of "inOrder:" or "balance:". toString turns the
 * enabled groups back into one text line per order, and getOneLineDescription summarizes the
 * children by type.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/***************************************************************************
 A special Configuration ConfigItem, contains extra key values
***************************************************************************/
public class Global extends ConfigItemWithExcludedAddresses implements SupportsScopedKeywords {

   public static final String COPYRIGHT =
      "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

   private static final String TEXT_GLOBAL = DHCPServerGUI.getResourceString("TEXT_GLOBAL");

   private static final String TEXT_GLOBAL_ONE_LINE_DESCRIPTION = DHCPServerGUI.getResourceString("TEXT_GLOBAL_ONE_LINE_DESCRIPTION");

   /**
    * Commits to the given parent first, then sets the defaults: canonical off, appendDomainName
    * on, and a proxyARec keyword whose value is "no".
    */
   public Global(ConfigItem configuration) {
      commit(configuration);
      setBooleanKeyword("canonical", false);
      setBooleanKeyword("appendDomainName", true);
      ProxyARec proxyARec = new ProxyARec(this);
      proxyARec.setValue("no");
      addKeyword("proxyARec", proxyARec);
   }

   public boolean setComment(String comment) {
      if (comment == null)
         return false;
      return (new Comment(comment)).commit(this);
   }

   public boolean setComment(Comment comment) {
      return comment.commit(this);
   }

   /**
    * Returns null, the no-error result used across these classes, so no excluded address is
    * refused at this level.
    */
   public Message validateExcludedAddress(IPAddress addr) {
      return null;
   }

   /**
    * Gives the inOrder line followed by the balance line, each only when it has an enabled group,
    * e.g. "\ninOrder: a b\nbalance: c"; with no enabled groups the result is empty.
    */
   public String toString() {
      return ( (new StringBuffer(getGroupList("inOrder:"))).
               append(getGroupList("balance:")).toString() );
   }

   public String getName() {
      return getItemType();
   }

   public boolean parentTypeIsValid(ConfigItem possibleParent) {
      return(possibleParent instanceof Configuration);
   }

   String getTypeSpecificScheme() {
      return "DHCP Global";
   }

   /**
    * Counts direct children by type; the instanceof chain puts each child in at most one count,
    * and other types are ignored.
    */
   public Enumeration getOneLineDescription() {
      Vector returnValue = new Vector();
      int numSubnets = 0;
      int numClasses = 0;
      int numClients = 0;
      int numOptions = 0;
      int numSubnetGroups = 0;
      Enumeration e = getChildren();
      ConfigItem ci;
      while (e.hasMoreElements()) {
         ci = (ConfigItem) e.nextElement();
         if (ci instanceof Subnetwork)
            numSubnets++;
         else if (ci instanceof DHCPClass)
            numClasses++;
         else if (ci instanceof Client)
            numClients++;
         else if (ci instanceof Option)
            numOptions++;
         else if (ci instanceof SubnetGroup)
            numSubnetGroups++;
      }
      // The argument order here is subnets, classes, clients, subnet groups, then options, not the
      // order of counting; it must match placeholders {0} to {4} of the resource text.
      Object[] args = { new Integer(numSubnets), new Integer(numClasses),
                        new Integer(numClients), new Integer(numSubnetGroups),
                        new Integer(numOptions) };
      returnValue.addElement(MessageFormat.format(TEXT_GLOBAL_ONE_LINE_DESCRIPTION,
                                                   args));
      return returnValue.elements();
   }

   /**
    * Stops at the first direct child that is a subnetwork or a client, or a subnet group holding
    * a subnetwork.
    */
   public boolean checkAnAddressIsDefined() {
      // With no children the loop never runs and false is returned.
      boolean result = false;
      ConfigItem ci;
      Enumeration children = getChildren();
      while (children.hasMoreElements()) {
         ci = (ConfigItem) children.nextElement();
         if (ci instanceof Subnetwork || ci instanceof Client
             || (ci instanceof SubnetGroup && ((SubnetGroup) ci).getSubnets().size() > 0)) {
            result = true;
            break;
         }
      }
      return result;
   }

   public String getItemType() {
      return TEXT_GLOBAL;
   }

   /**
    * The order is matched ignoring case and surrounding blanks, but the canonical spelling is
    * stored; any other value is a caller error. Names in the list are separated by spaces, e.g.
    * "inOrder:" with "g1 g2" enables g1 and g2 and sets both to inOrder. Processing stops at the
    * first name that fails and returns its message; groups handled before it keep their new state.
    * Returns null on success.
    */
   public Message addSubnetGroups(String order, String listOfGroups) {
      String parsedOrder = order.trim();
      String orderString;
      if (parsedOrder.equalsIgnoreCase("inOrder:"))
         orderString = "inOrder:";
      else if (parsedOrder.equalsIgnoreCase("balance:"))
         orderString = "balance:";
      else
         throw new IllegalArgumentException(); //caller error
      Message msg = null;
      SubnetGroup group;
      StringTokenizer tokens = new StringTokenizer(listOfGroups, " ");
      Object result;
      while (tokens.hasMoreElements()) {
         result = addSubnetGroup(((String) tokens.nextElement()));
         if (result instanceof SubnetGroup) {
            group = (SubnetGroup) result;
            group.setEnabledState(true);
            group.setOrder(orderString);
         }
         else {
            msg = (Message) result;
            break;
         }
      }
      return msg;
   }

   /**
    * Finds an existing group whose name matches after trimming, ignoring case, or else creates
    * one. A new group is committed under this Global only after its name is accepted, so a
    * rejected name leaves no group behind. Returns either the SubnetGroup or the Message from
    * setGroupName, and callers tell the two apart with instanceof.
    */
   private Object addSubnetGroup(String group) {
      SubnetGroup targetGroup = null;
      String trimmedGroup = group.trim();
      SubnetGroup subnetGroup;
      Enumeration possibles = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup", false);
      while (possibles.hasMoreElements()) {
         subnetGroup = (SubnetGroup) possibles.nextElement();
         if (subnetGroup.getGroupName().equalsIgnoreCase(trimmedGroup)) {
            targetGroup = subnetGroup;
            break;
         }
      }
      if (targetGroup == null) {
         Object failure = null;
         targetGroup = new SubnetGroup();
         if ( (failure = targetGroup.setGroupName(trimmedGroup)) != null)
            return failure;
         targetGroup.commit(this);
      }
      return targetGroup;
   }

   /**
    * The group is created when missing, so a subnet can be added under a group name not seen
    * before; returns null on success.
    */
   protected Message addSubnetToGroup(String subnetGroup, Subnetwork subnet, int mask) {
      Object result = addSubnetGroup(subnetGroup);
      if (result instanceof SubnetGroup) {
         ((SubnetGroup) result).addSubnet(subnet, mask);
         return null;
      }
      else
         return (Message) result;
   }

   /**
    * Lists only enabled groups whose order equals the argument exactly, each preceded by a space;
    * the "\n" plus order prefix is added only when at least one group qualified.
    */
   private String getGroupList(String order) {
      StringBuffer groups = new StringBuffer(50);
      SubnetGroup group;
      Enumeration possibles = getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.SubnetGroup", false);
      while (possibles.hasMoreElements()) {
         group = (SubnetGroup) possibles.nextElement();
         if (group.getOrder().equals(order) &&
             group.getEnabledState() == true)
            groups.append((new StringBuffer(" ")).append(group.getGroupName()).toString());
      }
      if (groups.length() > 0)
         groups.insert(0, (new StringBuffer("\n")).append(order).toString());
      return groups.toString();
   }

   public Vector getAvailableSubnets() {
      return getConfigItems(new AvailableSubnetsCriteria(), false);
   }

   /**
    * Picks the subnets held directly by Global, that is those not yet in a subnet group.
    */
   private class AvailableSubnetsCriteria implements ListCriteria
   {
      public Object meetsCriteria(ConfigItem c)
      {
         if (c instanceof Subnetwork)
            return c;
         else
            return null;
      }
   }

}
