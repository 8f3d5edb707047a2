/*
 * Writes two-dimensional float or String arrays into a named sheet of an Excel workbook through
 * the jxl library. Each writeArray call opens a writable copy of the file, or a new workbook, and
 * picks or creates the sheet according to the append or replace flag. It then adds one cell per
 * array element, offset by the start column and row, and finally writes and closes the workbook.
 */
package mimelix.common.util;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class FileExcelIO {

   public static int WRITE_APPEND = 3;

   public static int WRITE_REPLACE = 4;

   /**
    * If the file cannot be read as a workbook, for example because it is missing or is not an
    * Excel file, the exception is dropped and a new empty workbook is created on the file.
    * Otherwise the existing sheets are copied into a writable workbook, which overwrites the file
    * when written.
    */
   private static WritableWorkbook getWritableWorkbook(File file)
         throws IOException,
         BiffException {

      WritableWorkbook wb;
      Workbook workbook = null;

      try {
         workbook = Workbook.getWorkbook(file);

      } catch (Exception e) {
         // no readable workbook yet; a new one is created below
      }

      if (workbook != null) {
         wb = Workbook.createWorkbook(file, workbook);
      } else {
         wb = Workbook.createWorkbook(file);
      }
      return wb;
   }

   /**
    * Looks up the sheet by exact name. If found with WRITE_REPLACE, it is removed and recreated
    * empty at the same index, keeping its position. If found with any other flag, it is reused as
    * it is. If not found, i equals the sheet count, so the new sheet goes last.
    */
   private static WritableSheet getWritableSheet(WritableWorkbook wb,
         String sheetName, int flag) {
      WritableSheet[] sheets = wb.getSheets();
      WritableSheet sheet;

      int i;
      for (i = 0; i < sheets.length; i++) {
         if (sheets[i].getName().equals(sheetName)) {
            break;
         }
      }

      if (i < sheets.length) {
         if (flag == FileExcelIO.WRITE_REPLACE) {
            wb.removeSheet(i);
            sheet = wb.createSheet(sheetName, i);
         } else {
            sheet = wb.getSheet(i);
         }

      } else {
         sheet = wb.createSheet(sheetName, i);
      }
      return sheet;
   }

   public static void writeArray(float[][] c,
         File file,
         String sheetName,
         int startOfColumn,
         int startOfRow,
         int flag) throws IOException, WriteException, BiffException {
      WritableWorkbook wb = getWritableWorkbook(file);
      WritableSheet sheet = getWritableSheet(wb, sheetName, flag);

      for (int i = 0; i < c.length; i++) {
         for (int j = 0; j < c[i].length; j++) {

            // jxl takes the column first, then the row, both zero-based. For example, c[1][2] with
            // startOfColumn 3 and startOfRow 5 lands at column 5, row 6. Rows of c may differ in
            // length.
            WritableCell cell = new jxl.write.Number(j + startOfColumn, i +
                  startOfRow, c[i][j]);
            sheet.addCell(cell);
         }

      }
      // write must come before close, because added cells reach the file only through write.
      wb.write();
      wb.close();
   }

   public static void writeArray(String[][] c,
         File file,
         String sheetName,
         int startOfColumn,
         int startOfRow,
         int flag) throws IOException, WriteException, BiffException {
      WritableWorkbook wb = getWritableWorkbook(file);
      WritableSheet sheet = getWritableSheet(wb, sheetName, flag);
      for (int i = 0; i < c.length; i++) {
         for (int j = 0; j < c[i].length; j++) {
            double d;
            WritableCell cell;
            // A null entry adds no cell, so in append mode any existing cell at that position
            // stays.
            if (c[i][j] != null) {
               // numeric text becomes a number cell, anything else a label
               try {
                  // parseDouble trims surrounding whitespace and also accepts forms such as "1e3",
                  // "NaN" and "Infinity", all of which are stored as numbers. For example, "3.5"
                  // becomes 3.5 and "abc" becomes a label.
                  d = Double.parseDouble(c[i][j]);
                  cell = new jxl.write.Number(j + startOfColumn,
                        i + startOfRow, d);
               } catch (NumberFormatException e) {
                  cell = new Label(j + startOfColumn,
                        i + startOfRow, c[i][j]);
               }
               sheet.addCell(cell);
            }
         }

      }
      wb.write();
      wb.close();
   }

}
