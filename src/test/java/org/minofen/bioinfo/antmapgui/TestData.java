package org.minofen.bioinfo.antmapgui;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.swing.JFileChooser;

/**
 * Data files and a file chooser for the tests.
 */
final class TestData {

  /** Writes a MAPMAKER file with the given data type, header counts and marker lines. */
  static String write(String type, int nIndividual, int nMarker, String... lines) throws Exception {
    // The counts go into the header as given, so a test can declare more markers or individuals
    // than its lines supply.
    StringBuilder text = new StringBuilder("data type " + type + "\n" + nIndividual + " " + nMarker + " 0\n");
    for (String line : lines) {
      text.append(line).append('\n');
    }
    File file = File.createTempFile("antmap", ".raw");
    file.deleteOnExit();
    Files.writeString(file.toPath(), text);
    return file.getPath();
  }

  /**
   * Backcross data of 100 individuals from a fixed seed: C1M1 to C1M5 and then C2M1 to C2M4, each
   * about 10 cM from the one before, the two chromosomes unlinked. C1 is written in the order
   * C1M3, C1M1, C1M5, C1M2, C1M4.
   */
  static String twoChromosomes() throws Exception {
    // The fixed seed gives the same data on every run, which the fixed values in other tests
    // depend on.
    Random random = new Random(11);
    String[] c1 = chain(random, "C1M", 5);
    String[] c2 = chain(random, "C2M", 4);
    return write("f2 backcross", 100, 9, c1[2], c1[0], c1[4], c1[1], c1[3], c2[0], c2[1], c2[2], c2[3]);
  }

  private static String[] chain(Random random, String prefix, int nMarker) {
    StringBuilder[] calls = new StringBuilder[nMarker];
    for (int k = 0; k < nMarker; k++) {
      calls[k] = new StringBuilder();
    }
    // 100 individuals, matching the count that twoChromosomes passes to write.
    for (int j = 0; j < 100; j++) {
      boolean a = random.nextBoolean();
      for (int k = 0; k < nMarker; k++) {
        // Each flip is a crossover from the previous marker with probability 0.1, the first marker
        // excepted.
        if (k > 0 && random.nextDouble() < 0.1) {
          a = !a;
        }
        // A and H are the two backcross calls.
        calls[k].append(a ? 'A' : 'H');
      }
    }
    String[] lines = new String[nMarker];
    for (int k = 0; k < nMarker; k++) {
      lines[k] = "*" + prefix + (k + 1) + " " + calls[k];
    }
    return lines;
  }

  /** A file chooser that answers every dialog with the given file, without showing itself. */
  static JFileChooser chooser(File answer) {
    return new JFileChooser() {
      // showOpenDialog and showSaveDialog both go through showDialog, so this one override answers
      // both.
      public int showDialog(Component parent, String approveButtonText) {
        setSelectedFile(answer);
        return APPROVE_OPTION;
      }
    };
  }
}
