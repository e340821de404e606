public class lvmgui
{
	/**
	 *<p>
	 *this is the entry point; it just calls
	 *the constructor for the GUI class 
	 *and it takes it from there
	 *</p>
	 *
	 */
	public static void main(String[] args)
	{
		// The reference is not kept; args are passed on unchanged.
		new GUI(args);		
	}
}
