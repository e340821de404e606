package COM.ibm.raleigh.dhcpsgui.view;

import java.util.Observer;

/** Interface for the GUI views
 */
public interface View extends Observer {

	/**
	 * View extends Observer, so each view implements update(Observable, Object) and can be
	 * registered on the configuration it shows.
	 */
	public static final String cStmt1 =  "(c) Copyright Example Works 1997. All rights reserved.\n";

	
	/** 
	 * @return the name of the view 
	 */
	public abstract String getViewName();
	
	/**
	 *  reload the data for the view contents 
	 */
	public abstract void refresh();
	
	
	/** 
	 * <!>reload the data for the view contents and reselect the last selection
	 */
	public abstract void refresh(boolean doSelect);
	
	/**
	 * <!> refresh drawing and state of items in view;
	 * 
	 * @param 	doSelect	should the view try select the previously selected element
	 *					   	in the viewable tree after updating 
	 */
	public abstract void refresh(boolean doSelect, boolean changeView);
	
	/** 
	 * Has viewer unselect a selected item - signals a possible change in view display 
	 *  such as menu state (requires some refresh to the reference window) 
	 */
	void unselect();

	/**
	 * Focus should be to the propertydisplay 
	 */
	void requestFocus();
	
	/** 
	 * select the root node having it's menu become active */
	public void selectRoot();
	
	
} // View
