/*
 * Builds a small Swing window around a four-row table whose last row holds column totals, with a
 * File menu and a toolbar that offer an Excel export and a way to close. The constructor computes
 * the totals, wires a row-header list through TableRowHeaderRenderer, and builds both the menu and
 * the toolbar from one command array with this frame as listener. actionPerformed tells commands
 * apart by their action command. export copies every table value to text and hands the grid to
 * FileExcelIO, showing a dialog if the write fails.
 */
package mimelix.common.example;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import mimelix.common.gui.MenuAdapter;
import mimelix.common.gui.MenuGenerator;
import mimelix.common.gui.TableRowHeaderRenderer;
import mimelix.common.util.CommonFileFilter;
import mimelix.common.util.FileExcelIO;

/** A small calling program: a table with a TOTAL row that can be exported to Excel. */
public class Example extends JFrame implements ActionListener {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant carries its menu label, mnemonic and description, and its action command is
     * the constant name, so isAction only has to compare that name with the event's command.
     * getIcon returns no icon for every size.
     */
    enum Command implements MenuAdapter {
        EXPORT("Export to Excel...", 'E', "Write the table to an .xls file"),
        EXIT("Exit", 'x', "Close the window");

        private final String label;
        private final char mnemonic;
        private final String description;

        Command(String label, char mnemonic, String description) {
            this.label = label;
            this.mnemonic = mnemonic;
            this.description = description;
        }

        public char getMnemonic() {
            return mnemonic;
        }

        public String getActionCommand() {
            return name();
        }

        public String getAccessibleDescription() {
            return description;
        }

        public String getLabel() {
            return label;
        }

        public ImageIcon getIcon(MenuGenerator.IconModel iconModel) {
            return null;
        }

        public boolean isAction(ActionEvent ae) {
            return name().equals(ae.getActionCommand());
        }
    }

    /**
     * The null between the two commands places a separator after Export in both the menu and the
     * toolbar.
     */
    private static final MenuAdapter[] COMMANDS = { Command.EXPORT, null, Command.EXIT };

    private final JTable table;

    public Example() {
        super("mimelix common example");
        // The last row starts at zero and collects the sum of the rows above it; the loop stops
        // one row short so the total row is never added to itself. For the Mass column that gives
        // 1.5 + 2.5 + 4.0 = 8.0, for Volume 20 + 30 + 15.5 = 65.5, and for Count 3 + 4 + 1 = 8.0.
        Object[][] cells = { { 1.5, 20.0, 3.0 }, { 2.5, 30.0, 4.0 }, { 4.0, 15.5, 1.0 }, { 0.0, 0.0, 0.0 } };
        for (int i = 0; i < cells.length - 1; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                // The cells are Objects holding boxed doubles, so both sides are cast to Double to
                // unbox them for the addition.
                cells[cells.length - 1][j] = (Double) cells[cells.length - 1][j] + (Double) cells[i][j];
            }
        }
        table = new JTable(cells, new String[] { "Mass", "Volume", "Count" });

        // One label per table row, with the last one naming the total row.
        JList<String> rowHeader = new JList<String>(new String[] { "1", "2", "3", "TOTAL" });
        TableRowHeaderRenderer renderer = new TableRowHeaderRenderer(table);
        renderer.setTotalFields(true);
        rowHeader.setCellRenderer(renderer);
        // Giving each header cell the table's row height keeps the labels level with their rows as
        // the pane scrolls.
        rowHeader.setFixedCellHeight(table.getRowHeight());
        rowHeader.setFixedCellWidth(70);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setRowHeaderView(rowHeader);

        JMenuBar menuBar = new JMenuBar();
        // The menu and the toolbar share the command array and this listener, so a click in either
        // one ends up in actionPerformed.
        menuBar.add(MenuGenerator.createMenuItem(new JMenu("File"), COMMANDS, this));
        setJMenuBar(menuBar);
        add(MenuGenerator.createMenuItem(new JToolBar(), COMMANDS, this), BorderLayout.NORTH);
        add(scroll, BorderLayout.CENTER);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(480, 200);
    }

    public void actionPerformed(ActionEvent ae) {
        if (Command.EXPORT.isAction(ae)) {
            export();
        } else if (Command.EXIT.isAction(ae)) {
            dispose();
        }
    }

    private void export() {
        CommonFileFilter filter = new CommonFileFilter("Excel files (*.xls)", "xls");
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(filter);
        // Cancelling the dialog, or any other result than approval, leaves without writing
        // anything.
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // When the name typed has no extension, the chosen filter's extension is added, so
        // "result" becomes "result.xls".
        File file = CommonFileFilter.getValidatedFile(chooser, filter);
        String[][] data = new String[table.getRowCount()][table.getColumnCount()];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                // Values are written as text; FileExcelIO stores numeric text as number cells, so
                // a total such as 8.0 is still a number in the sheet.
                data[i][j] = String.valueOf(table.getValueAt(i, j));
            }
        }
        try {
            // Replace mode clears the "Data" sheet but leaves the workbook's other sheets alone,
            // and the grid starts at the top-left cell.
            FileExcelIO.writeArray(data, file, "Data", 0, 0, FileExcelIO.WRITE_REPLACE);
        } catch (Exception e) {
            // Any failure is reported to the user and the window stays open.
            JOptionPane.showMessageDialog(this, "Could not write " + file + ": " + e.getMessage(),
                    "Export to Excel", JOptionPane.ERROR_MESSAGE);
        }
    }

    public static void main(String[] args) {
        // The frame is built and shown on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new Example().setVisible(true);
            }
        });
    }
}
