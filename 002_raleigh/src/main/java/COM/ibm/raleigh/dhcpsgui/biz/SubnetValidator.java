package COM.ibm.raleigh.dhcpsgui.biz;

import COM.ibm.raleigh.dhcpsgui.io.ErrorFrame;
import COM.ibm.raleigh.dhcpsgui.io.ErrorReporter;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Button;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Validates the subnets of a configuration: checks each subnet's network value,
 * looks for overlapping address ranges, and checks the subnets' name servers.
 */
public class SubnetValidator implements ErrorReporter, ActionListener
{
    public final static String  s = "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";

	private static String ERROR_NETWORK_VALUE = DHCPServerGUI.getResourceString("ERROR_NETWORK_VALUE");
	private static String ERROR_LOCATION_SUBNET = DHCPServerGUI.getResourceString("ERROR_LOCATION_SUBNET");
	private static final String TEXT_TITLE_ERROR_FRAME         = DHCPServerGUI.getResourceString("TEXT_TITLE_ERROR_FRAME");
	private static final String TEXT_ACCEPT_PREVIOUS           = DHCPServerGUI.getResourceString("TEXT_ACCEPT_PREVIOUS");
	private static final String TEXT_KEEP_CURRENT_VALUE        = DHCPServerGUI.getResourceString("TEXT_KEEP_CURRENT_VALUE");
	private static final String WARNING_BAD_NAMESERVER         = DHCPServerGUI.getResourceString("WARNING_BAD_NAMESERVER");
	private static final String TEXT_TITLE_ERROR_FRAME_BINL    = DHCPServerGUI.getResourceString("TEXT_TITLE_ERROR_FRAME_BINL");
	private static final String TEXT_BINL_SERVER               = DHCPServerGUI.getResourceString("TEXT_BINL_SERVER");
 				   
		private Global      global;
		private boolean     chooseDumpOrFix;
		private int         failedSearches;
		private Frame       frame;
		private ErrorFrame  existingErrorFrame;


		private NameServerList nsList = new NameServerList();
		private Frame parentFrame;
		private Vector recoveryOptions; //recovery options offered in the error box.

        private Subnetwork currentSN;
		String replaceDNS;
		
		private ErrorFrame errorBox;
		
		public static String Copyright()
		{
			return "(C) Copyright Example Systems 1997, 1998.  All rights reserved.\n";
		}
		
		
		public boolean validateSubnets(Global global, Frame frame)
		{
			chooseDumpOrFix = false;
			this.frame = frame;
			return validateSubnets(global);
		}

		public boolean validateSubnets(Global global, ErrorFrame existingErrorFrame)
		{
			chooseDumpOrFix = true;
			this.existingErrorFrame = existingErrorFrame;
			return validateSubnets(global);
		}
		
		/**
		 * A null root means either there are no subnets or a subnet has an invalid network value,
		 * which has already been shown. In both cases no overlap search runs; true is returned only
		 * when there are no subnets.
		 */
		private boolean validateSubnets(Global global)
		{
		    NetNode root;
			this.global = global;
			
			// The counter is reset so that a previous run on this instance does not affect the
			// result.
			failedSearches = 0;
			//Initialize the binary tree.
			root = buildEntireTree();
			if(root == null)
			{
				return failedSearches == 0;
			}
			
			overlapSearch(root);
			if(failedSearches != 0)
			{
				return false;
			}
			else
			{
			    return true;
			}
		}
		
		/*For each subnet in the global subnet node, this function:
		1) Isolates the most significant byte of the subnet
		2) Obtains the NetNode associated with that byte (creates a node if it doesn't exist)
		3) Associates each subnet with a group having the same network ID.
		On a subnet with an invalid network value, shows an error and returns null.
		*/
		private NetNode buildEntireTree()
		{
			Subnetwork subnet = null;
			NetNode root = null, node;  
			int networkId;
			Enumeration e;			
			errorBox = existingErrorFrame;
			
			// The loop has no end condition. It returns when the subnets run out, or it breaks on
			// a bad network value and leaves subnet pointing at the offending entry.
			for(e = ((ConfigItem)global).getConfigItems("COM.ibm.raleigh.dhcpsgui.biz.Subnetwork",true);
				; )
			{
				if(!e.hasMoreElements())
					return root;
				subnet = (Subnetwork) e.nextElement();
				
				networkId = getNetwork(subnet);
				// A first octet above 223 (multicast and reserved IPv4 space) or equal to 0 is
				// rejected.
				if(networkId > 223)
					break;
				if(networkId == 0)
					break;
				
				//Adds subnet to the binary tree and returns the node in to which it was added.
				node = seekNetwork(networkId, root);
				// For the first node, root is that node itself, so addNetwork finds an equal
				// network and leaves the tree unchanged.
				if(node == null)
				{
					node = new NetNode(networkId);
					if(root == null)
						root = node;
					addNetwork(node, root);
				}
				
				node.addSubnet(subnet);
			}
			
			String option = subnet.getAddress() + " " + subnet.getSubnetMask() + " " + subnet.getPoolRange();
			String alias = ((ConfigItem)subnet).getAlias().trim();
			if(alias.length() > 0)
				option += " ("+alias+")";
			
			Message box = new Message(ERROR_NETWORK_VALUE);
			Object[] objs = new Object[1];
			objs[0] = option;
			box.setLocation("\n-- "+MessageFormat.format(ERROR_LOCATION_SUBNET,objs));
			
			if (chooseDumpOrFix)
			{  
				errorBox = existingErrorFrame;  
			}
			else
			{  
				errorBox = ErrorFrame.getValidationWarningFrame(frame);
			}
			errorBox.show(box);
			failedSearches++;
			
			return null;
			
		}

		public void validateSubnetsNSList(Global global, Frame frame, int advanced)
		{
			parentFrame = frame;
			errorBox = new ErrorFrame(frame);
			
			recoveryOptions = new Vector();
			recoveryOptions.addElement (TEXT_ACCEPT_PREVIOUS);
			recoveryOptions.addElement (TEXT_KEEP_CURRENT_VALUE);
			
			// The dialog title depends on the type of the current configuration.
			if (Configuration.currentConfiguration.getItemType().equalsIgnoreCase (TEXT_BINL_SERVER))
				errorBox.initialize(TEXT_TITLE_ERROR_FRAME_BINL, " ", recoveryOptions);
			else
				errorBox.initialize(TEXT_TITLE_ERROR_FRAME, " ", recoveryOptions);
				
			
			Enumeration e = ((ConfigItem) global).getConfigItems(
					"COM.ibm.raleigh.dhcpsgui.biz.Subnetwork", true);
					while (e.hasMoreElements())
					{
					    Subnetwork subn = (Subnetwork) e.nextElement();
					    currentSN = subn;
		
					    // Only subnets that pass the check are added to nsList, so later subnets
					    // are compared against the ones accepted so far.
					    if(nsList.check(subn))
					    {
				            nsList.add(subn);
					    }
					    else
					    {
					        // 0 = the subnet description from nsList.getNSSubnet()
					        // 1 = the default nameserver for this subnet (if any)
					        // 2 = the current nameserver for this subnet
					        // 3 = the address range for this subnet
					        // 4 = the default nameserver again
		                    String [] tokens = new String [5];
		                    tokens[0] = nsList.getNSSubnet(subn);
				            tokens[1] = nsList.getDefaultNS(subn); 
		                    tokens[2] = subn.getDDNSServer();
		                    tokens[3] = subn.getPoolRange();
		                    // The default name server is repeated in token 4 so the message
		                    // pattern can use it in two places.
		                    tokens[4] = tokens[1];
		                    // takeErrorAction later writes replaceDNS into currentSN. Both fields
		                    // are overwritten as the loop moves on.
		                    replaceDNS = tokens[1];
		                    Message box = new Message(MessageFormat.format(WARNING_BAD_NAMESERVER, tokens));
		                    // Warnings are shown only when advanced is 3; otherwise failing
		                    // subnets are skipped without a message.
		                    if (advanced == 3)
							{
		                    	errorBox.show(this, box);
							}
					    }
					}
		}
		
		
		private int getNetwork(Subnetwork subn)  //first byte of the subnet address
		{
			String add = subn.getAddress();
			String byte1 = add.substring(0, add.indexOf("."));
			return Integer.parseInt(byte1);
		}
		
		/**
		 * The tree is a binary search tree keyed by first octet. Smaller values go left, larger
		 * values go right, and equal values stop here.
		 */
		private NetNode seekNetwork(int network, NetNode root)
		{
			if(root == null)
				return null;
			else if(ToLeftNode(network, root)) //branch off to left of the tree
			{
				return(seekNetwork(network, root.getLeftChild()));
			}
			else if(ToRightNode(network, root))
			{
				return(seekNetwork(network, root.getRightChild()));
			}
			else if(root.getNetwork() == network)//located
			{
				return root;
			}
			return null;
		}
		

		/**
		 * Returns the subtree root so the caller can relink the child. A network that is already
		 * present leaves the tree unchanged.
		 */
		private NetNode addNetwork(NetNode node, NetNode root)
		{
			if(root == null) //this is new network. no subnets in this group yet.
				return node;
			else if(ToLeftNode(node.getNetwork(), root))
			{
				root.setLeftChild(addNetwork(node, root.getLeftChild()));
			}    //adding new branch
			else if(ToRightNode(node.getNetwork(), root))
			{
				root.setRightChild(addNetwork(node, root.getRightChild()));
			}
			
			return root;
		}
		

		/**
		 * Every node is checked even after a failure, so failedSearches counts nodes that contain
		 * an overlap, and each such node shows one message.
		 */
		private void overlapSearch(NetNode root) //post order traversal: iterates through tree elements
		{
			if(root != null)
			{
				overlapSearch(root.getLeftChild());
				overlapSearch(root.getRightChild());
				if(!checkSubnets(root))
				    failedSearches++;
			}
		}
		
		/**
		 * Returns a boolean value regarding the validity of a node's address ranges.
		 */
		private boolean checkSubnets (NetNode root)
		{
			//Check subnets for each mask value
			for (int i=1; i<25; i++)
			{
				for (Enumeration e = root.getSubnetInfo(i); e.hasMoreElements();)
				{
					SubnetProfile sp = (SubnetProfile) e.nextElement();
					// Returning at the first failing profile limits each node to one overlap
					// message.
					if (!sp.validRanges(chooseDumpOrFix, frame, existingErrorFrame))
					{
						return false; //overlap
					}
				}
			}
			return true;
		}
		
		private boolean ToLeftNode(int network, NetNode root)
		{
			if(network < root.getNetwork())
				return true;
			else
				return false;
		}
		
		private boolean ToRightNode(int network, NetNode root)
		{
			if(network > root.getNetwork())
				return true;
			else
				return false;
		}


	public void takeErrorAction(String errorRef)
	{
		// The box is hidden before the choice is applied. Only "accept previous" changes the
		// subnet; any other choice keeps the current value.
		errorBox.setVisible(false);
		
		if(errorRef.equals(TEXT_ACCEPT_PREVIOUS))
			currentSN.setDDNSServer(replaceDNS);
	}
	
	
	public void actionPerformed(ActionEvent evt)
	{
		Object src = evt.getSource();
		// Button presses are passed to the error box, which calls takeErrorAction with the chosen
		// option.
		if(src instanceof java.awt.Button)
		{
			Button btn = (Button) evt.getSource();
			//Handle the button here:
			errorBox.handleButton(btn);
		}
		
	}

}
