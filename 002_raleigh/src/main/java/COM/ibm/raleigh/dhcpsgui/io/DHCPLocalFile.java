package COM.ibm.raleigh.dhcpsgui.io;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * This class provides the tools and methods to perform file I/O
 * operations.
 */
public class DHCPLocalFile implements DHCPFile
{
  public static final String s = "(c) Copyright Example Corp 1997. All rights reserved.\n";

  BufferedReader m_netinput;
  BufferedWriter m_netoutput;
  String fileType;
  String fileName;
  File localFile;
  IOUser user;
  int totalBytesRead;

  /**
   * Local files need no connection.
   * 
   * @return always true
   */
  public boolean connect()
  {
     return true;
  }

  /**
   * check if the file exists
   * 
   * @param fileName
   * @return true if file exist ; otherwise return false
   */
  public boolean exists(String fileName)
  {
     try
     {
        localFile = new File(fileName);
        return localFile.exists();
    }
    catch (Exception e)
    {
        return false;
    }
  }

  /**
   * check if the file exists and create its parent directories if the file does not exist
   * 
   * @param fileName
   * @return true if creation succesful ; otherwise return false
   */
  public boolean create(String fileName, String mode)
  {
     try
     {
        localFile = new File(fileName);
        if (!localFile.exists())
        {
           return mkdirs(fileName);
        }
        else
        {
           return true;
        }
    }
    catch (Exception e)
    {
        return false;
    }
  }

  /**
   * delete the file
   * @param fileName
   * @return true if delete succesful ; otherwise return false
   */
  public boolean delete(String fileName)
  {
     localFile = new File(fileName);
     try 
     {
        return localFile.delete();
     } 
     catch (Exception e)
     {
        return false;
     }
  }

  /**
   * open the file
   * @param fileName , fileType( read or write )
   * @return true if open succesful ; otherwise return false
   */
  public boolean open(String fileName, String mode)
  {
     try
     {
        this.fileType = mode;
        if(localFile == null || !fileName.equals(this.fileName))
        {
           localFile = new File(fileName);
           this.fileName = fileName;
        }
        if (this.fileType.equals("Write"))
        {
           m_netoutput = new BufferedWriter( new FileWriter( localFile ) );
        }
        else
        {
           m_netinput = new BufferedReader(new FileReader(localFile));
           totalBytesRead = 0;
        }
     }
     catch (IOException e)
     {
        return false;
     }
     return true;
  }

  /**
   * close the file
   * @return true if close succesful ; otherwise return false
   */
  public boolean close()
  {
     try
     {
        if (fileType.equals("Write"))
           m_netoutput.close();
        else
           m_netinput.close();
        localFile = null;
     } 
     catch (Exception e)
     {
        return  false;
     }
     return true;
  }

  /**
   * readLine from the file
   * @return line readed
   */
  public Object readLine()
  {
     String line = null;
     try
     {
        if(m_netinput == null)
        {
           return new Boolean(false);
        }
        line = m_netinput.readLine();
        if (line == null  ||  line.equals("<EOF>"))
           return null;
     } 
     catch (IOException e) 
     {
        System.err.println("DHCPConfigFIleManager readLine() exception: " + e);
        return new Boolean(false);
     }
     if(line != null)
     {  
        totalBytesRead += line.length();
     }
     return line;
  }

  /**
   * writeLine to the file
   * 
   * @param line
   * @return true if writeLine succesful ; otherwise return false
   */
  public boolean writeLine(String line) 
  {
     try 
     {
        if(line != null && m_netoutput != null)
        {
           StringTokenizer tokenizer = new StringTokenizer(line, "\n");
           StringBuffer tempBuffer = new StringBuffer();
         
           while ( tokenizer.hasMoreTokens() )
           {
              tempBuffer.append( tokenizer.nextToken() + System.getProperty( "line.separator" ) );
           }
           m_netoutput.write( tempBuffer.toString() );
        }
     } 
     catch (IOException e)
     {
        System.err.println( "DHCPConfigFileManager writeline() exception: " + e );
        return false;
     }
     return true;
  }

  /**
   * Creates the parent directories of the given file path if they do not exist.
   * 
   * @param fullpath
   */
  public boolean mkdirs(String fullpath)
  {
     try
     {
        File f1= new File(fullpath);
        File f2 = f1.getParentFile();
        if (f2 != null && !f2.exists())
           return f2.mkdirs();
     }
     catch (Exception e)
     {
        return false;
     }
     return true;
  }
}
