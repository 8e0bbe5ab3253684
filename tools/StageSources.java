// Build helper run by exec-maven-plugin (java single-file source launcher, no dependencies).
// Copies src/main/java to target/src-staged, leaving out every path named in left-out.txt (one path a line, a folder
// ending in '/' leaves out all below it; '#' starts the reason). kotlinc and javac compile the staged copy.
// usage: java tools/StageSources.java <basedir>
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class StageSources {
  public static void main(String[] args) throws IOException {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path src = base.resolve("src/main/java"), out = base.resolve("target/src-staged");
    List<String> leftOut = new ArrayList<>();
    for (String line : Files.readAllLines(base.resolve("left-out.txt"))) {
      String p = line.replaceFirst("#.*", "").trim();
      if (!p.isEmpty()) leftOut.add(p);
    }
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    int copied = 0, skipped = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = base.relativize(f).toString().replace('\\', '/');
        if (leftOut.stream().anyMatch(p -> p.endsWith("/") ? rel.startsWith(p) : rel.equals(p))) { skipped++; continue; }
        Path t = out.resolve(src.relativize(f));
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
        copied++;
      }
    }
    System.out.println("[stage] " + copied + " source files staged, " + skipped + " left out (left-out.txt)");
  }
}
