/*
 * Single callback a main-menu button runs after its icon switches to pressed.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu;

public  interface ButtonAction {

    void performAction();
}
