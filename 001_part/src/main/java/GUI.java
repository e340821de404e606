/*
 * Reads the drives with their partitions, the volumes and the Boot Manager menu from the Engine
 * once, when the window is built, and keeps them in arrays. It then turns them into one
 * fixed-width text report in a read-only monospaced TextArea. The report is not read again while
 * the window is open. describe, nameOf, pad and letter only read those arrays, so readEngine must
 * run before any of them. Closing the window disposes the frame and then closes the Engine.
 */
import java.awt.Font;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The start window of lvmgui: opens the Engine, reads the drives with their partitions, the
 * volumes and the Boot Manager state through it, shows them in a TempFrame, and closes the Engine
 * when the window closes.
 */
class GUI extends WindowAdapter
{
	/**
	 * Indexed by volumeStruc.Status; describe prints the raw number instead when Status falls
	 * outside 0 to 6.
	 */
	static final String volumeStatus[] =
		{ "Unformatted", "New", "Unused Space", "Active", "Missing", "Degraded", "Hidden" };

	Engine engine;
	driveStruc drives[];
	volumeStruc volumes[];
	boolean bootManagerInstalled;
	bootManagerStruc bootMenu[];
	bootManagerOptions bootOptions;
	TempFrame frame;
	TextArea view;

	GUI(String args[])
	{
		engine = new Engine();
		engine.openEngine();
		readEngine();

		frame = new TempFrame();
		frame.setTitle("Logical Volume Management");
		view = new TextArea(describe(), 24, 100, TextArea.SCROLLBARS_BOTH);
		view.setEditable(false);
		view.setFont(new Font("Monospaced", Font.PLAIN, 12));
		frame.add("Center", view);
		frame.addWindowListener(this);
		frame.pack();
		frame.setVisible(true);
	}

	void readEngine()
	{
		drives = new driveStruc[engine.getNumDrives()];
		for (int i = 0; i < drives.length; i++)
		{
			drives[i] = new driveStruc();
			engine.getDriveControlData(drives[i], i);
			int n = engine.getNumPartitions(i);
			for (int j = 0; j < n; j++)
			{
				drives[i].Partition[j] = new partitionStruc();
				engine.getPartitionInformation(drives[i].Partition[j], i, j);
				if (drives[i].Partition[j].Primary_Partition)
					drives[i].numPrimarys++;
			}
		}
		volumes = new volumeStruc[engine.getNumVolumes()];
		for (int i = 0; i < volumes.length; i++)
		{
			volumes[i] = new volumeStruc();
			engine.getVolumeControlData(volumes[i], i);
		}
		bootManagerInstalled = engine.isBootManagerInstalled();
		// Without Boot Manager the menu is an empty array rather than null, so the loops in
		// describe need no null check.
		bootMenu = new bootManagerStruc[bootManagerInstalled ? engine.getBMitems() : 0];
		for (int i = 0; i < bootMenu.length; i++)
		{
			bootMenu[i] = new bootManagerStruc();
			engine.getBMInformation(bootMenu[i], i);
		}
		bootOptions = new bootManagerOptions();
		// A nonzero result from getBMOptions drops the options, so describe prints no "(default)"
		// marker and no timer line.
		if (bootManagerInstalled && engine.getBMOptions(bootOptions) != 0)
			bootOptions = null;
	}

	String describe()
	{
		StringBuffer s = new StringBuffer();
		s.append("Drives\n");
		for (int i = 0; i < drives.length; i++)
		{
			driveStruc d = drives[i];
			s.append(" " + d.Drive_Number + "  " + pad(d.Drive_Name, 20) + d.Drive_Size + " MB, largest free "
				+ d.Drive_Largest_Free_MB + " MB" + (d.Corrupt_Partition_Table ? ", corrupt partition table" : "")
				+ "\n");
			s.append("    " + pad("Partition", 20) + pad("Size MB", 9) + pad("Type", 6) + pad("Kind", 9)
				+ pad("Active", 8) + pad("Volume", 20) + "Letter\n");
			// Stops at the first partition slot left null, as well as at Drive_NumPartitions.
			for (int j = 0; j < d.Drive_NumPartitions && d.Partition[j] != null; j++)
			{
				partitionStruc p = d.Partition[j];
				// A status of 0 is shown as free space, with blank type and kind columns.
				String name = p.Partition_Status == 0 ? "(free space)" : p.Partition_Name;
				// OR-ing with 0x100 and dropping the first digit gives two hex digits with a
				// leading zero, for example type 7 gives "107" and then "07".
				s.append("    " + pad(name, 20) + pad("" + p.Partition_Size, 9)
					+ pad(p.Partition_Status == 0 ? "" : Integer.toHexString(0x100 | (p.Partition_Type & 0xFF)).substring(1), 6)
					+ pad(p.Partition_Status == 0 ? "" : (p.Primary_Partition ? "primary" : "logical"), 9)
					+ pad(p.Active_Flag != 0 ? "yes" : "", 8)
					+ pad(p.Volume_Name, 20) + letter(p.Volume_Drive_Letter) + "\n");
			}
		}
		s.append("\nVolumes\n");
		s.append("    " + pad("Volume", 20) + pad("Letter", 8) + pad("Size MB", 9) + pad("Type", 15)
			+ pad("File system", 13) + pad("Partitions", 12) + "Status\n");
		for (int i = 0; i < volumes.length; i++)
		{
			volumeStruc v = volumes[i];
			s.append("    " + pad(v.Volume_Name, 20) + pad(letter(v.Current_Drive_Letter), 8)
				+ pad("" + v.Volume_Size, 9) + pad(v.Compatibility_Volume ? "compatibility" : "LVM", 15)
				+ pad(v.File_System_Name, 13) + pad("" + v.Partition_Count, 12)
				+ (v.Status >= 0 && v.Status < volumeStatus.length ? volumeStatus[v.Status] : "" + v.Status)
				+ "\n");
		}
		s.append("\nBoot Manager: " + (bootManagerInstalled ? "installed" : "not installed") + "\n");
		if (bootManagerInstalled)
		{
			for (int i = 0; i < bootMenu.length; i++)
			{
				s.append("    menu: " + nameOf(bootMenu[i].handle, bootMenu[i].volume)
					+ (bootOptions != null && bootOptions.Handle == bootMenu[i].handle ? " (default)" : "") + "\n");
			}
			if (bootOptions != null)
			{
				s.append("    timer: " + (bootOptions.Timer_Active ? bootOptions.Time_Out_Value + " s" : "off")
					+ ", mode: " + (bootOptions.Advanced_Mode ? "advanced" : "normal") + "\n");
			}
		}
		return s.toString();
	}

	/**
	 * Searches the volumes or the partitions for the handle and returns that item's name. When
	 * nothing matches it returns the handle as decimal text.
	 */
	String nameOf(int handle, boolean isVolume)
	{
		if (isVolume)
		{
			for (int i = 0; i < volumes.length; i++)
				if (volumes[i].Volume_Handle == handle)
					return volumes[i].Volume_Name;
		}
		else
		{
			for (int i = 0; i < drives.length; i++)
				for (int j = 0; j < drives[i].Drive_NumPartitions && drives[i].Partition[j] != null; j++)
					if (drives[i].Partition[j].Partition_Handle == handle)
						return drives[i].Partition[j].Partition_Name;
		}
		return "" + handle;
	}

	static String letter(char c)
	{
		// A char of 0 means no letter and prints nothing; 'C' prints "C:".
		return c == 0 ? "" : c + ":";
	}

	static String pad(String s, int n)
	{
		if (s == null)
			s = "";
		StringBuffer b = new StringBuffer(s);
		// The do-while always adds at least one space, so a value as long as the column or longer
		// is still kept apart from the next one. For example, pad("Size MB", 9) gives 7 + 2
		// characters, and a 20-character name padded to 20 gives 21.
		do
			b.append(' ');
		while (b.length() < n);
		return b.toString();
	}

	public void windowClosing(WindowEvent e)
	{
		frame.dispose();
		engine.closeEngine();
	}
}
