/*
 * Wraps one position ID string, assigned only by the constructor.
 */
package com.lanvevel.crmapp.ui.login.parameter;

public class ChoosePositionParameter {
    private String appPosition;//岗位ID
    public ChoosePositionParameter(String appPosition) {
        this.appPosition = appPosition;
    }
}
