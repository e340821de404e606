/*
 * Saves a TimedData object to a small key=value text file and restores it from that file. The
 * constructor stores the shared TimedData and the file name. loadTimed reads the file line by line
 * and hands each line to parseTokens, which changes only the serverport, netbyte and adjust
 * values. saveTimed rewrites the file through createLine and writeIt with exactly those three
 * keys, so a save followed by a load restores the same values. Trace output is chosen once, at
 * construction, and a failed open or close during a save is reported to the error list controller.
 */
package COM.ibm.raleigh.tcp.tcpcfg2.common;

import COM.ibm.raleigh.tcp.tcpcfg2.server.ServerMsg;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class TimedDataLoader
{
   private static final String cStmt1 =
         "(c) Copyright Sample Corp 1997. All rights reserved.\n";

   /***********************************************************************
    * TimedDataLoader reads and writes the timed configuration file
    * and keeps the TimedData object up to date.
    * Member variables:
    * TimedData - TimedData object
    * myTimedFile - String containing the timed config file name
    ***********************************************************************/

   private TimedData myTimedData;
   private String myTimedFile;

   /***************************************************************** 
    * Variable for enabling error prints                             
    *****************************************************************/
   private boolean myTrace;

   /***************************************************************** 
    * ResBundle for internationalization 
    *****************************************************************/
   private ResourceBundle myBundle;

   ErrorListController myErrorListController;

   /**
    * The TimedData passed in is the object that loadTimed changes and saveTimed reads, so the
    * caller sees loaded values without a copy step.
    */
   public TimedDataLoader(String name, TimedData timed, ErrorListController controller)
   {
      myTrace = Utility.isTraceOn();
      if (myTrace)
      {
         System.out.println("in TimedDataLoader() constructor2");
      }
      myTimedData = timed;
      myTimedFile = name;
      loadInit();
      myBundle = ServerMsg.getBundle();
      // loadInit sets myErrorListController to null, so this assignment must come after it; in the
      // other order the controller would stay null and a failed save would throw
      // NullPointerException.
      myErrorListController = controller;
   }

   /**
    * Writes three lines in a fixed order; for example port 37, network byte order on and adjust
    * off give "serverport=37", "netbyte=1" and "adjust=0".
    */
   private void createLine(TimedData timed, BufferedWriter bw)
   {
      StringBuffer outputData = new StringBuffer();

      // *** The serverport=XXX entry

      outputData.append(new StringBuffer("serverport=").append(String.valueOf(timed.getServerPort())).toString());
      writeIt(bw, outputData.toString());

      // *** The netbyte=X entry
      outputData = new StringBuffer();
      // Booleans are written as 1 or 0, which parseTokens reads back because any value other than
      // "0" means true.
      if (timed.isNetworkByteOrder())
      {
         outputData.append ("netbyte=1");
      }
      else
      {
         outputData.append("netbyte=0");
      }
      writeIt(bw, outputData.toString());

      // *** The adjust=X entry
      outputData = new StringBuffer();
      if (timed.isAdjustToLocalTime())
      {
         outputData.append ("adjust=1");
      }
      else
      {
         outputData.append("adjust=0");
      }
      writeIt(bw, outputData.toString());
   }

   /**
    * Each key is written, flushed, then ended with a line separator. An IOException is only
    * printed, so createLine goes on with the next key and saveTimed never learns of a failed
    * write.
    */
   private void writeIt(BufferedWriter bw, String outputData)
   {
      try
      {
         bw.write(outputData, 0, outputData.length());
         bw.flush();
         bw.newLine();
      }
      catch (IOException e)
      {
         e.printStackTrace();
      }
   }

   /**
    * The null check is needed because the reader or writer is still null when its constructor has
    * thrown.
    */
   private void closeQuietly(Closeable c)
   {
      if (c == null)
         return;
      try
      {
         c.close();
      }
      catch (IOException e)
      {
         e.printStackTrace();
      }
   }

   private void loadInit()
   {
      if (myTrace)
         System.out.println("in loadInit() of TimedDataLoader");

      myErrorListController = null;
   }

  
   /********************************************************************
    * Function to update the TimedData object on reading from timed
    * file
    ********************************************************************/ 
   private void parseTokens(String text)
   {
      if (myTrace)
         System.out.println(new StringBuffer("in TimedDataLoader.parseTokens(), text = ").append(text).toString());

      String token;
      // With "=" as the only delimiter, "serverport=1025" yields "serverport" then "1025"; a value
      // such as "80=1" yields only "80", and the rest of the line is ignored.
      StringTokenizer st = new StringTokenizer(text,"=");

      if (myTrace)
         System.out.println(new StringBuffer("s.countTokens() = ").append(st.countTokens()).toString());

      // A blank line, or one made only of "=" characters, has no tokens, so nextToken throws and
      // the line is skipped.
      try
      {
         token = st.nextToken();
         if (myTrace)
            System.out.println(new StringBuffer("0 token = ").append(token).toString());
      }
      catch (NoSuchElementException e)
      {
         return;
      }

      // Keys match without regard to case and any other key is ignored. For netbyte and adjust
      // only a value of exactly "0" gives false, so "00" or "yes" gives true; a key with no value
      // makes nextToken throw NoSuchElementException.
      if (token.equalsIgnoreCase("serverport") ||
            token.equalsIgnoreCase("netbyte") ||
            token.equalsIgnoreCase("adjust"))
         ;
      else
         return;

      if (myTrace)
         System.out.println(new StringBuffer("in TimedDataLoader.parseTokens Server port = ").append(myTimedData.getServerPort()).toString());

      // *** The serverport entry
      if (token.equalsIgnoreCase("serverport"))
      {  
         if (myTrace)
            System.out.println("setting server port");
         // "serverport=abc" throws NumberFormatException and "serverport=" throws
         // NoSuchElementException; both leave parseTokens and reach the RuntimeException handler
         // in loadTimed.
         myTimedData.setServerPort(Integer.parseInt(st.nextToken()));
      }
      if (myTrace)
         System.out.println(new StringBuffer("in TimedDataLoader.parseTokens Server port = ").append(myTimedData.getServerPort()).toString());

      // *** The netbyte entry
      if (token.equalsIgnoreCase("netbyte"))
      {  
         // Boolean value is stored as integer
         if (st.nextToken().compareTo("0") == 0)
            myTimedData.setNetworkByteOrder(false);
         else
            myTimedData.setNetworkByteOrder(true);
      }

      // *** The adjust entry
      if (token.equalsIgnoreCase("adjust"))
      {  
         // Boolean value is stored as integer
         if (st.nextToken().compareTo("0") == 0)
            myTimedData.setAdjustToLocalTime(false);
         else
            myTimedData.setAdjustToLocalTime(true);
      }
   }

   /********************************************************************
    * Loads the timed data from the passed filename (myTimedFile)
    ********************************************************************/
   public void loadTimed()
   {
      if (myTrace)
      {
         System.out.println("in loadTimed() of TimedDataLoader");
         System.out.println("myTimedFile = " + myTimedFile);
      }
      // The reader is closed on every exit path: at end of file, on an IOException, and before a
      // runtime exception is rethrown.
      BufferedReader br = null;
      String input;
      boolean go = true;

      try
      {
         // A missing file is not an error: the method returns and the TimedData keeps its current
         // values.
         br = new BufferedReader( new FileReader(myTimedFile));
      }
      catch (FileNotFoundException e)
      {
         // The file may not exist yet; nothing is loaded
         if (myTrace) System.out.println("File not found");
         return;
      }

      // Lines are applied in file order, so if a key appears twice the later line wins.
      while (go)
      {
         try
         {
            input = br.readLine();
            if (input == null)
            {
               go = false;
               br.close();
            }
            else
               parseTokens(input);

         }
         catch (IOException e)
         {
            // Reading stops at the first IOException, and the values parsed up to that point stay
            // in the TimedData.
            go = false;
            e.printStackTrace();
            closeQuietly(br);
         }
         catch (RuntimeException e)
         {
            // Values from earlier lines stay applied; the reader is closed before the exception
            // goes on to the caller.
            closeQuietly(br);
            throw e;
         }
      }
   }

   /********************************************************************
    * Saves the timed data to the passed filename (myTimedFile)
    ********************************************************************/
   public void saveTimed()
   {
      if (myTrace)
         System.out.println("in saveTimed() of TimedDataLoader");
      BufferedWriter bw = null;
      try
      {
         // FileWriter truncates an existing file, so the file ends up holding only the three keys
         // from createLine.
         bw = new BufferedWriter(new FileWriter(myTimedFile));

         // Create line to output
         createLine(myTimedData, bw);
         bw.close();
      }
      catch (IOException e)
      {
         // Only an IOException from opening or closing the file gets here, because writeIt handles
         // write errors itself.
         e.printStackTrace();
         closeQuietly(bw);
         Object[] args = { myTimedFile };
         // The warning text is taken from the resource bundle and formatted with the file name as
         // its only argument.
         myErrorListController.addError(new TcpError(MessageFormat.format(myBundle.getString("WARNING_FILE_NOT_WRITTEN"), args), TcpError.WARNING_ERROR));
      }
   }
}
