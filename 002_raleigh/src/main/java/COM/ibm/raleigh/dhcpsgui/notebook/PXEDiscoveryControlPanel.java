/*
 * Edits a PXE discovery-control value as four checkboxes, converting between the boxes and a list
 * of keywords separated by spaces. populate clears every box, then checks one box for each keyword
 * it recognises. getUserInput reads the boxes and rebuilds the keyword list in a fixed order. The
 * checkbox captions come from a PXE option resource bundle that is loaded once and shared by all
 * instances. setFormat and itemStateChanged do nothing.
 */
package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.ddnssgui.common.TcpipLocale;
import COM.ibm.raleigh.dhcpsgui.biz.OptionSkeleton;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;
import COM.ibm.raleigh.utilExt.ShouldNotOccurException;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class PXEDiscoveryControlPanel extends Panel implements OptionInputPanel, ItemListener {

	Checkbox disableBcast;
	Checkbox disableMcast;
	Checkbox useOnlyListedServers;
	Checkbox useDhcpOfferBootFile;

	/**
	 * A snapshot of the checkbox states, written by each getUserInput call.
	 */
	boolean disableBcastState;
	boolean disableMcastState;
	boolean useOnlyListedServersState;
	boolean useDhcpOfferBootFileState;

	private OptionSkeleton skeleton;
	static final String copyright =	"(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";
	String dataType;
	NotebookFrame callingNotebook;

	private static TcpipLocale thisLocale =	DHCPServerGUI.getDHCPLocale();
	private static ResourceBundle thisBundle;
	private static final String bundleName = "COM.ibm.raleigh.dhcpsgui.resource.PXEOptionResources";
	private static String getResourceString(String key) {
		// The bundle is loaded on the first lookup for TcpipLocale.getLocale() and is reused by
		// all later calls and instances.
		if (thisBundle == null) {
			thisBundle = ResourceBundle.getBundle(bundleName, TcpipLocale.getLocale());

			if (thisBundle == null) {
				throw new ShouldNotOccurException("The resource bundle for this locale cannot be found");
			}
		}
		// A missing key or any other lookup exception is printed to standard error and rethrown as
		// ShouldNotOccurException, so the constructor fails too.
		try {
			return thisBundle.getString(key);
		} catch (Exception e) {
			System.err.println("OpSkel - getResourceString() for string " + key + " -- exception is <" + e + ">");
			throw new ShouldNotOccurException();
		}
	}

	public PXEDiscoveryControlPanel() {
		layoutPanel();
	}

	public void populate(String current_value) {
		resetFields();
		// An empty value leaves all four boxes cleared by resetFields; a null value throws.
		if (current_value.length() > 0) {
			// Matching is exact and case-sensitive, and unknown or repeated tokens are ignored.
			// For example, "DISABLE_MCAST USE_DHCPOFFER_BOOTFILE" checks the second and fourth
			// boxes.
			StringTokenizer tt = new	StringTokenizer(current_value," ");
			while (tt.hasMoreTokens()){
				String value = (String) tt.nextElement ();
				if (value.equals("DISABLE_BCAST"))
					disableBcast.setState(true);
				if (value.equals("DISABLE_MCAST"))
					disableMcast.setState(true);
				if (value.equals("USE_ONLY_LISTED_SERVERS"))
					useOnlyListedServers.setState(true);
				if (value.equals("USE_DHCPOFFER_BOOTFILE"))
					useDhcpOfferBootFile.setState(true);
			}
		}

		return;
	}

	public String getUserInput() {
		disableBcastState = disableBcast.getState();
		disableMcastState = disableMcast.getState();
		useOnlyListedServersState = useOnlyListedServers.getState();
		useDhcpOfferBootFileState = useDhcpOfferBootFile.getState();

		StringBuffer buffer = new StringBuffer();
		// Each keyword except the last is followed by a space. Checking only the first two boxes
		// gives "DISABLE_BCAST DISABLE_MCAST " with a trailing space, checking none gives "", and
		// the output order never depends on the order populate saw.
		if (disableBcastState)
			buffer.append("DISABLE_BCAST ");
		if (disableMcastState)
			buffer.append("DISABLE_MCAST ");
		if (useOnlyListedServersState)
			buffer.append("USE_ONLY_LISTED_SERVERS ");
		if (useDhcpOfferBootFileState)
			buffer.append("USE_DHCPOFFER_BOOTFILE");

		return buffer.toString();
	}

	public void itemStateChanged(ItemEvent event){}

	public void resetFields() {
		disableBcast.setState(false);
		disableMcast.setState(false);
		useOnlyListedServers.setState(false);
		useDhcpOfferBootFile.setState(false);
	}

	/**
	 * The skeleton and the font are ignored, because the layout and captions are fixed at
	 * construction.
	 */
	public void setFormat(OptionSkeleton skel, Font font) {
		return;
	}

	public void setCaller(NotebookFrame caller) {
		callingNotebook = caller;
		return;
	}

	private void layoutPanel() {

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		// checkbox labels come from the PXE option resource bundle
		disableBcast = new Checkbox(getResourceString("OPT6L1"));
		disableMcast = new Checkbox(getResourceString("OPT6L2"));
		useOnlyListedServers = new Checkbox(getResourceString("OPT6L3"));
		useDhcpOfferBootFile = new Checkbox(getResourceString("OPT6L4"));
		setLayout(gbl);
		gbc.fill = GridBagConstraints.BOTH;
		// Equal weights share extra space evenly among the four rows, 1 to 4, in column 0.
		gbc.weightx = 100;
		gbc.weighty = 100;
		add(disableBcast, gbl, gbc, 0,1,1,1);
		add(disableMcast, gbl, gbc, 0,2,1,1);
		add(useOnlyListedServers, gbl, gbc, 0,3,1,1);
		add(useDhcpOfferBootFile, gbl, gbc, 0,4,1,1);
	}

	private void add(Component C, GridBagLayout gbl, GridBagConstraints gbc,
		int gridx, int gridy, int gridwidth, int gridheight) {
	  // gbc is reused across calls, so each call overwrites the cell position and size, while fill
	  // and weights carry over from layoutPanel.
	  gbc.gridx=gridx;
	  gbc.gridy=gridy;
	  gbc.gridwidth=gridwidth;
	  gbc.gridheight=gridheight;
	  gbl.setConstraints(C, gbc);
	  add(C);
	}



} // PXEDiscoveryControlPanel
