/*
 * Filters files by one extension, both for JFileChooser (as a FileFilter) and for java.io listings
 * (as a FilenameFilter). It also completes a chosen file name with the filter's extension.
 * Extensions are compared case-insensitively against the text after the last dot.
 */
package mimelix.common.util;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class CommonFileFilter extends FileFilter implements FilenameFilter {
   public String description = "";
   public String extension = "*";
   public CommonFileFilter(String des,String ext){
      description = des;
      extension = ext;
   }

   /**
    * Directories are always accepted, so the chooser can still navigate into them.
    */
   public boolean accept(File f) {
      if (f.isDirectory()) {
         return true;
      }
      if (isExtension(f.getName(), extension)) {
         return true;
      }
      return false;
   }

   public String getDescription() {
      return description;
   }

   public String getFilterExtension() {
      return extension;

   }

   /* (non-Javadoc)
    * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
    */
   public boolean accept(File dir, String name) {
      // Only the name's extension decides the result; dir merely has to be a directory.
      if (dir.isDirectory()) {
         if (isExtension(name, extension)) {
            return true;

         }
      }
      return false;
   }


   /**
    * Returns the selected file, appending the extension of the chosen
    * filter (or of the default filter) when the name has none.
    */
   public static File getValidatedFile(JFileChooser fileChooser,
         CommonFileFilter defaultFilter) {
      CommonFileFilter filter;
      File file = fileChooser.getSelectedFile();
      FileFilter ff = fileChooser.getFileFilter();
      if (ff.equals(fileChooser.getAcceptAllFileFilter())) {

         filter = defaultFilter;
      } else {
         // Every chooser filter other than accept-all is expected to be a CommonFileFilter for
         // this cast to succeed.
         filter = (CommonFileFilter) ff;
      }
      // Example: "report" under a filter with extension "csv" becomes "report.csv" in the same
      // folder. "report.txt" is kept as it is, even under a csv filter.
      if (CommonFileFilter.getExtension(file.getName()) == null) {
         file = new File(file.getParent(), file.getName() + "." +
               filter.getFilterExtension());
      }
      return file;

   }

   /**
    * Returns the lower-cased text after the last dot. It returns null when there is no dot, or
    * when the dot is the first or last character. For example, "Data.XLS" gives "xls", while
    * ".profile" and "a." both give null.
    */
   public static String getExtension(String fileName) {
      String ext = null;
      int i = fileName.lastIndexOf('.');

      if (i > 0 && i < fileName.length() - 1) {
         ext = fileName.substring(i + 1).toLowerCase();
      }
      return ext;
   }

   private static boolean isExtension(String fileName, String ext) {
      if (ext.equalsIgnoreCase(getExtension(fileName))) {
         return true;
      }
      return false;
   }

}
