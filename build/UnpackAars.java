import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Run by the build (maven-antrun-plugin): for each Android library (.aar) that maven-dependency-plugin copied
 * into the first folder, puts the classes of its classes.jar and libs/*.jar into the second folder (the
 * compilers' and tests' class path), and its resources, R.txt and manifest into a folder of its own under the
 * first folder, for aapt (its assets into the first folder's assets/, the app's merged assets).
 */
public class UnpackAars {
  public static void main(String[] args) throws IOException {
    Path aars = Path.of(args[0]);
    Path classes = Path.of(args[1]);
    List<Path> files;
    try (Stream<Path> s = Files.list(aars)) {
      files = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
    }
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path own = aars.resolve(name);
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : java.util.Collections.list(zip.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = zip.getInputStream(e)) {
              unjar(in, classes);
            }
          } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml") || n.startsWith("assets/")) {
            Path out = (n.startsWith("assets/") ? aars : own).resolve(n);
            Files.createDirectories(out.getParent());
            try (InputStream in = zip.getInputStream(e)) {
              Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        }
      }
    }
  }

  private static void unjar(InputStream jar, Path into) throws IOException {
    ZipInputStream in = new ZipInputStream(jar);
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
          || n.startsWith("META-INF/versions/")) {
        continue;
      }
      Path out = into.resolve(n);
      if (Files.exists(out)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(in, out);
    }
  }
}
