/*
 * Keeps one node of a binary tree of networks: each node holds a network number, left and right
 * child links, and 25 buckets of SubnetProfile objects keyed by the value
 * Address.lsbFromDottedDecimal gives for a subnet mask. addSubnet files each Subnetwork into the
 * bucket for its mask, merging subnets that share an address into one profile. getSubnetInfo reads
 * a bucket back.
 */
package COM.ibm.raleigh.dhcpsgui.biz;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Handles hierarchical structure of multinested subnetworks
 */
public class NetNode {

	public static final String s = 
		"(C) Copyright Acme Networks 1997, 1998.  All rights reserved.\n";
	/**
	 * Child links are only stored and returned here; any tree building is left to callers.
	 */
	private NetNode rightchild, leftchild;
	private int network;
	//We need 25 lists, one for each subnet mask nibble length.  Remember to
	// treate nibble length over 23 as special
	private Vector [] subnetList = new Vector[25];

	public NetNode() {
		this(0);
	}

	/**
	 * Every bucket gets its own empty Vector, so getSubnetInfo returns an empty enumeration rather
	 * than failing on a bucket nothing was added to.
	 */
	public NetNode(int rca) {
		network = rca;
		for (int i=0; i<25; i++)
			subnetList[i] = new Vector();
	}

	public void setRightChild(NetNode ref) {
		rightchild = ref;
	}

	public NetNode getRightChild() {
		return rightchild;
	}

	public void setLeftChild(NetNode ref) {
		leftchild = ref;
	}

	public NetNode getLeftChild() {
		return leftchild;
	}

	public void setNetwork(int x) {
		network = x;
	}

	public int getNetwork() {
		return network;
	}

	public void addSubnet(Subnetwork subnet) {
		int subnetNibbleLength, i;
		SubnetProfile net;
		SubnetProfile currentNet = null;
		boolean newEntry = false;
		int subnetMaskNibbleLength;
		
		subnetMaskNibbleLength=Address.lsbFromDottedDecimal(subnet.getMaskObject().getDottedAddress());
		
		// Values above 23 share the last bucket, so a mask giving 26 is filed under index 24.
		if (subnetMaskNibbleLength > 23)
			subnetMaskNibbleLength = 24;
		net = null;
		// Linear scan for an existing profile with an equal address; the loop variable i is reused
		// as the index.
		for (i=0, subnetNibbleLength = subnetList[subnetMaskNibbleLength].size(); 
				i<subnetNibbleLength;i++) {
			currentNet = (SubnetProfile) subnetList[subnetMaskNibbleLength].elementAt(i);
			if ( currentNet.getAddress().equals(subnet.getAddress())) {
				newEntry = true;
				break;
			}
		}
		// A match is flagged by newEntry; the subnet then joins that profile instead of creating a
		// second profile with the same address.
		if (newEntry == true) {
			currentNet.addSubnet(subnet,subnet.getPoolRangeObject());
		} else {
	 		net = new SubnetProfile(subnet.getAddress());
			subnetList[subnetMaskNibbleLength].addElement(net);
			net.addSubnet(subnet,subnet.getPoolRangeObject());
		}
	}

	/**
	 * Appends with no duplicate check and no clamping, so the caller must pass an index from 0 to
	 * 24.
	 */
	public void addSubnetProfile(SubnetProfile net, int subnetMaskNibbleLength) {
		subnetList[subnetMaskNibbleLength].addElement(net);
	}

	public Enumeration getSubnetInfo(int subnetMaskNibbleLength) {
		return subnetList[subnetMaskNibbleLength].elements();
	}

}
