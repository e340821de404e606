package COM.ibm.raleigh.dhcpsgui.io;

import com.ibm.eNetwork.onDemand.config.agents.ParameterSet;
import com.ibm.eNetwork.onDemand.config.util.VectorX;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Wrapper Class to make ParameterSet implement DHCPFile interface. <br>
 * The lines of the file are kept in memory; reading returns them one by one and
 * the first write after an open replaces them.
 */
public class DHCPParameterSet extends ParameterSet implements DHCPFile
{
   //instance variables.
   /** The captured list of the strings from the file. */
   public VectorX linesFromTheFile = new VectorX( );
   /** Enumeration of the linesFromTheFile used by readLine(). */
   private Enumeration anEnumOfLines = null;
   /** Flag for whether we've already written the first line */
   private boolean writtenFirstLine = false;
   /** contains a DHCPParameterSet that includes the options */
   public DHCPParameterSet theOptionsFile = null;
   /** contains a DHCPParameterSet that includes the PXE options */
   public DHCPParameterSet thePXEOptionsFile = null;
   //Methods

   /** required method for DHCPFile*/
   public boolean connect( )
   {
    // The lines are held in memory, so these file operations always succeed and do nothing else.
    return true;
   }

   /** required method for DHCPFile*/
   public boolean exists( String aFilename )
   {
    return true;
   }
   /** required method for DHCPFile*/
   public void mkdirs( String aFilename )
   {
    return;
   }

   /** required method for DHCPFile*/
   public boolean create( String aFilename, String anAsMode )
   {
    return true;
   }

   /** required method for DHCPFile*/
   public boolean delete( String aFilename )
   {
    return true;
   }

   /** required method for DHCPFile*/
   public boolean open( String aFilename, String anAsMode )
   {
    // Opening and closing reset the flag, so the next write starts a new set of lines.
    writtenFirstLine = false;
    return true;
   }
   /** required method for DHCPFile*/
   public boolean close( )
   {
    writtenFirstLine = false;
    return true;
   }

  /** Get the next line from the Vector.
  After the last line reading starts over from the first one.
  *@return False if EOF. Object if not.
  */

    public Object readLine()
    {
	Object theLine = null;
	if ( anEnumOfLines == null )
	{
	    anEnumOfLines = ((Vector) linesFromTheFile).elements();
	    writtenFirstLine = false;
	}
	if ( anEnumOfLines.hasMoreElements() )
	{
	    theLine = (String) anEnumOfLines.nextElement();
	}
	else
	{
	    // At the end of the lines the enumeration is dropped, so the next read starts again at the
	    // first line.
	    anEnumOfLines = null;
	    writtenFirstLine = false;
	    theLine = new Boolean(false);
	}
	return theLine;
    }

   /** Appends a line to the lines of the file.
   */
   public void addALine(String aLine)
   {
       ((Vector) linesFromTheFile).addElement(aLine);
   }

  /** Stores each line of the given text. The first write after an open replaces the previous lines.
  */

    public boolean writeLine( String aLine )
    {
	// The tokenizer skips empty lines, so "a\n\nb" stores "a" and "b".
	StringTokenizer ourST = new StringTokenizer(aLine, "\n");
	if ( writtenFirstLine ==  false )		 //initial write
	{
	    // The first write replaces the whole vector. An enumeration already taken from the old
	    // vector keeps seeing the old lines.
	    linesFromTheFile = new VectorX();
	    writtenFirstLine = true;
	}
	while ( ourST.hasMoreElements() )
	{
	    String oneLine = (String) ourST.nextElement();
	    addALine(oneLine);
	}
	return true;
    }

	/**Gets the Options Defs thru this object; an empty set when none was given*/

	public DHCPFile getOptionFile()
	{
	   if (theOptionsFile == null)
	   {
		// With no options file set, a new empty set is returned on every call and not stored.
		return new DHCPParameterSet();
	   }

	   return theOptionsFile;
	}

	/**Sets the Options Defs thru this object*/

	public void setOptionFile(DHCPParameterSet inFile)
	{

	   theOptionsFile = inFile;
	}

	public DHCPFile getPXEOptionFile()
	{
	   if (thePXEOptionsFile == null)
	   {
		return new DHCPParameterSet();
	   }
	   return thePXEOptionsFile;
	}

	public void setPXEOptionFile(DHCPParameterSet inFile)
	{
	   thePXEOptionsFile = inFile;
	}

	// the enumeration is left out of the serialized form
	private void writeObject(ObjectOutputStream s)
            throws IOException
    {
	// The enumeration is cleared only while the default fields are written, so the stored form has
	// none and reading after deserialization starts at the first line.
	Enumeration tempEnum = anEnumOfLines;
	anEnumOfLines = null;
	s.defaultWriteObject();
	anEnumOfLines = tempEnum;
    }
}
