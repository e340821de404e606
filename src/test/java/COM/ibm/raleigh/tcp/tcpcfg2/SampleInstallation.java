package COM.ibm.raleigh.tcp.tcpcfg2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The TCP/IP tests' installation: a copy of the sample (stubs/tcpip-sample) in the test's folder,
 * with tcpcfg2.root pointing at it.
 */
public class SampleInstallation
{
  public static void copyTo(Path root) throws IOException
  {
    Path sample = Path.of("stubs", "tcpip-sample");
    try (Stream<Path> all = Files.walk(sample))
    {
      for (Path p : (Iterable<Path>) all::iterator)
      {
        Path to = root.resolve(sample.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(to);
        else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    System.setProperty("tcpcfg2.root", root.toString());
  }
}
