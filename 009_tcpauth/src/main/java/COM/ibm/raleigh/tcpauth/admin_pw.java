/*
 * Asks an administrator for a password twice in a small AWT program, generates a 1024-bit DSA key
 * pair, and writes the private value, enciphered under the password, plus the encoded public key
 * into a directory given on the command line. main passes the directory and a locale string to the
 * admin_pw constructor. The constructor sets the default locale and builds frameAdmin_pw. Every
 * visible string comes from nls, which loads the tcpares bundle once and reuses it. The frame's OK
 * handler validates the entries, generates the keys, enciphers and writes the files, then exits
 * the process. MessageBox and MessageArea show prompts and results wrapped to 300 pixels; a
 * non-modal box disables its parent until it is dismissed.
 */
package COM.ibm.raleigh.tcpauth;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.DSAPrivateKey;
import java.text.BreakIterator;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
*  administrator password creation applet
*/
class admin_pw extends Applet
{
   /**
   * copyright notice
   */

   private static final String copyright1 =

      "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

   /**
   * directory for putting new files
   */

   private String dir;

   /**
   * resource bundle
   */


   private ListResourceBundle lrb;


   /**
   * locale to be used
   */


   private Locale locale;

   /**
   *  password creation frame
   */


   static class frameAdmin_pw extends Frame implements ActionListener, KeyListener
   {
      /**
       * The enclosing admin_pw instance, used to fetch localized strings through nls and to read
       * the output directory in the OK handler.
       */
      private admin_pw owner;

      /**
      * copyright notice
      */

      private final String copyright1 =

         "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

      /**
      * to approve things
      */


      private Button okButton;

      /**
      * to back out
      */


      private Button cancelButton;

      /**
      * password
      */


      private TextField admin;

      /**
      * password (confirm)
      */


      private TextField adminb;


      /**
      * prompts user for password and confirmation
      */


      public frameAdmin_pw(admin_pw d)
      {
         super();

         owner = d;

         // Title and button labels are looked up through nls, so a missing key ends the process
         // before the frame appears.
         setTitle( d.nls( "title" ) );

         okButton = new Button( d.nls( "OK" ) );

         okButton.addKeyListener( this );

         cancelButton = new Button( d.nls( "Cancel" ) );

         cancelButton.addKeyListener( this );

         // The icon is read from the current working directory, not from the output directory; if
         // the file URL cannot be formed, u is left null.
         String filename = new String( System.getProperty( "user.dir" ) +
            "/" + "Passw_20.gif" );

         java.net.URL u;

         try
         {
            u = new java.net.URL( "file", "", filename );
         }
         catch ( MalformedURLException e )
         {
            u = null;
         }

         Image iconImage = getToolkit().getImage( u );

         if ( iconImage != null )
         {
            MediaTracker mt = new MediaTracker( this );

            mt.addImage( iconImage, 0 );

            try
            {
               // Blocks until the icon has loaded or failed; an interruption is ignored and the
               // frame is built anyway.
               mt.waitForID( 0 );
            }
            catch ( InterruptedException e ) { }

            // prepareImage returns true only once the image is fully prepared, so a missing or
            // broken file leaves the default icon in place.
            if ( prepareImage( iconImage, this ) )
            {
               setIconImage( iconImage );
            }
         }

         setLayout( new BorderLayout() );

         admin = new TextField( 15 );

         admin.addKeyListener( this );

         adminb = new TextField( 15 );

         adminb.addKeyListener( this );

         admin.setEchoChar( '*' );

         adminb.setEchoChar( '*' );

         Label l1 = new Label( d.nls( "msg1" ) );

         Label l2 = new Label( d.nls( "msg2" ) );

         // addNotify creates the frame's native peer before MessageArea measures its text with
         // this frame's font.
         addNotify();

         // The msg3 text is wrapped to 300 pixels and placed above the two entry rows.
         MessageArea ma = new MessageArea( d, d.nls( "msg3" ), this );

         Panel p1 = new Panel();

         p1.add( l1 );

         p1.add( admin );

         Panel p2 = new Panel();

         p2.add( l2 );

         p2.add( adminb );

         Panel p3 = new Panel( new BorderLayout() );

         p3.add( "North", p1 );

         p3.add( "Center", p2 );

         Panel p4 = new Panel();

         p4.add( okButton );

         p4.add( cancelButton );

         add( "North", ma );

         add ( "Center", p3 );

         add( "South", p4 );

         // pack sizes the frame to its contents first, so the centering below uses the real size;
         // a 300x200 frame on a 1024x768 screen is placed at (362, 284).
         pack();

         Dimension d1 = getToolkit().getScreenSize();

         Dimension d2 = getSize();

         setLocation( ( d1.width - d2.width ) / 2,

                      ( d1.height - d2.height ) / 2 );

         okButton.addActionListener( this );

         cancelButton.addActionListener( this );

         // Closing the frame through its window controls ends the process without writing any
         // file.
         addWindowListener ( new Myadapter() );

         show();

      } // end frameAdmin_pw constructor


      /**
      * keypress handler for frameAdmin_pw
      */

   public void keyPressed( KeyEvent ke )
      {
      // Turns Enter pressed on either button into an ActionEvent dispatched to that button, so the
      // keyboard takes the same actionPerformed path as a click.
      Component c = ke.getComponent();

       if ( (c == okButton || c == cancelButton) &&
             ke.getKeyCode() == KeyEvent.VK_ENTER )
         {
            c.dispatchEvent( new ActionEvent( c, ActionEvent.ACTION_PERFORMED,
               ((Button)c).getLabel() ) );
         }
      }

      public void keyReleased( KeyEvent ke ) { }

      /**
      * key pressed handler for admin and adminb
      * inhibits too long strings
      */

      public void keyTyped( KeyEvent ke )
      {
         // Caps entry at 20 characters. A key is consumed with a beep only when both ends of the
         // selection lie at index 20 or beyond, as with the caret at the end of a 20-character
         // text. Typing earlier in the field is still allowed, and actionPerformed truncates both
         // texts to 20 anyway.
         Component c = ke.getComponent();

         if ( c == admin || c == adminb )
         {
            if ( ((TextField)c).getSelectionStart() < 20 )
            {
               return;
            }

            if ( ((TextField)c).getSelectionEnd() < 20 )
            {
               return;
            }

            getToolkit().beep();

            ke.consume();
         }
      }

      /**
      * action handler for frameAdmin_pw
      * processes ok and cancel button events
      */


      public void actionPerformed( ActionEvent e )
      {
         if ( e.getSource() == okButton )
         {
            String reef = admin.getText();

            // Passwords under 5 characters are refused; the modal box blocks until dismissed, and
            // focus then goes to the confirmation field.
            if ( reef.length() < 5 )
            {
               MessageBox m = new MessageBox( owner, this, this, getTitle(),

                  owner.nls( "msg4" ), true );

               adminb.requestFocus();

               return;
            }

            // Only the first 20 characters count, matching the keyTyped limit; a 25-character
            // entry and a 25-character confirmation are compared and hashed as their first 20
            // characters.
            if ( reef.length() > 20 )
            {
               reef = reef.substring( 0, 20 );
            }

            String serf = adminb.getText();

            if ( serf.length() > 20 )
            {
               serf = serf.substring( 0, 20 );
            }

            // A result of 0 means the truncated texts are identical; any difference shows msg5 and
            // leaves both fields for another try.
            if ( serf.compareTo( reef ) != 0 )
            {
               MessageBox m = new MessageBox( owner, this, this, getTitle(),

                  owner.nls( "msg5" ), true );

               adminb.requestFocus();

               return;
            }

            // This non-modal box has no button and disables the frame until it is disposed on one
            // of the paths below.
            MessageBox progress = new MessageBox( owner, this, this,

               getTitle(), owner.nls( "msg6" ), false );

            java.security.SecureRandom rand =

                  new java.security.SecureRandom();

            java.security.MessageDigest sha = null;

            try
            {
               // "SHA" names SHA-1, whose 20-byte digests set the 20-byte block size of the
               // enciphering loop below.
               sha = java.security.MessageDigest.getInstance( "SHA" );
            }
            catch ( java.security.NoSuchAlgorithmException g )
            {
               // Each failure path disposes the progress box and re-enables the frame before
               // showing the modal msg7 box. Its show blocks until dismissed, so the process exits
               // only after the user acknowledges the error.
               progress.dispose();

               toFront();

               setEnabled( true );

               requestFocus();

               MessageBox m = new MessageBox( owner, this, this, getTitle(),

                  owner.nls( "msg7" ), true );

               System.exit( 0 );
            }

            KeyPairGenerator dg = null;

            try
            {
               dg =

                  KeyPairGenerator.getInstance( "DSA" );
            }
            catch ( java.security.NoSuchAlgorithmException g )
            {
               progress.dispose();

               toFront();

               setEnabled( true );

               requestFocus();

               MessageBox m = new MessageBox( owner, this, this, getTitle(),

                  owner.nls( "msg7" ), true );

               System.exit( 0 );
            }

            try
            {
               // Requests 1024-bit DSA parameters, drawing randomness from the SecureRandom
               // created above.
               dg.initialize( 1024, rand );
            }
            catch ( java.security.InvalidParameterException g )
            {
               progress.dispose();

               toFront();

               setEnabled( true );

               requestFocus();

               MessageBox m = new MessageBox( owner, this, this, getTitle(),

                  owner.nls( "msg7" ), true );

               System.exit( 0 );
            }

            KeyPair pair = dg.generateKeyPair();

            // The private value x as a big-endian two's-complement byte array, whose length
            // depends on the value.
            byte[] baby = ( ( DSAPrivateKey )pair.getPrivate() ).getX().

                toByteArray();

            // fish right-aligns x in 140 bytes with leading zeros. For a 21-byte array, slack is
            // 21, indexes 0 to 118 are zero, and fish[119..139] hold baby[0..20].
            byte[] fish = new byte[140];

            int slack = baby.length;

            for ( int i = 0; i < 140; i++ )
            {
               if ( i < 140 - slack )
               {
                  fish[i] = 0;
               }
               else
               {
                  fish[i] = baby[i + slack - 140];
               }
            }

            // klob receives the 140 enciphered bytes as seven 20-byte blocks.
            byte[] klob = new byte[140];

            // glub is the digest of the password's bytes in the platform default charset, and it
            // keys every block.
            byte[] glub = sha.digest( reef.getBytes() );

            // The pad for block 0 is SHA(glub); the pad for block i is SHA(glub followed by
            // enciphered block i-1). Each pad is XORed with the plain block. Since the pads depend
            // only on the password and the ciphertext, client_admin_auth can rebuild them from the
            // stored bytes and recover fish.
            for ( int i = 0; i < 7; i++ )
            {
               sha.reset();

               sha.update( glub );

               if ( i > 0 )
               {
                  // Chains on the enciphered block at offset 20*(i-1), which the previous pass
                  // already wrote into klob.
                  sha.update( klob, 20 * ( i - 1 ), 20 );
               }

               byte[] xor = sha.digest();

               for ( int j = 0; j < 20; j++ )
               {
                  klob[ j + 20 * i ] = ( byte ) ( xor[j] ^ fish[j + 20 * i] );
               }
            }

            try
            {
               // adminpw.pvt gets the 140 enciphered bytes and adminpw.pub gets the public key's
               // standard encoding; an existing file with either name is overwritten.
               String ofilen = owner.dir + File.separator + "adminpw.pvt";

               FileOutputStream ostream = new FileOutputStream( ofilen );

               ostream.write( klob );

               ostream.close();

               ofilen = owner.dir + File.separator + "adminpw.pub";

               ostream = new FileOutputStream( ofilen );

               ostream.write( pair.getPublic().getEncoded() );

               ostream.close();
            }
            catch ( IOException g )
            {
               // A write failure reports msg7 and exits, and can leave adminpw.pvt written without
               // adminpw.pub.
               progress.dispose();

               toFront();

               setEnabled( true );

               requestFocus();

               MessageBox m = new MessageBox( owner, this, this, getTitle(),

                  owner.nls( "msg7" ), true );

               System.exit( 0 );
            }

            // On success the frame is restored, msg8 is shown modally, and the process exits once
            // that box is dismissed.
            progress.dispose();

            toFront();

            setEnabled( true );

            requestFocus();

            MessageBox m = new MessageBox( owner, this, this, getTitle(),

               owner.nls( "msg8" ), true );

            System.exit( 0 );
         }
         else if ( e.getSource() == cancelButton )
         {
            // Cancel exits without generating or writing anything.
            System.exit( 0 );
         } // end if ok, cancel

      } // end actionPerformed

   } // end frameAdmin_pw class

   /**
   *  prepares strings for display
   */


   static class MessageArea extends Panel
   {
      /**
       * Stored by the constructor; nothing else in this class reads it.
       */
      private admin_pw owner;

      /**
      * copyright notice
      */

      private final String copyright1 =

         "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

      /**
      * breaks message string into chunks for display
      */


      private Vector split( FontMetrics fontMetrics, Locale locale,
         String text, int chunkWidth )
      {
         // The word breaker is created only when some line is wider than chunkWidth.
         BreakIterator aWordBreaker = null;

         Vector lines = new Vector();

         int front = 0;

         // Splits the text at each '\n' first. Text ending in '\n' yields a final empty line, and
         // text without one yields a single line.
         for (;;)
         {
            int ne = text.indexOf( '\n', front );

            if ( ne < 0 )
            {
               break;
            }

            String aLine = text.substring( front, ne );

            lines.addElement( aLine );

            front = ne + 1;
         }

         lines.addElement( text.substring( front ) );

         // lines grows as chunks are inserted, so the remainder placed at i+1 is checked on the
         // next pass, until each piece fits or cannot be broken further.
         for ( int i = 0, input, total; i < lines.size(); i++ )
         {
            String aLine = (String)lines.elementAt( i );

            char aCharArray[] = aLine.toCharArray();

            int aLineWidth = fontMetrics.charsWidth( aCharArray, 0,

               aCharArray.length );

            if ( aLineWidth > chunkWidth )
            {
               if ( aWordBreaker == null )
               {
                  aWordBreaker = BreakIterator.getLineInstance( locale );
               }

               aWordBreaker.setText( aLine );

               input = aCharArray.length * chunkWidth / aLineWidth;

               // locate end of some chunk

               front =

                  aWordBreaker.following( input );

               // fall back to the end of the line

               if ( front == -1 )
               {
                  front = aWordBreaker.last();
               }

               if ( front != -1 )
               {
                  // back holds the latest break that keeps the chunk within the width, and
                  // decrease records whether the first guess had to move left.
                  boolean decrease = false;

                  int back = front;

                  // produce smaller chunk if need be

                  while ( fontMetrics.charsWidth( aCharArray, 0, front ) >

                     chunkWidth )
                  {
                     decrease = true;

                     // Steps back one break at a time. Reaching 0 or -1 stops the loop and leaves
                     // back at the last break tried, so a single word wider than chunkWidth stays
                     // whole in its own chunk.
                     front = aWordBreaker.previous();

                     if ( front == -1 || front == 0 )
                     {
                        break;
                     }

                     back = front;
                  }

                  // When the first guess already fits, next() advances while the prefix stays
                  // within chunkWidth, filling the line as far as it can.
                  if ( !decrease )
                  {
                     // try to fill up a line

                     for (;;)
                     {
                        front = aWordBreaker.next();

                        if ( front == -1 )
                        {
                           break;
                        }

                        total = fontMetrics.charsWidth( aCharArray, 0, front );

                        if ( total > chunkWidth )
                        {
                           break;
                        }

                        back = front;
                     }
                  }

                  // insert chunks into vector

                  String firstHalf = aLine.substring( 0, back );

                  String secondHalf = aLine.substring( back );

                  // The line is replaced by the part before back, and the rest is inserted right
                  // after it.
                  lines.setElementAt( firstHalf, i );

                  lines.insertElementAt( secondHalf, i + 1 );
               }
            }
         } // end for
         return lines;
      } // end split


      /**
      * processes message string into chunks for display
      * creates a panel to hold the chunks
      */


      public MessageArea(admin_pw d, String s, Window dw)
      {
         super();

         int i;

         int n;

         owner = d;

         // Text is wrapped to 300 pixels using the font of the window that will display it.
         Vector v = split( getFontMetrics( dw.getFont() ),

            Locale.getDefault(), s, 300 );

         // Zero rows and one column give one label per row, with as many rows as there are chunks.
         setLayout( new GridLayout( 0, 1 ) );

         n = v.size();

         for ( i = 0; i < n; i++ )
         {
            Label l = new Label( (String)( v.elementAt( i ) ),

               Label.LEFT );

            add( l );
         }
      } // end MessageArea constructor

   } // end MessageArea class

   /**
   *  pops up message boxes
   */


   static class MessageBox extends Dialog implements ActionListener,

      KeyListener
   {
      /**
      * current active applet
      */

      private admin_pw owner;

      /**
      * copyright notice
      */

      private final String copyright1 =

         "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

        /**
        * identifies button
        */


      Button okButton;

        /**
        * parent component
        */


      Component d;

        /**
        * exclusivity
        */


      boolean modal;

       /**
       *  builds dialog to display message and enabled click to confirm
       */

       public MessageBox( admin_pw owner, Component d, Frame f,

       String title, String output, boolean modal )
      {
          // The dialog is owned by frame f. d is the component disabled and restored around the
          // box, and it is cast to Window on dismissal, so it must be a window.
          super( f, title, modal );

          this.owner = owner;

          this.d = d;

          this.modal = modal;

          okButton = new Button( owner.nls( "OK" ) );

          okButton.addKeyListener( this );

          setLayout( new BorderLayout() );

          MessageArea ma = new MessageArea( owner, output, this );

          add( "Center", ma );

          // Only modal boxes get the OK button; a non-modal box, such as the progress message,
          // goes away only through dispose or by closing its window.
          if ( modal )
          {
              Panel p = new Panel();

              p.add( okButton );

              add( "South", p );

              okButton.addActionListener( this );
          }

          pack();

          Dimension d1 = getToolkit().getScreenSize();

          Dimension d2 = getSize();

          // Centered the same way as the main frame: half the difference between the screen size
          // and the packed size.
          setLocation( ( d1.width - d2.width ) / 2,

                       ( d1.height - d2.height ) / 2 );

          addWindowListener ( new ThisAdapter() );

          // For a modal box, show blocks until the box is dismissed. A non-modal box returns at
          // once and then disables d, so its parent takes no input meanwhile.
          show();

          if ( !modal )
          {
              d.setEnabled( false );
          }
      }

      /**
      * keypress handler
      */


      public void keyPressed( KeyEvent ke )
      {
         Component c = ke.getComponent();

          // Enter on OK becomes an ActionEvent on that button, the same as a click.
          if ( c == okButton && ke.getKeyCode() == KeyEvent.VK_ENTER )
         {
             c.dispatchEvent( new ActionEvent( c, ActionEvent.ACTION_PERFORMED,

              ((Button)c).getLabel() ) );
         }
      }

      public void keyReleased( KeyEvent ke ) { }

      public void keyTyped( KeyEvent ke ) { }

           /**
           * enables and activates parent dialog
           * dismisses self
           */


      public void actionPerformed( ActionEvent e )
      {
          // d is re-enabled in both cases, so the non-modal branch only does it earlier, before
          // dispose. Afterwards d is raised and focused.
          if ( !modal )
          {
              d.setEnabled( true );

              d.requestFocus();
          }

          dispose();

          ( (Window)d ).toFront();

          d.setEnabled( true );

          d.requestFocus();
      }

   } // end MessageBox class

   /**
   * generates DSA public/private key pair
   * used to authenticate administrative requests
   */


   public admin_pw( String dir, String locale )
   {
      super();

      this.dir = dir;

      // A locale text shorter than 5 characters gives only a language, taken from its first two
      // characters at most. Otherwise characters 0-1 are the language and 3-4 the country,
      // whatever sits at index 2; "en_US" gives "en" and "US".
      this.locale = locale.length() < 5

          ? new Locale( locale.substring( 0, Math.min( 2, locale.length() ) ) )

          : new Locale( locale.substring( 0, 2 ), locale.substring( 3, 5 ) );

      try
      {
         // The default locale also reaches BreakIterator through MessageArea; any exception from
         // setting it is ignored.
         Locale.setDefault( this.locale );
      }
      catch ( Exception e )
      {
      }

      // The frame shows itself inside its constructor, so no reference is kept.
      frameAdmin_pw f1 = new frameAdmin_pw( this );

   } // end admin_pw constructor


   /**
   *  picks up directory for new files and locale from command line
   */

   public static void main( String args[] )
   {
      // Exits silently unless both a directory and a locale are given.
      if ( args.length < 2 )
       {
           System.exit( 0 );
       }

       String dir = args[0];

       String locn =  args[1];

       admin_pw p = new admin_pw( dir, locn );
   } // end main


   /**
   * constructs and returns appropriate message for currently selected locale
   */


   public String nls( String mnemonic )
   {
      // The bundle is loaded on the first call, for the locale chosen in the constructor, and
      // reused after that.
      if ( lrb == null )
      {
         lrb = (ListResourceBundle) ResourceBundle.getBundle (

            "COM.ibm.raleigh.tcpauth.tcpares", locale );
      }

      if ( lrb == null )
      {
         System.out.println( "Message files are missing.  The application "

            + "can not run.");

         System.exit( 0 );
      }

      String retString = null;

      try
      {
         // A missing key prints a notice and ends the process instead of returning.
         retString = lrb.getString( mnemonic );
      }
      catch ( MissingResourceException e )
      {
         System.out.println( "A message is missing.  The application "

            + "can not run.");

         System.exit( 0 );
      }

      return retString;
   }

   /**
   *  to catch window destruction in frameAdmin_pw
   */


   static class Myadapter extends WindowAdapter
   {
      /**
      * copyright notice
      */

      private final String copyright1 =

         "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

      /**
      * dies gracefully when frameAdmin_pw is told to go away
      */


      public void windowClosing( WindowEvent e )
      {
         System.exit( 0 );
      }
   }


   /**
   *  to catch window destruction in MessageBox
   */


   static class ThisAdapter extends WindowAdapter
   {
       /**
       * copyright notice
       */

      private final String copyright1 =

         "(c) Copyright Example Corp 1992, 1997.  All rights reserved.";

       /**
       * goes away gracefully when MessageBox is closed
       */


      public void windowClosing( WindowEvent e )
      {
          // Closing a message box disposes it and restores its parent, which is the frame that
          // owns it and is cast to Window.
          Window win = e.getWindow();

          Component parent = win.getParent();

          win.dispose();

          ( (Window)parent ).toFront();

          parent.setEnabled( true );

          parent.requestFocus();
      }
   }

} // end of admin_pw class
