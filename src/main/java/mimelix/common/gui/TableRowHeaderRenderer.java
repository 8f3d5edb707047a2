/*
 * Renders the cells of a JList used as a row header beside a JTable, styled like that table's
 * column header with right-aligned text, the header's font and colors, and a padded titled border.
 * One label instance is reused for every row, so each call resets both text and background.
 * Selected rows use a highlight color. Once setTotalFields(true) is called, rows whose value
 * equals "TOTAL" get a separate color.
 */
package mimelix.common.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.JTableHeader;

public class TableRowHeaderRenderer extends JLabel implements ListCellRenderer<Object> {

   private static final long serialVersionUID = 4342965157801058728L;
   private boolean isTotalFields = false;
   private JTable table;
   private Color backgroundTotal = new Color(150, 150, 255);
   private Color highlightColor = new Color(240, 210, 100);

   /**
    * The table must already have a header, because its colors and font are read here; later
    * changes to the font or foreground are not picked up.
    */
   public TableRowHeaderRenderer(JTable table) {
      super();
      this.table = table;
      JTableHeader header = table.getTableHeader();
      setOpaque(true);
      setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(""),
            BorderFactory.createEmptyBorder(5, 5, 5, 5)));
      setHorizontalAlignment(RIGHT);
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());

   }

   public Component getListCellRendererComponent(JList<? extends Object> list, Object value,
         int index, boolean isSelected,
         boolean cellHasFocus) {
      setText((value == null) ? "" : value.toString());
      if (isSelected) {
         setBackground(highlightColor);
      } else {
         // The unselected background is read from the header on every call, so it follows any
         // change to the header's color.
         setBackground(table.getTableHeader().getBackground());
      }
      // This check runs after the selection check, so a TOTAL row keeps its own color even when
      // selected.
      if (isTotalFields && "TOTAL".equals(value)) {
         setBackground(backgroundTotal);
      }
      return this;
   }

   public void setTotalFields(boolean b) {
      isTotalFields = b;

   }

}
