/*
 * Checks that TableRowHeaderRenderer returns itself as the cell component, shows the value as its
 * text and takes its colours from the table header. A selected row gets a highlight colour. The
 * row labelled TOTAL gets its own colour only after setTotalFields(true), and a null value renders
 * as empty text on the header background.
 */
package mimelix.common.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import javax.swing.JList;
import javax.swing.JTable;

import org.junit.Test;

public class TableRowHeaderRendererTest {

   /**
    * The colours the renderer is expected to paint for a highlighted row and for the total row.
    */
   private static final Color HIGHLIGHT = new Color(240, 210, 100);
   private static final Color TOTAL = new Color(150, 150, 255);

   @Test
   public void rowHeaderShowsLabelsSelectionAndTotal() {
      JTable table = new JTable(3, 2);
      Color headerBackground = table.getTableHeader().getBackground();
      JList<String> rowHeader = new JList<String>(new String[] { "1", "2", "TOTAL" });
      TableRowHeaderRenderer renderer = new TableRowHeaderRenderer(table);
      rowHeader.setCellRenderer(renderer);

      assertSame(renderer, rowHeader.getCellRenderer().getListCellRendererComponent(rowHeader, "1", 0, false, false));
      assertEquals("1", renderer.getText());
      assertEquals(headerBackground, renderer.getBackground());
      assertEquals(table.getTableHeader().getForeground(), renderer.getForeground());

      renderer.getListCellRendererComponent(rowHeader, "2", 1, true, true);
      assertEquals("2", renderer.getText());
      assertEquals(HIGHLIGHT, renderer.getBackground());

      // Before total fields are switched on, the TOTAL row looks like any other unselected row.
      renderer.getListCellRendererComponent(rowHeader, "TOTAL", 2, false, false);
      assertEquals(headerBackground, renderer.getBackground());
      renderer.setTotalFields(true);
      // The row is passed as selected here, yet the total colour still wins over the highlight.
      renderer.getListCellRendererComponent(rowHeader, "TOTAL", 2, true, false);
      assertEquals(TOTAL, renderer.getBackground());
      renderer.getListCellRendererComponent(rowHeader, null, 0, false, false);
      assertEquals("", renderer.getText());
      assertEquals(headerBackground, renderer.getBackground());
   }
}
