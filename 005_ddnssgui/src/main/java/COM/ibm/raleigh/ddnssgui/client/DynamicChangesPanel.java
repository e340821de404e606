/*
 * Builds a panel that tells the user which kinds of zone data changed for one domain. The
 * constructor decodes a numeric change code into five flags, and `forceNS` can also set the
 * name-server flag. `initComponents` then creates every message label, and `addComponentsToGrid`
 * shows the domain line plus only the labels whose flags are set. `theDomainName` must be stored
 * before `initComponents` runs, because the domain label formats it.
 */
package COM.ibm.raleigh.ddnssgui.client;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.text.MessageFormat;
import java.util.ResourceBundle;

class DynamicChangesPanel extends Panel
{
   private static final String cStmt1 = "(c) Copyright Acme Corp 1997. All rights reserved.\n";

   private final static int NUM_TEXT_COLUMNS = 10;
   private final static int NUM_TEXT_TIME_RANGES = 3;

   private ResourceBundle resources;

   // Components
   private Label soaChanged;
   private Label nameServerDataChanged;
   private Label sepDynStaDataChanged;
   private Label mxChanged;
   private Label dataNotSeparated;
   private Label domName;
   /**
    * Holds the domain name given to the constructor; both label builders and `getDomainName` read
    * it.
    */
   String theDomainName;

   // Initialization of panel -----------------------
   //
   public DynamicChangesPanel (ResourceBundle resources,
                               String dom_name,
						 int dataChanged,
                               boolean forceNS)
   {
      super();

      this.resources = resources;

      boolean soaFlg = false;
      boolean nsFlg = false;
      boolean separatedFlg = false;
      boolean notSeparatedFlg = false;
      boolean mxFlg = false;

	 // store domain name
      theDomainName = dom_name;

      // set the background color
      setBackground(DDNSUtility.BACKGROUND_COLOR);

	 // decode the data
      if (dataChanged>1111)
	 {
		dataChanged -= 10000;
	    mxFlg = true;
	 }
      if (dataChanged>111)
	 {
		dataChanged -= 1000;
	    notSeparatedFlg = true;
	 }
      if (dataChanged>11)
	 {
		dataChanged -= 100;
	    separatedFlg = true;
	 }
      if (dataChanged>1)
	 {
		dataChanged -= 10;
	    nsFlg =  true;
	 }
      // The SOA flag is set only when exactly the units digit is left.
      if (dataChanged==1)
	    soaFlg =  true;

	 // force a complete NS data set update if requested
      if (forceNS)
	    nsFlg = true;

      // add components to panel
      initComponents();
      // The grid is built last, since it places the labels that `initComponents` just created.
      addComponentsToGrid(soaFlg, nsFlg, separatedFlg, notSeparatedFlg, mxFlg);
   }

   // Get the domain  name (public)
   public String getDomainName()
   {
      return (theDomainName);
   }

   /////////////////////////   Private Methods  ////////////////////////

   //   add
   private void add(Component cmp, GridBagLayout gridbag, GridBagConstraints c,
                    int x, int y, int w, int h)
   {
      // Writes position and span into the shared constraints object before registering it. Values
      // such as `fill` or `anchor` set earlier carry over to later calls.
      c.gridx = x;
      c.gridy = y;
      c.gridwidth = w;
      c.gridheight = h;
      gridbag.setConstraints(cmp, c);
      add(cmp);
   }

   //   constrain
   private void constrain(Component cmp, GridBagLayout gridbag,
                          GridBagConstraints c,int x, int y, int w, int h)
   {
      c.gridx = x;
      c.gridy = y;
      c.gridwidth = w;
      c.gridheight = h;
      gridbag.setConstraints(cmp, c);
   }

   // Initialize the panel components
   private void initComponents()
   {
      // SOA Data Changed
      soaChanged = new Label(resources.getString("DCP_SOA_CHANGED"));

      // Name Server Data Changed
      nameServerDataChanged = new Label(resources.getString("DCP_NS_SET_CHANGED"));

      // SEPDYN Status Changed
      sepDynStaDataChanged = new Label(resources.getString("DCP_SEP_STATE_CHANGED"));

      // Data not seperated
      dataNotSeparated = new Label(resources.getString("DCP_DATA_NOT_SEPARATED"));

      // MX change
      mxChanged = new Label(resources.getString("DCP_MX_CHANGED"));

      // Domain information
      Object[] args = new Object[1];
      // Wraps the name as the single argument `{0}` for the localized `DCP_INFO_TEXT` pattern.
      args[0] = theDomainName;
      domName = new Label(MessageFormat.format(resources.getString("DCP_INFO_TEXT"), args), Label.LEFT);
   }  // end of initComponents()

   // add components to layout grid
   private void addComponentsToGrid(boolean soaFlg, boolean nsFlg,
                                    boolean separatedFlg, boolean notSeparatedFlg,
						    boolean mxChg)
   {
      GridBagLayout gridbag = new GridBagLayout();
      GridBagConstraints c = new GridBagConstraints();
      setLayout(gridbag);

      c.fill = GridBagConstraints.NONE;
      c.anchor = GridBagConstraints.WEST;
      c.weightx = 1.0;
      c.weighty = 1.0;

      // the Domain Information
      Object[] args = new Object[1];
      args[0] = theDomainName;
      // Creates a fresh domain label that replaces the one built in `initComponents`; this new
      // label is the one added to the panel.
      domName = new Label(MessageFormat.format(resources.getString("DCP_INFO_TEXT"),args), Label.LEFT);
      add(domName, gridbag, c, 0, 0, GridBagConstraints.REMAINDER, 1);

      // Each flag maps to its own fixed row, 1 through 5, so the messages always appear in the
      // same relative order.
      if (soaFlg)
         add(soaChanged, gridbag, c, 0, 1, GridBagConstraints.REMAINDER, 1);
      if (nsFlg)
         add(nameServerDataChanged, gridbag, c, 0, 2, GridBagConstraints.REMAINDER, 1);
      if (separatedFlg)
         add(sepDynStaDataChanged, gridbag, c, 0, 3, GridBagConstraints.REMAINDER, 1);
      if (notSeparatedFlg)
         add(dataNotSeparated, gridbag, c, 0, 4, GridBagConstraints.REMAINDER, 1);
      if (mxChg)
         add(mxChanged, gridbag, c, 0, 5, GridBagConstraints.REMAINDER, 1);
   }  // end of addComponentsToGrid()

}  // end of file
