/*
 * Shows an integer in a read-only text field with two arrow image buttons beside it, and steps the
 * value up or down inside a range, wrapping at the ends. setupSpinButton builds the children and
 * registers this panel as the key, focus and action listener of the field and the mouse listener
 * of both buttons. Pressing a button sets direction and starts a background thread whose run loop
 * steps the value every 300 ms until the release stops it. Arrow keys step by one. Enter or focus
 * loss parses the field text back into value. All paths share value, min_value, max_value and
 * showValue.
 */
package COM.ibm.raleigh.awtExt;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.MemoryImageSource;

/**
 * This creates a SpinButton with up and down arrows that can be used
 * to increment/decrement a field.
 * The range of the field depends on the number of digits the field will
 * display (set when the SpinButton is created).
 * If the number of digits is < 10, the range is from - (10 ^ digits) +1
 * to (10 ^ digits) - 1.
 * You can use the setRange(min, max) method to explicitly set the range.
 */
public class SpinButton
  extends Panel
  implements ActionListener, KeyListener, MouseListener, FocusListener, Runnable
  {
  private static final String COPYRIGHT = "(C) Copyright Example Corp. 1997, 1998.  All rights reserved.\n";
  /**
   * Size of both arrow images; each bits array in createUpImage and createDownImage has exactly 9
   * times 4 entries.
   */
  private final static int BUTTON_WIDTH  = 9;
  private final static int BUTTON_HEIGHT = 4;
  private final static int MIN_VALUE = Integer.MIN_VALUE; 
  private final static int MAX_VALUE = Integer.MAX_VALUE;
  private final static int UP = 0;
  private final static int DOWN = 1;

  private int value;       // Current value.
  private int min_value = MIN_VALUE; // Smallest allowed value.
  private int max_value = MAX_VALUE; // Largest allowed value.
  private TextField edit_area; // Displays the current value.
  private SpinImageButton upButton;
  private SpinImageButton downButton;
  /**
   * Sets the field's column count, the default digit limit of the range, and the width that zero
   * padding fills.
   */
  private int numPositionsShown;
  private boolean prependZeros;
  /**
   * Written by mousePressed on the AWT thread and read by the spinner thread in run.
   */
  private int direction = UP;
  /**
   * These colours are kept so that enable can restore the text after disable has hidden it.
   */
  private Color backgroundColor = Color.lightGray;
  private Color fontColor = Color.black;

 /**
  * Constructor.
  */
public SpinButton(int numPositionsShown, int minValue, int maxValue)
  {
  // setupSpinButton first derives a range from the digit count, and setRange then replaces it with
  // the given bounds.
  setupSpinButton(numPositionsShown, false);
  setRange(minValue, maxValue);
  }  // end constructor


/**
 * Constructor - does not give initial value, expects user to call setValue.
 */
public SpinButton(int numPositionsShown, boolean prependZeros)
  {
  setupSpinButton(numPositionsShown, prependZeros);
  }


public void setupSpinButton(int numPositionsShown, boolean prependZeros)
  {
  setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
  this.numPositionsShown = numPositionsShown;
  this.prependZeros = prependZeros;
  edit_area = new TextField(this.numPositionsShown);
  edit_area.setEditable(false);
  edit_area.addKeyListener(this);
  edit_area.addFocusListener(this);
  edit_area.addActionListener(this);
  add(edit_area);

  Container buttons = new Panel();
  buttons.setLayout(new GridLayout(2,1,0,0));
  upButton = new SpinImageButton(createUpImage(), BUTTON_WIDTH, BUTTON_HEIGHT);
  upButton.addMouseListener(this);
  downButton = new SpinImageButton(createDownImage(), BUTTON_WIDTH, BUTTON_HEIGHT);
  downButton.addMouseListener(this);
  buttons.add(upButton);
  buttons.add(downButton);
  add(buttons);
  // largest value that fits in numPositionsShown digits
  int limit = (int) java.lang.Math.min(java.lang.Math.pow(10, numPositionsShown) - 1, Integer.MAX_VALUE);
  min_value = -limit;
  max_value = limit;
  showValue();
  setVisible(true);
  }


private Image createUpImage()
  {
    int width=BUTTON_WIDTH,height=BUTTON_HEIGHT;
    // Row-major 9x4 mask in which 1 marks an arrow pixel, drawing a triangle that widens downward
    // to point up.
    int bits[] = {0,0,0,0,1,0,0,0,0,
          0,0,0,1,1,1,0,0,0,
          0,0,1,1,1,1,1,0,0,
          0,1,1,1,1,1,1,1,0};

    int pix[] = new int[width * height];
    int index = 0;
    
    for (int y = 0; y < height; y++)
      for (int x = 0; x < width; x++)
        if (bits[y * width + x] == 0)
          pix[index++] = 0xffffff;
        else
          pix[index++] = 0xff000000;

    return getToolkit().createImage(new MemoryImageSource(width, height, pix, 0, width));
  }


private Image createDownImage()
  {
    int width=BUTTON_WIDTH,height=BUTTON_HEIGHT;
    // Same mask as the up arrow with its rows in reverse order, so the arrow points down.
    int bits[] = {0,1,1,1,1,1,1,1,0,
          0,0,1,1,1,1,1,0,0,
          0,0,0,1,1,1,0,0,0,
          0,0,0,0,1,0,0,0,0};
    int pix[] = new int[width * height];
    int index = 0;
    
    for (int y = 0; y < height; y++)
      for (int x = 0; x < width; x++)
        if (bits[y * width + x] == 0)
          pix[index++] = 0xffffff;
        else
          pix[index++] = 0xff000000;

    return getToolkit().createImage(new MemoryImageSource(width, height, pix, 0, width));
  }


/**
 * If the current value lies outside the new bounds, it is moved to the nearer bound through
 * setValue, so the field updates. For example, value 50 with range 0..10 becomes 10.
 */
public void setRange(int min_value, int max_value)
  {
  this.min_value = min_value;
  this.max_value = max_value;
  if (value > this.max_value) {
    setValue(this.max_value);
  } else if (value < this.min_value) setValue(this.min_value);
}


public int getLower()
  {
  return min_value;
  }


public int getUpper()
  {
  return max_value;
  }


/**
 * Width is the field's minimum width plus one button, because the buttons are stacked. Height is
 * the larger of the field and the two buttons together.
 */
public Dimension getMinimumSize()
  {
  return new Dimension(edit_area.getMinimumSize().width + upButton.getPreferredSize().width,
    java.lang.Math.max(edit_area.getMinimumSize().height,
    upButton.getPreferredSize().height + downButton.getPreferredSize().height));

  }


public Dimension getPreferredSize()
  {
  return new Dimension(edit_area.getMinimumSize().width + upButton.getPreferredSize().width,
    java.lang.Math.max(edit_area.getMinimumSize().height,
    upButton.getPreferredSize().height + downButton.getPreferredSize().height));
  }


/**
 * Stores the value as given, without comparing it to min_value or max_value, and redisplays it.
 */
public void setValue(int value)
  {
  this.value = value;
  showValue();
  }


public int intValue()
  {
  return value;
  }


/**
 * Sets the text and background color of the area.
 */
public void setColor(Color fontColor, Color backgroundColor)
  {
  edit_area.setBackground(backgroundColor);
  edit_area.setForeground(fontColor);
  this.backgroundColor = backgroundColor;
  this.fontColor = fontColor;
  }


/**
 * Sets the background color of the area.
 */
public void setColor(Color backgroundColor)
  {
  edit_area.setBackground(backgroundColor);
  edit_area.setForeground(fontColor);
  this.backgroundColor = backgroundColor;
  }


public void disable()
  {
  // Painting the text in the background colour makes the value invisible while the panel is
  // disabled.
  edit_area.setForeground(backgroundColor);
  edit_area.setBackground(backgroundColor);
  super.disable();

  }


public void enable()
  {
  edit_area.setForeground(fontColor);
  edit_area.setBackground(backgroundColor);
  super.enable();

  }


private void showValue()
  {
  // Counts the pad zeros needed, with a minus sign taking one position. With 3 positions, 7 gives
  // "007", and -5 gives digits 1 and the text "-05".
  int digits = numPositionsShown -
    (new String(String.valueOf(value)).length());
  String addZeros = null;
  if ((digits > 0) && prependZeros) {
    for (int j = 0; j<digits; j++) {
      if (addZeros == null)
        addZeros = new String("0");
      else
        addZeros = new String(addZeros + "0");
    } // end for
    edit_area.setText(value < 0 ? "-" + addZeros + String.valueOf(value).substring(1) : addZeros + String.valueOf(value));
  } else {
      edit_area.setText(String.valueOf(value));
  } // end else
  }


/**
 * Moves up to the next multiple of amount, measured on the absolute value. With amount 5, 12 gives
 * remainder 2 and becomes 15, while 15 gives remainder 0 and becomes 20. A negative value such as
 * -12 becomes -9.
 */
private void handleIncrement(int amount) {
  int rounded, rem;
  rounded = (rem=(java.lang.Math.abs(value))) - (rem / amount) * amount;
  value += (amount - rounded);
  // Passing the top wraps to the lowest allowed value.
  if (value > max_value) value = min_value;
  showValue();
  }  // end handleIncrement


/**
 * Moves down to the previous multiple of amount, or by a full amount when already on one. With
 * amount 5, 12 becomes 10 and 10 becomes 5, while -12 becomes -14.
 */
private void handleDecrement(int amount) {
  int rounded, rem;
  rounded = (rem=(java.lang.Math.abs(value))) - (rem / amount) * amount;
  if (rounded == 0) {
    value -= amount;
  } else { value -= rounded; }
  // Passing the bottom wraps to the highest allowed value.
  if (value < min_value) value = max_value;
  showValue();
  }  // end handleDecrement


/**
 * Volatile so that the run loop sees stop clearing it. The loop keeps going only while this field
 * still names the running thread.
 */
volatile Thread spinner;
public void run() {
  int speed = 300;
  int amount = 1;
  int count = 0;
  while (spinner == Thread.currentThread()) {
    // Each of the first six steps moves by 1, after which each step moves by 5.
    if (count > 5) amount = 5;
    try {
      if (direction == UP)
        handleIncrement(amount);
      else
        handleDecrement(amount);
      count++;
      // When stop interrupts this sleep, the catch swallows the exception and the loop test then
      // fails because spinner is null.
      Thread.sleep(speed);
    }
    catch (Exception ue) {
    } // end catch
  } // end while
} // end run


public void start() {
  // A second press while a thread is already running starts no new thread.
  if (spinner == null) {
    spinner = new Thread(this);
    spinner.start();
  }
} // end start

public void stop() {
  if (spinner != null) {
    spinner.interrupt();
    spinner = null;
  }
} // end stop


public void keyTyped   (KeyEvent event) { }
public void keyPressed (KeyEvent event) {
  // Arrow keys count only when they come from the text field, and they step by 1 with the same
  // wrapping as the buttons.
  if ((event.getSource() instanceof TextField)) {
    // if the up arrow is pressed, increment the value by 1.
    if (event.getKeyCode() == KeyEvent.VK_UP) {
      handleIncrement(1);
    } else
    if (event.getKeyCode() == KeyEvent.VK_DOWN) {
      handleDecrement(1);
    } // end if
  } // end if
}
public void keyReleased(KeyEvent event) { }

public void mouseClicked(MouseEvent event) { }
public void mouseEntered(MouseEvent event) { }
public void mouseExited(MouseEvent event) { }
public void mousePressed(MouseEvent event)
  {
  // The cast relies on this listener being registered only on the two SpinImageButtons.
  Object source = event.getSource();
  ((SpinImageButton)source).drawDown();
  if (((SpinImageButton)source) == upButton)
    direction = UP;
  else
    direction = DOWN;

  // The new thread makes its first step at once, before its first sleep.
  this.start();
  }


public void mouseReleased(MouseEvent event)
  {
  Object source = event.getSource();
  ((SpinImageButton)source).drawUp();
  // Ends the repeat loop started by mousePressed.
  this.stop();
  }


public void actionPerformed(ActionEvent event) {
  if ((event.getSource() instanceof TextField)) {
    validateValue();
  }
} // end actionPerformed


/**
 * Selecting the whole text means typed input replaces the shown value.
 */
public void focusGained(FocusEvent event) {
  edit_area.selectAll();
} // end


public void focusLost(FocusEvent event) {
  validateValue();
} // end

/**
 * Copies the field text back into value. Characters other than digits and '-' restore the text
 * from value. An out-of-range number also restores it. An empty field leaves value and the empty
 * text unchanged.
 */
private void validateValue() {
  StringBuffer word = new StringBuffer((edit_area.getText()));
  int i = 0;
  boolean bad;
  // Stops at the first character that is not allowed.
  for (i=0,bad=false; (!bad)&&(i < word.length()); i++) {
    if ((word.length() > 0) && (((word.charAt(i) < '0') || (word.charAt(i) > '9')) && (word.charAt(i) != '-')) )
      bad = true;
  }
  // if input was invalid ...
  if (bad) {
    // skip last input value
    edit_area.setText(Integer.toString(value));
    // return
    return;
  } // end if
  if (word.length() > 0) {
    int newValue = Integer.parseInt(edit_area.getText());
    // On success, value changes but the text is not redrawn, so no zero padding is added.
    if ((newValue > max_value) || (newValue < min_value)) {
      // skip last input value
      edit_area.setText(Integer.toString(value));
      // return
      return;
    } else
      value = newValue;
  }
} // end

} // end SpinButton class
