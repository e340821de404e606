/*
 * Builds lvmgui's GUI on the event thread from the disk description named by the engine.disks
 * property, then checks the drives, partitions, volumes and boot data it read, the text it shows,
 * and that closing the window closes the engine. The test is skipped without a display.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/**
 * lvmgui's start reads the drives, partitions, volumes and Boot Manager state of the
 * shipped disk description through Engine, shows them, and closes the Engine with the window.
 */
class LvmGuiStartTest {

    @Test
    void startShowsTheLayoutAndClosesTheEngine() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        // The property must be set before GUI is constructed.
        System.setProperty("engine.disks", "001_part/disks.txt");
        GUI[] g = new GUI[1];
        // invokeAndWait builds the GUI on the event dispatch thread; the array carries the
        // instance out of the lambda.
        EventQueue.invokeAndWait(() -> g[0] = new GUI(new String[0]));
        GUI gui = g[0];

        assertEquals(2, gui.drives.length);
        assertEquals("Disk1", gui.drives[0].Drive_Name);
        assertEquals(4, gui.drives[0].Drive_NumPartitions);
        assertEquals(1000, gui.drives[0].Drive_Largest_Free_MB);
        partitionStruc data1 = gui.drives[0].Partition[2];
        assertEquals("Data1", data1.Partition_Name);
        assertEquals('D', data1.Volume_Drive_Letter);
        assertTrue(data1.Spanned_Volume);
        assertEquals(3, gui.volumes.length);
        assertEquals(2500, gui.volumes[1].Volume_Size);
        assertEquals(6, gui.volumes[2].Status, "a volume without a letter is hidden");
        assertTrue(gui.bootManagerInstalled);
        assertEquals(2, gui.bootMenu.length);
        // The boot options point at the first volume's handle.
        assertEquals(gui.volumes[0].Volume_Handle, gui.bootOptions.Handle);

        assertTrue(gui.frame.isShowing());
        String shown = gui.view.getText();
        assertTrue(shown.contains("Disk2") && shown.contains("Data2") && shown.contains("System (default)"), shown);

        // WINDOW_CLOSING is sent on the event thread, as a user closing the window would send it;
        // the frame must then be gone and the engine report no drives.
        EventQueue.invokeAndWait(() -> gui.frame.dispatchEvent(new WindowEvent(gui.frame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(gui.frame.isDisplayable());
        assertEquals(0, gui.engine.getNumDrives(), "the engine is closed");
    }
}
