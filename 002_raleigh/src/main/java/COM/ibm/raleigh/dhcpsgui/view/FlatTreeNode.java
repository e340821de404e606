/*
 * Wraps one ConfigItem as a leaf entry for a tree view. It carries the item's display text
 * columns, an optional named display scheme and an arbitrary view state. Sibling navigation is
 * passed to the parent anchor, so setParent must be called before getNextNode.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;

import com.ibm.eNetwork.onDemand.common.gui.common.Scheme;
import com.ibm.eNetwork.onDemand.common.gui.common.Text;
import com.ibm.eNetwork.onDemand.common.gui.treeView.addableToTreeView;

import java.util.Enumeration;
import java.util.Vector;

public class FlatTreeNode implements addableToTreeView{
  	private static final String cStmt1 = "(c) Copyright Example Vendor 1997. All rights reserved.\n";
	FlatTreeAnchor tParent;
	public Object oState;
	public Scheme vScheme;
	public Text vText;

	ConfigItem businessObject;
	ViewSchemes vs;

  public FlatTreeNode(Vector textStrings, String schemeName, ConfigItem bo){
  	businessObject = bo;
    vText = new Text();
  	int index = 0;
  	// Each string is stored at its position, so ["a", "b"] gives column 0 "a" and column 1 "b".
  	// textStrings must be non-null and hold only Strings.
  	for(Enumeration e = textStrings.elements(); e.hasMoreElements(); index++){
    	String t = (String) e.nextElement();
  		vText.addText(t, index);
    }
    // With a null name, or when no ViewSchemes is available, vScheme stays null and getScheme
    // falls back to the ConfigItem.
    if (schemeName != null){
    	ViewSchemes vs = ViewSchemes.getViewSchemes();
    	if (vs!= null)
    		vScheme = vs.getSchemeByName(schemeName);
    }
	}

	public ConfigItem getConfigItem(){
	  return businessObject;
	}

	public Text getText(){
	  return vText;
	}

	public void setParent(FlatTreeAnchor flp){
	  tParent = flp;
	}

	public addableToTreeView getParentNode(){
	  return tParent;
	}

	public addableToTreeView getNextNode(){
	  return tParent.getNext(this);
	}

	public addableToTreeView getChildNode(){
	  return null;
	}
	public void setState(Object o){
	  oState = o;
	}
	public Object getState(){
	  return oState;
	}

	public Scheme getScheme(){
  	// The fallback needs a non-null business object, so a node built with a null bo and no scheme
  	// cannot supply one.
  	if (vScheme==null)
    	return businessObject.getScheme();
      return vScheme;
    }
}
