/*
 * Tests CommonFileFilter both as a Swing chooser filter and as a name filter for File.list. It
 * also checks how an extension is taken from a file name, and how getValidatedFile completes a
 * chosen name from the active filter or from a default filter. Files are created in a temporary
 * folder that JUnit removes after each test.
 */
package mimelix.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JFileChooser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonFileFilterTest {

   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   /**
    * A shared filter for xls files, used by every test and also as the default filter when
    * validating.
    */
   private final CommonFileFilter xls = new CommonFileFilter("Excel files (*.xls)", "xls");

   @Test
   public void filtersFilesInChooserAndFileList() throws Exception {
      File dir = tmp.newFolder("data");
      new File(dir, "sub").mkdir();
      new File(dir, "a.xls").createNewFile();
      new File(dir, "B.XLS").createNewFile();
      new File(dir, "c.csv").createNewFile();

      JFileChooser chooser = new JFileChooser(dir);
      chooser.setFileFilter(xls);
      assertEquals("Excel files (*.xls)", chooser.getFileFilter().getDescription());
      assertTrue(chooser.accept(new File(dir, "a.xls")));
      // Extensions are matched without regard to case.
      assertTrue(chooser.accept(new File(dir, "B.XLS")));
      // The chooser accepts a directory so the user can browse into it, yet the File.list call
      // below leaves "sub" out.
      assertTrue(chooser.accept(new File(dir, "sub")));
      assertFalse(chooser.accept(new File(dir, "c.csv")));

      String[] names = dir.list(xls);
      Arrays.sort(names);
      // Sorted by character code, the upper-case "B.XLS" comes before "a.xls".
      assertArrayEquals(new String[] { "B.XLS", "a.xls" }, names);
   }

   @Test
   public void extensionIsTheLowerCaseTextAfterTheLastDot() {
      // Only the text after the last dot counts, and it is returned in lower case.
      assertEquals("xls", CommonFileFilter.getExtension("table.2026.XLS"));
      assertNull(CommonFileFilter.getExtension("table"));
      // A trailing dot gives an empty extension, which is reported as null.
      assertNull(CommonFileFilter.getExtension("table."));
      // A name that is only a dot and a suffix, such as ".xls", has no extension, so the filter
      // rejects it.
      assertNull(CommonFileFilter.getExtension(".xls"));
      assertFalse(xls.accept(new File(tmp.getRoot(), ".xls")));
   }

   @Test
   public void savedFileGetsTheChosenOrDefaultExtension() {
      CommonFileFilter csv = new CommonFileFilter("Text (*.csv)", "csv");
      JFileChooser chooser = new JFileChooser(tmp.getRoot());
      chooser.addChoosableFileFilter(csv);
      chooser.setFileFilter(csv);
      chooser.setSelectedFile(new File(tmp.getRoot(), "result"));
      // The chooser's active csv filter wins over the xls default that is passed in.
      assertEquals(new File(tmp.getRoot(), "result.csv"), CommonFileFilter.getValidatedFile(chooser, xls));

      chooser.setFileFilter(chooser.getAcceptAllFileFilter());
      // With the accept-all filter active, the default filter's extension is used instead.
      assertEquals(new File(tmp.getRoot(), "result.xls"), CommonFileFilter.getValidatedFile(chooser, xls));

      chooser.setSelectedFile(new File(tmp.getRoot(), "result.txt"));
      // A name that already has an extension is kept as it is, even when that extension differs
      // from the filter's.
      assertEquals(new File(tmp.getRoot(), "result.txt"), CommonFileFilter.getValidatedFile(chooser, xls));
   }
}
