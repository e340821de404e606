package COM.ibm.raleigh.dhcpsgui.notebook;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;
import COM.ibm.raleigh.dhcpsgui.view.DHCPServerGUI;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 *
 * This class is the parent of all panel classes that input one or more
 * parameter without needing to save each separately.  This is used for
 * fixed choice keyword parameters.
 */
abstract class KeywordWidget extends MiscNotebookPanel {

	/* Some labels used to describe the fixed choice options */
	static final String TEXT_BUTTON_YES = DHCPServerGUI.getResourceString("TEXT_BUTTON_YES");
	static final String TEXT_BUTTON_NO = DHCPServerGUI.getResourceString("TEXT_BUTTON_NO");
	static final String TEXT_USE_DEFAULT = DHCPServerGUI.getResourceString("TEXT_USE_DEFAULT");
	static final String TEXT_SPECIFY_LOCAL = DHCPServerGUI.getResourceString("TEXT_SPECIFY_LOCAL");
	static final String TEXT_ALWAYS_YES = DHCPServerGUI.getResourceString("TEXT_ALWAYS_YES");

	static final String TEXT_ALWAYS_NO = DHCPServerGUI.getResourceString("TEXT_ALWAYS_NO");
	
	/**
	 * Distinct codes for the three fixed choices. Subclasses compare against these values, so they
	 * must stay distinct.
	 */
	protected static final int DEFAULT = 2;
    protected static final int YES = 0;
    protected static final int NO = 1;
    
    String keyword;
    String description;

	ConfigItem curItem;
	ConfigItem parent;
    
	protected NotebookFrame callingNotebook;
	
    /* local layout variables */
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    KeywordWidget(String keyword, String description) {
	    this.keyword = keyword;
	    this.description = description;
	}

	/**
	 * Overridden in subclasses to layout the panel with the required
	 * components
	 */
	public void layoutPanel(Font labelFont, Font fldFont) {
    	// Subclasses call this first to install the layout and default constraints, then add their
    	// own components.
    	this.setLayout(gbl);
		/* configure general GridBagConstraints parms */
        gbc.anchor     = GridBagConstraints.WEST;
        gbc.fill       = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
    }
    
	/**
	 * @see OptionInputPanel#initializePanel(ConfigItem, NotebookFrame)
	 */
	public void initializePanel(ConfigItem item, NotebookFrame caller) {	       
		this.curItem = item;
		this.callingNotebook = caller;
		// caller must not be null. The parent item is taken from it, not from item.
		this.parent = callingNotebook.getItemParent();
	}
    /**
	 * @see OptionInputPanel#populatePanel()
	 */
	public abstract void populatePanel();
    /**
	 * @see OptionInputPanel#saveState()
	 */
	public abstract boolean saveState();
    /**
     * Add a component to the panel with the given constraints.
     * @param component Component to add to notebook page.
     * @param gbl Layout manager being used, for setting constraints.
     * @param gbc Constraints object representing how to layout the
     *     component.
     */
	protected void add(Component component, GridBagLayout gbl,
			GridBagConstraints gbc) 
	{
		// GridBagLayout stores a copy of the constraints, so gbc can be changed for the next
		// component.
		gbl.setConstraints(component, gbc);
		// This is the one-argument Container add, not a recursive call.
		this.add(component);
    }
}
