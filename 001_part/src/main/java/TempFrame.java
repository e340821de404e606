/*
 * Frame that reports fixed insets instead of the platform window's own.
 */
import java.awt.Frame;
import java.awt.Insets;

class TempFrame extends Frame
{
	public Insets getInsets()
	{
		return new Insets(46,0,5,0);
	}
}
