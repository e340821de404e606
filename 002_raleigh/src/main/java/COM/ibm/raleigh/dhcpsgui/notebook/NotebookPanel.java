package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.biz.ListCriteria;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.util.Vector;

/**
 * Base class for notebook pages. A page may hold nested subpanels, each laid out inside a titled
 * BorderPanel. As a ListCriteria it filters candidate parents through meetsCriteria.
 */
public abstract class NotebookPanel extends Panel implements ListCriteria{

	public static final String s = "(C) Copyright IBM Corp. 1997, 1998.  All rights reserved.\n";
  NotebookFrame callingNotebook;
  private Vector scopeObjects = new Vector();
  private ConfigItem newItem;
  private Choice scope;
  protected Vector subPanels;
  protected Vector subPanelNames;
  protected String currentTabName;
  private Component focusComponent;


  /** Adds a subpanel together with the title of its border. */
  public void addSubPanel(NotebookPanel subpanel, String subpanel_name) {
    // Both vectors are created together and kept parallel: entry i of subPanelNames is the border
    // title of subpanel i.
    if (subPanels==null) {
      subPanels = new Vector();
      subPanelNames = new Vector();
    }
    subPanels.addElement(subpanel);
    subPanelNames.addElement(subpanel_name);
  }


  /** initializePanel */
  public void initializePanel(ConfigItem Config_item, NotebookFrame Caller) {
    callingNotebook = Caller;
    // Recurses into subpanels, which get the same item and caller.
    for(int i=0; (subPanels!=null) && (i < subPanels.size()); i++) {
      ((NotebookPanel)(subPanels.elementAt(i))).initializePanel(Config_item, Caller);
    }
    // With no focus component set, postTabSelected focuses the first focusable field again.
    focusComponent = null;
  }


  public void populatePanel() {
  if (subPanels == null) return;
    for(int i=0; i<subPanels.size(); i++)
      ((NotebookPanel)(subPanels.elementAt(i))).populatePanel();
  }



  /** Saves the state of each subpanel in turn, stopping at the first one that fails.
      Returns true if all subpanels saved, false otherwise. */

	public boolean saveState() {
		boolean return_val=true;
		// With no subpanels the result is true.
		for (int i=0; (subPanels != null) && (i < subPanels.size()); i++) {
			return_val=((NotebookPanel)subPanels.elementAt(i)).saveState();

			// Subpanels after the first failure are not saved at all.
			if (return_val==false) {
    			break;
			}
		}
		return(return_val);
	}



  /** populateScopeChoice fills the Choice with the possible parents of the new item
      and selects the given parent if it is a valid one.  Returns true if the parent
      was selected.  For an existing item only the parent is listed.  The Choice is
      disabled when it holds a single entry.
  */
  public boolean populateScopeChoice(Choice Scope, ConfigItem Current, ConfigItem Parent,
                                     ConfigItem Grandparent, boolean Brand_new) {
    boolean found_possible_parent = false;
    scope = Scope;
    // meetsCriteria tests candidates against newItem, so it must be set before getConfigItems is
    // handed this panel as the criteria.
    newItem = Parent; // here's where Scope is connected to meetsCriteria
    if (!Brand_new) {
      scopeObjects = Current.getConfigItems(this, true);
      // Current goes in at index 0. getScopeParent relies on Choice index i matching scopeObjects
      // element i.
      scopeObjects.insertElementAt(meetsCriteria(Current), 0);
      int j = scopeObjects.size();
      for(int i=0; i<j; i++) {
        Correlator possible_parent = (Correlator)(scopeObjects.elementAt(i));
        scope.addItem(possible_parent.getName());
      }
      // select the parent if it is a valid parent for the new item
      if (newItem.parentTypeIsValid(Grandparent)) {
        String the_parent_name = Grandparent.getName();
        // Selection is by name. If several entries share that name, AWT selects the one with the
        // smallest index.
        scope.select(the_parent_name);
        found_possible_parent = true;
      }
    } else {
    	// A brand-new item lists only the grandparent's name, and the Choice is then disabled
    	// below.
    	scope.addItem(Grandparent.getName());
    	scopeObjects = new Vector();
    	scopeObjects.addElement(new Correlator(Grandparent.getName(), Grandparent));
    }
    // A single entry disables the Choice, and getScopeParent then returns element 0.
    if (scope.getItemCount()== 1) scope.setEnabled(false);
    else scope.setEnabled(true);
    return(found_possible_parent);
  } // populateScopeChoice



  /**
   * Returns a Correlator for the item when it may be a parent of newItem, otherwise null.
   */
  public Object meetsCriteria(ConfigItem What_is_given_item) {
    Object only_element = null;

    if (newItem.parentTypeIsValid(What_is_given_item)) {
      only_element = new Correlator(What_is_given_item.getName(), What_is_given_item);
    }
    return(only_element);
  } // meetsCriteria



  /* getScopeParent returns the selected scope parent, or the first entry
     when the scope Choice is disabled. */
  public ConfigItem getScopeParent() {
  int index = 0;
    if (scope.isEnabled()) index = scope.getSelectedIndex();
    return(((Correlator)(scopeObjects.elementAt(index))).getItem());
  } // getScopeParent



  // Layout
  void add(Component C, GridBagLayout gbl, GridBagConstraints gbc,
    int gridx, int gridy, int gridwidth, int gridheight) {
    add(this, C, gbl, gbc, gridx, gridy, gridwidth, gridheight);
  }



  // sets the grid position and size in gbc and adds comp to cont
  public final static void add(Container cont,Component comp,GridBagLayout gbl,GridBagConstraints gbc, int gridx, int gridy, int gridwidth, int gridheight) {
    gbc.gridx=gridx;
    gbc.gridy=gridy;
    gbc.gridwidth=gridwidth;
    gbc.gridheight=gridheight;
    gbl.setConstraints(comp, gbc);
    cont.add(comp);
  }



  // layoutPanel should call add() to add Components to the panel
  public void layoutPanel(Font SmallPanelFont, Font BigPanelFont) {
    int num_subPanels;
    BorderPanel border_panel;
    NotebookPanel this_pane;
    String subpanel_label;

    // nothing to lay out when there are no subpanels
    if ((subPanels == null) ||
      (subPanels.size() == 0))
        return;
    num_subPanels = subPanels.size();
    setFont(SmallPanelFont);
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout(gbl);
    gbc.fill = GridBagConstraints.BOTH;
    // REMAINDER gives each bordered subpanel a row of its own, so subpanels stack vertically.
    gbc.gridwidth = GridBagConstraints.REMAINDER;

    // Notebook => Vector -> NotebookPanel -> Vector -> NotebookPanel -> Vector -> etc.
    for(int i=0; (i < num_subPanels); i++) {
      this_pane = (NotebookPanel)(subPanels.elementAt(i));
      subpanel_label = (String)(subPanelNames.elementAt(i));
      // Each subpanel is laid out recursively before it is wrapped in its border.
      this_pane.layoutPanel(SmallPanelFont, BigPanelFont);
      border_panel = new BorderPanel(subpanel_label);
      GridBagLayout gbl2 = new GridBagLayout();
      GridBagConstraints gbc2 = new GridBagConstraints();
      // Inside the border the subpanel keeps its preferred size, anchored west, while the weights
      // absorb the extra space.
      gbc2.anchor = GridBagConstraints.WEST;
      gbc2.fill = GridBagConstraints.NONE;
      gbc2.weightx = 1.0;
      gbc2.weighty = 1.0;
      border_panel.setLayout(gbl2);
      border_panel.setTextFont(BigPanelFont);
      gbl2.setConstraints(this_pane, gbc2);
      border_panel.add(this_pane);
      gbl.setConstraints(border_panel, gbc);
      add(border_panel);
    }
  } // layoutPanel



 /** postTabSelected() puts the focus on the first focusable component of
     this panel unless a focus component has been set.
     */
  public void postTabSelected() {
    if (focusComponent==null) setFocus(this);
  }



  /** setFocus() is a public method that walks a panel containing the focusable component C
      and sets the focus to C if it's a Component you can .requestfocus() on.  If
      setFocus()'s parameter C is a container, setFocus calls itself recursively until
      it finds a Component you can .requestfocus() on.  Call this method once you have
      the NotebookPanel in a state where it can be populated to put the focus on
      the first field you think it should.
  **/
  public static boolean setFocus(Component C) {

    // Depth-first: containers are never focused themselves, and the first enabled,
    // focus-traversable leaf wins.
    if (C instanceof Container) {
      for(int i=0; i < ((Container)C).getComponentCount(); i++) {
        if (setFocus(((Container)C).getComponent(i))) return(true);
      }
      return(false);
    }
    if ( ! ((C.isFocusTraversable()) && (C.isEnabled())) )return(false);
    C.requestFocus();
    return(true);
  }

}
