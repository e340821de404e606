/*
 * Holds the imageserver keyword's value as a DomainOrAddress, which setValue replaces and toString
 * writes back as "imageserver <value>".
 */
package COM.ibm.raleigh.dhcpsgui.biz;

/**
 * The ImageServer keyword
 * 
 */
public class ImageServer extends Keyword {

    public static final String s = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";

    // The keyword guts
    private DomainOrAddress imageServer;

    public static final String KEYWORD_IMAGESERVER = "imageserver";

    public ImageServer (ConfigItem parent) {
	super(ImageServer.KEYWORD_IMAGESERVER, parent);
    }

   protected void initialize(){
       imageServer = new DomainOrAddress();
    }


   public String getValue(){
      if(imageServer!=null)
         return imageServer.get();
      else
         return null;
   }

   public Message setValue(String imageServerArg){
      imageServerArg = imageServerArg.trim();
      // A fresh DomainOrAddress is stored before set runs, so the new object stays in place
      // whatever Message set returns to the caller.
      imageServer = new DomainOrAddress();
      return imageServer.set(imageServerArg);
   }



   public String toString(){
	String s;

	// With no value there is no keyword line, so null is returned.
	if(getValue()!=null)
      s = KEYWORD_IMAGESERVER + " " + getValue();
   else
      s=null;

      return s;
   }//end toString

   /**
     * Clones this whole ImageServer keyword
     */
    public Object clone () {
	ImageServer a = (ImageServer)super.clone();

	// Gives the copy its own cloned DomainOrAddress.
	if (imageServer != null)
	   a.imageServer = (DomainOrAddress)(imageServer.clone());

	return a;
    }//end clone

}
