/*
 * A light-grey strip that shows one label: a given string, or a ConfigItem's one-line description.
 * Showing an item makes the banner observe that item, so each change to it redraws the label.
 */
package COM.ibm.raleigh.dhcpsgui.view;

import COM.ibm.raleigh.ddnssgui.common.DDNSUtility;
import COM.ibm.raleigh.dhcpsgui.biz.ConfigItem;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

public class Banner extends Panel implements Observer {

	private static final String copyrightNotice = 
		"(c) Copyright Acme Corp 1997. " +
		"All rights reserved.\n";

	private String description;
	private ConfigItem ci;

	/** fonts **/
	Font font;
	/** end of fonts **/

  public Banner()
  {
    super();

    /**  fonts **/
    font = new Font("sansserif" , Font.PLAIN,
    DDNSUtility.getCountryFontSize());
    /** end of fonts **/

    setLayout(new FlowLayout(FlowLayout.LEFT,5,5));
    setBackground(Color.lightGray);
	setFont(font);
    refresh();
  }
  public void refresh()
  {
    removeAll();
    add(new Label(description));
    doLayout();
	invalidate();
    try{Thread.currentThread().sleep(2000);}
    catch(InterruptedException e)
     {System.err.println("InterruptedException - banner.java refresh()");}
    validate();
  }

  public void refresh(ConfigItem ci)
  {
	// The old item is detached before the new one is attached, so updates come from the shown item
	// only.
	if (this.ci != ci) {
		if (this.ci != null)
			((Observable)(this.ci)).deleteObserver(this);
		this.ci = ci;
		((Observable)(this.ci)).addObserver(this);
	}

 	String labelText = "   ";
	// The length check runs before each append, so the text can pass 80: starting from 3
	// characters, pieces of 40 give 46, then 89, and nothing more is added.
	for (Enumeration e=ci.getOneLineDescription(); labelText.length()<80 && e.hasMoreElements(); )
	{
		labelText += "   " + (String) e.nextElement();
	}

    removeAll();
    add(new Label(labelText));

    try{Thread.currentThread().sleep(2000);}
    catch(InterruptedException e)
     {System.err.println("InterruptedException - banner.java refresh(ConfigItem)");}
    validate();
  }

  public void refresh(String data)
  {
    removeAll();
    add(new Label(data));
    try{Thread.currentThread().sleep(2000);}
    catch(InterruptedException e)
     {System.err.println("InterruptedException - banner.java refresh(String)");}
    validate();
  }
  public void update(Observable o, Object arg) {
	// Notifications from an item no longer shown are ignored.
	if (((ConfigItem)o) != ci)
		return;
	refresh((ConfigItem)o);
  }
}
