/*
 * Builds Swing buttons, toggle and radio buttons, check boxes, menu items, submenus, popup menus
 * and toolbars from MenuAdapter descriptions. Each single-item factory copies the mnemonic, the
 * action command, the label or tooltip and an optional icon from the adapter, then registers the
 * given listener. Most of these factories also disable the component when the listener is null.
 * The array overloads map entries index by index and leave null at null positions, and the
 * createMenuItem container overloads turn those null slots into separators. All methods are
 * static, and no state is shared between calls.
 */
package mimelix.common.gui;

import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class MenuGenerator {

    /**
     * Icon size requested from MenuAdapter.getIcon. ICON16 is used for every menu item, check box
     * and submenu head, while createButton, createToggleButton and createRadioButtonIcon take the
     * size as a parameter.
     */
    public static enum IconModel {
        ICON16, ICON24, ICON32, ICON48
    }

    public static JButton createButton(MenuAdapter p, ActionListener action,
            boolean isShowLabel, IconModel iconModel) {

        JButton mi = new JButton();
        mi.setMnemonic(p.getMnemonic());
        mi.setActionCommand(p.getActionCommand());
        // With a visible label, the tooltip shows the longer accessible description. Icon-only
        // buttons use the label as their tooltip instead, so hovering still names the command.
        if (isShowLabel) {
            mi.setText(p.getLabel());
            mi.setToolTipText(p.getAccessibleDescription());
        } else {
            mi.setToolTipText(p.getLabel());
        }
        // Swing ignores a null listener; in that case the button is disabled below, so it cannot
        // be clicked to no effect.
        mi.addActionListener(action);
        // An adapter may return null for a size it lacks, and the button is then left without an
        // icon.
        ImageIcon icon = p.getIcon(iconModel);
        if (icon != null) {
            mi.setIcon(icon);
        }
        if (action == null) {
            mi.setEnabled(false);
        }
        return mi;
    }

    public static JButton createButtonIcon(MenuAdapter p, ActionListener action) {
        return MenuGenerator.createButton(p, action, false, IconModel.ICON16);
    }

    /**
     * The result has the same length as piList. A null entry yields a null button at that index,
     * which createMenuItem(JToolBar, ...) treats as a separator position.
     */
    public static JButton[] createButtonIcon(MenuAdapter[] piList,
            ActionListener action) {
        JButton[] miList = new JButton[piList.length];
        for (int i = 0; i < piList.length; i++) {
            if (piList[i] != null) {
                miList[i] = MenuGenerator.createButtonIcon(piList[i], action);
            }
        }

        return miList;
    }

    public static JMenuItem createMenuItem(MenuAdapter p, ActionListener action) {

        JMenuItem mi = new JMenuItem(p.getLabel());
        mi.setMnemonic(p.getMnemonic());
        mi.setActionCommand(p.getActionCommand());
        // Menu items get no tooltip; the description goes only to the accessibility context.
        mi.getAccessibleContext().setAccessibleDescription(p.getAccessibleDescription());
        mi.addActionListener(action);
        ImageIcon icon = p.getIcon(IconModel.ICON16);
        if (icon != null) {
            mi.setIcon(icon);
        }
        if (action == null) {
            mi.setEnabled(false);
        }
        return mi;
    }

    public static JMenuItem[] createMenuItem(MenuAdapter[] piList,
            ActionListener action) {
        JMenuItem[] miList = new JMenuItem[piList.length];
        for (int i = 0; i < piList.length; i++) {
            if (piList[i] != null) {
                miList[i] = MenuGenerator.createMenuItem(piList[i], action);
            }
        }
        return miList;
    }

    /**
     * Example: entries {Open, null, Exit} give Open, a separator, then Exit. A zero-length array
     * adds nothing. The same menu is returned, so calls can be chained.
     */
    public static JMenu createMenuItem(JMenu menu, MenuAdapter[] piList,
            ActionListener action) {
        JMenuItem[] miList = MenuGenerator.createMenuItem(piList, action);
        for (JMenuItem mi : miList) {
            if (mi != null) {
                menu.add(mi);
            } else {
                menu.addSeparator();
            }
        }
        return menu;
    }

    /**
     * Uses the same separator rule as the JMenu overload, applied to a popup menu.
     */
    public static JPopupMenu createMenuItem(JPopupMenu menu,
            MenuAdapter[] piList,
            ActionListener action) {
        JMenuItem[] miList = MenuGenerator.createMenuItem(piList, action);
        for (JMenuItem mi : miList) {
            if (mi != null) {
                menu.add(mi);
            } else {
                menu.addSeparator();
            }
        }
        return menu;
    }

    /**
     * Toolbar entries become icon-only ICON16 buttons that use the label as their tooltip, and
     * null entries become toolbar separators.
     */
    public static JToolBar createMenuItem(JToolBar menu,
            MenuAdapter[] piList,
            ActionListener action) {
        JButton[] miList = MenuGenerator.createButtonIcon(piList, action);
        for (JButton mi : miList) {
            if (mi != null) {
                menu.add(mi);
            } else {
                menu.addSeparator();
            }
        }
        return menu;
    }

    public static JRadioButton createRadioButton(MenuAdapter p,
            ActionListener action) {
        // Delegates with no ButtonGroup, so this button is not mutually exclusive with any other.
        return MenuGenerator.createRadioButton(p, action, null);
    }

    /**
     * Unlike most factories here, this one sets no icon and leaves the button enabled even when
     * action is null.
     */
    public static JRadioButton createRadioButton(MenuAdapter p,
            ActionListener action,
            ButtonGroup bg) {
        JRadioButton mi = new JRadioButton();
        mi.setMnemonic(p.getMnemonic());
        mi.setActionCommand(p.getActionCommand());
        mi.setText(p.getLabel());
        mi.setToolTipText(p.getAccessibleDescription());
        mi.addActionListener(action);
        // When a group is given, selecting this button deselects the others in the group.
        if (bg != null) {
            bg.add(mi);
        }
        return mi;
    }

    /**
     * The tooltip is always the accessible description, whether or not the label text is shown.
     */
    public static JRadioButton createRadioButtonIcon(MenuAdapter p,
            ActionListener action, IconModel iconModel, boolean isLabel) {
        JRadioButton mi = new JRadioButton();
        mi.setMnemonic(p.getMnemonic());
        mi.setActionCommand(p.getActionCommand());
        if (isLabel) {
            mi.setText(p.getLabel());
        }

        mi.setToolTipText(p.getAccessibleDescription());
        mi.addActionListener(action);
        ImageIcon icon = p.getIcon(iconModel);
        if (icon != null) {
            mi.setIcon(icon);
        }
        return mi;
    }

    public static JRadioButtonMenuItem createRadioButtonMenuItem(
            MenuAdapter p,
            ActionListener action) {
        JRadioButtonMenuItem mi = new JRadioButtonMenuItem(p.getLabel());
        mi.setMnemonic(p.getMnemonic());
        mi.setActionCommand(p.getActionCommand());
        mi.getAccessibleContext().setAccessibleDescription(p.getAccessibleDescription());
        mi.addActionListener(action);
        ImageIcon icon = p.getIcon(IconModel.ICON16);
        if (icon != null) {
            mi.setIcon(icon);
        }
        if (action == null) {
            mi.setEnabled(false);
        }
        return mi;
    }

    public static JCheckBoxMenuItem createCheckBoxMenuItem(MenuAdapter p,
            ActionListener action) {
        JCheckBoxMenuItem mi = new JCheckBoxMenuItem(p.getLabel());
        mi.setMnemonic(p.getMnemonic());
        mi.setActionCommand(p.getActionCommand());
        mi.getAccessibleContext().setAccessibleDescription(p.getAccessibleDescription());
        mi.addActionListener(action);
        ImageIcon icon = p.getIcon(IconModel.ICON16);
        if (icon != null) {
            mi.setIcon(icon);
        }
        if (action == null) {
            mi.setEnabled(false);
        }
        return mi;
    }

    public static JCheckBox createCheckBox(MenuAdapter m, ActionListener action) {
        JCheckBox mi = new JCheckBox(m.getLabel());
        mi.setMnemonic(m.getMnemonic());
        mi.setActionCommand(m.getActionCommand());
        mi.getAccessibleContext().setAccessibleDescription(m.getAccessibleDescription());
        mi.addActionListener(action);
        ImageIcon icon = m.getIcon(IconModel.ICON16);
        if (icon != null) {
            mi.setIcon(icon);
        }
        if (action == null) {
            mi.setEnabled(false);
        }
        return mi;

    }

    /**
     * Every entry must be non-null, because a null fails as soon as its adapter is read. At least
     * one entry must exist, because the first grouped item is selected at the end.
     */
    public static JMenu createRadioButtonSubMenuItem(MenuAdapter headMenu,
            MenuAdapter[] piList, ActionListener action) {

        JMenu hm = new JMenu(headMenu.getLabel());
        // If the head adapter returns a null icon, the submenu simply has none.
        hm.setIcon(headMenu.getIcon(MenuGenerator.IconModel.ICON16));
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < piList.length; i++) {
            // hm.add returns the item it added, so each radio item goes into both the menu and the
            // exclusive group in one step.
            group.add(hm.add(MenuGenerator.createRadioButtonMenuItem(piList[i],
                    action)));

        }
        // the first entry is selected by default
        group.getElements().nextElement().setSelected(true);
        return hm;

    }

    /**
     * Adds plain menu items with no separators. Entries must be non-null, since each is passed
     * straight to createMenuItem.
     */
    public static JMenu createSubMenuItem(MenuAdapter headMenu,
            MenuAdapter[] piList, ActionListener action) {

        JMenu hm = new JMenu(headMenu.getLabel());
        hm.setIcon(headMenu.getIcon(MenuGenerator.IconModel.ICON16));
        for (int i = 0; i < piList.length; i++) {

            hm.add(MenuGenerator.createMenuItem(piList[i], action));

        }
        return hm;

    }

    /**
     * Follows the same label and tooltip rule as createButton. The toggle keeps its selected state
     * between clicks.
     */
    public static JToggleButton createToggleButton(MenuAdapter p,
            ActionListener action, boolean label, IconModel iconModel) {
        JToggleButton mi = new JToggleButton();
        mi.setMnemonic(p.getMnemonic());
        mi.setActionCommand(p.getActionCommand());
        if (label) {
            mi.setText(p.getLabel());
            mi.setToolTipText(p.getAccessibleDescription());
        } else {
            mi.setToolTipText(p.getLabel());
        }
        mi.addActionListener(action);
        ImageIcon icon = p.getIcon(iconModel);
        if (icon != null) {
            mi.setIcon(icon);
        }
        if (action == null) {
            mi.setEnabled(false);
        }
        return mi;
    }

    /**
     * Unlike createMenuItem(JToolBar, ...), this does not turn null entries into separators: each
     * button goes straight to JToolBar.add, so piList is expected to hold no nulls.
     */
    public static JToolBar createToolBarButton(JToolBar menu,
            MenuAdapter[] piList, ActionListener action) {
        JButton[] miList = MenuGenerator.createButtonIcon(piList, action);
        for (JButton mi : miList) {
            menu.add(mi);
        }
        return menu;
    }
}
