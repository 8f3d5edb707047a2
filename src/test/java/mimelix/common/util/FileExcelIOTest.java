/*
 * Writes tables through FileExcelIO and reads them back with the JExcelAPI (jxl) workbook classes
 * to check what ended up in the sheet. The tests cover number grids placed at a column and row
 * offset, text grids where numeric strings become number cells and nulls leave cells empty, and
 * how the append and replace modes treat an existing sheet and the workbook's other sheets.
 */
package mimelix.common.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import jxl.Cell;
import jxl.CellType;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileExcelIOTest {

   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   private static Sheet read(File file, String sheetName) throws Exception {
      // the workbook is read whole into memory; closing it would drop the sheet's data
      return Workbook.getWorkbook(file).getSheet(sheetName);
   }

   private static void assertNumber(double expected, Cell cell) {
      assertEquals(CellType.NUMBER, cell.getType());
      // A delta of zero asks for an exact match, which works here because values such as 1.5 and
      // 4.25 are exact in binary.
      assertEquals(expected, ((NumberCell) cell).getValue(), 0);
   }

   @Test
   public void numberTableIsWrittenAtTheOffset() throws Exception {
      File file = new File(tmp.getRoot(), "numbers.xls");
      // The offsets are a column and then a row, so the grid fills columns 1 to 2 and rows 2 to 3.
      // That gives the sheet three columns and four rows.
      FileExcelIO.writeArray(new float[][] { { 1.5f, 2f }, { -3f, 4.25f } }, file, "Results", 1, 2,
            FileExcelIO.WRITE_REPLACE);

      Sheet sheet = read(file, "Results");
      assertEquals(3, sheet.getColumns());
      assertEquals(4, sheet.getRows());
      // jxl's getCell also takes the column first, and the column left of the offset stays empty.
      assertEquals(CellType.EMPTY, sheet.getCell(0, 2).getType());
      assertNumber(1.5, sheet.getCell(1, 2));
      assertNumber(4.25, sheet.getCell(2, 3));
   }

   @Test
   public void textTableWritesNumbersLabelsAndSkipsNulls() throws Exception {
      File file = new File(tmp.getRoot(), "text.xls");
      // "2.5e1" is numeric text and is expected to become the number 25, while "Name" and "x" stay
      // labels.
      FileExcelIO.writeArray(new String[][] { { "Name", "Value" }, { "x", "2.5e1" }, { null, "-7" } }, file,
            "Data", 0, 0, FileExcelIO.WRITE_REPLACE);

      Sheet sheet = read(file, "Data");
      assertEquals(CellType.LABEL, sheet.getCell(0, 1).getType());
      assertEquals("x", sheet.getCell(0, 1).getContents());
      assertNumber(25, sheet.getCell(1, 1));
      assertEquals(CellType.EMPTY, sheet.getCell(0, 2).getType());
      assertNumber(-7, sheet.getCell(1, 2));
   }

   @Test
   public void appendKeepsTheSheetAndReplaceClearsItButNotOtherSheets() throws Exception {
      File file = new File(tmp.getRoot(), "book.xls");
      // Replace creates the file with a Data sheet, the first append adds a second sheet named
      // Other, and the next append writes into Data without clearing "first".
      FileExcelIO.writeArray(new String[][] { { "first" } }, file, "Data", 0, 0, FileExcelIO.WRITE_REPLACE);
      FileExcelIO.writeArray(new String[][] { { "other" } }, file, "Other", 0, 0, FileExcelIO.WRITE_APPEND);
      FileExcelIO.writeArray(new float[][] { { 9f } }, file, "Data", 1, 1, FileExcelIO.WRITE_APPEND);

      Sheet data = read(file, "Data");
      assertEquals("first", data.getCell(0, 0).getContents());
      assertNumber(9, data.getCell(1, 1));

      // Replacing Data empties it before writing, so cell (0, 0) is blank and only the new row
      // remains. Other keeps its content and its place as the second sheet.
      FileExcelIO.writeArray(new String[][] { { "new" } }, file, "Data", 0, 1, FileExcelIO.WRITE_REPLACE);
      Workbook workbook = Workbook.getWorkbook(file);
      assertEquals("Data", workbook.getSheet(0).getName());
      assertEquals("Other", workbook.getSheet(1).getName());
      assertEquals("other", workbook.getSheet(1).getCell(0, 0).getContents());
      data = workbook.getSheet(0);
      assertEquals(2, data.getRows());
      assertEquals(1, data.getColumns());
      assertEquals(CellType.EMPTY, data.getCell(0, 0).getType());
      assertEquals("new", data.getCell(0, 1).getContents());
      workbook.close();
   }
}
