/*
 * Stand-in for the outside library's image loader (not available): loads an image such as
 * "/images/plus.gif" from the class path of the component (an applet or any Component).
 */
package com.ibm.eNetwork.onDemand.common.images;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.URL;

public class ImageLoader
{
  protected Component component;

  public ImageLoader(Component component)
  {
    this.component = component;
  }

  /** The image at resourcePath, loaded; null when there is no such resource. */
  public Image getImage(String resourcePath)
  {
    Class from = (component != null) ? component.getClass() : ImageLoader.class;
    URL url = from.getResource(resourcePath);
    if (url == null)
      url = ImageLoader.class.getResource(resourcePath);
    if (url == null)
      return null;
    Image image = Toolkit.getDefaultToolkit().getImage(url);
    if (component != null)
    {
      MediaTracker tracker = new MediaTracker(component);
      tracker.addImage(image, 0);
      try
      {
        tracker.waitForID(0);
      }
      catch (InterruptedException e)
      {
      }
    }
    return image;
  }
}
