/*
 * Tests MenuGenerator's builders for menus, popups, toolbars and single buttons. The commands come
 * from a two-constant enum whose label, mnemonic, action command and description are all derived
 * from the constant name. Every control shares one listener, which stores the last event it gets.
 * assertControl checks a control's mnemonic and icon size, then clicks it and checks that the
 * stored event belongs to the expected command.
 */
package mimelix.common.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

import org.junit.Test;

public class MenuGeneratorTest {

    /** The calling program's commands, with an icon of each asked size. */
    enum Command implements MenuAdapter {
        /**
         * OPEN gives the label "Open", the mnemonic 'O', the action command "open" and the
         * description "Open a file"; SAVE follows the same pattern.
         */
        OPEN, SAVE;

        public char getMnemonic() {
            return name().charAt(0);
        }

        public String getActionCommand() {
            return name().toLowerCase();
        }

        public String getAccessibleDescription() {
            return getLabel() + " a file";
        }

        public String getLabel() {
            return name().charAt(0) + name().substring(1).toLowerCase();
        }

        public ImageIcon getIcon(MenuGenerator.IconModel iconModel) {
            // The size is read from the icon model's name after its first four characters, so
            // ICON24 gives 24. The blank image has exactly that width, which lets a test tell
            // which model a builder asked for.
            int size = Integer.parseInt(iconModel.name().substring(4));
            return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
        }

        public boolean isAction(ActionEvent ae) {
            return getActionCommand().equals(ae.getActionCommand());
        }
    }

    /**
     * The null entry is expected to become a separator at index 1.
     */
    private static final MenuAdapter[] WITH_SEPARATOR = { Command.OPEN, null, Command.SAVE };

    private ActionEvent received;

    private final ActionListener listener = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            received = ae;
        }
    };

    /** Checks the control against its command, and that a click reaches the listener. */
    private void assertControl(AbstractButton b, Command c, int iconSize) {
        assertEquals(c.getMnemonic(), b.getMnemonic());
        assertEquals(iconSize, b.getIcon().getIconWidth());
        // Clearing the field first means an event left over from an earlier click cannot pass the
        // check. If no event arrives, isAction fails on the null.
        received = null;
        b.doClick();
        assertTrue(c.isAction(received));
    }

    @Test
    public void menusPopupsAndToolBarsAreBuiltFromAdapters() {
        JMenu menu = MenuGenerator.createMenuItem(new JMenu("File"), WITH_SEPARATOR, listener);
        JPopupMenu popup = MenuGenerator.createMenuItem(new JPopupMenu(), WITH_SEPARATOR, listener);
        JToolBar bar = MenuGenerator.createMenuItem(new JToolBar(), WITH_SEPARATOR, listener);
        // The separator counts as a component, so two commands and one null give three.
        assertEquals(3, menu.getMenuComponentCount());
        assertTrue(menu.getMenuComponent(1) instanceof JSeparator);
        assertTrue(popup.getComponent(1) instanceof JSeparator);
        // Toolbars get their own separator class instead of JSeparator.
        assertTrue(bar.getComponent(1) instanceof JToolBar.Separator);
        assertEquals("Open", menu.getItem(0).getText());
        assertEquals("Open a file", menu.getItem(0).getAccessibleContext().getAccessibleDescription());
        // Controls built for menus, popups and toolbars use 16-pixel icons unless a size is asked
        // for.
        assertControl(menu.getItem(2), Command.SAVE, 16);
        assertControl((AbstractButton) popup.getComponent(0), Command.OPEN, 16);
        // A toolbar button shows the label as its tooltip.
        assertEquals("Save", ((AbstractButton) bar.getComponent(2)).getToolTipText());
        assertControl((AbstractButton) bar.getComponent(2), Command.SAVE, 16);

        JToolBar buttons = MenuGenerator.createToolBarButton(new JToolBar(), Command.values(), listener);
        assertEquals(2, buttons.getComponentCount());
        assertControl((AbstractButton) buttons.getComponent(0), Command.OPEN, 16);
    }

    @Test
    public void singleControlsAreBuiltFromOneAdapter() {
        // With the text flag true, the button shows the label and uses the description as its
        // tooltip. With it false, as for the toggle below, the text is empty and the tooltip falls
        // back to the label.
        AbstractButton labelled = MenuGenerator.createButton(Command.SAVE, listener, true, MenuGenerator.IconModel.ICON24);
        assertEquals("Save", labelled.getText());
        assertEquals("Save a file", labelled.getToolTipText());
        assertControl(labelled, Command.SAVE, 24);
        AbstractButton toggle = MenuGenerator.createToggleButton(Command.OPEN, listener, false, MenuGenerator.IconModel.ICON32);
        assertEquals("", toggle.getText());
        assertEquals("Open", toggle.getToolTipText());
        assertControl(toggle, Command.OPEN, 32);
        // The click in assertControl turns the toggle on.
        assertTrue(toggle.isSelected());

        ButtonGroup group = new ButtonGroup();
        JRadioButton open = MenuGenerator.createRadioButton(Command.OPEN, listener, group);
        // This builder takes no group, so the button is added to the group by hand to make the two
        // radio buttons exclude each other.
        JRadioButton save = MenuGenerator.createRadioButtonIcon(Command.SAVE, listener, MenuGenerator.IconModel.ICON48, false);
        group.add(save);
        assertEquals("Open", open.getText());
        open.doClick();
        assertControl(save, Command.SAVE, 48);
        assertFalse(open.isSelected());

        for (AbstractButton b : new AbstractButton[] { MenuGenerator.createCheckBox(Command.OPEN, listener),
                MenuGenerator.createCheckBoxMenuItem(Command.OPEN, listener),
                MenuGenerator.createRadioButtonMenuItem(Command.OPEN, listener) }) {
            assertEquals("Open", b.getText());
            assertControl(b, Command.OPEN, 16);
            // A single click selects each of these controls.
            assertTrue(b.isSelected());
        }
    }

    @Test
    public void subMenusHoldTheItemsAndRadioItemsExcludeEachOther() {
        // The submenu takes its text from the first adapter and holds one item for each entry in
        // the array.
        JMenu sub = MenuGenerator.createSubMenuItem(Command.OPEN, Command.values(), listener);
        assertEquals("Open", sub.getText());
        assertEquals(2, sub.getItemCount());
        assertControl(sub.getItem(1), Command.SAVE, 16);

        JMenu radio = MenuGenerator.createRadioButtonSubMenuItem(Command.SAVE, Command.values(), listener);
        // The first item starts selected even though the submenu itself is built from SAVE;
        // clicking the second item then clears it.
        assertTrue(radio.getItem(0).isSelected());
        assertFalse(radio.getItem(1).isSelected());
        assertControl(radio.getItem(1), Command.SAVE, 16);
        assertFalse(radio.getItem(0).isSelected());
    }

    @Test
    public void controlsWithoutListenerAreDisabled() {
        // Every builder given a null listener returns a disabled control.
        for (AbstractButton b : new AbstractButton[] { MenuGenerator.createButtonIcon(Command.OPEN, null),
                MenuGenerator.createMenuItem(Command.OPEN, null),
                MenuGenerator.createToggleButton(Command.OPEN, null, true, MenuGenerator.IconModel.ICON16),
                MenuGenerator.createCheckBox(Command.OPEN, null),
                MenuGenerator.createCheckBoxMenuItem(Command.OPEN, null),
                MenuGenerator.createRadioButtonMenuItem(Command.OPEN, null) }) {
            assertFalse(b.isEnabled());
        }
    }
}
