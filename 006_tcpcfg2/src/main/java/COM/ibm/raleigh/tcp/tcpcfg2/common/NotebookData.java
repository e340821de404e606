package COM.ibm.raleigh.tcp.tcpcfg2.common;

import java.util.Vector;

/**
 * This class is the Parent class for the notebook data classes, which
 * implements some functions that are used by all of them.
 */

public	class	NotebookData
	implements	Cfg2Defines
	{
	private static	final	String	cStmt1		= "(c) Copyright IBM Corp 1997. All rights reserved.\n";

	private	static	final	int	MAXSIZE	= 10;

	/** Set to true if the notebook has been updated by the GUI. */
	protected	boolean	updated	= false;

	/** this is set to true if the notebook has been created and loaded. */
	protected	boolean	loaded	= false;
	private	static	int	currentSize	= 0;
	/**
	 * Shared by every NotebookData instance. It holds 15 entries, and addToList does no bounds
	 * check, so a 16th add throws ArrayIndexOutOfBoundsException.
	 */
	private	static	NotebookData[]	myDataObjectList	= new NotebookData[15];

	public	NotebookData()
		{
		}

	protected	static	void	addToList(NotebookData theNDE)
		{
		myDataObjectList[currentSize++]	= theNDE;
		return;
		}

	/**
	 * Utility routine to copy vector contents for clone().
	 * The source vector should hold CloneableItem objects.
	 */
	protected	void	cloneVectorContents(Vector source, Vector dest)
		{
		int	i;
		int	sourceSize	= source.size();

		// Cleared first so dest ends up holding exactly the copies of source.
		if (dest.size() > 0)
			{
			dest.removeAllElements();
			}

		if (sourceSize > 0)
			{
			for (i=0; i<sourceSize; i++)
				{
				// Every element must implement CloneableItem, or a ClassCastException is thrown.
				// Elements are cloned, so the two vectors do not share items.
				dest.addElement(((CloneableItem)source.elementAt(i)).clone());
				}
			}
		return;
		}

	private	static	int	getListSize()
		{
		return	currentSize;
		}

	protected	static	boolean	hasValue(String thedata)
		{
		// True only when the string sorts after a single space. "a" gives true, while "" and " "
		// give false. A null argument throws.
		if (thedata.compareTo(" ") > 0)
			{
			return	true;
			}
		return	false;
		}

	public	void	saveToOOCS()
		{
		}

	public	boolean	isUpdated()
		{
		return	updated;
		}

	public	void	setUpdated(boolean updatedstate)
		{
		updated	= updatedstate;
		}

	}
