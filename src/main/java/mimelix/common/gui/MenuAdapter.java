/*
 * Describes one entry of a menu, toolbar or button set: its label, mnemonic, command, accessible
 * description and an icon per requested size.
 */
package mimelix.common.gui;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public interface MenuAdapter {

    char getMnemonic();

    String getActionCommand();

    String getAccessibleDescription();

    String getLabel();

    ImageIcon getIcon(MenuGenerator.IconModel iconModel);

    boolean isAction(ActionEvent ae);

}
