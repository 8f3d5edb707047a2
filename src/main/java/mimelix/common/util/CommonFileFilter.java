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
      CommonFileFilter ext;
      File file = fileChooser.getSelectedFile();
      FileFilter ff = fileChooser.getFileFilter();
      if (ff.equals(fileChooser.getAcceptAllFileFilter())) {

         ext = defaultFilter;
      } else {
         ext = (CommonFileFilter) fileChooser.getFileFilter();
      }
      if (CommonFileFilter.getExtension(file.getName()) == null) {
         File f = new File(file.getParent(), file.getName() + "." +
               ext.getFilterExtension());
         file = f;
      }
      return file;

   }

   public static String getExtension(String f) {
      String ext = null;
      String s = f;
      int i = s.lastIndexOf('.');

      if (i > 0 && i < s.length() - 1) {
         ext = s.substring(i + 1).toLowerCase();
      }
      return ext;
   }

   private static boolean isExtension(String f, String ext) {
      if (ext.equalsIgnoreCase(getExtension(f))) {
         return true;
      }
      return false;
   }

}
