/*
 * Creates the two control-unit actions for the main view, handing each the object returned by
 * ModbusService.getInstance(). Only the fetch action also gets the view controller passed in. Each
 * call returns a new action object.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.providers;

import com.Telrovio.SSURCAP.impl.core.action.ConnectToControlUnitAction;
import com.Telrovio.SSURCAP.impl.core.action.GetControlUnitAction;
import com.Telrovio.SSURCAP.impl.core.services.ModbusService;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;

public class ControlUnitActionProvider {

    public GetControlUnitAction createGetControlUnitAction(MainApplicationViewController mainApplicationViewController) {
        return new GetControlUnitAction(ModbusService.getInstance(), mainApplicationViewController);
    }

    public ConnectToControlUnitAction createConnectToControlUnitAction() {
        return new ConnectToControlUnitAction(ModbusService.getInstance());
    }
}
